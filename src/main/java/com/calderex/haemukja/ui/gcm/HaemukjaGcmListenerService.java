/*
 * Receives GCM push messages and hands each one, sender and payload unchanged, to a
 * PushListenerService built when the service is created; that helper decides whether a
 * notification is shown and how.
 */
package com.calderex.haemukja.ui.gcm;

import android.os.Bundle;

import com.google.android.gms.gcm.GcmListenerService;

public class HaemukjaGcmListenerService extends GcmListenerService {

    PushListenerService pushListenerService;

    public HaemukjaGcmListenerService() {
        super();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Built in onCreate rather than the constructor so the helper gets a context that is
        // already attached.
        pushListenerService = new PushListenerService(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onMessageReceived(String from, Bundle data) {
        pushListenerService.parseonMessageReceived(from, data);
    }

}
