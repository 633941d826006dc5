/*
 * Singleton Dagger component that joins HaemukjaModule, which is given the application, with
 * ProductionModule; HaemukjaApplication builds one through Builder.build during onCreate.
 */
package com.calderex.haemukja;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
    HaemukjaModule.class,
    ProductionModule.class
})
public interface HaemukjaComponent extends HaemukjaGraph {
  class Builder {
    public static HaemukjaComponent build(HaemukjaApplication app) {
      return DaggerHaemukjaComponent.builder()
          .haemukjaModule(new HaemukjaModule(app))
          .productionModule(new ProductionModule())
          .build();
    }
  }
}
