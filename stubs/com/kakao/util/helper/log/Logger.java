// Stand-in for the Kakao SDK v1 logger: writes to the Android log.
package com.kakao.util.helper.log;

import android.util.Log;

public final class Logger {
    private static final String TAG = "KakaoSDK";

    private Logger() {
    }

    public static int e(String msg) {
        return Log.e(TAG, String.valueOf(msg));
    }
}
