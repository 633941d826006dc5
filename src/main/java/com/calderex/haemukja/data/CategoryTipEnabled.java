/*
 * Runtime-retained injection qualifier for the BooleanPreference stored under key
 * category_tip_enabled.
 */
package com.calderex.haemukja.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier @Retention(RetentionPolicy.RUNTIME) public @interface CategoryTipEnabled {
}
