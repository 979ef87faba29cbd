package com.jr.android.model;

import java.util.List;

import com.jr.android.newModel.HomeData;

/** The mine tab's entries: the market-value one (center) and the daily-commission one (center_right). */
public class UserCenter {
    public List<HomeData> center;
    public List<HomeData> center_right;
}
