package lib.core.base.model;

/** An answer of the API server that carries one object. */
public class DataModel<T> extends BaseModel {
    public T data;
}
