// Stand-in for Banner 1.4 com.youth.banner.Banner: a ViewPager of image pages with page clicks and
// auto-play (every 3 s to the next page, wrapping to the first). No indicator is drawn.
package com.youth.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;
import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private static final int DELAY = 3000;
    private final ViewPager pager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> images = new ArrayList<>();
    private final List<View> pages = new ArrayList<>();
    @SuppressWarnings("rawtypes") private ImageLoaderInterface loader;
    private OnBannerListener bannerListener;
    private ViewPager.OnPageChangeListener pageListener;

    private final Runnable next = new Runnable() {
        @Override public void run() {
            int n = pages.size();
            if (n > 1) {
                int i = (pager.getCurrentItem() + 1) % n;
                pager.setCurrentItem(i, i != 0);
            }
            handler.postDelayed(this, DELAY);
        }
    };

    public Banner(Context context) { this(context, null); }

    public Banner(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public Banner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override public int getCount() { return pages.size(); }
            @Override public boolean isViewFromObject(View view, Object o) { return view == o; }
            @Override public Object instantiateItem(ViewGroup container, int i) { container.addView(pages.get(i)); return pages.get(i); }
            @Override public void destroyItem(ViewGroup container, int i, Object o) { container.removeView((View) o); }
            @Override public int getItemPosition(Object o) { return POSITION_NONE; }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setImageLoader(ImageLoaderInterface<?> imageLoader) { loader = imageLoader; return this; }

    /** Indicator style and position: accepted, but no indicator is drawn. */
    public Banner setBannerStyle(int bannerStyle) { return this; }

    public Banner setIndicatorGravity(int type) { return this; }

    public Banner setOnBannerListener(OnBannerListener listener) { bannerListener = listener; return this; }

    public Banner setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (pageListener != null) pager.removeOnPageChangeListener(pageListener);
        pageListener = listener;
        if (listener != null) pager.addOnPageChangeListener(listener);
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        images.clear();
        if (imageUrls != null) images.addAll(imageUrls);
        return this;
    }

    /** Builds one page per image through the loader and shows the first, then reports it to the page-change listener. */
    @SuppressWarnings("unchecked")
    public Banner start() {
        Context c = getContext();
        pages.clear();
        for (int i = 0; i < images.size(); i++) {
            View page = loader != null ? loader.createImageView(c) : null;
            if (page == null) {
                page = new ImageView(c);
                ((ImageView) page).setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            if (loader != null) loader.displayImage(c, images.get(i), page);
            final int position = i;
            page.setOnClickListener(new OnClickListener() {
                @Override public void onClick(View v) { if (bannerListener != null) bannerListener.OnBannerClick(position); }
            });
            pages.add(page);
        }
        pager.getAdapter().notifyDataSetChanged();
        pager.setCurrentItem(0, false);
        // Like the library, reports the page it shows as selected once started
        handler.post(new Runnable() {
            @Override public void run() { if (pageListener != null && !pages.isEmpty()) pageListener.onPageSelected(pager.getCurrentItem()); }
        });
        // Auto-play does not begin here; it begins only when startAutoPlay is called. In Banner
        // 1.4, start() begins auto-play itself when auto-play is on, which is its default.
        return this;
    }

    public void startAutoPlay() { handler.removeCallbacks(next); handler.postDelayed(next, DELAY); }

    public void stopAutoPlay() { handler.removeCallbacks(next); }
}
