// Stand-in for the WeChat OpenSDK com.tencent.mm.opensdk.openapi.IWXAPI: hands requests to WeChat.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

public interface IWXAPI {
    /** true when WeChat took the request. */
    boolean sendReq(SendMessageToWX.Req req);
}
