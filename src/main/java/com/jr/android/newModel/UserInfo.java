package com.jr.android.newModel;

/** The user as the privilege center shows them: avatar, phone and the money saved so far. */
public class UserInfo {
    public String avatar;
    public String phone;
    public String sheng_money;
}
