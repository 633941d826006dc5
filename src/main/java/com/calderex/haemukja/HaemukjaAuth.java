/*
 * Manages the signed-in state by reading and writing the token and email preferences held on the
 * application. The user profile is stored and loaded through User's preference helpers.
 * removeAccount deletes both preferences and then calls the revoke listener, which the application
 * sets in onCreate to open sign-in. The external provider name lives only in memory.
 */
package com.calderex.haemukja;

import com.calderex.haemukja.data.api.User;

public class HaemukjaAuth {

  private static final String ACCOUNT_TYPE = "com.calderex.haemukja";
  private static final String AUTH_TYPE = "com.calderex.haemukja";

  private final HaemukjaApplication app;

  /**
   * Kept only in memory and not saved to preferences.
   */
  protected String externalLoginProvider;

  public interface OnRevokeListener {
    void onRevoke();
  }

  private OnRevokeListener onRevokeListener;

  public HaemukjaAuth(HaemukjaApplication app) {
    this.app = app;
  }

  /**
   * A token made only of whitespace counts as signed out, so "  " returns false.
   */
  public boolean isSignedIn() {
    String token = app.authToken.get();
    return token != null && token.trim().length() > 0;
  }

  public String getToken() {
    return app.authToken.get();
  }

  public String getMail() {
    return app.authEmail.get();
  }

  public void setExternalProviderName(String loginProvider) {
    externalLoginProvider = loginProvider;
  }
  public String getProviderName() {
    return externalLoginProvider;
  }
  public void setAuth(String token) {
    app.authToken.set(token);
  }

  public void setEmail(String mail) {
    app.authEmail.set(mail);
  }

  public User getUser() {
    return User.loadInfoFromPreference(app.getApplicationContext());
  }

  public void setUser(User user) {
    User.saveInfoToPreference(user, app.getApplicationContext());
  }

  public void saveAccount(String token, String mail) {
    app.authToken.set(token);
    app.authEmail.set(mail);

  }

  public void removeAccount() {
    app.authToken.delete();
    app.authEmail.delete();


    // The listener must be set before this call; the preferences are already deleted when it runs.
    onRevokeListener.onRevoke();
  }

  public String peekAuthToken() {
    return app.authToken.get();
  }

  public String getAccountType() {
    return ACCOUNT_TYPE;
  }

  public void setOnRevokeListener(OnRevokeListener listener) {
    onRevokeListener = listener;
  }

  /**
   * Unlike isSignedIn, an empty or whitespace-only token still returns true here.
   */
  public boolean reloadHaemukjaAuth() {
    return app.authToken.get() != null;
  }


}
