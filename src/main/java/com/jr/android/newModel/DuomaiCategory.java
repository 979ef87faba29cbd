package com.jr.android.newModel;

/** A category of the Duomai list, and whether it is the checked one. */
public class DuomaiCategory {
    private String name;
    private boolean check;

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }
}
