package com.jr.android.newModel;

/** A link the web page asks to share to WeChat; the page hears shareSuccess once shared. */
public class ShareSuccessModel {
    public String title;
    public String content;
    public String url;
}
