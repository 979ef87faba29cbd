/*
 * Describes the home/index answer as public-field classes under BaseModel, with the page content
 * in data. Element types are shared among lists: ItemBean serves hot_ttt, hot_tt, hot, ms.list and
 * float_ad, and AdBean serves ad, ad1 and ad2. The few getters only return their fields, so code
 * may read either the getter or the field.
 */
package com.jr.android.model;

import com.jr.android.newModel.GoodsList;
import com.jr.android.newModel.HomeData;

import java.util.List;

import lib.base.core.model.Route;
import lib.core.base.model.BaseModel;

/** The home page (home/index): banner, menu, tags, headlines, adverts, flash sale and the func tabs. */
public class HomeModel extends BaseModel {
    public DataBean data;

    public static class DataBean {
        public List<CarouselBean> carousel;
        public ColorBean carousel_bgcolor;
        public List<MenuBean> menu;
        public List<AdBean> ad;
        public List<AdBean> ad1;
        public List<AdBean> ad2;
        public List<ItemBean> hot_ttt;
        public List<ItemBean> hot_tt;
        public List<ItemBean> hot;
        /**
         * Reuses GoodsList, so live items carry site and goodsId like other goods lists, and an
         * item with isAd 1 is an advert.
         */
        public List<GoodsList> liveGoods;
        public MsBean ms;
        public ItemBean float_ad;
        public List<HomeData> func;

        /**
         * Only hot_tt has a getter in DataBean; the other lists are read as fields.
         */
        public List<ItemBean> getHot_tt() {
            return hot_tt;
        }

        public static class ColorBean {
            public String start_color;
            public String end_color;
        }

        /**
         * Extends ColorBean, so each banner slide carries its own start_color and end_color
         * besides the page-wide carousel_bgcolor.
         */
        public static class CarouselBean extends ColorBean {
            public String path;
            public Route route;
        }

        public static class MenuBean {
            public String name;
            public String icon;
            public Route route;

            public Route getRoute() {
                return route;
            }
        }

        /** A named item that leads to its route: a tag, a headline, the notice or the float picture (path). */
        public static class ItemBean {
            public String name;
            public String path;
            public Route route;
        }

        /**
         * Wraps its items one level deeper, in list, unlike the plain ItemBean lists of DataBean.
         */
        public static class MsBean {
            public List<ItemBean> list;
        }

        public static class AdBean {
            /**
             * A string flag, returned unparsed by its getter; compare it as text.
             */
            public String is_carousel;
            public List<ListBeanX> list;

            public String getIs_carousel() {
                return is_carousel;
            }

            public List<ListBeanX> getList() {
                return list;
            }

            public static class ListBeanX {
                public String path;
                public Route route;

                public String getPath() {
                    return path;
                }

                public Route getRoute() {
                    return route;
                }
            }
        }
    }
}
