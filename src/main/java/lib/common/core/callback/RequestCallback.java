package lib.common.core.callback;

/** The outcome of a request: its value, or the failure with its message. */
public abstract class RequestCallback<T> {
    public abstract void suc(T value);

    public abstract void failed(Throwable e, String msg, boolean isNetwork, boolean isEmpty);
}
