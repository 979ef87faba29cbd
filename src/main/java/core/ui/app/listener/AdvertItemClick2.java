package core.ui.app.listener;

import com.jr.android.model.HomeModel;
import com.jr.android.widget.AdvertViewGroup;

import java.util.List;

/** A tap on image slot 2 of an advert row. */
public class AdvertItemClick2 extends AdvertItemClick {
    public AdvertItemClick2(List data, AdvertViewGroup group, List<HomeModel.DataBean.AdBean> advertModels) {
        super(1, data, group, advertModels);
    }
}
