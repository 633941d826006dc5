package com.calderex.haemukja.ui.user.wallet;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.calderex.haemukja.AppHarness;
import com.calderex.haemukja.R;
import com.calderex.haemukja.ui.home.HomeActivity;
import com.calderex.haemukja.ui.home.SignedIn;
import com.google.android.material.tabs.TabLayout;

import haemukjaserver.ApiServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** For the wallet tests, which don't test sign-in: a seed user signed in through the server, and the wallet tab of my page. */
final class WalletHarness {
    private WalletHarness() {
    }

    /** Signs the user in, starts home, opens my page and its wallet tab, and waits until the wallet has loaded. */
    static HomeActivity openWalletTab(ApiServer server, String email) throws Exception {
        // home's one-time access notice read and marketing consent asked (a Korean device), so the only dialog
        // here is the wallet's
        RuntimeEnvironment.getApplication().getSharedPreferences("haemukja", 0).edit()
                .putBoolean("access_information_popup", false).putBoolean("one_time_retry_marketing_agree", false).apply();
        // the app's start (LaunchActivity) keeps the init lists that my page reads
        HomeActivity home = SignedIn.launchHome(server, server.store().userByEmail(email).get("id").getAsInt());
        TabLayout mainTab = home.findViewById(R.id.bottomContainer).findViewById(R.id.main_tab);
        mainTab.getTabAt(HomeActivity.TAB_MYPAGE).select();
        // My page's user tabs are built after home loads, so wait until all four exist; index 3 is
        // the wallet tab.
        AppHarness.idleMainUntil(() -> userTabs(home) != null && userTabs(home).getTabCount() == 4, 10_000);
        userTabs(home).getTabAt(3).select();
        // Ends when loading is hidden or when a dialog shows, as for a user without a wallet, who
        // gets the offer dialog instead.
        AppHarness.idleMainUntil(() -> home.findViewById(R.id.loading).getVisibility() != View.VISIBLE
                || ShadowDialog.getLatestDialog() != null, 10_000);
        return home;
    }

    static TabLayout userTabs(HomeActivity home) {
        return home.findViewById(R.id.user_tabs);
    }

    /** The text of the TextView with this id under root. */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The dialog now showing, once the app has shown one other than before. */
    static Dialog nextDialog(Dialog before) throws Exception {
        // Pass null to wait for the first dialog. The match is by identity, so the same dialog
        // showing again does not count.
        AppHarness.idleMainUntil(() -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10_000);
        return ShadowDialog.getLatestDialog();
    }
}
