package com.jr.android.newModel;

import java.util.List;

import lib.core.base.model.BaseModel;

/** The categories of a platform screen (goods/category). */
public class HomeCategoryModel extends BaseModel {
    public List<Category> data;
}
