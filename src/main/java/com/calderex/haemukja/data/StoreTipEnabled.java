package com.calderex.haemukja.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * story에서 스크랩 눌렀을 때 tip을 뜨게 할 지
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface StoreTipEnabled {
}
