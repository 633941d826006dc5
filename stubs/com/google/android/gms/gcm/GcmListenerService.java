// Stand-in for GCM: push delivery is not rebuilt; an Intent started at this service is handed to onMessageReceived on a worker thread, its extras as the message and the "from" extra as the sender.
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public abstract class GcmListenerService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle data = intent != null ? intent.getExtras() : null;
        if (data == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        new Thread(() -> {
            try {
                onMessageReceived(data.getString("from"), data);
            } finally {
                stopSelf(startId);
            }
        }, "GcmListenerService").start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(String from, Bundle data) {
    }
}
