/*
 * Fills the two @Inject fields of CardGroupFragment from the supplied providers. injectMembers
 * fetches one value from each provider on every call. It assigns those values straight to the
 * fragment's protected fields, which this class can reach because it sits in the same package.
 */
package com.calderex.haemukja.ui.home;

import com.squareup.picasso.Picasso;
import com.calderex.haemukja.data.api.HaemukjaApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardGroupFragment_MembersInjector implements MembersInjector<CardGroupFragment> {
  private final Provider<HaemukjaApi> haemukjaApiProvider;

  private final Provider<Picasso> picassoProvider;

  public CardGroupFragment_MembersInjector(
      Provider<HaemukjaApi> haemukjaApiProvider, Provider<Picasso> picassoProvider) {
    this.haemukjaApiProvider = haemukjaApiProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<CardGroupFragment> create(
      Provider<HaemukjaApi> haemukjaApiProvider, Provider<Picasso> picassoProvider) {
    return new CardGroupFragment_MembersInjector(haemukjaApiProvider, picassoProvider);
  }

  @Override
  public void injectMembers(CardGroupFragment instance) {
    // The API is assigned before Picasso. Any earlier value in either field is overwritten.
    injectHaemukjaApi(instance, haemukjaApiProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectHaemukjaApi(CardGroupFragment instance, HaemukjaApi haemukjaApi) {
    instance.haemukjaApi = haemukjaApi;
  }

  public static void injectPicasso(CardGroupFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
