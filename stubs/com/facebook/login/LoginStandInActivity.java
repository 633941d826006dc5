// Stand-in for Facebook login: the login screen, which shows nothing and closes at once; it must be declared in the app's manifest.
package com.facebook.login;

import android.app.Activity;
import android.os.Bundle;

public class LoginStandInActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
