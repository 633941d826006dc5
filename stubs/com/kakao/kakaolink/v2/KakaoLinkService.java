// Stand-in for KakaoLink: no KakaoTalk is reached; a send keeps the template and hands it straight back through the callback's onSuccess.
package com.kakao.kakaolink.v2;

import android.content.Context;

import com.kakao.message.template.TemplateParams;
import com.kakao.network.callback.ResponseCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class KakaoLinkService {
    private static final KakaoLinkService INSTANCE = new KakaoLinkService();
    /** The templates sent, oldest first. */
    public static final List<TemplateParams> SENT = Collections.synchronizedList(new ArrayList<>());

    private KakaoLinkService() {
    }

    public static KakaoLinkService getInstance() {
        return INSTANCE;
    }

    public void sendDefault(Context context, TemplateParams params, ResponseCallback<KakaoLinkResponse> callback) {
        SENT.add(params);
        // Runs at once on this thread; KakaoLink replies asynchronously.
        callback.onSuccess(new KakaoLinkResponse(params));
    }
}
