package com.calderex.haemukja.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * search할 때 tip이미지 뜨게 할 지
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface SearchTipEnabled {
}
