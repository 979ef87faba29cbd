/*
 * Lambda that receives a location result for the privilege fragment. A null location is ignored. A
 * non-null one hides the fragment's location container and passes the longitude and latitude as
 * strings to ranSe.
 */
package app.privilege;

import android.location.Location;
import android.view.View;

import com.jr.android.ResId;

import com.jr.android.ui.privilege.PriviegeCenterFragment;
import com.jr.android.utils.HttpRequestUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LocationCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    public final PriviegeCenterFragment fragment;
    public LocationCallback(PriviegeCenterFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Object location) {
        this.invoke((Location) location);
        return Unit.INSTANCE;
    }

    public final void invoke(Location location) {
        if (location != null) {
            // getView() is dereferenced directly, so this must run while the fragment still has
            // its view, or a NullPointerException is thrown.
            View locationContainer = this.fragment.getView().findViewById(ResId.locationContainer);
            Intrinsics.checkExpressionValueIsNotNull(locationContainer, "locationContainer");
            locationContainer.setVisibility(View.GONE);
            // Longitude comes first and latitude second, each converted with String.valueOf; for
            // example 116.4 becomes "116.4".
            HttpRequestUtils.INSTANCE.ranSe(String.valueOf(location.getLongitude()),
                    String.valueOf(location.getLatitude()));
        }

    }
}
