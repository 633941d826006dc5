/*
 * Fetches a GCM token for the project's sender ID and uploads it through HaemukjaApi.registerGcm.
 * Fields are injected in onCreate, so haemukjaApi is set before onStartCommand runs. Each start
 * runs the token fetch and upload on an io thread. The service stops itself only when the fetch or
 * the upload fails; on success it keeps running.
 */
package com.calderex.haemukja.ui.gcm;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.google.android.gms.iid.InstanceID;
import com.calderex.haemukja.HaemukjaComponent;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.HaemukjaApi;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import javax.inject.Inject;

import screwdriver.app.Injector;

public class HaemukjaGcmRegistrationService extends Service {

    private HaemukjaComponent component;
    @Inject HaemukjaApi haemukjaApi;

    @Override
    public void onCreate() {
        super.onCreate();
        component = Injector.obtain(getApplicationContext(), HaemukjaComponent.class);
        component.inject(HaemukjaGcmRegistrationService.this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // Deferred so the blocking getToken call runs when the chain is subscribed on the io
        // scheduler, not on the main thread that calls onStartCommand.
        Observable.defer(() -> {
            InstanceID instanceID = InstanceID.getInstance(HaemukjaGcmRegistrationService.this);
            String senderId = getString(R.string.google_play_service_project_id);
            try {
                return Observable.just(instanceID.getToken(senderId, "GCM", null));
            } catch (IOException e) {
                // A failed token fetch is passed on as an error, so no registration call is made
                // and the error handler runs.
                return Observable.error(e);
            }
        })
                .flatMap(token -> haemukjaApi.registerGcm(token).doOnError(t -> {}))
                .subscribeOn(Schedulers.io())
                .subscribe(
                        response -> {},
                        throwable -> stopSelf()
                );

        // Sticky, so Android may recreate a killed service and call onStartCommand again, which
        // repeats the whole registration.
        return START_STICKY;
    }

    public static void start(Context context) {
        context.startService(new Intent(context, HaemukjaGcmRegistrationService.class));
    }

}
