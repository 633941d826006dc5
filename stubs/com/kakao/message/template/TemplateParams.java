// Stand-in for Kakao message templates: the base of the templates KakaoLinkService sends.
package com.kakao.message.template;

public abstract class TemplateParams {
}
