package com.jr.android.newModel;

import lib.base.core.model.Route;

/** A func tab of the home page: its name, the goods column it lists and its subtitle (route.title). */
public class HomeData {
    public String name;
    public String column_id;
    public String column_second_id;
    public Route route;
}
