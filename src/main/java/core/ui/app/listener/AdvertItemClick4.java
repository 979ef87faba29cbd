package core.ui.app.listener;

import com.jr.android.model.HomeModel;
import com.jr.android.widget.AdvertViewGroup;

import java.util.List;

/** A tap on image slot 4 of an advert row. */
public class AdvertItemClick4 extends AdvertItemClick {
    public AdvertItemClick4(List data, AdvertViewGroup group, List<HomeModel.DataBean.AdBean> advertModels) {
        super(3, data, group, advertModels);
    }
}
