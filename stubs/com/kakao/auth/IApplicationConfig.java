// Stand-in for the Kakao SDK v1: how the app hands the SDK its application context.
package com.kakao.auth;

import android.content.Context;

public interface IApplicationConfig {
    Context getApplicationContext();
}
