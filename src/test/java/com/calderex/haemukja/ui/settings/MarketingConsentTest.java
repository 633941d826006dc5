/*
 * Checks the marketing-consent switch in settings against what the app stores under
 * "marketing_enabled" in the "haemukja" preferences: a JSON object with an enabled flag and a date
 * in milliseconds. Each marketingSwitch call builds a fresh SettingsActivity, so a switch read
 * after a click reflects the stored value and not the old view's state. The Korean qualifier and
 * the stored "ko" language give Korean toasts, which notice rebuilds with today's date for exact
 * comparison.
 */
package com.calderex.haemukja.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.widget.SwitchCompat;

import com.calderex.haemukja.AppHarness;
import com.calderex.haemukja.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import haemukjaserver.ApiServer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The marketing consent that settings stores (MarketingPushUtil), read back and announced. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "ko")
public class MarketingConsentTest {
    private ApiServer server;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        server = AppHarness.startServer(AppHarness.seed());
        // This must be the same file name the app reads. commit, not apply, makes sure the value
        // is written before any activity is built.
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("haemukja", Context.MODE_PRIVATE);
        // the language that LaunchActivity stores on the first start
        prefs.edit().putString("setting_local_language", "ko").commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static SwitchCompat marketingSwitch() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get().findViewById(R.id.marketing_notification_enabled);
    }

    private JsonObject stored() {
        // Parses the stored string as a JSON object. The tests call this only after the screen has
        // written a consent.
        return JsonParser.parseString(prefs.getString("marketing_enabled", null)).getAsJsonObject();
    }

    private static String notice(String result) {
        // Formats today with the Korean year-month-day pattern, then joins the app name, the
        // Korean marketing phrase, the result phrase, a newline and the date in parentheses, as
        // the app's toast does.
        String day = new SimpleDateFormat("yyyy년 M월 d일", Locale.KOREA).format(new Date());
        return RuntimeEnvironment.getApplication().getString(R.string.app_name) + " 마케팅 정보 " + result + "\n(" + day + " 처리)";
    }

    @Test
    public void consentIsStoredWithItsDateAndReadBackBySettings() {
        // a value that is not the stored consent counts as none: consent is given and stored
        prefs.edit().putString("marketing_enabled", "false").commit();
        // Opening settings over the plain "false" string turns the switch on and replaces the
        // value with a JSON object whose enabled is true.
        assertTrue(marketingSwitch().isChecked());
        assertTrue(stored().get("enabled").getAsBoolean());

        // Taken before the click, so the stored date can be checked as not earlier than the moment
        // of the change.
        long before = System.currentTimeMillis();
        marketingSwitch().performClick();
        assertFalse(stored().get("enabled").getAsBoolean());
        assertTrue(stored().get("date").getAsLong() >= before);
        assertEquals(notice("수신 거부"), ShadowToast.getTextOfLatestToast());

        // A new screen must show the stored false. The click then stores true again and announces
        // consent.
        SwitchCompat again = marketingSwitch();
        assertFalse(again.isChecked());
        again.performClick();
        assertTrue(stored().get("enabled").getAsBoolean());
        assertEquals(notice("수신 동의"), ShadowToast.getTextOfLatestToast());
    }
}
