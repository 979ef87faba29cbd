package com.jr.android.newModel;

import java.util.List;

import lib.core.base.model.BaseModel;

/** One page of a category's hot goods (goods/home_hot): data.data. */
public class HaodankuModel extends BaseModel {
    public DataBean data;

    public static class DataBean {
        public List<GoodsModel.DataBean> data;
    }
}
