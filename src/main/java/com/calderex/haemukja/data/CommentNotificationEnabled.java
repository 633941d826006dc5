/*
 * Runtime-retained injection qualifier for the BooleanPreference stored under key
 * comment_notification_enabled.
 */
package com.calderex.haemukja.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Retention(RetentionPolicy.RUNTIME) @Qualifier public @interface CommentNotificationEnabled {
}
