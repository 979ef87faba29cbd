// Stand-in for the WeChat OpenSDK com.tencent.mm.opensdk.modelmsg.WXMediaMessage: title, description,
// thumbnail and the shared object of a WeChat message.
package com.tencent.mm.opensdk.modelmsg;

public class WXMediaMessage {
    public String title;
    public String description;
    public byte[] thumbData;
    public WXWebpageObject mediaObject;

    public WXMediaMessage(WXWebpageObject object) { mediaObject = object; }
}
