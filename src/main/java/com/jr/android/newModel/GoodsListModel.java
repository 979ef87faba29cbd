package com.jr.android.newModel;

import java.util.List;

import lib.core.base.model.BaseModel;

/** One page of goods and the number of the next page. */
public class GoodsListModel extends BaseModel {
    public List<GoodsList> data;
    public String next_page;

    public List<GoodsList> getData() {
        return data;
    }
}
