package lib.core.base.model;

/** An answer of the API server: a code (1 = success) and a message. */
public class BaseModel {
    public int code;
    public String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
