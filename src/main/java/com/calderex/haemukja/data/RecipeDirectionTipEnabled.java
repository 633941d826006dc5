/*
 * Runtime-retained qualifier distinguishing one binding from bindings of the same type.
 */
package com.calderex.haemukja.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface RecipeDirectionTipEnabled {
}
