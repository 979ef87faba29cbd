package core.ui.app.listener;

import com.jr.android.model.HomeModel;
import com.jr.android.widget.AdvertViewGroup;

import java.util.List;

/** A tap on image slot 1 of an advert row. */
public class AdvertItemClick1 extends AdvertItemClick {
    public AdvertItemClick1(List data, AdvertViewGroup group, List<HomeModel.DataBean.AdBean> advertModels) {
        super(0, data, group, advertModels);
    }
}
