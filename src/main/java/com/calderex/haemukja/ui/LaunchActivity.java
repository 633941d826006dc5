/*
 * Splash screen that picks the UI language, asks the presenter to check the app version, and
 * routes to the next screen. onCreate injects fields, binds views, attaches a LaunchView.Presenter
 * and runs checkLanguageSetting. Applying the language starts a one-second fade of the text; when
 * the fade ends, startCheckVersion waits half a second and calls presenter.checkVersion. The
 * presenter receives this activity through takeView. The LaunchView methods let it show an upgrade
 * dialog or a retry snackbar, open sign-in, intro or a target screen, and store filter lists in
 * preferences. The static openTarget overloads map a deep-link Uri's host to a screen and work
 * from any Context.
 */
package com.calderex.haemukja.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.IntroPlayed;
import com.calderex.haemukja.data.SettingLocalLanguage;
import com.calderex.haemukja.data.SurveyEnabled;
import com.calderex.haemukja.data.api.Commerce;
import com.calderex.haemukja.data.api.MagazineExtraFilters;
import com.calderex.haemukja.data.api.MagazineFilter;
import com.calderex.haemukja.data.api.MagazineListOrdering;
import com.calderex.haemukja.data.api.StoryExtraFilters;
import com.calderex.haemukja.data.api.StoryListOrdering;
import com.calderex.haemukja.ui.foodmenu.FoodMenuActivity;
import com.calderex.haemukja.ui.haemukjaStore.HaemukjaStoreProductDetailActivity;
import com.calderex.haemukja.ui.haemukjaStore.purchaseOrder.PurchaseOrderListDetailActivity;
import com.calderex.haemukja.ui.home.HomeActivity;
import com.calderex.haemukja.ui.intro.IntroActivity;
import com.calderex.haemukja.ui.noti.NotificationUtil;
import com.calderex.haemukja.ui.post.PostDetailActivity;
import com.calderex.haemukja.ui.post.PostEditActivity;
import com.calderex.haemukja.ui.recipe.RecipeDetailActivity;
import com.calderex.haemukja.ui.recipevideo.RecipeVideoActivity;
import com.calderex.haemukja.ui.search.SearchResultActivity;
import com.calderex.haemukja.ui.signin.SigninActivity;
import com.calderex.haemukja.ui.survey.SurveyActivity;
import com.calderex.haemukja.ui.user.UserDetailActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Locale;

import javax.inject.Inject;

import screwdriver.preference.BooleanPreference;
import screwdriver.preference.StringPreference;
import screwdriver.util.Strings;
import screwdriver.util.TrackerUtil;

public class LaunchActivity extends HaemukjaActivity implements LaunchView {

    /**
     * Read in checkLanguageSetting: once true, the saved language is applied instead of one
     * derived from the system locale.
     */
    @Inject
    @IntroPlayed
    BooleanPreference introPlayed;

    /**
     * Chooses between SurveyActivity and HomeActivity when the activity was not opened by an
     * ACTION_VIEW intent.
     */
    @Inject
    @SurveyEnabled
    BooleanPreference surveyEnabled;

    @BindView(R.id.launch_intro_image)
    ImageView launchIntroImage;

    @BindView(R.id.textContainer)
    ConstraintLayout textContainer;

    /**
     * Saved language code; checkLanguageSetting writes "ko" or "en" here and changeUILanguage
     * applies it.
     */
    @Inject
    @SettingLocalLanguage
    StringPreference settingLocalLanguage;

    /**
     * Created in onCreate and detached in onDestroy; it is null before onCreate runs.
     */
    Presenter presenter;

    /**
     * Lower-cased language of the default locale, captured before changeUILanguage replaces that
     * default.
     */
    private String systemLang;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lets the layout draw behind the status bar with stable insets, giving a full-screen
        // splash.
        getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        setContentView(R.layout.launch_activity);

        // Injection must come before the presenter is created, since haemukjaApi and haemukjaAuth
        // passed to it are injected fields and are still null until this call.
        component.inject(this);
        // Views must be bound before checkLanguageSetting, because changeUILanguage uses
        // launchIntroImage and textContainer.
        ButterKnife.bind(this);

        presenter = new LaunchView.Presenter(component, haemukjaApi, haemukjaAuth);
        presenter.takeView(this);

        // Runs last because it needs both the bound views and the presenter, which the delayed
        // version check calls.
        checkLanguageSetting();
    }

    @Override
    protected void onDestroy() {
        // Detaches this view from the presenter before the activity is torn down.
        presenter.dropView(this);
        super.onDestroy();
    }

    /**
     * Used below API level N; it sets the deprecated public locale field.
     */
    public static void setSystemLocaleLegacy(Configuration config, Locale locale){
        config.locale = locale;
    }

    /**
     * Used on API level N and later.
     */
    public static void setSystemLocale(Configuration config, Locale locale){
        config.setLocale(locale);
    }

    /**
     * Makes lang the default Locale and the resource locale, then shows the splash image and fades
     * the text in over 1000 ms. The version check starts only from the fade's end action. Returns
     * true once the animation has been started.
     */
    private boolean changeUILanguage(String lang) {
        Configuration conf = getApplicationContext().getResources().getConfiguration();
        // A Locale built from a language code alone, such as "ko", has no country part.
        Locale locale = new Locale(lang);
        boolean result = false;
        Locale.setDefault(locale);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            setSystemLocale(conf, locale);
        }
        else{
            setSystemLocaleLegacy(conf, locale);
        }

        // Pushes the changed configuration into the resources this activity reads, so the image
        // and texts set afterwards use lang.
        getBaseContext().getResources().updateConfiguration(conf,getApplicationContext().getResources().getDisplayMetrics());
        launchIntroImage.setImageResource(R.drawable.splash);
        // Starts fully transparent so the fade runs from 0 to 1.
        textContainer.setAlpha(0);
        textContainer.animate()
                .alpha(1f)
                .setDuration(1000)
                .withEndAction(()->{
                    // Pins the final alpha before moving on to the version check.
                    textContainer.setAlpha(1f);
                    startCheckVersion();
                })
                .start();

        result = true;

        return result;
    }

    private void startCheckVersion(){
        // The Handler binds to the current thread's Looper. On the animation end action that is
        // the main thread, so checkVersion runs on the UI thread 500 ms later.
        new Handler().postDelayed(()->{
            // The retry action in showCheckVersionSnackBar sends the same literal, so both must
            // change together.
            presenter.checkVersion("3.0.7.0");
        }, 500);
    }

    /**
     * Example: on a first launch, before the intro has played, on a French device, systemLang is
     * "fr". "en" is saved and applied. On later launches, after the intro, that saved "en" is
     * reused whatever the system language is.
     */
    private void checkLanguageSetting(){

        //시스템 언어가 한국어 면 한국어 아니면 영문
        systemLang = Locale.getDefault().getLanguage().toLowerCase();
        //저장된 언어가 있는지 체크
        String settingLang = settingLocalLanguage.get();
        if(introPlayed.get()){
            // An empty or null saved value counts as no setting.
            if(TextUtils.isEmpty(settingLang)){
                //기본값으로 한국어 저장
                settingLocalLanguage.set("ko");
                if(!changeUILanguage("ko")){
                    startCheckVersion();
                }
            }else{
                // Re-reads the preference rather than using settingLang; both hold the same value
                // here.
                if(!changeUILanguage(settingLocalLanguage.get())){
                    startCheckVersion();
                }
            }
        }else{
            //시스템 언어가 한국어 이면 한국어 아니면 영문(설정에 저장)
            if(systemLang.equals("ko")){
                settingLocalLanguage.set("ko");
            }else{
                settingLocalLanguage.set("en");
            }
            if(!changeUILanguage(settingLocalLanguage.get())){
                startCheckVersion();
            }
        }
    }

    @Override
    public void showUpgradeDialog(String message, String marketUrl) {
        // Not cancelable, so the only way out is the update button, which opens marketUrl with
        // ACTION_VIEW and finishes this activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.application_name)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.update, (dialog, which) -> {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(marketUrl));
                startActivity(intent);
                finish();
            });
        builder.show();
    }

    @Override
    public void openTarget() {
        // An ACTION_VIEW intent is a deep link and is routed by its data Uri. Any other launch
        // goes to the survey while surveyEnabled is true, and to home otherwise.
        Intent intent = getIntent();
        String action = intent.getAction();
        if (Intent.ACTION_VIEW.equals(action)) {
            openTarget(LaunchActivity.this, intent.getData());
        }
        else {
            if(surveyEnabled.get()){
                SurveyActivity.start(this, false);
            }
            else{

                HomeActivity.start(this);
            }
        }

        // Runs after every branch, so the splash leaves the back stack even when openTarget starts
        // no screen, as for a "nolink" host.
        finish();
    }

    /**
     * NEW_TASK with CLEAR_TASK clears any existing task, so the app restarts with this screen as
     * the new root; NEW_TASK also allows a non-Activity context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LaunchActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        context.startActivity(intent);
    }


    /**
     * Sets needAlarmFlag to true, which also lowers the badge count, and title to null.
     */
    public static void openTarget(Context context, Uri uri){
        openTarget(context, uri, true);
    }

    public static void openTarget(Context context, Uri uri, boolean needAlarmFlag){
        openTarget(context, uri, needAlarmFlag, null);
    }

    /**
     * Routes by the Uri host; most targets read the last path segment as a numeric id. For
     * example, host "recipe" with path "/42" opens RecipeDetailActivity for id 42. When
     * needAlarmFlag is true, the badge count drops by one before routing, and the flag is passed
     * on to the target screens. title is used only by "story_write". A null Uri does nothing; a
     * blank or unknown host opens home.
     */
    public static void openTarget(Context context, Uri uri, boolean needAlarmFlag, String title){
        if (uri != null) {
            String target = uri.getHost();
            Log.d("openTarget =" ,  String.valueOf(target));
            // A null or blank host falls through to HomeActivity in the outer else.
            if (target != null && !Strings.isBlank(target)) {
                //링크 없는 공지인 경우 예외처리
                if("nolink".equals(target)){
                    // Returns before the badge adjustment, so a link-less notice leaves the count
                    // unchanged.
                    return;
                }
                if(needAlarmFlag){
                    // Applies to every non-blank host other than "nolink", including unknown ones
                    // that fall back to home.
                    NotificationUtil.addBadgeCount(-1, context);
                }
                if ("recipe".equals(target)) {
                    // Integer.parseInt throws NumberFormatException when the last segment is not a
                    // decimal integer, and nothing in this method catches it, so every numeric
                    // branch needs a numeric last segment.
                    RecipeDetailActivity.start(context, Integer.parseInt(uri.getLastPathSegment()), needAlarmFlag, false, null);
                }else if("video_recipe".equals(target)){
                    RecipeVideoActivity.start(context, Integer.parseInt(uri.getLastPathSegment()), needAlarmFlag);

                }else if ("story".equals(target)) {
                    PostDetailActivity.startStory(context, Integer.parseInt(uri.getLastPathSegment()), false, needAlarmFlag);

                }
                else if("story_write".equals(target)){
                    //글쓰기에서 바로 tag 받아서 열어주는 기능
                    String tagTitle = "";
                    // The tag parameter is optional; without it, or if decoding fails, the editor
                    // opens with an empty tag title.
                    try{
                        if(uri.getQueryParameter("tag") != null){
                            tagTitle = URLDecoder.decode(uri.getQueryParameter("tag"), "UTF-8");
                        }
                    }catch(UnsupportedEncodingException e){
                        e.printStackTrace();
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                    PostEditActivity.start(context, tagTitle, title);
                }
                else if ("ad_web_url".equals(target)) {
                    try {
                        // The v parameter carries the URL-encoded address, decoded as UTF-8 before
                        // it is passed on.
                        String query = URLDecoder.decode(uri.getQueryParameter("v"), "UTF-8");
                        WebKoreaStoreActivity.start(context, "",  query, needAlarmFlag);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else if ("ad_product".equals(target)) {
                    // The tracking event is sent before the screen opens, with the parsed id as
                    // its value.
                    TrackerUtil.clickTrackEvent(context, "push_open", "product", "", Integer.parseInt(uri.getLastPathSegment()));
                    HaemukjaStoreProductDetailActivity.start(context, Integer.parseInt(uri.getLastPathSegment()), needAlarmFlag);
                } else if ("ad_category".equals(target)) {
                    // The category segment is passed as a raw string, both to tracking and to
                    // HomeActivity, without parsing.
                    TrackerUtil.clickTrackEvent(context, "push_open", "category", uri.getLastPathSegment());
                    HomeActivity.start(context, uri.getLastPathSegment());
                } else if ("baseproduct".equals(target)) {
                    HaemukjaStoreProductDetailActivity.start(context, Integer.parseInt(uri.getLastPathSegment()), needAlarmFlag);
                } else if ("baseproductcategory".equals(target)) {
                    HomeActivity.start(context, uri.getLastPathSegment());
                } else if ("order".equals(target)) {
                    TrackerUtil.clickTrackEvent(context, "push_open", "shipping", "", Integer.parseInt(uri.getLastPathSegment()));
                    PurchaseOrderListDetailActivity.start(context, Integer.parseInt(uri.getLastPathSegment()));
                } else if ("search".equals(target)) {
                    try {
                        String query = URLDecoder.decode(uri.getQueryParameter("v"), "UTF-8");
                        SearchResultActivity.start(context, query, false);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else if ("web_url".equals(target)) {
                    try {
                        String query = URLDecoder.decode(uri.getQueryParameter("v"), "UTF-8");
                        WebActivity.start(context, "", query, needAlarmFlag);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                }else if("external_web_url".equals(target)){
                    try {
                        String query = URLDecoder.decode(uri.getQueryParameter("v"), "UTF-8");
                        // Unlike web_url, this calls the WebActivity.start overload that takes no
                        // leading title string.
                        WebActivity.start(context, query, needAlarmFlag);
                    }catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                else if ("mention".equals(target)) {
                    // For mention links, the first path segment names the content type and the
                    // last one gives its id. The detail screens receive true for the mention flag.
                    // An unrecognised type starts no screen.
                    String category = uri.getPathSegments().get(0);
                    if ("recipe".equals(category)) {
                        RecipeDetailActivity.start(context, Integer.parseInt(uri.getLastPathSegment()), needAlarmFlag, true, null);
                    }else if("video_recipe".equals(category)){
                        RecipeVideoActivity.start(context, Integer.parseInt(uri.getLastPathSegment()), needAlarmFlag);
                    }else if("story".equals(category)){
                        PostDetailActivity.startStory(context, Integer.parseInt(uri.getLastPathSegment()), true, needAlarmFlag);
                    }
                } else if ("user".equals(target)) {
                    UserDetailActivity.start(context, Integer.parseInt(uri.getLastPathSegment()), needAlarmFlag);
                } else if("weekly_recommendations".equals(target)){
                    // Parsing and converting back both checks that the id is numeric and
                    // normalises it, so "007" becomes "7".
                    FoodMenuActivity.start(context, String.valueOf(Integer.parseInt(uri.getLastPathSegment())), needAlarmFlag);

                }
                else {
                    // Any unrecognised host falls back to the home screen.
                    HomeActivity.start(context);
                }
            } else {
                HomeActivity.start(context);
            }
        }
    }

    @Override
    public void openSignin() {
        // Finishing after starting the next screen removes the splash from the back stack;
        // openIntro does the same.
        SigninActivity.start(this);

        finish();
    }

    @Override
    public void openIntro() {
        IntroActivity.start(this);

        finish();
    }

    @Override
    public void showCheckVersionSnackBar() {
        // LENGTH_INDEFINITE keeps the message up until the user taps retry, which runs the version
        // check again with the same literal.
        Snackbar.make(this.findViewById(android.R.id.content), getString(R.string.network_error), Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.retry, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.checkVersion("3.0.7.0");
                }
            })
            .show();
    }

    @Override
    public void saveMagazineExtra1Filter(ArrayList<MagazineExtraFilters> magazineExtras) {
        // Each save method passes the list to that type's own saveInfoToPreference, with this
        // activity as the Context.
        MagazineExtraFilters.saveInfoToPreference(magazineExtras, this);
    }

    @Override
    public void saveMagazineExtra2Filter(ArrayList<MagazineListOrdering> magazineExtra2s) {
        MagazineListOrdering.saveInfoToPreference(magazineExtra2s, this);
    }

    @Override
    public void saveMagazineFilter(ArrayList<MagazineFilter> magazineFilters) {
        MagazineFilter.saveInfoToPreference(magazineFilters, this);
    }

    @Override
    public void saveStoryFilter(ArrayList<StoryListOrdering> storyListOrderings) {
        StoryListOrdering.saveInfoToPreference(storyListOrderings, this);
    }

    @Override
    public void saveStoryCategory(ArrayList<StoryExtraFilters> storyExtraFilters) {
        StoryExtraFilters.saveInfoToPreference(storyExtraFilters, this);
    }

    @Override
    public void saveStoreShopInfo(ArrayList<Commerce> commerces) {
        Commerce.saveInfoToPreference(commerces, this);
    }
}
