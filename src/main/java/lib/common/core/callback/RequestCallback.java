package lib.common.core.callback;

/** The outcome of a request: its value, or the failure with its message (ignored unless overridden). */
public abstract class RequestCallback<T> {
    public abstract void suc(T value);

    public void failed(Throwable e, String msg, boolean isNetwork, boolean isEmpty) {
    }
}
