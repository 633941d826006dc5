package com.calderex.haemukja.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * story에 tip이미지 띄우게 할 지
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface StoryTipEnabled {
}
