// Stand-in for the Tencent X5 SDK com.tencent.smtt.sdk.ValueCallback: receives one value (e.g. a script result).
package com.tencent.smtt.sdk;

public interface ValueCallback<T> {
    void onReceiveValue(T value);
}
