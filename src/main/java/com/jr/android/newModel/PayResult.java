package com.jr.android.newModel;

/** An order to pay: the signed order string handed to the pay SDK. */
public class PayResult {
    public String order_info;
}
