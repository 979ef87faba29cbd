/*
 * Turns a tap on a page of the banner inside an AdvertViewGroup into navigation: the tapped
 * position picks an entry of the group's advertBanner list, and RouteUtils opens that entry's
 * route with the group's context.
 */
package core.ui.app.listener;

import com.jr.android.model.HomeModel;
import com.jr.android.utils.RouteUtils;
import com.jr.android.widget.AdvertViewGroup;
import com.youth.banner.listener.OnBannerListener;

/** A tap on a page of an advert banner opens its route. */
public class BannerClickListener implements OnBannerListener {
    public final AdvertViewGroup group;

    public BannerClickListener(AdvertViewGroup group) {
        this.group = group;
    }

    @Override
    public void OnBannerClick(int position) {
        HomeModel.DataBean.AdBean.ListBeanX item = group.advertBanner.getList().get(position);
        RouteUtils.INSTANCE.navigation(group.getContext(), item.getRoute());
    }
}
