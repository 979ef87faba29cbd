/*
 * Holds one row of a goods list with private fields and getters only. Prices, commission, coupon
 * and monthly sales are strings as received; isAd is an int and route a Route.
 */
package com.jr.android.newModel;

import lib.base.core.model.Route;

/** A goods of a list, or an advert (isAd 1) that leads to its route. */
public class GoodsList {
    private String site;
    private String goodsId;
    private String title;
    private String picLogo;
    private String shopType;
    private String commission;
    private String couponMoney;
    private String endPrice;
    private String price;
    private String shopName;
    private String monthSale;
    private String videoUrl;
    /**
     * A primitive int, so it is 0 unless set, and an item reads as a goods unless the value is 1.
     */
    private int isAd;
    /**
     * Used for adverts. For goods, site and goodsId are what the click listeners pack into the
     * details screen's "data" extra.
     */
    private Route route;

    public String getSite() {
        return site;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getTitle() {
        return title;
    }

    public String getPicLogo() {
        return picLogo;
    }

    public String getShopType() {
        return shopType;
    }

    public String getCommission() {
        return commission;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public String getEndPrice() {
        return endPrice;
    }

    public String getPrice() {
        return price;
    }

    public String getShopName() {
        return shopName;
    }

    public String getMonthSale() {
        return monthSale;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getIsAd() {
        return isAd;
    }

    public Route getRoute() {
        return route;
    }
}
