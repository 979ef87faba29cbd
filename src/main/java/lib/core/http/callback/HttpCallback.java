package lib.core.http.callback;

/**
 * Receives one request's outcome on the main thread: onStart, then onResponse or onFailure, then
 * onEnd. The type argument is the model the answer is parsed into.
 */
public abstract class HttpCallback<T> {
    public void onStart() {
    }

    public abstract void onResponse(T model);

    public abstract void onFailure(Throwable e, boolean isNetwork);

    public void onEnd() {
    }
}
