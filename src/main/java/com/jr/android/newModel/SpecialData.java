package com.jr.android.newModel;

/** A flash-sale slot: its start hour (name) and the goods column of that hour. */
public class SpecialData {
    public String name;
    public String column_second_id;

    public String getName() {
        return name;
    }
}
