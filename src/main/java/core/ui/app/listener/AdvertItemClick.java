/*
 * Click listener bound to one slot index of an advert row; subclasses only fix the index, and a
 * tap casts the item at that index to an ad list entry and opens its route with the group's
 * context.
 */
package core.ui.app.listener;

import android.view.View;

import com.jr.android.model.HomeModel;
import com.jr.android.utils.RouteUtils;
import com.jr.android.widget.AdvertViewGroup;

import java.util.List;

/** A tap on the image in slot index of an advert row opens that image's route. */
public class AdvertItemClick implements View.OnClickListener {
    public final List data;
    public final AdvertViewGroup group;
    public final List<HomeModel.DataBean.AdBean> advertModels;
    private final int index;

    public AdvertItemClick(int index, List data, AdvertViewGroup group, List<HomeModel.DataBean.AdBean> advertModels) {
        this.index = index;
        this.data = data;
        this.group = group;
        this.advertModels = advertModels;
    }

    @Override
    public void onClick(View v) {
        // A slot past the end of data does nothing.
        if (index < data.size()) {
            RouteUtils.INSTANCE.navigation(group.getContext(), ((HomeModel.DataBean.AdBean.ListBeanX) data.get(index)).getRoute());
        }
    }
}
