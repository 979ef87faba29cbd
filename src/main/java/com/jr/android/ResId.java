package com.jr.android;

import www.osheng.osapp.R;

/** The view ids the app's code looks up, equal to R.id. */
public final class ResId {
    private ResId() {
    }

    public static final int bottomRv = R.id.bottomRv;
    public static final int tabLayout = R.id.tabLayout;
    public static final int confirmBtn = R.id.confirmBtn;
    public static final int inputAlipay = R.id.inputAlipay;
    public static final int refreshLayout = R.id.refreshLayout;
    public static final int valueEtc = R.id.valueEtc;
    public static final int valueHintTv = R.id.valueHintTv;
}
