// Stand-in for the WeChat OpenSDK com.tencent.mm.opensdk.openapi.WXAPIFactory. There is no WeChat here:
// the API it makes takes every request and keeps it in `sent`, the last one at the end.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.util.ArrayList;
import java.util.List;

public final class WXAPIFactory {
    public static final List<SendMessageToWX.Req> sent = new ArrayList<>();

    private WXAPIFactory() { }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return req -> sent.add(req);
    }
}
