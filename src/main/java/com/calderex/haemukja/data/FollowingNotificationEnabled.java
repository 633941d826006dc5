/*
 * Qualifier, kept at runtime, distinguishing one binding from others of its type.
 */
package com.calderex.haemukja.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface FollowingNotificationEnabled {
}
