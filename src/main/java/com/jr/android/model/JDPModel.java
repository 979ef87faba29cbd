package com.jr.android.model;

import java.util.List;

import lib.core.base.model.BaseModel;

/** The top of a platform screen (home/jp): its title and banner. */
public class JDPModel extends BaseModel {
    public DataBean data;

    public static class DataBean {
        public String title;
        public List<BannerBean> banner;
    }

    public static class BannerBean {
        public String img;
        public String title;
    }
}
