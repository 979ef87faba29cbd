/*
 * Request callback for a test list that alternates its endpoint. params bumps the activity's
 * counter each time it runs, and url returns a relative path when the counter is even and an
 * absolute address when it is odd. A refresh appends five identical placeholder rows whatever the
 * response holds, and load-more adds nothing.
 */
package app.test;

import com.jr.android.ui.test.TestActivity;

import kotlin.jvm.internal.Intrinsics;

import lib.core.base.model.BaseModel;
import lib.core.http.HttpRequest;

import org.quick.core.widgets.RecyclerViewX;

public final class TestGoodsParams extends RecyclerViewX.RequestCallback<BaseModel> {

    public final TestActivity activity;

    public TestGoodsParams(TestActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onLoadMore(BaseModel model) {
        Intrinsics.checkParameterIsNotNull(model, "model");
    }

    @Override
    public void onRefresh(BaseModel model) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        activity.getAdapter().addData("123");
        activity.getAdapter().addData("123");
        activity.getAdapter().addData("123");
        activity.getAdapter().addData("123");
        activity.getAdapter().addData("123");
    }

    @Override
    public void params(HttpRequest.Builder builder, boolean isRefresh) {
        Intrinsics.checkParameterIsNotNull(builder, "builder");
        // The counter rises by one per params call, which flips the parity that url reads: 2
        // selects the relative path and 3 the absolute one.
        activity.setNumber(activity.getNumber() + 1);
    }

    @Override
    public String url() {
        if (activity.getNumber() % 2 == 0) {
            return "self_center/get_userinfo";
        }
        return "http://youdao.com/w/eng/%E9%87%8D%E6%96%B0%E5%8A%A0%E8%BD%BD/#keyfrom=dict2.index";
    }

}
