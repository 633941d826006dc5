package com.calderex.haemukja.data.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifier that marks the push register-id flag binding.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface JPushRegisterID {
}
