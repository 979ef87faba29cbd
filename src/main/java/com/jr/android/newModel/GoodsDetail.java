package com.jr.android.newModel;

/** A goods with its coupon link and what sharing it earns. */
public class GoodsDetail {
    public String site;
    public String goodsId;
    public String couponurl;
    public String shareGet;
}
