/*
 * Walks the taste survey that follows a new sign-in one step at a time and checks what the server
 * keeps in the second seed user's "_survey" object. setUp signs that user in and keeps the token
 * so a test can revoke it on the server. step polls the fragment in introFragment until it is the
 * wanted class and resumed, because steps change after clicks and requests; loaded waits until the
 * app has set survey_enabled to false before the first tap. The edit test uses UserServeyActivity
 * instead, and the last two tests compare a refused POST, which signs out, with a refused GET,
 * which keeps the session.
 */
package com.calderex.haemukja.ui.survey;

import static com.calderex.haemukja.ui.StartPath.auth;
import static com.calderex.haemukja.ui.StartPath.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;

import com.calderex.haemukja.AppHarness;
import com.calderex.haemukja.R;
import com.calderex.haemukja.ui.StartPath;
import com.calderex.haemukja.ui.user.UserServeyActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.greenrobot.event.EventBus;

import haemukjaserver.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The taste survey after sign-in, and a session that ends while the survey is answered. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SurveyTest {
    private ApiServer server;
    private String token;
    private SurveyActivity activity;

    @Before
    public void setUp() throws Exception {
        server = AppHarness.startServer(AppHarness.seed());
        StartPath.introPlayed();
        // Kept so that a test can revoke this session on the server.
        token = StartPath.signIn(server, "joon@example.com", "joon-pass-2");
    }

    @After
    public void tearDown() {
        // SurveyActivity never leaves the bus; a later test's steps must not reach this one
        if (activity != null) {
            EventBus.getDefault().unregister(activity);
        }
        server.stop();
    }

    /** Opened as sign-in opens it for a new session. */
    private void open() {
        // bFirst true marks the run as a new sign-in, the same extra the sign-in screen sets.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SurveyActivity.class).putExtra("bFirst", true);
        activity = Robolectric.buildActivity(SurveyActivity.class, intent).setup().get();
    }

    /** The step on screen once it is that one. */
    private View step(Class<? extends Fragment> type) throws Exception {
        Fragment[] f = new Fragment[1];
        // The one-element array lets the lambda keep the fragment it found so that it can be
        // returned after the wait. Both the class check and isResumed must hold before the view is
        // used.
        runUntil(() -> type.isInstance(f[0] = activity.getSupportFragmentManager().findFragmentById(R.id.introFragment))
                && f[0].isResumed(), 10_000);
        return f[0].getView();
    }

    private static void tap(View root, int id) {
        View v = root.findViewById(id);
        // performClick works even on a hidden view, so visibility is asserted first to catch a
        // button the user could not reach.
        assertTrue(v.isShown());
        v.performClick();
    }

    private JsonObject saved() {
        return server.store().user(2).getAsJsonObject("_survey");
    }

    private void loaded() throws Exception {
        // The default true makes a missing key count as not loaded yet.
        runUntil(() -> !StartPath.prefs().getBoolean("survey_enabled", true), 10_000);
    }

    /** Opens the survey, answers the frequency step with its second choice and returns the family step. */
    private View familyStep() throws Exception {
        open();
        loaded();
        tap(step(SurveyIntroFragment.class), R.id.nextstep_button);
        View frequency = step(SurveyNewFrequencyFragment.class);
        // radio2 is the second frequency choice, which ends up stored as times 2.
        tap(frequency, R.id.radio2);
        tap(frequency, R.id.nextstep_button);
        return step(SurveyNewFamilyCountFragment.class);
    }

    @Test
    public void answeredSurveyIsSavedThenHome() throws Exception {
        // a category saved before is shown ticked and kept
        server.store().user(2).add("_survey", JsonParser.parseString("{\"category\":[11]}"));
        View family = familyStep();
        // Two plus taps on adults and one on kids give the saved family {"adt":2,"chd":1}.
        tap(family.findViewById(R.id.profile_adult_layout), R.id.profile_human_plus);
        tap(family.findViewById(R.id.profile_adult_layout), R.id.profile_human_plus);
        tap(family.findViewById(R.id.profile_kid_layout), R.id.profile_human_plus);
        tap(family, R.id.nextstep_button);

        View category = step(SurveyNewCategoryFragment.class);
        ViewGroup items = category.findViewById(R.id.item_layout);
        // Each row that is a ViewGroup holds its CheckBox as the second child. Only "Pasta" is
        // clicked, which adds category 21 next to the 11 saved before.
        for (int i = 0; i < items.getChildCount(); i++) {
            if (items.getChildAt(i) instanceof ViewGroup) {
                CheckBox box = (CheckBox) ((ViewGroup) items.getChildAt(i)).getChildAt(1);
                if (box.getText().toString().equals("Pasta")) {
                    box.performClick();
                }
            }
        }
        tap(category, R.id.nextstep_button);

        // the count step saves the answers and rolls the counts, then the result step
        tap(step(SurveyResultFragment.class), R.id.nextstep_button);
        assertEquals("com.calderex.haemukja.ui.home.HomeActivity", StartPath.started(1_000).getComponent().getClassName());
        JsonObject saved = saved();
        assertEquals(2, saved.get("times").getAsInt());
        assertEquals("{\"adt\":2,\"chd\":1}", saved.get("family").toString());
        assertEquals("[21,11]", saved.get("category").toString()); // the app sends a HashSet
    }

    /** Editing from my page: the first frequency saves its id, the saved purpose stays ticked. */
    @Test
    @Config(qualifiers = "ko")
    public void editFromMyPageSavesTheChoiceIdAndKeepsPurposes() throws Exception {
        // Earlier answers: times 2, purpose 1 and category 11.
        server.store().user(2).add("_survey", JsonParser.parseString("{\"times\":2,\"purpose\":[1],\"category\":[11]}"));
        UserServeyActivity edit = Robolectric.buildActivity(UserServeyActivity.class).setup().get();
        ViewGroup step1 = edit.findViewById(R.id.user_servey_fragment_step1);
        ViewGroup step3 = edit.findViewById(R.id.user_servey_fragment_step3);
        // list returns null until a step's view is there, so the wait needs step3 to exist and
        // both lists to have three rows before anything is read.
        runUntil(() -> list(step3) != null && list(step3).getChildCount() == 3 && list(step1).getChildCount() == 3, 10_000);
        ViewGroup purposes = list(step3);
        // The first purpose row shows its tick because purpose 1 was saved; the second row stays
        // unticked.
        runUntil(() -> purposes.getChildAt(0).findViewById(R.id.profile_cook_purpose_check_icon).isShown(), 10_000);
        assertFalse(purposes.getChildAt(1).findViewById(R.id.profile_cook_purpose_check_icon).isShown());
        // Choosing the first frequency changes times from 2 to 1, while purpose and category are
        // sent back unchanged.
        list(step1).getChildAt(0).performClick();
        edit.findViewById(R.id.btn_save).performClick();
        // updated_at appears only once the save has reached the server, so it is the signal to
        // read the result.
        runUntil(() -> saved().has("updated_at"), 10_000);
        assertEquals(1, saved().get("times").getAsInt());
        assertEquals("[1]", saved().get("purpose").toString());
        assertEquals("[11]", saved().get("category").toString());
    }

    /** The list of a step of the edit screen, once the step's fragment is there. */
    private static ViewGroup list(ViewGroup step) {
        return step.findViewById(R.id.user_profile_RecyclerView);
    }

    @Test
    public void stopWithoutAnAnswerEndsTheSurvey() throws Exception {
        open();
        loaded();
        tap(step(SurveyIntroFragment.class), R.id.nextstep_button);
        // Next with no frequency chosen ends the survey: home starts and times is saved as 0.
        tap(step(SurveyNewFrequencyFragment.class), R.id.nextstep_button);

        assertEquals("com.calderex.haemukja.ui.home.HomeActivity", StartPath.started(10_000).getComponent().getClassName());
        assertEquals(0, saved().get("times").getAsInt());
    }

    /** The family step's save fails without the network: the network error shows and the step stays. */
    @Test
    public void failedFamilySaveShowsTheNetworkErrorAndKeepsTheStep() throws Exception {
        View family = familyStep();
        tap(family.findViewById(R.id.profile_adult_layout), R.id.profile_human_plus);

        // With the server stopped, the family step's save request fails.
        server.stop();
        tap(family, R.id.nextstep_button);
        String networkError = activity.getString(R.string.network_error);
        runUntil(() -> networkError.equals(ShadowToast.getTextOfLatestToast()), 10_000);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.introFragment) instanceof SurveyNewFamilyCountFragment);
        assertTrue(family.isShown());
    }

    @Test
    public void sessionEndedOnTheServerSignsOutOnTheNextPost() throws Exception {
        open();
        loaded();
        // Revoked after loading, so the GET has already passed and the next POST is the one
        // refused.
        server.store().revokeToken(token);
        tap(step(SurveyIntroFragment.class), R.id.nextstep_button);
        View frequency = step(SurveyNewFrequencyFragment.class);
        tap(frequency, R.id.radio1);
        tap(frequency, R.id.nextstep_button);

        Intent signin = StartPath.started(10_000);
        assertEquals("com.calderex.haemukja.ui.signin.SigninActivity", signin.getComponent().getClassName());
        // The sign-in screen starts with CLEAR_TASK, both auth preferences are removed and no
        // "_survey" object was ever written.
        assertTrue((signin.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(auth().isSignedIn());
        assertFalse(StartPath.prefs().contains("auth_token"));
        assertFalse(StartPath.prefs().contains("auth_email"));
        assertNull(saved());
    }

    @Test
    public void refusedGetKeepsTheSession() throws Exception {
        // Revoked before opening, so the first GET is refused: the screen offers retry, the
        // session stays and nothing else starts.
        server.store().revokeToken(token);
        open();
        String retry = activity.getString(R.string.retry);
        runUntil(() -> AppHarness.visibleTexts(activity.getWindow().getDecorView()).contains(retry), 10_000);
        assertTrue(auth().isSignedIn());
        assertNull(AppHarness.nextStarted());
    }
}
