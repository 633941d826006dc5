// Stand-in for Google Instance ID: no Google server is reached; a token is this install's random id (kept in SharedPreferences) joined to the sender id.
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.IOException;
import java.util.UUID;

/**
 * getToken fails only for an empty sender id and never goes online; Google's getToken calls the
 * network and throws IOException on its errors.
 */
public class InstanceID {
    private static final String PREFS = "instance_id_stand_in";
    private static final String KEY_INSTALL_ID = "install_id";

    private static InstanceID instance;

    private final SharedPreferences prefs;

    private InstanceID(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized InstanceID getInstance(Context context) {
        if (instance == null) {
            instance = new InstanceID(context);
        }
        return instance;
    }

    public String getToken(String authorizedEntity, String scope, Bundle extras) throws IOException {
        if (TextUtils.isEmpty(authorizedEntity)) {
            throw new IOException("no sender id");
        }
        return installId() + ":" + authorizedEntity;
    }

    private synchronized String installId() {
        String id = prefs.getString(KEY_INSTALL_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_INSTALL_ID, id).apply();
        }
        return id;
    }
}
