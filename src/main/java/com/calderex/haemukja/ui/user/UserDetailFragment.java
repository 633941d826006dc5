/*
 * Shows one user's profile: a header with avatar, blurred background, name, introduction, linked
 * blog text, counts and follow or edit buttons, above a tabbed pager of child fragments (scraps
 * and story for everyone, plus shopping and wallet on the viewer's own profile). A presenter
 * created in onActivityCreated loads the data and calls back into the UserDetailView methods here,
 * such as setUser, setFollowing, initTab and the loading and refreshing states. On the own
 * profile, changing the avatar runs from a chooser dialog through permission checks and the camera
 * or gallery picker. The chosen image is then resized to JPEG on a background thread and uploaded
 * by the presenter. EventBus handlers, registered in onCreateView and unregistered in
 * onDestroyView, refresh the header and the story tab. The pager adapter records each live child
 * fragment by position, so refresh, scroll-to-top and FAB visibility can reach the page on screen.
 */
package com.calderex.haemukja.ui.user;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arlib.floatingsearchview.util.Util;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.igaworks.adbrix.IgawAdbrix;
import com.kbeanie.multipicker.api.CameraImagePicker;
import com.kbeanie.multipicker.api.MediaPicker;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.callbacks.MediaPickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.kbeanie.multipicker.api.entity.ChosenVideo;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.calderex.haemukja.HaemukjaAuth;
import com.calderex.haemukja.HaemukjaComponent;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.SettingLocalLanguage;
import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.data.api.UploadData;
import com.calderex.haemukja.data.api.User;
import com.calderex.haemukja.data.event.FollowEvent;
import com.calderex.haemukja.data.event.PostWriteEvent;
import com.calderex.haemukja.data.event.UserInfoChangeEvent;
import com.calderex.haemukja.ui.LoadingView;
import com.calderex.haemukja.ui.PhotoViewActivity;
import com.calderex.haemukja.ui.Toasts;
import com.calderex.haemukja.ui.home.HomeActivity;
import com.calderex.haemukja.ui.settings.ProfileEditActivity;
import com.calderex.haemukja.ui.settings.SettingsActivity;
import com.calderex.haemukja.ui.user.event.FollowerCountEvent;
import com.calderex.haemukja.ui.user.wallet.WalletFragment;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import jp.wasabeef.picasso.transformations.BlurTransformation;
import jp.wasabeef.picasso.transformations.ColorFilterTransformation;
import jp.wasabeef.picasso.transformations.CropCircleTransformation;

import screwdriver.app.Injector;
import screwdriver.preference.StringPreference;
import screwdriver.util.ImageUtil;
import screwdriver.util.Patterns;
import screwdriver.util.Strings;
import screwdriver.util.TrackerUtil;

/**
 * Acts as the presenter's view and as the picker callback for both the camera and gallery flows.
 */
public class UserDetailFragment extends Fragment
        implements UserDetailView, ImagePickerCallback, MediaPickerCallback {

    /**
     * Page positions in pageTitles and the pager; shopping and wallet only exist when isMe, so
     * another user's profile has just positions 0 and 1.
     */
    private static final int TAB_SCRAP = 0;
    private static final int TAB_STORY = 1;
    private static final int TAB_SHOPPING = 2;
    private static final int TAB_WALLET = 3;

    /**
     * REQUEST_UPDATE_PROFILE is the profile-edit code that onActivityResult answers with a full
     * reload; REQUEST_IMAGE results carry a Uri that is uploaded directly.
     */
    private static final int REQUEST_PROFILE_EDIT = 0x01;
    private static final int REQUEST_IMAGE = 0x127;
    private static final int REQUEST_UPDATE_PROFILE = 1000;
    private static final int REQUEST_PERMISSION_SETTING = 2;
    /**
     * Request codes handed to ActivityCompat.requestPermissions for the camera and gallery
     * permission sets.
     */
    private static final int PERMISSION_REQUEST_CAMERA = 0;
    private static final int PERMISSION_REQUEST_GALLERY = 1;

    private int chooserType;
    /**
     * Created by showProgress and cleared by dismissProgress, but only when the dialog is still
     * showing.
     */
    private ProgressDialog mProgress;
    /**
     * Output path from the camera picker; saved under "picker_path" so the picker can be rebuilt
     * after recreation, and deleted when an upload fails.
     */
    private String filePath;

    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;

    @BindView(R.id.loading)
    LoadingView loadingView;

    @BindView(R.id.user_recipe_count)
    TextView userRecipeCountView;
    @BindView(R.id.user_follower_count)
    TextView userFollowerCountView;
    @BindView(R.id.user_following_count)
    TextView userFollowingCountView;

    @BindView(R.id.user_recipe_layout)
    View userRecipeLayout;
    @BindView(R.id.user_follower_layout)
    View userFollowerLayout;
    @BindView(R.id.user_following_layout)
    View userFollowingLayout;

    @BindView(R.id.user_follow_button)
    ToggleButton followButton;

    @BindView(R.id.user_avatar)
    ImageView userAvatarView;
    @BindView(R.id.user_name)
    TextView userNameView;
    @BindView(R.id.user_introduction)
    TextView userIntroductionView;
    @BindView(R.id.user_blog)
    TextView userBlogView;

    @BindView(R.id.user_tabs)
    TabLayout userTabs;

    @BindView(R.id.user_pager)
    ViewPager userPager;

    @BindView(R.id.btn_settings)
    Button btnSettings;

    @BindView(R.id.btn_settings_layout)
    View btnSettingsLayout;

    @BindView(R.id.back_button)
    ImageView closeButton;

    @BindView(R.id.user_follow_btn)
    Button userFollerBtn;

    @BindView(R.id.profileEdit)
    Button profileEdit;

    @BindView(R.id.user_profile)
    View userProfileView;
    @BindView(R.id.user_survey_button)
    Button userSurveyButton;

    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolBar;
    @Inject
    protected HaemukjaApi haemukjaApi;
    @Inject
    protected HaemukjaAuth haemukjaAuth;
    @Inject
    protected Picasso picasso;
    //view pager position 저장
    private int prevPagePosition = 0;
    @BindView(R.id.user_profile_background)
    ImageView userProfileBackground;
    @BindView(R.id.feed_refresh)
    SwipeRefreshLayout feedRefresh;

    /**
     * True when the stored logged-in user's id equals the "id" argument; decides the extra tabs
     * and which event handlers act.
     */
    private boolean isMe;
    @SettingLocalLanguage
    @Inject
    StringPreference settingLocalLanguage;
    private CameraImagePicker cameraPicker;
    private MediaPicker picker;
    /**
     * Must be set through setOnKeyBackPressedListener before the close button is tapped, because
     * the click handler calls it without a null check.
     */
    private onKeyBackPressedListener onKeyBackPressedListener;
    /**
     * Guard for showLoad so a deferred first load runs once per fragment instance.
     */
    private boolean isFirst;
    @BindView(R.id.content_layout)
    RelativeLayout contentLayout;
    /**
     * When true, getContext() is cast to HomeActivity to show or hide its FAB, so the fragment
     * must then be hosted there.
     */
    private boolean isCalledFragment;
    /**
     * When true, the first load is left to showLoad instead of onActivityCreated, unless state is
     * being restored.
     */
    private boolean isFirstLoad;
    /**
     * Passed unchanged to the back listener when the close button is tapped.
     */
    boolean backToHome = false;
    private int userId;
    private EventBus bus = EventBus.getDefault();
    private static final int ME_ID = 0;
    /**
     * Built in onActivityCreated and attached with takeView; every click listener reaches it only
     * after that point.
     */
    UserDetailView.Presenter presenter;
    /**
     * Single source for the adapter's page count and titles; rebuilt on each initTab call, so it
     * holds 2 or 4 entries.
     */
    private final List<String> pageTitles = new ArrayList<>();

    protected HaemukjaComponent component;

    /**
     * Previous app bar offset; 0 is fully expanded and it goes negative as the bar collapses.
     */
    private int appbarPreScrollPos = 0;

    /**
     * Arguments read later: "id", "back_to_home", "is_first_load", "is_called_fragment" and
     * "setCurrentItem".
     */
    public static UserDetailFragment newInstance(Bundle arguments) {
        UserDetailFragment fragment = new UserDetailFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before registering on the bus, because the onEvent handlers write to the
        // bound views.
        View view = inflater.inflate(R.layout.user_detail_list_view, container, false);
        ButterKnife.bind(this, view);
        bus.register(this);
        return view;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Restores the camera output path so a camera result that arrives after recreation can
        // rebuild the picker from it.
        if (savedInstanceState != null) {
            filePath = savedInstanceState.getString("picker_path");
        }

        // Injection must come before the presenter is built below, since it takes the injected api
        // and auth objects.
        component = Injector.obtain(getContext().getApplicationContext(), HaemukjaComponent.class);
        component.inject(this);

        Bundle arguments = getArguments();
        // Missing "id" gives 0, which is compared against the stored user's id to set isMe.
        userId = arguments.getInt("id", 0);
        backToHome = arguments.getBoolean("back_to_home", false);
        isFirstLoad = arguments.getBoolean("is_first_load", false);
        isCalledFragment = arguments.getBoolean("is_called_fragment", false);
        isMe = (User.loadInfoFromPreference(getActivity()).getSuggestibleId() == userId);
        // The retry button asks the presenter to load again after a failed load.
        loadingView.setOnRetryListener(new LoadingView.OnRetryListener() {
            @Override
            public void onRetry() {
                presenter.reload();
            }
        });
        btnSettings.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        presenter.showSettings();
                    }
                }
        );
        btnSettingsLayout.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        presenter.showSettings();
                    }
                }
        );
        followButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                presenter.follow();
            }
        });
        userFollerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.follow();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onKeyBackPressedListener.onBack(backToHome);
            }
        });
        userSurveyButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UserServeyActivity.start(getActivity());
                    }
                }
        );
        // When viewing someone else's profile with the close button shown, the name is given a
        // small left margin; this cast assumes the name view sits directly in a Toolbar.
        if (!isMe && closeButton.getVisibility() == View.VISIBLE) {
            Toolbar.LayoutParams lp = (Toolbar.LayoutParams) userNameView.getLayoutParams();
            lp.setMargins(Util.dpToPx(1), 0, 0, 0);
            userNameView.setLayoutParams(lp);
        }
        // takeView links the presenter to this fragment; onDestroyView drops it again with
        // dropView.
        presenter = new UserDetailView.Presenter(haemukjaApi, haemukjaAuth);
        presenter.takeView(this);
        // Pull-to-refresh reloads the header through the presenter and then the list of the
        // currently selected tab.
        feedRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.reload2();
                fragmentPresenterLoad();
            }
        });
        feedRefresh.setColorSchemeResources(R.color.refresh_progress);
        // The FAB follows the app bar's scroll direction only while the story tab is selected and
        // the host is HomeActivity.
        if (isCalledFragment) {
            appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int i) {

                    // Skipped when the last offset was 0 (expanded) or the bar is now fully
                    // collapsed. Example with a 300px range: -100 then -150 means collapsing, so
                    // -100 > -150 hides the FAB, while -150 then -100 shows it.
                    if (appbarPreScrollPos != 0 && -i != appBarLayout.getTotalScrollRange()) {
                        if (appbarPreScrollPos > i) {
                            if (userTabs.getSelectedTabPosition() == TAB_STORY) {
                                ((HomeActivity) getContext()).hideFab();
                            }
                        } else {
                            if (userTabs.getSelectedTabPosition() == TAB_STORY) {
                                ((HomeActivity) getContext()).showFab();
                            }
                        }
                    }
                    // Stored on every call, including skipped ones, so the next call compares
                    // against the latest offset.
                    appbarPreScrollPos = i;
                }
            });
        }
        // Normal case loads right away; with is_first_load the load waits for showLoad, except
        // after recreation, where no showLoad call is assumed.
        if (!isFirstLoad) {
            presenterLoad(userId);
        } else {
            if (savedInstanceState != null) {
                presenterLoad(userId);
            }
        }
    }

    /**
     * Called by the presenter; it rebuilds the titles (2 pages, or 4 when isMe), recreates the
     * adapter, and picks the starting page. The parameters are not read here.
     */
    @Override
    public void initTab(final int homeTabIndex, final boolean isRecipeDetail, String toActivity) {
        //tab title
        pageTitles.clear();
        pageTitles.add(getString(R.string.scraps));
        pageTitles.add(getString(R.string.story));
        if (isMe) {
            pageTitles.add(getString(R.string.my_shopping));
            pageTitles.add(getString(R.string.hint_wallet));
        }
        // TabLayout returns -1 when no tab is selected, which is the case on the first call before
        // any tabs exist.
        int prevPagePosition = userTabs.getSelectedTabPosition();
        this.prevPagePosition = prevPagePosition;

        // Keeping every page offscreen-alive means no page is destroyed, so the adapter's fragment
        // map keeps an entry for every position once shown.
        userPager.setOffscreenPageLimit(pageTitles.size());
        userPager.setAdapter(new SectionPagerAdapter(getChildFragmentManager()));
        // Each page change shows the FAB only on the story page and records the position in the
        // field.
        userPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position == TAB_STORY) {
                    showViews();
                } else {
                    hideViews();
                }
                UserDetailFragment.this.prevPagePosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Pull-to-refresh is disabled while the pager is dragging or settling, so a
                // horizontal swipe does not start a refresh.
                enableDisableSwipeRefresh(state == ViewPager.SCROLL_STATE_IDLE);
            }
        });
        userTabs.setupWithViewPager(userPager);
        // Added after setupWithViewPager so tab taps also scroll lists to the top, send tracking,
        // or load the wallet.
        TabViewPagerOnTabSelectedListener tabViewPagerOnTabSelectedListener = new TabViewPagerOnTabSelectedListener(userPager);
        userTabs.addOnTabSelectedListener(tabViewPagerOnTabSelectedListener);
        // An explicit "setCurrentItem" argument opens that page; otherwise scraps is shown without
        // animation.
        int setCurrentItem = getArguments().getInt("setCurrentItem", -1);
        if (-1 != setCurrentItem) {
            userPager.setCurrentItem(setCurrentItem);
        } else {
            userPager.setCurrentItem(TAB_SCRAP, false);
        }

        // On later calls the tab selected before the rebuild wins over the argument, so a header
        // reload keeps the user on the same page.
        if (-1 != prevPagePosition) {
            userPager.setCurrentItem(prevPagePosition);
        }
    }

    /**
     * Shows the message in a dialog; tapping confirm switches the pager to the given page index.
     */
    public void showWalletMessage(String tempMessage, final int index) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        String message = tempMessage;
        builder.setMessage(message);
        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                userPager.setCurrentItem(index);
            }
        });
        builder.show();
    }

    public void movePage(int index) {
        userPager.setCurrentItem(index);
    }

    /**
     * Pre-N path that assigns the Configuration's locale field directly.
     */
    public static void setSystemLocaleLegacy(Configuration config, Locale locale) {
        config.locale = locale;
    }

    /**
     * API N and later path using Configuration.setLocale.
     */
    public static void setSystemLocale(Configuration config, Locale locale) {
        config.setLocale(locale);
    }

    /**
     * Sets the JVM default locale, then writes it into this fragment's Resources configuration,
     * picking the setter by SDK level.
     */
    private void changeUILanguage(String lang) {
        Configuration config = getResources().getConfiguration();
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            setSystemLocale(config, locale);
        } else {
            setSystemLocaleLegacy(config, locale);
        }
        getResources().updateConfiguration(config,
                getResources().getDisplayMetrics());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Persists the camera output path across recreation; restored in onActivityCreated.
        outState.putString("picker_path", filePath);
    }

    @Override
    public void onDestroyView() {
        // Unregisters first so no event handler touches views being torn down; the progress dialog
        // is dismissed so it does not outlive its window.
        bus.unregister(this);
        dismissProgress();
        presenter.dropView(this);
        super.onDestroyView();
    }

    /**
     * Loads the header through the presenter and reloads the list on the current tab.
     */
    public void presenterLoad(int id) {
        presenter.load(id);
        fragmentPresenterLoad();
    }

    /**
     * Does nothing before initTab sets an adapter, or when the selected page has not been
     * instantiated yet. Only the story and scrap pages reload; shopping and wallet are left alone.
     */
    private void fragmentPresenterLoad() {
        int selectedTabPosition = userTabs.getSelectedTabPosition();
        SectionPagerAdapter adapter = ((SectionPagerAdapter) userPager.getAdapter());
        if (adapter != null) {
            final Fragment fragment = adapter.getFragment(selectedTabPosition);
            if (fragment instanceof StoryRecipeFragment) {
                ((StoryRecipeFragment) fragment).reload();
            } else if (fragment instanceof ScrapRecipeFragment) {
                ((ScrapRecipeFragment) fragment).reload();
            }
        }
    }

    /**
     * Entry point for the deferred first load when is_first_load is set; later calls are ignored.
     */
    public void showLoad(int userId) {
        if (!isFirst) {
            presenterLoad(userId);
            isFirst = true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result from the profile edit screen reloads everything so edited fields appear.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_UPDATE_PROFILE) {
            presenterLoad(userId);
        } else if (resultCode == Activity.RESULT_OK && requestCode == 4222) {
            // A camera result may arrive after recreation with cameraPicker null; the picker is
            // then rebuilt and pointed at the saved filePath before submit.
            showProgress();
            if (cameraPicker == null) {
                cameraPicker = new CameraImagePicker(this);
                cameraPicker.setImagePickerCallback(this);
                cameraPicker.reinitialize(filePath);
            }
            cameraPicker.submit(data);
        } else if (resultCode == Activity.RESULT_OK && requestCode == 10888) {
            // The gallery picker is rebuilt the same way if needed; its result reaches
            // onMediaChosen.
            if (picker == null) {
                picker = new MediaPicker(this);
                picker.setMediaPickerCallback(this);
            }
            picker.submit(data);
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_IMAGE) {
            // This path uploads the returned file path as is, without the resize that the picker
            // flows apply.
            String tempProfileImageUrl = data.getData().getPath();
            showLoading();
            String mimeType = ImageUtil.getMimeType(tempProfileImageUrl);
            presenter.uploadProfileImage(mimeType, new File(tempProfileImageUrl));
        } else if (resultCode == Activity.RESULT_CANCELED && requestCode == REQUEST_IMAGE) {
            // Any other outcome, including cancellations, only closes the progress dialog if one
            // is showing.
            dismissProgress();
        } else {
            dismissProgress();
        }
    }

    @Override public void showLoading() {
        loadingView.show();
    }
    @Override public void hideLoading() {
        loadingView.hide();
    }
    @Override public void showLoadingRetry() {
        loadingView.showRetry();
    }
    @Override
    public void dismiss() {

    }

    /**
     * The isMe parameter shadows the field, and the listeners below follow the parameter. Own
     * profile: the avatar opens the image chooser and the edit button opens ProfileEditActivity.
     * Otherwise: the avatar opens a full-screen viewer.
     */
    @Override
    public void setUser(final User user, boolean isMe) {
        if (coordinator.getVisibility() != View.VISIBLE) {
            coordinator.setVisibility(View.VISIBLE);
        }
        if (isMe) {
            userAvatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.changeProfile();
                }
            });
            profileEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProfileEditActivity.startForResult(getActivity(), REQUEST_UPDATE_PROFILE);
                }
            });
        } else {
            profileEdit.setBackgroundResource(R.drawable.btn_follow);
            userAvatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The viewer opens only after the circular avatar finished loading, which the
                    // Picasso callback below marks with the "success" tag.
                    if (userAvatarView != null && userAvatarView.getTag() != null && userAvatarView.getTag().equals("success")) {
                        ArrayList<String> images = new ArrayList<>();
                        images.add(user.avatar);
                        Intent intent = new Intent(getActivity(), PhotoViewActivity.class);
                        intent.putStringArrayListExtra("imageList", images);
                        startActivity(intent);
                    }
                }
            });
        }
        // The same avatar URL fills the header background, cropped, darkened by a color filter,
        // then blurred.
        picasso.load(user.avatar).fit()
                .centerCrop()
                .transform(new ColorFilterTransformation(Color.parseColor("#AA000000")))
                .transform(new BlurTransformation(getActivity(), 25, 2))
                .into(userProfileBackground);

        picasso.load(user.avatar)
                .placeholder(R.drawable.ic_itemcard_defaultprofile)
                .fit()
                .centerCrop()
                .transform(new CropCircleTransformation())
                .into(userAvatarView, new Callback() {
                    @Override
                    public void onSuccess() {
                        userAvatarView.setTag("success");
                    }

                    @Override
                    public void onError() {
                        userAvatarView.setTag("error");
                    }
                });

        userNameView.setText(user.name);
        // The introduction is hidden when blank, and shown with its text otherwise.
        if (Strings.isBlank(user.introduction)) {
            userIntroductionView.setVisibility(View.GONE);
        } else {
            userIntroductionView.setVisibility(View.VISIBLE);
            userIntroductionView.setText(user.introduction);
        }
        userBlogView.setText(user.blog);
        if (Strings.isBlank(user.blog)) {
            userBlogView.setVisibility(View.GONE);
        }else{
            SpannableStringBuilder blog = new SpannableStringBuilder(Strings.fromHtml(user.blog));
            Linkify.addLinks(blog,  Patterns.WEB_URL, "web://");

            userBlogView.setText(blog);
            userBlogView.setMovementMethod(LinkMovementMethod.getInstance());
            userBlogView.setVisibility(View.VISIBLE);
        }

        // Counts use US grouping regardless of the device locale, e.g. 12345 becomes "12,345".
        userRecipeCountView.setText(String.format(Locale.US, "%,d", user.recipeCount));
        userFollowerCountView.setText(String.format(Locale.US, "%,d", user.followerCount));
        userFollowingCountView.setText(String.format(Locale.US, "%,d", user.followingCount));


        // The count rows open lists for the fragment's userId argument, not for an id taken from
        // the user object.
        userFollowingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FollowingActivity.start(getActivity(), userId);
            }
        });
        userFollowerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FollowerActivity.start(getActivity(), userId);
            }
        });
        userRecipeLayout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                UserRecipeActivity.start(getActivity(), userId);
            }
        });
    }
    /**
     * Null check because this is reached from pager callbacks that can fire while views are being
     * torn down.
     */
    private void enableDisableSwipeRefresh(boolean enable) {
        if (feedRefresh != null) {
            feedRefresh.setEnabled(enable);
        }
    }
    /**
     * The toggle button stays hidden and disabled in every case. true shows the follow button and
     * hides profile edit; false does the opposite.
     */
    @Override
    public void setFollowEnabled(boolean isShow) {
        followButton.setEnabled(false);
        followButton.setVisibility(View.GONE);
        profileEdit.setVisibility(isShow ? View.GONE : View.VISIBLE);
        userFollerBtn.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * The text button is restyled only while visible; the toggle state updates and a FollowEvent
     * for userId is posted on every call.
     */
    @Override
    public void setFollowing(boolean isFollowing) {
        followButton.setChecked(isFollowing);
        if (userFollerBtn.getVisibility() == View.VISIBLE) {
            if (isFollowing) {
                userFollerBtn.setBackgroundResource(R.drawable.btn_following);
                userFollerBtn.setText(getString(R.string.FOLLOW_SINGULAR));
            } else {
                userFollerBtn.setBackgroundResource(R.drawable.btn_follow);
                userFollerBtn.setText(getString(R.string.follow));
            }
        }
        EventBus.getDefault().post(new FollowEvent(userId, isFollowing));
    }

    /**
     * true shows the settings and survey buttons and hides close; false shows only close.
     */
    @Override
    public void setSettingsEnabled(boolean isShow) {
        btnSettings.setEnabled(isShow);
        btnSettings.setVisibility(isShow ? View.VISIBLE : View.GONE);
        closeButton.setVisibility(isShow ? View.GONE : View.VISIBLE);
        userSurveyButton.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void openProfileEdit() {
        // Uses REQUEST_PROFILE_EDIT rather than the REQUEST_UPDATE_PROFILE code that
        // onActivityResult reloads on.
        ProfileEditActivity.startForResult(getActivity(), REQUEST_PROFILE_EDIT);
    }

    @Override
    public void changeProfile() {
        selectImage();
    }

    /**
     * Removes the camera temp file recorded in filePath; fileDelete ignores a missing or null
     * path.
     */
    @Override
    public void uploadProfileImageFail() {
        hideLoading();
        fileDelete(filePath);
    }

    /**
     * Posting UserInfoChangeEvent also reaches this fragment's own handler, which reloads header
     * text from preferences. The new URL is loaded into both the avatar and the blurred
     * background.
     */
    @Override
    public void uploadProfileImageSuccess(String profileImageUrl) {
        hideLoading();
        EventBus.getDefault().post(new UserInfoChangeEvent());
        picasso.load(profileImageUrl)
                .fit()
                .centerCrop()
                .placeholder(R.drawable.ic_itemcard_defaultprofile)
                .transform(new CropCircleTransformation())
                .into(userAvatarView);
        picasso.load(profileImageUrl)
                .fit()
                .centerCrop()
                .transform(new ColorFilterTransformation(Color.parseColor("#AA000000")))
                .transform(new BlurTransformation(getActivity(), 25, 2))
                .into(userProfileBackground);
    }

    @Override
    public void showErrorMessage(String message) {
        // Presenter-provided text is shown as an info toast.
        Toasts.info(getActivity(), message).show();
    }

    @Override
    public void openSettings() {
        SettingsActivity.start(getActivity());
    }

    public void setOnKeyBackPressedListener(onKeyBackPressedListener onKeyBackPressedListener) {
        this.onKeyBackPressedListener = onKeyBackPressedListener;
    }

    /**
     * Host callback for the close button, told whether to return to home.
     */
    public interface onKeyBackPressedListener {
        void onBack(boolean backToHome);
    }

    /**
     * Reads the stored user rather than the event, so the stored values must be updated before the
     * event is posted. Only acts on the own profile. The blog is handled as in setUser.
     */
    public void onEvent(UserInfoChangeEvent event) {
        if (isMe) {
            User userInfo = User.loadInfoFromPreference(getActivity());
            userNameView.setText(userInfo.name);
            userIntroductionView.setText(userInfo.introduction);
            userBlogView.setText(userInfo.blog);

            userIntroductionView.setVisibility(Strings.isBlank(userInfo.introduction) ? View.GONE : View.VISIBLE);
            // Asks the presenter to reload so the counts and other server-side fields follow the
            // edit.
            presenter.reload2();

            if (Strings.isBlank(userInfo.blog)) {
                userBlogView.setVisibility(View.GONE);
            } else {
                SpannableStringBuilder blog = new SpannableStringBuilder(Strings.fromHtml(userInfo.blog));
                Linkify.addLinks(blog, Patterns.WEB_URL, "web://");

                userBlogView.setText(blog);
                userBlogView.setMovementMethod(LinkMovementMethod.getInstance());
                userBlogView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Own profile only: writes the event's count, with US grouping, into the following-count text
     * view.
     */
    public void onEvent(FollowerCountEvent followerCountEvent) {
        if (isMe) {
            userFollowingCountView.setText(String.format(Locale.US, "%,d", followerCountEvent.getFollowerCount()));
        }
    }

    /**
     * A new post reloads the story page even when another tab is selected, provided that page is
     * already instantiated.
     */
    public void onEvent(PostWriteEvent event) {
        if (isMe) {
            SectionPagerAdapter adapter = ((SectionPagerAdapter) userPager.getAdapter());
            if (adapter != null) {
                final Fragment fragment = adapter.getFragment(TAB_STORY);
                if (fragment instanceof StoryRecipeFragment) {
                    ((StoryRecipeFragment) fragment).reload();
                }
            }
        }
    }

    /**
     * Extends the stock tab listener, which switches the pager, with per-page actions on each new
     * selection.
     */
    private class TabViewPagerOnTabSelectedListener extends TabLayout.ViewPagerOnTabSelectedListener {

        public TabViewPagerOnTabSelectedListener(ViewPager viewPager) {
            super(viewPager);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            super.onTabReselected(tab);
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            super.onTabSelected(tab);
            // Read after super switched pages, so the page found is the one just selected. Story
            // and scrap scroll to top, shopping sends two tracking events, and wallet starts its
            // load.
            int selectedTabPosition = userTabs.getSelectedTabPosition();
            final Fragment fragment = ((SectionPagerAdapter) userPager.getAdapter())
                    .getFragment(selectedTabPosition);
            if (fragment instanceof StoryRecipeFragment) {
                ((StoryRecipeFragment) fragment).scrollTop();
            } else if (fragment instanceof ScrapRecipeFragment) {
                ((ScrapRecipeFragment) fragment).scrollTop();
            } else if (fragment instanceof MyDeliveryFragment) {
                // Sends a retention event and a click event when the shopping tab is selected.
                IgawAdbrix.retention("click_mykitchen", "shopping");
                TrackerUtil.clickTrackEvent(getActivity(), "my shopping", "tab click", "");
            } else if (fragment instanceof WalletFragment) {
                ((WalletFragment) fragment).presenterLoad(UserDetailFragment.this);
            }
        }
    }

    /**
     * Keeps a position-to-fragment map, because FragmentPagerAdapter does not expose the fragments
     * it manages.
     */
    public class SectionPagerAdapter extends FragmentPagerAdapter {
        private SparseArray<Fragment> mPageReferenceMap = new SparseArray<>();

        public SectionPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Every page gets the viewed user's id and the is_called_fragment flag; an unknown
         * position falls back to scraps.
         */
        @Override public Fragment getItem(int position) {
            Bundle arguments = new Bundle();
            arguments.putInt("userId", userId);
            arguments.putBoolean("is_called_fragment", isCalledFragment);

            switch (position) {
                case TAB_STORY:
                    return StoryRecipeFragment.newInstance(arguments);//스토리
                case TAB_SHOPPING:
                    return MyDeliveryFragment.newInstance(arguments);
                case TAB_WALLET:
                    // The wallet page also receives this fragment instance.
                    return WalletFragment.newInstance(UserDetailFragment.this, arguments);
                case TAB_SCRAP:
                default:
                    return ScrapRecipeFragment.newInstance(arguments);//스크랩.
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Recorded here rather than in getItem, because fragments restored by the
            // FragmentManager come back through instantiateItem without calling getItem.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            mPageReferenceMap.put(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            // Follows pageTitles, so the count is fixed when initTab builds the adapter.
            return pageTitles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            // Dropping the entry keeps getFragment from returning a destroyed page.
            mPageReferenceMap.remove(position);
        }

        public Fragment getFragment(int key) {
            // Returns null for a position not currently instantiated; callers check with
            // instanceof.
            return mPageReferenceMap.get(key);
        }
    }

    /**
     * Broadcasts a media scan of the path only when a file was actually deleted, so galleries drop
     * the removed image.
     */
    @Override
    public void fileDelete(String filePath) {
        if (deleteFileNoThrow(filePath)) {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            File file = new File(filePath);
            intent.setData(Uri.fromFile(file));
            getActivity().sendBroadcast(intent);
        }
    }

    @Override
    public void showRefreshing() {
        // Posted to the view's queue so the spinner state is applied after pending layout; the
        // null check covers teardown before it runs.
        feedRefresh.post(new Runnable() {
            @Override
            public void run() {
                if (feedRefresh != null) {
                    feedRefresh.setRefreshing(true);
                }
            }
        });
    }

    @Override
    public void hideRefreshing() {
        feedRefresh.post(new Runnable() {
            @Override
            public void run() {
                if (feedRefresh != null) {
                    feedRefresh.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Returns false for a null path (new File(null) throws NullPointerException), a missing file,
     * or a failed delete.
     */
    private boolean deleteFileNoThrow(String filePath) {
        try {
            File deleteFile = new File(filePath);
            if (deleteFile.exists()) {
                return deleteFile.delete();
            }
        } catch (NullPointerException e) {
            return false;
        }
        return false;
    }

    private void takePicture() {
        cameraPicker = new CameraImagePicker(this);
        cameraPicker.setImagePickerCallback(this);
        // The output path is stored before the camera opens, so onSaveInstanceState can keep it
        // for the result.
        filePath = cameraPicker.pickImage();
    }

    private void chooseImage() {
        picker = new MediaPicker(this);
        picker.setMediaPickerCallback(this);
        // The result comes back through onActivityResult and then onMediaChosen.
        picker.pickMedia();
    }

    private void showProgress() {
        // Each call creates a new dialog; it cannot be cancelled by back or by an outside touch,
        // so the code must dismiss it.
        mProgress = new ProgressDialog(getActivity());
        mProgress.setIndeterminate(true);
        mProgress.setCancelable(false);
        mProgress.setCanceledOnTouchOutside(false);
        mProgress.setMessage("Loading image...");
        mProgress.show();
    }

    private void dismissProgress() {
        // Leaves mProgress set when the dialog exists but is not showing.
        if (mProgress != null && mProgress.isShowing()) {
            mProgress.dismiss();
            mProgress = null;
        }
    }

    public void hideViews() {
        // FAB control only applies when hosted by HomeActivity, flagged by is_called_fragment.
        if (isCalledFragment) {
            ((HomeActivity) getContext()).hideFab();
        }
    }

    public void showViews() {
        if (isCalledFragment) {
            ((HomeActivity) getContext()).showFab();
        }
    }

    /**
     * The choice is matched by comparing the tapped label with the localized strings, not by
     * index.
     */
    private void selectImage() {
        final CharSequence[] items = {
                getString(R.string.camera), getString(R.string.album), getString(R.string.cancel)
        };
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.select_image);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals(getString(R.string.camera))) {
                    takePicturePermission();
                } else if (items[item].equals(getString(R.string.album))) {
                    takeGalleryPermission();
                } else if (items[item].equals(getString(R.string.cancel))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Sets the FAB from the current page: shown for story, hidden for scraps, unchanged for other
     * pages or before any page exists.
     */
    public void setFabButtonFilter() {
        int selectedTabPosition = userTabs.getSelectedTabPosition();
        SectionPagerAdapter adapter = ((SectionPagerAdapter) userPager.getAdapter());
        if (adapter != null) {
            final Fragment fragment = adapter.getFragment(selectedTabPosition);
            if (fragment instanceof StoryRecipeFragment) {
                showViews();
            } else if (fragment instanceof ScrapRecipeFragment) {
                hideViews();
            }
        }
    }

    private void takePicturePermission() {
        // The camera flow needs camera, read storage and write storage all granted; otherwise
        // permission is requested.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            takePicture();
        } else {
            requestCameraPermission();
        }
    }

    /**
     * With a rationale due for all three, an indefinite snackbar asks first and requests only when
     * the user taps yes. Otherwise a short notice is shown and the request is made at once.
     * Because ActivityCompat requests go through the activity, the grant result goes to the
     * activity rather than to this fragment.
     */
    private void requestCameraPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA) &&
                ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) &&
                ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Snackbar.make(contentLayout, R.string.camera_save_permission, Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.yes, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    PERMISSION_REQUEST_CAMERA);
                        }
                    })
                    .show();
        } else {
            Snackbar.make(contentLayout, R.string.camera_save_screen_permission, Snackbar.LENGTH_SHORT).show();
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    PERMISSION_REQUEST_CAMERA);
        }
    }

    /**
     * The gallery flow needs only the two storage permissions.
     */
    private void takeGalleryPermission() {
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            chooseImage();
        } else {
            requestGalleryPermission();
        }
    }

    /**
     * Same rationale logic as the camera flow, for the storage pair and
     * PERMISSION_REQUEST_GALLERY.
     */
    private void requestGalleryPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) &&
                ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Snackbar.make(contentLayout, R.string.save_permission, Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.yes, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    PERMISSION_REQUEST_GALLERY);
                        }
                    })
                    .show();
        } else {
            Snackbar.make(contentLayout, R.string.save_screen_permission, Snackbar.LENGTH_SHORT).show();
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    PERMISSION_REQUEST_GALLERY);
        }
    }

    @Override
    public void onMediaChosen(List<ChosenImage> images, List<ChosenVideo> videos) {
        // Chosen videos are ignored; only images continue to the shared image handler.
        if (images != null) {
            onImagesChosen(images);
        }
    }

    @Override
    public void onImagesChosen(final List<ChosenImage> images) {
        // UI changes are posted to the main thread, because this callback is not assumed to run on
        // it.
        getActivity().runOnUiThread(new Runnable() {
            @Override public void run() {
                dismissProgress();
                showLoading();
            }
        });

        // Only the first chosen image is used. The mime type is taken from the original path
        // before the resize replaces that file.
        String imagePath = images.get(0).getOriginalPath();
        String tempMimeType = ImageUtil.getMimeType(imagePath);
        // Resizes on a computation thread, then uploads on the main thread. Any failure, including
        // a null result from getImage, shows a toast and hides the loading view.
        resizeImageFileInBackground(imagePath)
                .subscribe(uploadData -> {
                    presenter.uploadProfileImage(tempMimeType, uploadData.getFile());
                }, error -> {
                    Toast.makeText(getActivity(), R.string.get_image_error, Toast.LENGTH_SHORT).show();
                    hideLoading();
                });
    }

    /**
     * Picker failure closes the progress dialog and shows a toast on the main thread.
     */
    @Override
    public void onError(final String s) {
        getActivity().runOnUiThread(new Runnable() {
            @Override public void run() {
                dismissProgress();
                Toast.makeText(getActivity(), R.string.get_image_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    Observable<UploadData> resizeImageFileInBackground(final String takeImage) {
        // defer delays the work until subscription; the result is delivered on the main thread.
        return Observable.defer(() ->
            Observable.fromCallable(() -> getImage(new File(takeImage), 500, 500))
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
        );
    }

    /**
     * Decodes the file sampled against the given bounds (500x500 from the caller), rotates it by
     * its EXIF data, and writes a quality-100 JPEG beside the original, named by the current time
     * in milliseconds. It returns the new file and its bytes, or null on any exception.
     */
    public UploadData getImage(File originalImageFile, int maxWidth, int maxHeight) {
        // Original Bitmap 생성.
        ImageUtil.RotateBitmapResult rotatedResult = ImageUtil.rotateBitmapByExif(
                ImageUtil.decodeSampledBitmap(originalImageFile, maxWidth, maxHeight).bitmap, originalImageFile);
        try {
            File resizeFile = new File(originalImageFile.getParent(), System.currentTimeMillis() + ".jpg");
            FileOutputStream fos = new FileOutputStream(resizeFile);
            // The original file is removed once the output stream is open, so later steps read
            // only the new JPEG.
            if (originalImageFile.exists()) {
                originalImageFile.delete();
            }
            Bitmap bitmap = rotatedResult.bitmap;
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            // The bitmap is recycled after compression, so it must not be used again past this
            // point.
            bitmap.recycle();

            return new UploadData(resizeFile, ImageUtil.streamToByteArray(new FileInputStream(resizeFile)));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void setBackEnabled(boolean isShow) {

    }

    @Override
    public void setEditProfileEnabled(boolean isShow) {

    }
}
