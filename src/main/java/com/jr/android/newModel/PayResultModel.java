package com.jr.android.newModel;

import lib.core.base.model.BaseModel;

/** An answer carrying an order to pay. */
public class PayResultModel extends BaseModel {
    public PayResult data;
}
