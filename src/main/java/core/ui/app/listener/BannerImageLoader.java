/*
 * Feeds each banner page's image to the owning AdvertViewGroup. The banner library calls
 * displayImage with the page's path, which becomes text through String.valueOf (a null path
 * becomes "null") and is loaded by the group's setImgUrl.
 */
package core.ui.app.listener;

import android.content.Context;
import android.widget.ImageView;

import com.jr.android.widget.AdvertViewGroup;
import com.youth.banner.loader.ImageLoader;

/** Loads an advert banner's pages. */
public class BannerImageLoader extends ImageLoader {
    public final AdvertViewGroup group;

    public BannerImageLoader(AdvertViewGroup group) {
        this.group = group;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        group.setImgUrl(imageView, String.valueOf(path));
    }
}
