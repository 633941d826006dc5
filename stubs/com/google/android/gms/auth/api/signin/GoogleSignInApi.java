// Stand-in for Google Sign-In: no Google account is reached; a sign-in ends with the result a test set beforehand, and fails otherwise.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

public class GoogleSignInApi {
    private static volatile GoogleSignInResult nextResult;

    /** Sets the result the next sign-in ends with; later sign-ins fail again unless set anew. */
    public static void setNextSignInResult(GoogleSignInResult result) {
        nextResult = result;
    }

    /** Opens a screen that closes at once; its result is read by getSignInResultFromIntent. */
    public Intent getSignInIntent(GoogleApiClient client) {
        return new Intent(client.getContext(), SignInStandInActivity.class);
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        // The Intent is ignored; the library reads the result from it.
        GoogleSignInResult result = nextResult;
        nextResult = null;
        return result != null ? result : new GoogleSignInResult(null, new Status(CommonStatusCodes.SIGN_IN_REQUIRED));
    }

    /** Nobody is signed in to Google here, so signing out always succeeds. */
    public PendingResult<Status> signOut(GoogleApiClient client) {
        return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
    }
}
