package com.jr.android;

import www.osheng.osapp.R;

/** The view ids the app's code looks up, equal to R.id. */
public final class ResId {
    /**
     * Empty and private, so no instance can be created outside the class.
     */
    private ResId() {
    }

    /**
     * Each constant takes its value from R.id when ResId initialises, so it follows any
     * renumbering on rebuild. Deleting or renaming an id in the layouts makes its line here fail
     * to compile, which shows the break at build time rather than at the lookup.
     */
    public static final int bottomRv = R.id.bottomRv;
    public static final int tabLayout = R.id.tabLayout;
    public static final int confirmBtn = R.id.confirmBtn;
    public static final int inputAlipay = R.id.inputAlipay;
    public static final int refreshLayout = R.id.refreshLayout;
    public static final int valueEtc = R.id.valueEtc;
    public static final int valueHintTv = R.id.valueHintTv;
    public static final int adContainer1 = R.id.adContainer1;
    public static final int adContainer2 = R.id.adContainer2;
    public static final int advCard = R.id.advCard;
    public static final int advertLl = R.id.advertLl;
    public static final int banner = R.id.banner;
    public static final int bannerAdvert = R.id.bannerAdvert;
    public static final int bannerContainer = R.id.bannerContainer;
    public static final int coordinatorLayout = R.id.coordinatorLayout;
    public static final int dateRv = R.id.dateRv;
    public static final int fineGoodsContainer = R.id.fineGoodsContainer;
    public static final int fineGoodsRv = R.id.fineGoodsRv;
    public static final int flashSaleRv = R.id.flashSaleRv;
    public static final int headlinesGroup = R.id.headlinesGroup;
    public static final int headlinesVf = R.id.headlinesVf;
    public static final int indexAppBarLayout = R.id.indexAppBarLayout;
    public static final int menuRv = R.id.menuRv;
    public static final int noticeContainer = R.id.noticeContainer;
    public static final int noticeTv = R.id.noticeTv;
    public static final int picIv = R.id.picIv;
    public static final int seekBar = R.id.seekBar;
    public static final int specialCard = R.id.specialCard;
    public static final int specialRv = R.id.specialRv;
    public static final int tabFvp = R.id.tabFvp;
    public static final int tagVf = R.id.tagVf;
    public static final int timeCountCl = R.id.timeCountCl;
    public static final int topBg2Iv = R.id.topBg2Iv;
    public static final int fab = R.id.fab;
    /**
     * R.id holds one id per name across all layouts. A constant such as recyclerView therefore
     * serves every layout that uses that id name, and findViewById finds whichever view with that
     * id the current layout has.
     */
    public static final int recyclerView = R.id.recyclerView;
    public static final int brandRv = R.id.brandRv;
    public static final int locationContainer = R.id.locationContainer;
    public static final int bottom2Container = R.id.bottom2Container;
    public static final int cateContainer = R.id.cateContainer;
    public static final int priceContainer = R.id.priceContainer;
    public static final int swipeRefresh = R.id.swipeRefresh;
    public static final int accountTv = R.id.accountTv;
    public static final int coverIvc = R.id.coverIvc;
    public static final int goTv = R.id.goTv;
    public static final int orderIv = R.id.orderIv;
    public static final int privieveRankRv = R.id.privieveRankRv;
    public static final int saveMoneyTv = R.id.saveMoneyTv;
    public static final int statusView = R.id.statusView;
}
