package com.calderex.haemukja.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * 설문조사?
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface SurveyEnabled {
}
