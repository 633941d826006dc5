// Stand-in for KakaoLink: the answer to a send, holding the template that was sent.
package com.kakao.kakaolink.v2;

import com.kakao.message.template.TemplateParams;

public final class KakaoLinkResponse {
    private final TemplateParams templateParams;

    KakaoLinkResponse(TemplateParams templateParams) {
        this.templateParams = templateParams;
    }

    public TemplateParams getTemplateParams() {
        return templateParams;
    }
}
