package com.jr.android.newModel;

/** A brand of the privilege rank list. */
public class Bank {
    public String id;
    public String name;
    public String logo;
}
