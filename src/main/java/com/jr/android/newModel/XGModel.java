package com.jr.android.newModel;

import java.util.List;

/** The flash-sale slots of the day. */
public class XGModel {
    public List<SpecialData> children;
}
