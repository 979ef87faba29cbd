package com.jr.android.newModel;

/** A price of the recharge screen. */
public class ProductData {
    public String id;
    public String name;
    public String price;
    public boolean hasSelect;

    public void setHasSelect(boolean hasSelect) {
        this.hasSelect = hasSelect;
    }
}
