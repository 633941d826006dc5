package com.calderex.haemukja;

import com.kakao.auth.IApplicationConfig;
import com.kakao.auth.KakaoAdapter;

/**
 * Hands the Kakao SDK this process's application, which HaemukjaApplication sets before it calls
 * KakaoSDK.init.
 */
public class KakaoSDKAdapter extends KakaoAdapter {
    @Override
    public IApplicationConfig getApplicationConfig() {
        // Resolved on each SDK call, so the SDK gets whatever the static holds at that moment.
        return HaemukjaApplication::getGlobalApplicationContext;
    }
}
