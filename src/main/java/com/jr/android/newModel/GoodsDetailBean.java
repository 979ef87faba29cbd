package com.jr.android.newModel;

/** A goods the web page asks to open. */
public class GoodsDetailBean {
    public String site;
    public String goodsId;
}
