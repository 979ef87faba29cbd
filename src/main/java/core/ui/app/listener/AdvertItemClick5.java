package core.ui.app.listener;

import com.jr.android.model.HomeModel;
import com.jr.android.widget.AdvertViewGroup;

import java.util.List;

/** A tap on image slot 5 of an advert row. */
public class AdvertItemClick5 extends AdvertItemClick {
    public AdvertItemClick5(List data, AdvertViewGroup group, List<HomeModel.DataBean.AdBean> advertModels) {
        super(4, data, group, advertModels);
    }
}
