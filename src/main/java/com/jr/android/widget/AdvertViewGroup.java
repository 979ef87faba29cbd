/*
 * Builds an advert block: a banner card showing the carousel advert and a container filled with
 * one row of up to five images per remaining advert. The constructor inflates the block layout
 * once, and init picks the carousel entry, then fills the banner through initBanner and rebuilds
 * the rows. The fields advertModels and advertBanner keep the last rendered input so a repeated
 * init with equal data returns early. Child views are looked up through findCachedViewById, which
 * caches each found view by id.
 */
package com.jr.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.jr.android.ResId;
import core.ui.app.listener.AdvertItemClick1;
import core.ui.app.listener.AdvertItemClick2;
import core.ui.app.listener.AdvertItemClick3;
import core.ui.app.listener.AdvertItemClick4;
import core.ui.app.listener.AdvertItemClick5;
import core.ui.app.listener.BannerImageLoader;
import core.ui.app.listener.BannerClickListener;

import com.jr.android.model.HomeModel;
import com.youth.banner.Banner;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import common.kit.json.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import www.osheng.osapp.R;

public final class AdvertViewGroup extends LinearLayout {
    /**
     * Lazily created on the first findCachedViewById call; maps a view id to the view found for
     * it.
     */
    public HashMap findViewCache;
    /**
     * Banner image paths, refilled by initBanner on each call.
     */
    public List<String> images = new ArrayList();
    /**
     * Holds the list object last passed to init with the carousel advert removed, not a copy, so
     * later changes to that list show up here.
     */
    public List<HomeModel.DataBean.AdBean> advertModels;
    /**
     * The advert shown in the banner card; null when the last init found no carousel entry.
     */
    public HomeModel.DataBean.AdBean advertBanner;

    /**
     * Only assigns the field; nothing is rebuilt until init or initBanner runs.
     */
    public static final void setAdvertBanner(AdvertViewGroup group, HomeModel.DataBean.AdBean advertBanner) {
        group.advertBanner = advertBanner;
    }

    /**
     * Loads the url into iv with Glide using this view's context.
     */
    public final void setImgUrl(ImageView iv, String url) {
        Glide.with(this.getContext()).load(url).into(iv);
    }

    public final void init(List<HomeModel.DataBean.AdBean> advertModels) {
        // Kept because the loop below overwrites the field, and the early-return check must
        // compare the new banner with the one shown before.
        HomeModel.DataBean.AdBean previousBanner = this.advertBanner;
        this.advertBanner = null;
        Iterator iterator = advertModels.iterator();

        while(iterator.hasNext()) {
            HomeModel.DataBean.AdBean advert = (HomeModel.DataBean.AdBean)iterator.next();
            // When several adverts have is_carousel "1", the last one wins; without one, there is
            // no banner.
            if (Intrinsics.areEqual(advert.getIs_carousel(), "1")) {
                this.advertBanner = advert;
            }
        }

        if (this.advertBanner != null) {
            // Removes the banner entry from the caller's own list, so the rows below never repeat
            // it.
            advertModels.remove(this.advertBanner);
        }

        // Skip rebuilding when the adverts and the banner serialize to the same JSON as last time
        if (this.advertModels != null) {
            String currentJson = JsonUtils.INSTANCE.parseToJson(advertModels);
            List<HomeModel.DataBean.AdBean> previousModels = this.advertModels;
            if (previousModels == null) {
                Intrinsics.throwNpe();
            }

            // Both parts must match: equal row JSON but a changed banner, or the reverse, still
            // rebuilds everything.
            if (Intrinsics.areEqual(currentJson, JsonUtils.INSTANCE.parseToJson(previousModels))
                    && Intrinsics.areEqual(JsonUtils.INSTANCE.parseToJson(this.advertBanner), JsonUtils.INSTANCE.parseToJson(previousBanner))) {
                return;
            }
        }

        this.advertModels = advertModels;
        if (this.advertBanner != null) {
            ((CardView)this.findCachedViewById(ResId.advCard)).setVisibility(View.VISIBLE);
            // Runs only with a banner present, because initBanner throws when advertBanner or its
            // list is null.
            this.initBanner();
        } else {
            CardView advCard = (CardView)this.findCachedViewById(ResId.advCard);
            advCard.setVisibility(View.GONE);
        }

        // The old rows go, also when no rows follow.
        ((LinearLayout)this.findCachedViewById(ResId.advertLl)).removeAllViews();

        int index = 0;

        Iterator modelIterator;
        for(modelIterator = advertModels.iterator(); modelIterator.hasNext(); ++index) {
            Object next = modelIterator.next();
            // The index can only turn negative after int overflow, past Integer.MAX_VALUE rows.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            HomeModel.DataBean.AdBean item = (HomeModel.DataBean.AdBean)next;
            Context context = this.getContext();
            if (context == null) {
                Intrinsics.throwNpe();
            }

            // The container is passed only so the inflater can resolve layout attributes;
            // attachToRoot is false, so addView below does the attaching.
            View view = LayoutInflater.from(context).inflate(R.layout.item_advert_image, (LinearLayout)this.findCachedViewById(ResId.advertLl), false);
            // Inside this LinearLayout subclass, LayoutParams resolves to
            // LinearLayout.LayoutParams, which is what the container expects for gravity.
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_VERTICAL;
            view.setLayoutParams(params);
            ImageView imageAdvert1 = view.findViewById(R.id.imageAdvert1);
            ImageView imageAdvert2 = view.findViewById(R.id.imageAdvert2);
            ImageView imageAdvert3 = view.findViewById(R.id.imageAdvert3);
            ImageView imageAdvert4 = view.findViewById(R.id.imageAdvert4);
            ImageView imageAdvert5 = view.findViewById(R.id.imageAdvert5);
            // The same advert as item, since index counts the loop's own steps.
            List data = advertModels.get(index).getList();
            // Show one image per entry and hide the unused slots
            switch(data.size()) {
                // For example, a list of 3 loads paths 0, 1 and 2 into slots 1 to 3 and hides
                // slots 4 and 5; a size of 0 or above 5 matches no case, so no image loads and
                // every slot keeps its layout state.
                case 1:
                    this.setImgUrl(imageAdvert1, ((HomeModel.DataBean.AdBean.ListBeanX)data.get(0)).getPath());
                    imageAdvert2.setVisibility(View.GONE);
                    imageAdvert3.setVisibility(View.GONE);
                    imageAdvert4.setVisibility(View.GONE);
                    imageAdvert5.setVisibility(View.GONE);
                    break;
                case 2:
                    this.setImgUrl(imageAdvert1, ((HomeModel.DataBean.AdBean.ListBeanX)data.get(0)).getPath());
                    this.setImgUrl(imageAdvert2, ((HomeModel.DataBean.AdBean.ListBeanX)data.get(1)).getPath());
                    imageAdvert3.setVisibility(View.GONE);
                    imageAdvert4.setVisibility(View.GONE);
                    imageAdvert5.setVisibility(View.GONE);
                    break;
                case 3:
                    this.setImgUrl(imageAdvert1, ((HomeModel.DataBean.AdBean.ListBeanX)data.get(0)).getPath());
                    this.setImgUrl(imageAdvert2, ((HomeModel.DataBean.AdBean.ListBeanX)data.get(1)).getPath());
                    this.setImgUrl(imageAdvert3, ((HomeModel.DataBean.AdBean.ListBeanX)data.get(2)).getPath());
                    imageAdvert4.setVisibility(View.GONE);
                    imageAdvert5.setVisibility(View.GONE);
                    break;
                case 4:
                    this.setImgUrl(imageAdvert1, ((HomeModel.DataBean.AdBean.ListBeanX)data.get(0)).getPath());
                    this.setImgUrl(imageAdvert2, ((HomeModel.DataBean.AdBean.ListBeanX)data.get(1)).getPath());
                    this.setImgUrl(imageAdvert3, ((HomeModel.DataBean.AdBean.ListBeanX)data.get(2)).getPath());
                    this.setImgUrl(imageAdvert4, ((HomeModel.DataBean.AdBean.ListBeanX)data.get(3)).getPath());
                    imageAdvert5.setVisibility(View.GONE);
                    break;
                case 5:
                    this.setImgUrl(imageAdvert1, ((HomeModel.DataBean.AdBean.ListBeanX)data.get(0)).getPath());
                    this.setImgUrl(imageAdvert2, ((HomeModel.DataBean.AdBean.ListBeanX)data.get(1)).getPath());
                    this.setImgUrl(imageAdvert3, ((HomeModel.DataBean.AdBean.ListBeanX)data.get(2)).getPath());
                    this.setImgUrl(imageAdvert4, ((HomeModel.DataBean.AdBean.ListBeanX)data.get(3)).getPath());
                    this.setImgUrl(imageAdvert5, ((HomeModel.DataBean.AdBean.ListBeanX)data.get(4)).getPath());
            }

            // Listeners are attached even to hidden slots.
            imageAdvert1.setOnClickListener(new AdvertItemClick1(data, this, advertModels));
            // Each listener receives the row's own image list, this view, and the full advert
            // list.
            imageAdvert2.setOnClickListener(new AdvertItemClick2(data, this, advertModels));
            imageAdvert3.setOnClickListener(new AdvertItemClick3(data, this, advertModels));
            imageAdvert4.setOnClickListener(new AdvertItemClick4(data, this, advertModels));
            imageAdvert5.setOnClickListener(new AdvertItemClick5(data, this, advertModels));
            ((LinearLayout)this.findCachedViewById(ResId.advertLl)).addView(view);
        }

    }

    public final void initBanner() {
        // Cleared first so repeated calls replace the paths instead of appending to them.
        this.images.clear();
        List bannerList = this.advertBanner != null ? this.advertBanner.getList() : null;
        if (bannerList == null) {
            Intrinsics.throwNpe();
        }

        Iterator iterator = bannerList.iterator();

        while(iterator.hasNext()) {
            HomeModel.DataBean.AdBean.ListBeanX listItem = (HomeModel.DataBean.AdBean.ListBeanX)iterator.next();
            String path = listItem.getPath();
            // Any entry with a null path throws here, before the banner is touched.
            if (path == null) {
                Intrinsics.throwNpe();
            }

            // Paths are added in list order, which is the order the banner shows them.
            this.images.add(path);
        }

        ((Banner)this.findCachedViewById(ResId.bannerAdvert)).setImageLoader(new BannerImageLoader(this));
        ((Banner)this.findCachedViewById(ResId.bannerAdvert)).setBannerStyle(1);
        ((Banner)this.findCachedViewById(ResId.bannerAdvert)).setIndicatorGravity(6);
        ((Banner)this.findCachedViewById(ResId.bannerAdvert)).setImages(this.images);
        ((Banner)this.findCachedViewById(ResId.bannerAdvert)).start();
        ((Banner)this.findCachedViewById(ResId.bannerAdvert)).setOnBannerListener(new BannerClickListener(this));
    }

    /**
     * Works on the banner view whether or not initBanner has run.
     */
    public final void startAutoPlay() {
        ((Banner)this.findCachedViewById(ResId.bannerAdvert)).startAutoPlay();
    }

    /**
     * Pairs with startAutoPlay; a stopped banner resumes only when startAutoPlay is called again.
     */
    public final void stopAutoPlay() {
        ((Banner)this.findCachedViewById(ResId.bannerAdvert)).stopAutoPlay();
    }

    public View findCachedViewById(int id) {
        if (this.findViewCache == null) {
            this.findViewCache = new HashMap();
        }

        // The int id is boxed as the map key.
        View view = (View)this.findViewCache.get(id);
        // A lookup that returns null is stored as null, so the next call for that id searches
        // again.
        if (view == null) {
            view = this.findViewById(id);
            this.findViewCache.put(id, view);
        }

        return view;
    }

    /**
     * Needed if child views are replaced, since the cache would otherwise keep returning the old
     * views.
     */
    public void clearFindViewByIdCache() {
        if (this.findViewCache != null) {
            this.findViewCache.clear();
        }

    }

    public AdvertViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with a null root, so the layout's own root parameters are not applied; the
        // params below set full width and wrap height instead.
        View view = View.inflate(context, R.layout.layout_advert, null);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        view.setLayoutParams(params);
        this.addView(view);
    }

    // Default-argument constructor: bit 2 of the mask means attrs was omitted
    public AdvertViewGroup(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
        // For example, a mask of 2 drops the passed attrs and calls the main constructor with
        // null; a mask of 0 keeps them.
        this(context, (mask & 2) != 0 ? null : attrs);
    }
}
