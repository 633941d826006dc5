// Stand-in for KakaoLink: no KakaoTalk is reached; a send hands the template straight back through the callback's onSuccess.
package com.kakao.kakaolink.v2;

import android.content.Context;

import com.kakao.message.template.TemplateParams;
import com.kakao.network.callback.ResponseCallback;

public final class KakaoLinkService {
    private static final KakaoLinkService INSTANCE = new KakaoLinkService();

    private KakaoLinkService() {
    }

    public static KakaoLinkService getInstance() {
        return INSTANCE;
    }

    public void sendDefault(Context context, TemplateParams params, ResponseCallback<KakaoLinkResponse> callback) {
        callback.onSuccess(new KakaoLinkResponse(params));
    }
}
