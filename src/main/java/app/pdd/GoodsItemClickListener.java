package app.pdd;

import android.view.View;

import com.jr.android.newModel.GoodsList;
import com.jr.android.ui.goods.GoodsDetailsActivity;
import com.jr.android.ui.pdd.PddActivity;

import common.kit.json.JsonUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import lib.core.base.model.GoodsDetailParam;

/**
 * Opens goods details for a tapped list item: its site and goodsId as one JSON string in a
 * one-element "data" array.
 */
public final class GoodsItemClickListener implements Function3<View, Integer, GoodsList, Unit> {
    public final PddActivity activity;
    public GoodsItemClickListener(PddActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(View v, Integer position, GoodsList itemData) {
        GoodsDetailParam goodsDetail = new GoodsDetailParam();
        goodsDetail.setSite(itemData.getSite());
        goodsDetail.setGoodsId(itemData.getGoodsId());
        activity.startActivity(GoodsDetailsActivity.class)
                .addParams("data", new String[]{JsonUtils.INSTANCE.parseToJson(goodsDetail)}).navigation();
        return Unit.INSTANCE;
    }
}
