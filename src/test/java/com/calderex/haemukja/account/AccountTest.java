/*
 * Drives the profile editor and the password change screen against a local API server that is
 * seeded, started and signed in as user 1 before each test and stopped after it. Each test opens a
 * screen through the signed-in helper, types into its fields and clicks submit. It then polls the
 * main looper until a toast or validation text appears, and reads the user record back from the
 * server to see what was saved or refused. The camera test feeds a made-up capture result into the
 * editor and measures the uploaded avatar with ProfileTest's helper.
 */
package com.calderex.haemukja.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.Spinner;

import com.calderex.haemukja.AppHarness;
import com.calderex.haemukja.R;
import com.calderex.haemukja.ui.settings.PasswordChangeActivity;
import com.calderex.haemukja.ui.settings.ProfileEditActivity;
import com.calderex.haemukja.ui.settings.SettingsActivity;
import com.calderex.haemukja.ui.user.UserDetailActivity;
import com.google.gson.JsonObject;

import haemukjaserver.ApiServer;
import haemukjaserver.Json;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** My profile and my password. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AccountTest {
    /**
     * Created in setUp and stopped in tearDown, so no test sees another test's nickname, avatar or
     * password changes.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHarness.startServer(AppHarness.seed());
        // the editor takes letters and digits only in a nickname
        SignedIn.user(server, 1).addProperty("nickname", "minacooks");
        // Comes after the nickname change, so sign-in happens on the record as already edited.
        SignedIn.mina(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Replaces the field's whole text, and the tests then wait on the nickname and e-mail checks
     * that this change sets off.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void waitForToast(String text) throws Exception {
        // Polls the main looper for up to 5000 ms until the latest toast shows exactly this text;
        // an earlier toast no longer counts once a newer one has replaced it.
        AppHarness.idleMainUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    /** The profile editor from my page, once it shows my profile and has checked my nickname and e-mail. */
    private ProfileEditActivity editFromMyPage(UserDetailActivity mine) throws Exception {
        // Both info fields are waited on before returning, so a later wait on the same "pass" text
        // cannot be met by a check still running from the load.
        SignedIn.waitForText(mine, "Mina Park");
        mine.findViewById(R.id.profileEdit).performClick();
        ProfileEditActivity edit = SignedIn.follow(ProfileEditActivity.class);
        SignedIn.waitForText(edit, "minacooks");
        // both checks of the loaded profile have answered (each shows the same "pass" text)
        waitForNicknameInfo(edit, R.string.profile_edit_pass);
        AppHarness.idleMainUntil(() -> edit.getString(R.string.profile_edit_pass).equals(SignedIn.text(edit, R.id.user_email_info)), 5000);
        return edit;
    }

    private static void waitForNicknameInfo(ProfileEditActivity edit, int text) throws Exception {
        AppHarness.idleMainUntil(() -> edit.getString(text).equals(SignedIn.text(edit, R.id.user_nickname_info)), 5000);
    }

    @Test
    public void editedNicknameIsSavedAndShownOnMyPage() throws Exception {
        UserDetailActivity mine = SignedIn.open(UserDetailActivity.class,
                new Intent(SignedIn.app(), UserDetailActivity.class).putExtra("id", 1));
        ProfileEditActivity edit = editFromMyPage(mine);
        type(edit, R.id.user_nickname, "minakitchen");
        type(edit, R.id.user_introduction, "Soups all winter.");
        // Waits again after the new nickname is typed, so its check has answered before submit.
        waitForNicknameInfo(edit, R.string.profile_edit_pass);
        // Robolectric's spinner tells the month's listener twice of one setSelection, which empties the
        // day the screen restored from the profile; the user picks it again
        ((Spinner) edit.findViewById(R.id.date_day)).setSelection(15);
        edit.findViewById(R.id.submit_button).performClick();
        waitForToast(edit.getString(R.string.profile_edit_success));

        // Reads the record from the server store, so these assertions check what the request
        // saved, not what the screen shows.
        JsonObject me = SignedIn.user(server, 1);
        assertEquals("minakitchen", Json.str(me, "nickname"));
        assertEquals("Soups all winter.", Json.str(me, "introduction"));
        // The expected birthday is the one held before the edit, so the reselected day has to
        // match it.
        assertEquals("19900315", Json.str(me, "birthday"));
        assertTrue(edit.isFinishing());
        // The signed-in user that the app holds is updated as well as the server record.
        assertEquals("minakitchen", SignedIn.app().getHaemukjaAuth().getUser().nickname);
        // my page follows the change
        SignedIn.waitForText(mine, "Soups all winter.");
    }

    @Test
    public void takenNicknameAndBadEmailAndShortPhoneAreRefused() throws Exception {
        UserDetailActivity mine = SignedIn.open(UserDetailActivity.class,
                new Intent(SignedIn.app(), UserDetailActivity.class).putExtra("id", 1));
        ProfileEditActivity edit = editFromMyPage(mine);

        type(edit, R.id.user_nickname, "joon");
        // "joon" is another seeded user's nickname, so the check reports it as taken.
        waitForNicknameInfo(edit, R.string.profile_edit_duplicate);
        edit.findViewById(R.id.submit_button).performClick();
        // A refused submit with a taken nickname gives nothing to wait on, so the looper is
        // drained once and the stored nickname must be unchanged.
        shadowOf(edit.getMainLooper()).idle();
        assertEquals("minacooks", Json.str(SignedIn.user(server, 1), "nickname"));

        // Restoring the nickname means the next refusals can only come from the e-mail and then
        // the phone number.
        type(edit, R.id.user_nickname, "minacooks");
        waitForNicknameInfo(edit, R.string.profile_edit_pass);
        type(edit, R.id.edit_user_email, "not-an-email");
        // For a malformed address the e-mail info field shows the same text as for a taken one.
        AppHarness.idleMainUntil(() -> edit.getString(R.string.profile_edit_duplicate)
                .equals(SignedIn.text(edit, R.id.user_email_info)), 5000);
        edit.findViewById(R.id.submit_button).performClick();
        waitForToast(edit.getString(R.string.profile_edit_toast_necessary));

        type(edit, R.id.edit_user_email, "mina.park@example.org");
        AppHarness.idleMainUntil(() -> edit.getString(R.string.profile_edit_pass)
                .equals(SignedIn.text(edit, R.id.user_email_info)), 5000);
        // With a valid e-mail in place, a seven-digit number leaves the phone length as the only
        // reason for refusal.
        type(edit, R.id.edit_tel, "0101234");
        edit.findViewById(R.id.submit_button).performClick();
        waitForToast(edit.getString(R.string.profile_edit_toast_necessary_phone));
        // The valid e-mail typed above was not stored either, because the phone refusal stopped
        // the whole submit.
        assertEquals("mina@example.com", Json.str(SignedIn.user(server, 1), "typed_email"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarFromCameraIsUploadedFromTheEditor() throws Exception {
        // Granting camera and storage permissions up front lets choosing the camera start the
        // capture intent directly.
        shadowOf(SignedIn.app()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ProfileEditActivity edit = SignedIn.open(ProfileEditActivity.class,
                new Intent(SignedIn.app(), ProfileEditActivity.class));
        SignedIn.waitForText(edit, "minacooks");
        edit.findViewById(R.id.user_avatar).performClick();
        androidx.appcompat.app.AlertDialog choose =
                (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        choose.getListView().performItemClick(null, 0, 0);  // the camera
        // The intent the editor started for a result; receiveResult below needs it to route the
        // answer back.
        Intent capture = SignedIn.startedForResult(edit);
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // the camera app answers with its picture
        Bitmap picture = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GREEN);
        shadowOf(edit).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        // Waits up to 10000 ms for the store to hold an avatar URL, since the record changes only
        // after the upload reaches the server.
        AppHarness.idleMainUntil(() -> Json.str(SignedIn.user(server, 1), "avatar") != null, 10000);
        // A width of 320 shows that the picture was uploaded at the size the camera returned.
        assertEquals(320, ProfileTest.avatarSize(server, 1)[0]);
    }

    @Test
    public void passwordChangeChecksThenSignsInWithTheNewOne() throws Exception {
        SettingsActivity settings = SignedIn.open(SettingsActivity.class, new Intent(SignedIn.app(), SettingsActivity.class));
        settings.findViewById(R.id.password_change).performClick();
        PasswordChangeActivity change = SignedIn.follow(PasswordChangeActivity.class);

        // a mismatched confirmation never leaves the screen
        type(change, R.id.old_password, "mina-pass-1");
        type(change, R.id.new_password, "new-secret-22");
        type(change, R.id.new_password_confirm, "new-secret-23");
        change.findViewById(R.id.submit_button).performClick();
        // Read at once without polling, so the mismatch toast must be shown during the click
        // itself, before any request.
        assertEquals(change.getString(R.string.password_change_new_password_mismatch), ShadowToast.getTextOfLatestToast());

        // a wrong current password is refused by the server
        type(change, R.id.old_password, "not-my-password");
        type(change, R.id.new_password, "new-secret-22");
        type(change, R.id.new_password_confirm, "new-secret-22");
        change.findViewById(R.id.submit_button).performClick();
        waitForToast(change.getString(R.string.password_change_error));
        // The server refused, so the stored password is still the old one.
        assertEquals("mina-pass-1", Json.str(SignedIn.user(server, 1), "password"));

        // Only the current password is retyped; the new password and its confirmation still hold
        // the matching values from the previous attempt.
        type(change, R.id.old_password, "mina-pass-1");
        change.findViewById(R.id.submit_button).performClick();
        waitForToast(change.getString(R.string.password_change_success));
        assertTrue(change.isFinishing());

        // Signs in through the sessions endpoint directly, outside the app, so the result depends
        // only on the password the server stored.
        JsonObject signin = Json.obj("user", Json.obj("email", "mina@example.com", "password", "new-secret-22"));
        assertTrue(AppHarness.call(server, "POST", "v1/sessions", null, signin.toString()).has("user_token"));
        signin = Json.obj("user", Json.obj("email", "mina@example.com", "password", "mina-pass-1"));
        // The old password now fails, and the endpoint answers with success set to the string
        // "false".
        assertEquals("false", Json.str(AppHarness.call(server, "POST", "v1/sessions", null, signin.toString()), "success"));
    }
}
