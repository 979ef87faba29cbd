package com.jr.android.newModel;

/** A link the web page asks to open in a shopping app. */
public class TaobaoModel {
    public String url;
}
