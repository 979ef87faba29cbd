package com.jr.android.newModel;

/** A page the web page asks to share (shareMiniProgram). */
public class CommonShare {
    public String title;
    public String content;
    public String url;
}
