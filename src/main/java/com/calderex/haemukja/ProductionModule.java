/*
 * Module with no bindings of its own; it only pulls in ReleaseDataModule.
 */
package com.calderex.haemukja;

import com.calderex.haemukja.data.ReleaseDataModule;

@dagger.Module(includes = ReleaseDataModule.class)
public final class ProductionModule {
}
