/*
 * Action run when the location permission is granted. It writes false to the needRanSe preference,
 * then reads the cached user's area_end_time. GPS checking and location start only when that time
 * is set and has already passed.
 */
package app.privilege;

import com.yanzhenjie.permission.Action;

import com.jr.android.App;
import com.jr.android.model.UserModel;
import com.jr.android.ui.privilege.PriviegeCenterFragment;

import java.util.List;

import lib.core.cache.PreferenceStore;
import common.kit.util.TimeUtils;
import lib.base.util.check.CheckUtils;

public final class LocationPermissionAction implements Action<List<String>> {
    public final PriviegeCenterFragment fragment;
    public LocationPermissionAction(PriviegeCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAction(List<String> permissions) {
        PreferenceStore.INSTANCE.putValue("needRanSe", false);
        UserModel.DataBean dataBean = App.Companion.getInstance().userInfo().data;
        // Example: an end time that converts to fewer milliseconds than the current time starts
        // location. An empty end time, or one still in the future, takes the else branch.
        if (!CheckUtils.INSTANCE.isEmpty(dataBean.area_end_time) &&
                TimeUtils.INSTANCE.timeInMillis() > TimeUtils.INSTANCE.toLong(dataBean.area_end_time)) {
            fragment.checkGpsAndLocate();
        } else {
            PreferenceStore.INSTANCE.putValue("needRanSe", false);
        }
    }
}
