package core.ui.app.listener;

import com.jr.android.model.HomeModel;
import com.jr.android.widget.AdvertViewGroup;

import java.util.List;

/** A tap on image slot 3 of an advert row. */
public class AdvertItemClick3 extends AdvertItemClick {
    public AdvertItemClick3(List data, AdvertViewGroup group, List<HomeModel.DataBean.AdBean> advertModels) {
        super(2, data, group, advertModels);
    }
}
