/*
 * Nests the banner four levels deep: data.tequan.list holds one ListBean per slide, whose pic is
 * its image. Each level is null unless set.
 */
package com.jr.android.newModel;

import java.util.List;

import lib.core.base.model.BaseModel;

/** The privilege center's banner ("km"): its carousel images. */
public class TequanAdvModel extends BaseModel {
    public DataBean data;

    public static class DataBean {
        public TequanBean tequan;

        public static class TequanBean {
            public List<ListBean> list;

            public static class ListBean {
                public String pic;
            }
        }
    }
}
