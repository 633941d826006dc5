/*
 * Dagger module for the UI package that contributes no bindings.
 */
package com.calderex.haemukja.ui;

import dagger.Module;

@Module
public final class UiModule {

}
