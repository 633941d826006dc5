/*
 * Runtime-retained injection qualifier for the StringPreference stored under key auth_email.
 */
package com.calderex.haemukja.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier @Retention(RetentionPolicy.RUNTIME) public @interface AuthEmail {
}
