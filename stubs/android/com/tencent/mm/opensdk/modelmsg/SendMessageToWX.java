// Stand-in for the WeChat OpenSDK com.tencent.mm.opensdk.modelmsg.SendMessageToWX: the request that
// shares a message to a chat (WXSceneSession) or to the moments (WXSceneTimeline).
package com.tencent.mm.opensdk.modelmsg;

public class SendMessageToWX {
    public static class Req {
        public static final int WXSceneSession = 0;
        public static final int WXSceneTimeline = 1;
        public String transaction;
        public WXMediaMessage message;
        public int scene;
    }
}
