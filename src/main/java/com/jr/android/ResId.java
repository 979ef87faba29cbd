package com.jr.android;

import www.osheng.osapp.R;

/** The view ids the app's code looks up, equal to R.id. */
public final class ResId {
    private ResId() {
    }

    public static final int bottomRv = R.id.bottomRv;
    public static final int tabLayout = R.id.tabLayout;
}
