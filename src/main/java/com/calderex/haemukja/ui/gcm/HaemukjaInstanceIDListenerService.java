/*
 * On a token refresh, starts the registration service again so the new token reaches the backend.
 */
package com.calderex.haemukja.ui.gcm;

import com.google.android.gms.iid.InstanceIDListenerService;

public class HaemukjaInstanceIDListenerService extends InstanceIDListenerService {
    @Override
    public void onTokenRefresh() {
        HaemukjaGcmRegistrationService.start(this);
    }
}
