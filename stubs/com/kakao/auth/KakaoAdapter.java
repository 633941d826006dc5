// Stand-in for the Kakao SDK v1: the app's configuration that KakaoSDK.init takes.
package com.kakao.auth;

public abstract class KakaoAdapter {
    public abstract IApplicationConfig getApplicationConfig();
}
