/*
 * Qualifier retained at runtime, used to tell one binding apart from others of its type.
 */
package com.calderex.haemukja.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface OneTimeRetryMarketingAgreeEnabled {
}
