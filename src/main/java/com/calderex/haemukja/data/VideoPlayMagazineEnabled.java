package com.calderex.haemukja.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * 비디오 타입 매거진을 플레이할 지
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface VideoPlayMagazineEnabled {
}
