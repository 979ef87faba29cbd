package com.jr.android.model;

/** The user's area agency. */
public class QdModel {
    public Basic basic;

    public static class Basic {
        public String area_name;
    }
}
