package com.calderex.haemukja.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * 새로 초기화 됐을 때 app의 언어 설정
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface SettingLocalLanguage {
}
