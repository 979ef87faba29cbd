package com.jr.android.newModel;

/** The gold that can be withdrawn, and the Alipay account it goes to. */
public class GoldBalance {
    public String money;
    public String alipay_account;
    public String alipay_name;

    public String getAlipay_account() {
        return alipay_account;
    }
}
