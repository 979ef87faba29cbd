package com.jr.android.newModel;

import java.util.List;

/** A category of the recharge screen and its prices. */
public class CateProductData {
    public String name;
    public List<ProductData> child;
    public boolean hasSelect;

    public void setHasSelect(boolean hasSelect) {
        this.hasSelect = hasSelect;
    }

    public List<ProductData> getChild() {
        return child;
    }
}
