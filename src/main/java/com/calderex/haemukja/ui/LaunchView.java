/*
 * Start-up contract of the launch screen. The presenter requests the version state once per
 * checkVersion call. A failed request only shows a snackbar, and a forced newer update shows the
 * blocking dialog. Any other answer first hands each filter list the response carries to the view,
 * then opens exactly one of intro, sign-in or the target screen. The intro flag arrives by
 * injection during the constructor, so it is set before any response can be handled.
 */
package com.calderex.haemukja.ui;

import com.calderex.haemukja.HaemukjaAuth;
import com.calderex.haemukja.HaemukjaComponent;
import com.calderex.haemukja.data.IntroPlayed;
import com.calderex.haemukja.data.api.Commerce;
import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.data.api.MagazineExtraFilters;
import com.calderex.haemukja.data.api.MagazineFilter;
import com.calderex.haemukja.data.api.MagazineListOrdering;
import com.calderex.haemukja.data.api.StoryExtraFilters;
import com.calderex.haemukja.data.api.StoryListOrdering;
import com.calderex.haemukja.data.api.VersionResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import screwdriver.preference.BooleanPreference;

public interface LaunchView extends NewPassiveView {
    /**
     * Receives the server's update message and store url unchanged.
     */
    void showUpgradeDialog(String message, String marketUrl);

    /**
     * Called when the version request fails; no screen is opened after it.
     */
    void showCheckVersionSnackBar();

    void openIntro();

    void openSignin();

    void openTarget();

    /**
     * Each save method is called only when its list is present in the response, so a missing list
     * means no call.
     */
    void saveMagazineFilter(ArrayList<MagazineFilter> magazineFilters);

    void saveMagazineExtra1Filter(ArrayList<MagazineExtraFilters> magazineExtras);

    void saveMagazineExtra2Filter(ArrayList<MagazineListOrdering> magazineExtra2s);

    void saveStoryFilter(ArrayList<StoryListOrdering> storyListOrderings);

    void saveStoryCategory(ArrayList<StoryExtraFilters> storyExtraFilters);

    void saveStoreShopInfo(ArrayList<Commerce> commerces);

    /**
     * Start-up check: asks v1/init.json for the version state and the filter lists, then sends the
     * user to the update dialog, the intro (first run), sign-in (no session) or the target screen.
     */
    class Presenter extends NewPassiveView.Presenter<LaunchView> {
        private final HaemukjaApi haemukjaApi;
        private final HaemukjaAuth haemukjaAuth;

        /**
         * Left non-private and non-final so the members injector can assign it.
         */
        @Inject
        @IntroPlayed
        BooleanPreference introPlayed;

        public Presenter(HaemukjaComponent component, HaemukjaApi haemukjaApi, HaemukjaAuth haemukjaAuth) {
            this.haemukjaApi = haemukjaApi;
            this.haemukjaAuth = haemukjaAuth;
            // Injection happens here, before checkVersion can run, because onVersion reads
            // introPlayed.
            component.inject(this);
        }

        public void checkVersion(String currentVersion) {
            // Kept in subscriptions so dropView disposes the request; the call runs on a new
            // thread and both callbacks run on the main thread.
            subscriptions.add(
                    haemukjaApi.getVersion()
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(response -> onVersion(currentVersion, response),
                                    error -> view.showCheckVersionSnackBar())
            );
        }

        /**
         * A forced update stops here: the dialog's only button opens the store and closes the app.
         * It applies when the server marks the update as required and its latest version is newer
         * than the running one.
         */
        private void onVersion(String currentVersion, VersionResponse response) {
            if (response.isMustUpdate && isNewer(response.latestVersion, currentVersion)) {
                view.showUpgradeDialog(response.updateMsg, response.googlePlayUrl);
                return;
            }

            // Reached only when no forced update applies; the lists are handed over before any
            // next screen is opened.
            if (response.magazineFilters != null) view.saveMagazineFilter(response.magazineFilters);
            if (response.magazineExtraFilters != null) view.saveMagazineExtra1Filter(response.magazineExtraFilters);
            if (response.magazineListOrdering != null) view.saveMagazineExtra2Filter(response.magazineListOrdering);
            if (response.storyFilters != null) view.saveStoryFilter(response.storyFilters);
            if (response.storyCategories != null) view.saveStoryCategory(response.storyCategories);
            if (response.commerce != null) view.saveStoreShopInfo(response.commerce);

            // The intro check comes first, so a first run shows the intro even when a session
            // exists.
            if (!introPlayed.get()) {
                view.openIntro();
            } else if (!haemukjaAuth.isSignedIn()) {
                view.openSignin();
            } else {
                view.openTarget();
            }
        }

        /**
         * Compares dotted versions part by part as numbers, e.g. "3.0.10.0" is newer than
         * "3.0.7.0". A missing or unreadable latest version is not newer.
         */
        static boolean isNewer(String latest, String current) {
            if (latest == null || current == null) return false;
            String[] l = latest.trim().split("\\.");
            String[] c = current.trim().split("\\.");
            try {
                // The shorter version counts as zeros past its end: "3.1" against "3.1.0" never
                // differs, so it is not newer.
                for (int i = 0; i < Math.max(l.length, c.length); i++) {
                    int lp = i < l.length ? Integer.parseInt(l[i]) : 0;
                    int cp = i < c.length ? Integer.parseInt(c[i]) : 0;
                    if (lp != cp) return lp > cp;
                }
            } catch (NumberFormatException e) {
                // A non-numeric part in either version, such as "3.0b", makes the result false.
                return false;
            }
            // Equal versions are not newer, so a forced update never blocks the version it names.
            return false;
        }
    }
}
