package com.jr.android.newModel;

import java.util.List;

import lib.core.base.model.BaseModel;

/** One page of Tmall supermarket or Tmall global goods; the server capitalises their field names. */
public class GoodsModel extends BaseModel {
    public List<DataBean> data;

    public static class DataBean {
        public String Site;
        public String GoodsId;
        public String VideoUrl;
        public String Title;
        public String Pic;
        public String Price;
    }
}
