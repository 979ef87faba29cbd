package com.jr.android.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.jr.android.App;

/** The device's identity for the API server. */
public final class PhoneUtils {
    private PhoneUtils() {
    }

    /** The IMEI; throws where the device or a missing permission does not give it. */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI() {
        return ((TelephonyManager) App.Companion.getInstance().getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
    }
}
