/*
 * Writes messages under one fixed tag at error or debug level.
 */
package common.log;

import android.util.Log;

/** The app's log, tagged "osapp". */
public final class Logger {
    private static final String TAG = "osapp";

    private Logger() {
    }

    public static void e(Object msg) {
        // String.valueOf logs a null message as "null".
        Log.e(TAG, String.valueOf(msg));
    }

    public static void d(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
