// Stand-in for Google Sign-In (play-services-auth): the sign-in API entry points; its client connects to nothing and asks for no Google Play services.
package com.google.android.gms.auth.api;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Set;

/**
 * GOOGLE_SIGN_IN_API builds a LocalClient that, unlike Google's client, binds to no Play services
 * process and needs none installed; connect reports success on the client's looper.
 */
public final class Auth {
    public static final Api<GoogleSignInOptions> GOOGLE_SIGN_IN_API =
            new Api<>("Auth.GOOGLE_SIGN_IN_API", new LocalClientBuilder(), new Api.ClientKey<LocalClient>());

    public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApi();

    private Auth() {
    }

    private static final class LocalClientBuilder extends Api.AbstractClientBuilder<LocalClient, GoogleSignInOptions> {
        @Override
        public LocalClient buildClient(Context context, Looper looper, ClientSettings clientSettings,
                GoogleSignInOptions options, GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
            return new LocalClient(looper, connectionCallbacks);
        }
    }

    /** A client with no remote end: connecting succeeds on the client's looper. */
    private static final class LocalClient implements Api.Client {
        private final Handler handler;
        private final GoogleApiClient.ConnectionCallbacks connectionCallbacks;
        private volatile boolean connecting;
        private volatile boolean connected;

        LocalClient(Looper looper, GoogleApiClient.ConnectionCallbacks connectionCallbacks) {
            handler = new Handler(looper);
            this.connectionCallbacks = connectionCallbacks;
        }

        @Override public void connect(BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
            connecting = true;
            // Success is posted rather than reported inside connect, so isConnecting stays true
            // until the looper runs it; a disconnect before then clears connecting, and the posted
            // step then does nothing.
            handler.post(() -> {
                if (connecting) {
                    connecting = false;
                    connected = true;
                    callbacks.onReportServiceBinding(ConnectionResult.RESULT_SUCCESS);
                    connectionCallbacks.onConnected(null);
                }
            });
        }

        @Override public void disconnect(String reason) {
            disconnect();
        }

        @Override public void disconnect() {
            connecting = false;
            connected = false;
        }

        @Override public boolean isConnected() {
            return connected;
        }

        @Override public boolean isConnecting() {
            return connecting;
        }

        @Override public void getRemoteService(IAccountAccessor accountAccessor, Set<Scope> scopes) {
        }

        @Override public boolean requiresSignIn() {
            return false;
        }

        @Override public void onUserSignOut(BaseGmsClient.SignOutCallbacks callbacks) {
            callbacks.onSignOutComplete();
        }

        @Override public boolean requiresAccount() {
            return false;
        }

        @Override public boolean requiresGooglePlayServices() {
            return false;
        }

        @Override public boolean providesSignIn() {
            return false;
        }

        @Override public Intent getSignInIntent() {
            return null;
        }

        @Override public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        }

        @Override public IBinder getServiceBrokerBinder() {
            return null;
        }

        @Override public Feature[] getRequiredFeatures() {
            return new Feature[0];
        }

        @Override public String getEndpointPackageName() {
            return null;
        }

        @Override public int getMinApkVersion() {
            return 0;
        }

        @Override public Feature[] getAvailableFeatures() {
            return new Feature[0];
        }

        @Override public Set<Scope> getScopesForConnectionlessNonSignIn() {
            return Collections.emptySet();
        }

        @Override public String getLastDisconnectMessage() {
            return null;
        }
    }
}
