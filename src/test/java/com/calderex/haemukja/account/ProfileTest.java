/*
 * Checks the user page and what it leads to: following and unfollowing, another user's tabs,
 * recipes and avatar zoom, the owner's edit and settings buttons, scrapped meal plans and recipes,
 * and avatar uploads from the gallery and the camera. Each test starts a seeded server and signs
 * in as user 1. It opens pages through UserDetailActivity with an "id" extra and waits on visible
 * text or on the server store, which it queries directly for follows and avatars. The photo and
 * avatarSize helpers are package-visible, and AccountTest reuses avatarSize.
 */
package com.calderex.haemukja.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.calderex.haemukja.AppHarness;
import com.calderex.haemukja.R;
import com.calderex.haemukja.ui.PhotoViewActivity;
import com.calderex.haemukja.ui.foodmenu.FoodMenuActivity;
import com.calderex.haemukja.ui.home.HomeActivity;
import com.calderex.haemukja.ui.recipevideo.RecipeVideoActivity;
import com.calderex.haemukja.ui.settings.SettingsActivity;
import com.calderex.haemukja.ui.user.FollowerActivity;
import com.calderex.haemukja.ui.user.UserRecipeActivity;
import com.calderex.haemukja.ui.user.FollowingActivity;
import com.calderex.haemukja.ui.user.UserDetailActivity;

import haemukjaserver.ApiServer;
import haemukjaserver.Json;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Follows, profiles, scraps, the avatar. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ProfileTest {
    /**
     * Created per test in setUp and stopped in tearDown, so follows, scraps and avatars never
     * carry over between tests.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHarness.startServer(AppHarness.seed());
        SignedIn.mina(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private boolean follows(int follower, int followee) {
        // True only when exactly one follow row links this pair, in this direction; no row and a
        // duplicate row both give false, and a missing id reads as 0.
        return server.store().filter("follows", f -> Json.num(f, "follower_id", 0) == follower
                && Json.num(f, "followee_id", 0) == followee).size() == 1;
    }

    private UserDetailActivity profile(int id) throws Exception {
        // The "id" extra is what tells the page which user to load.
        Intent intent = new Intent(SignedIn.app(), UserDetailActivity.class).putExtra("id", id);
        return SignedIn.open(UserDetailActivity.class, intent);
    }

    private static void waitForButton(UserDetailActivity a, int text) throws Exception {
        // Polls the follow button's label, which the page switches between its follow and followed
        // texts as the server answers.
        AppHarness.idleMainUntil(() -> a.getString(text).equals(SignedIn.text(a, R.id.user_follow_btn)), 5000);
    }

    /** Another user's page on top, asked for my page as a notice asks (back goes home): it shows me. */
    private ActivityController<UserDetailActivity> broughtForwardToMyPage() throws Exception {
        // Set up on user 2's page first, so the later intent reaches an activity already showing
        // another profile instead of a fresh launch.
        ActivityController<UserDetailActivity> controller = Robolectric.buildActivity(UserDetailActivity.class,
                new Intent(SignedIn.app(), UserDetailActivity.class).putExtra("id", 2)).setup();
        SignedIn.waitForText(controller.get(), "Joon Lee");
        // newIntent delivers to the live activity, as a tapped notice would while the page is on
        // top; back_to_home asks back to go home.
        controller.newIntent(new Intent(SignedIn.app(), UserDetailActivity.class).putExtra("id", 1)
                .putExtra("back_to_home", true));
        SignedIn.waitForText(controller.get(), "Mina Park");
        return controller;
    }

    /** The new request holds: back then goes home, and the screen built again shows my page. */
    @Test
    public void aProfileBroughtForwardKeepsTheNewRequest() throws Exception {
        UserDetailActivity page = broughtForwardToMyPage().get();
        // Drains every intent started so far, so the next one read after onBackPressed is the back
        // navigation itself.
        while (AppHarness.nextStarted() != null) {
            // what the page opened while it loaded
        }
        page.onBackPressed();
        // Going home shows that the page acted on back_to_home from the newer intent rather than
        // on the id-2 launch intent.
        assertEquals(HomeActivity.class.getName(), AppHarness.nextStarted().getComponent().getClassName());

        // rebuilt after a rotation: the system hands the new screen this one's intent and saved state
        ActivityController<UserDetailActivity> rotated = broughtForwardToMyPage();
        Bundle state = new Bundle();
        // Saves state and runs the lifecycle down to destroy, as the system does on rotation,
        // before the replacement is built.
        rotated.saveInstanceState(state).pause().stop().destroy();
        // The replacement gets the old screen's getIntent(); showing user 1 here proves that
        // getIntent now returns the newer intent.
        UserDetailActivity rebuilt = Robolectric.buildActivity(UserDetailActivity.class, rotated.get().getIntent()).setup(state).get();
        SignedIn.waitForText(rebuilt, "Mina Park");
    }

    @Test
    public void followFromProfileShowsInFollowersAndMyFollowingCount() throws Exception {
        UserDetailActivity mine = profile(1);
        SignedIn.waitForText(mine, "Mina Park");
        // User 1 follows nobody in the seed, so the count starts at 0.
        assertEquals("0", SignedIn.text(mine, R.id.user_following_count));

        UserDetailActivity joon = profile(2);
        SignedIn.waitForText(joon, "Joon Lee");
        waitForButton(joon, R.string.follow);
        joon.findViewById(R.id.user_follow_btn).performClick();
        // The store is checked before the label, so the label change is known to follow a saved
        // follow.
        AppHarness.idleMainUntil(() -> follows(1, 2), 5000);
        waitForButton(joon, R.string.FOLLOW_SINGULAR);
        // my own page counts the new followee
        assertEquals("1", SignedIn.text(mine, R.id.user_following_count));

        joon.findViewById(R.id.user_follower_layout).performClick();
        FollowerActivity followers = SignedIn.follow(FollowerActivity.class);
        // The follower list shows user 1 by nickname.
        SignedIn.waitForText(followers, "mina_cooks");
        mine.findViewById(R.id.user_following_layout).performClick();
        FollowingActivity following = SignedIn.follow(FollowingActivity.class);
        SignedIn.waitForText(following, "joon");

        // A second click on the same button unfollows.
        joon.findViewById(R.id.user_follow_btn).performClick();
        AppHarness.idleMainUntil(() -> !follows(1, 2), 5000);
        waitForButton(joon, R.string.follow);
        assertEquals("0", SignedIn.text(mine, R.id.user_following_count));
        // Unfollowing removes only the row from user 1 to user 2; the seeded follow from user 2 to
        // user 1 stays.
        assertTrue(follows(2, 1));
        assertFalse(follows(1, 2));
    }

    @Test
    public void anotherUsersProfileShowsTabsRecipesAndZoomsTheAvatar() throws Exception {
        // The avatar points at an image that the test server itself serves.
        String avatar = server.baseUrl() + "seed-images/egg-roll.png";
        SignedIn.user(server, 2).addProperty("avatar", avatar);
        UserDetailActivity joon = profile(2);
        SignedIn.waitForText(joon, "Joon Lee");
        assertEquals("2", SignedIn.text(joon, R.id.user_recipe_count));
        assertEquals("1", SignedIn.text(joon, R.id.user_following_count));
        // The settings button is hidden on another user's page.
        assertEquals(View.GONE, joon.findViewById(R.id.btn_settings).getVisibility());
        // the scrap and story tabs; the story tab lists joon's story
        TabLayout tabs = joon.findViewById(R.id.user_tabs);
        // Two tabs; index 1 is the story tab.
        assertEquals(2, tabs.getTabCount());
        tabs.getTabAt(1).select();
        SignedIn.waitForText(joon, "Sunday soybean paste stew with tofu. #stew");

        View avatarView = joon.findViewById(R.id.user_avatar);
        // Picasso hands its finished images over in batches (200 ms), so the clock has to run
        AppHarness.runUntil(() -> "success".equals(avatarView.getTag()), 5000, Duration.ofMillis(50));
        avatarView.performClick();
        Intent zoom = AppHarness.nextStarted();
        assertEquals(PhotoViewActivity.class.getName(), zoom.getComponent().getClassName());
        // The zoom screen receives the avatar URL as a one-element "imageList".
        assertEquals(Collections.singletonList(avatar), zoom.getStringArrayListExtra("imageList"));

        joon.findViewById(R.id.user_recipe_layout).performClick();
        UserRecipeActivity recipes = SignedIn.follow(UserRecipeActivity.class);
        SignedIn.waitForText(recipes, "One pan, fifteen minutes");
        // The recipe count opens the user's recipe list, where both seeded recipe titles must
        // appear.
        SignedIn.waitForText(recipes, "Leftover rice, five minutes");
    }

    @Test
    public void myProfileOffersEditAndSettingsInsteadOfFollow() throws Exception {
        UserDetailActivity mine = profile(1);
        SignedIn.waitForText(mine, "Mina Park");
        // On the owner's own page the follow button is gone and the edit button is shown.
        assertEquals(View.GONE, mine.findViewById(R.id.user_follow_btn).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.profileEdit).getVisibility());
        mine.findViewById(R.id.btn_settings).performClick();
        SignedIn.follow(SettingsActivity.class);
    }

    @Test
    @Config(qualifiers = "ko")
    public void myScrapsListMealPlansAndRecipes() throws Exception {
        UserDetailActivity mine = profile(1);
        // Taken from resources, so the check holds under the Korean qualifier set above.
        String empty = mine.getString(R.string.user_scrap_empty);
        SignedIn.waitForText(mine, empty);
        // scrapping only a meal plan on its screen lists it, and unscrapping it shows the message again
        FoodMenuActivity.start(mine, "1");
        // The plan screen opens on top while the user page stays alive below it, so its scrap list
        // can be watched.
        FoodMenuActivity plan = SignedIn.follow(FoodMenuActivity.class);
        RecyclerView dishes = plan.findViewById(R.id.recyclerview);
        AppHarness.idleMainUntil(() -> dishes.getChildCount() > 0, 5000);
        dishes.getChildAt(0).findViewById(R.id.main_scrab_btn).performClick();
        SignedIn.waitForText(mine, "Week 10 dinners");
        View emptyView = mine.findViewById(R.id.user_scrap_empty_view);
        assertEquals(View.GONE, emptyView.getVisibility());
        // A second click on the same scrap button removes the scrap.
        dishes.getChildAt(0).findViewById(R.id.main_scrab_btn).performClick();
        AppHarness.idleMainUntil(() -> emptyView.getVisibility() == View.VISIBLE, 5000);
        // visibleTexts shows that the title has gone from the whole page, not only that the empty
        // view came back.
        assertFalse(AppHarness.visibleTexts(mine.getWindow().getDecorView()).contains("Week 10 dinners"));

        String token = SignedIn.app().getHaemukjaAuth().getToken();
        // Scraps meal plan 1 again through the API with the session token, so the page can only
        // show it after fetching its list again.
        AppHarness.call(server, "POST", "v2/bookmarks/like.json?linked_model_type=WeeklyRecommendation&linked_model_id=1",
                token, "\"\"");
        // scrapping the video recipe on its screen reloads my scraps
        RecipeVideoActivity.start(mine, 3, false);
        RecipeVideoActivity video = SignedIn.follow(RecipeVideoActivity.class);
        // Waits until the like count reads 0, so the click acts on a loaded screen.
        AppHarness.idleMainUntil(() -> "0".contentEquals(((TextView) video.findViewById(R.id.likes)).getText()), 5000);
        video.findViewById(R.id.likes).performClick();
        SignedIn.waitForText(mine, "Week 10 dinners");
        // Both titles together show that the reload fetched the server's list, including the scrap
        // made through the API.
        SignedIn.waitForText(mine, "One pan, fifteen minutes");
        assertFalse(AppHarness.visibleTexts(mine.getWindow().getDecorView()).contains(empty));

        UserDetailActivity joon = profile(2);
        // Another user's empty scraps show a different message from the owner's.
        SignedIn.waitForText(joon, joon.getString(R.string.other_user_scrap_empty));
    }

    /** A JPEG photo as a camera writes it, width x height pixels, with the EXIF orientation given. */
    static File photo(int width, int height, int orientation) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 120, 40));
        // nanoTime in the name keeps the files from repeated calls apart in the app's external
        // files directory.
        File file = new File(SignedIn.app().getExternalFilesDir(null), "photo-" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // EXIF is written after compression, into the saved file, so the orientation travels with
        // the photo the app reads.
        ExifInterface exif = new ExifInterface(file.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
        exif.saveAttributes();
        return file;
    }

    /** The size of the image the server now serves as the user's avatar. */
    static int[] avatarSize(ApiServer server, int userId) throws Exception {
        // An avatar must already be stored, because a null URL makes new URL throw; callers wait
        // for it first.
        String url = Json.str(SignedIn.user(server, userId), "avatar");
        try (InputStream in = new URL(url).openStream()) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // Only the header is decoded: decodeStream returns no bitmap but fills outWidth and
            // outHeight.
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(in, null, bounds);
            return new int[] {bounds.outWidth, bounds.outHeight};
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarFromGalleryIsTurnedUprightShrunkAndUploaded() throws Exception {
        // Only storage permissions are granted, because the album path needs no camera.
        shadowOf(SignedIn.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UserDetailActivity mine = profile(1);
        SignedIn.waitForText(mine, "Mina Park");
        mine.findViewById(R.id.user_avatar).performClick();
        AlertDialog choose = (AlertDialog) ShadowDialog.getLatestDialog();
        choose.getListView().performItemClick(null, 1, 1);  // the album
        // The intent started for the gallery; receiveResult below has to be given this same
        // intent.
        Intent pick = SignedIn.startedForResult(mine);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        // the gallery hands back a 1600x1040 photo taken with the phone turned (EXIF: rotate 90)
        File photo = photo(1600, 1040, ExifInterface.ORIENTATION_ROTATE_90);
        shadowOf(mine).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        AppHarness.idleMainUntil(() -> Json.str(SignedIn.user(server, 1), "avatar") != null, 10000);
        // read at half size (both sides stay over 500), then turned upright
        assertArrayEquals(new int[] {520, 800}, avatarSize(server, 1));
        String avatar = Json.str(SignedIn.user(server, 1), "avatar");
        // After the server, waits until the signed-in user that the app holds carries the same
        // avatar URL.
        AppHarness.idleMainUntil(() -> avatar.equals(SignedIn.app().getHaemukjaAuth().getUser().avatar), 5000);
    }

    /** Taps my avatar, chooses the camera, and gives the intent the camera was started with. */
    private static Intent openCamera(UserDetailActivity mine) {
        mine.findViewById(R.id.user_avatar).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        return SignedIn.startedForResult(mine);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarFromCameraIsUploadedAndAShotWithoutPictureRefused() throws Exception {
        shadowOf(SignedIn.app()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UserDetailActivity mine = profile(1);
        SignedIn.waitForText(mine, "Mina Park");
        Intent shot = openCamera(mine);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        // A result with no "data" extra gives the app no picture: it shows the error toast and
        // uploads nothing, which assertNull checks.
        shadowOf(mine).receiveResult(shot, Activity.RESULT_OK, new Intent());
        AppHarness.idleMainUntil(() -> mine.getString(R.string.get_image_error).equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertNull(Json.str(SignedIn.user(server, 1), "avatar"));

        // the camera's preview picture, kept at its size
        shot = openCamera(mine);
        Bitmap preview = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
        shadowOf(mine).receiveResult(shot, Activity.RESULT_OK, new Intent().putExtra("data", preview));
        AppHarness.idleMainUntil(() -> Json.str(SignedIn.user(server, 1), "avatar") != null, 10000);
        // The stored avatar is exactly the preview's 160x120.
        assertArrayEquals(new int[] {160, 120}, avatarSize(server, 1));
    }
}
