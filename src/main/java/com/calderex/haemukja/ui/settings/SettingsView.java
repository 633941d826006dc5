/*
 * Defines the settings screen's view contract and the presenter that runs its account actions. The
 * presenter takes the API and auth objects through its constructor and the survey preference
 * through component injection. It runs API calls on a new thread and delivers their results on the
 * Android main thread to the view it holds. After a successful sign-out or withdrawal it clears
 * the local account and logs out of the Kakao and Facebook SDKs before telling the view, while the
 * other actions only forward to view methods.
 */
package com.calderex.haemukja.ui.settings;

import com.facebook.login.LoginManager;
import com.kakao.usermgmt.UserManagement;
import com.kakao.usermgmt.callback.LogoutResponseCallback;
import com.calderex.haemukja.HaemukjaAuth;
import com.calderex.haemukja.HaemukjaComponent;
import com.calderex.haemukja.data.SurveyEnabled;
import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.data.api.MarketingContent;
import com.calderex.haemukja.data.api.MarketingResponse;
import com.calderex.haemukja.data.api.SignResponse;
import com.calderex.haemukja.data.api.UserWithdrawResponse;
import com.calderex.haemukja.ui.NewPassiveView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import screwdriver.preference.BooleanPreference;

public interface SettingsView extends NewPassiveView {
  void openProfileEdit();

  void openPasswordChange();

  void dismiss();

  void showSignoutSuccess();

  void showSignoutError(String message);

  void showUserWithdrawError(String localizedMessage);

  void showUserWithdrawed();

  class Presenter extends NewPassiveView.Presenter<SettingsView> {
    private final HaemukjaApi haemukjaApi;
    private final HaemukjaAuth auth;

    @Inject
    @SurveyEnabled
    BooleanPreference surveyEnabled;

    public Presenter(HaemukjaComponent component, HaemukjaApi haemukjaApi, HaemukjaAuth auth) {
      // Injection runs first, so surveyEnabled is set before any method reads it.
      component.inject(this);
      this.haemukjaApi = haemukjaApi;
      this.auth = auth;
    }

    @Override
    public void takeView(SettingsView view) {
      super.takeView(view);

    }

    public void sendSignoutSignal() {

      // This is set to true before the request is sent, so it stays true even when sign-out fails.
      surveyEnabled.set(true);
      Observable<SignResponse> observable = haemukjaApi.signout();
      // subscribeOn runs the network call on a new thread, and observeOn brings the callbacks back
      // to the main thread where the view can be touched; the subscription is kept in
      // subscriptions.
      subscriptions.add(observable
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeOn(Schedulers.newThread())
          .doOnError(Throwable::printStackTrace)
          .subscribe(response -> {
            destorySession();
            view.showSignoutSuccess();
          }, error -> {
            // doOnError has already printed the stack trace, and the view gets only the fixed text
            // "UNKNOWN", whatever the cause was.
            view.showSignoutError("UNKNOWN");
          })
      );
    }


    public void updateMarketingAgree(boolean b) {
      // The result is ignored and an error is only printed, so the view is told nothing either
      // way.
      Observable<MarketingResponse> observable = haemukjaApi.updateMarketingAgree(new MarketingContent(b));
      subscriptions.add(observable
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeOn(Schedulers.newThread())
          .subscribe(response -> {
          }, Throwable::printStackTrace));
    }

    public void sendWithdraw() {
      Observable<UserWithdrawResponse> observable = haemukjaApi.userWithdraw();
      subscriptions.add(observable
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeOn(Schedulers.newThread())
          .subscribe(response -> {
            // Only the exact message "success" ends the session; any other message is passed to
            // the view as the error text.
            if (response.message.equals("success")) {
              destorySession();
              view.showUserWithdrawed();
            } else {
              view.showUserWithdrawError(response.message);
            }
          }, error -> {
            error.printStackTrace();
            view.showUserWithdrawError("UNKNOWN");
          }));
    }

    @Override
    public void dropView(SettingsView view) {
      super.dropView(view);
    }

    public void back() {
      view.dismiss();
    }

    public void signout() {
      sendSignoutSignal();
    }

    public void withdraw() {
      sendWithdraw();
    }

    public void showProfileEdit() {
      view.openProfileEdit();
    }

    public void showPasswordChange() {
      view.openPasswordChange();
    }

    /**
     * Removes the stored account first, then asks Kakao and Facebook to log out; the Kakao
     * callback is empty, so callers go on to update the view without waiting for it.
     */
    public void destorySession() {
      auth.removeAccount();
      UserManagement.getInstance().requestLogout(new LogoutResponseCallback() {
        @Override
        public void onCompleteLogout() {

        }
      });
      LoginManager.getInstance().logOut();
    }

    static class UserWithdraw {
      final UserWithdrawResponse response;

      UserWithdraw(UserWithdrawResponse response) {
        this.response = response;
      }
    }

  }

}
