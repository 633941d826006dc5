// Stand-in for the Facebook SDK: the callback manager and the request codes of the SDK's own screens.
package com.facebook.internal;

import android.content.Intent;

import com.facebook.CallbackManager;

import java.util.HashMap;
import java.util.Map;

public final class CallbackManagerImpl implements CallbackManager {
    private final Map<Integer, Callback> callbacks = new HashMap<>();

    public interface Callback {
        boolean onActivityResult(int resultCode, Intent data);
    }

    public void registerCallback(int requestCode, Callback callback) {
        callbacks.put(requestCode, callback);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Callback callback = callbacks.get(requestCode);
        return callback != null && callback.onActivityResult(resultCode, data);
    }

    public enum RequestCodeOffset {
        Login,
        Share;

        /** Kept well clear of the app's own small request codes. */
        private static final int FIRST_REQUEST_CODE = 0xFB00;

        public int toRequestCode() {
            return FIRST_REQUEST_CODE + ordinal();
        }
    }
}
