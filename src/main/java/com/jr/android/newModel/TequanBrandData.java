package com.jr.android.newModel;

/** A section of the privilege brand list: its category's name and the brands it holds. */
public class TequanBrandData {
    public String id;
    public String name;
    public String brands;
}
