package com.jr.android.newModel;

/** A goods category. */
public class Category {
    public String id;
    public String name;
}
