package com.calderex.haemukja.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Scrap과 Like를 했을 때 notification을 확인할지
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ScrapAndLikeNotificationEnabled {
}
