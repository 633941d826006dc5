package com.calderex.haemukja.ui.home;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.AccessInformationPopupEnabled;
import com.calderex.haemukja.data.AutoPlayVideoDialogEnabled;
import com.calderex.haemukja.data.CategoryTipEnabled;
import com.calderex.haemukja.data.MagazineTipEnabled;
import com.calderex.haemukja.data.MarketingNotificationEnabled;
import com.calderex.haemukja.data.OneTimeRetryMarketingAgreeEnabled;
import com.calderex.haemukja.data.SettingLocalLanguage;
import com.calderex.haemukja.data.StoryTipEnabled;
import com.calderex.haemukja.data.VideoPlayMagazineEnabled;
import com.calderex.haemukja.data.api.MarketingContent;
import com.calderex.haemukja.data.api.StoryExtraFilters;
import com.calderex.haemukja.data.api.StoryListOrdering;
import com.calderex.haemukja.data.api.User;
import com.calderex.haemukja.data.event.NotiEvent;
import com.calderex.haemukja.data.event.ShoppingHomeEvent;
import com.calderex.haemukja.data.event.StoreViewPagerMoveEvent;
import com.calderex.haemukja.ui.home.event.StoryExtraFilterEvent;
import com.calderex.haemukja.ui.home.event.StoryOrderEvent;
import com.calderex.haemukja.ui.HaemukjaActivity;
import com.calderex.haemukja.ui.noti.NotificationActivity;
import com.calderex.haemukja.ui.noti.NotificationUtil;
import com.calderex.haemukja.ui.search2.SearchActivity;
import com.calderex.haemukja.ui.user.UserDetailFragment;

import de.greenrobot.event.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import screwdriver.preference.BooleanPreference;
import screwdriver.preference.StringPreference;
import screwdriver.ui.NoneSwipeViewPager;
import screwdriver.util.MarketingPushUtil;
import screwdriver.util.RatingDialog;

/**
 * Main screen: a pager of the five home tabs (magazine, stories, categories, store, my page) under
 * a bottom tab bar, and a search button over it. The store tab can be opened at a store category.
 */
public class HomeActivity extends HaemukjaActivity {

  public static final int TAB_MAGAZINE = 0;
  public static final int TAB_STORY = 1;
  public static final int TAB_CATEGORY = 2;
  public static final int TAB_STORE = 3;
  public static final int TAB_MYPAGE = 4;
  private static final int TAB_COUNT = 5;

  private static final String EXTRA_CATEGORY_ID = "category_id";
  /**
   * Each story menu id is Menu.FIRST plus a StoryFragment type, and onOptionsItemSelected
   * subtracts Menu.FIRST to get the type back, so FILTER and ORDER must differ.
   */
  private static final int MENU_STORY_CATEGORY = Menu.FIRST + StoryFragment.FILTER;
  private static final int MENU_STORY_ORDER = Menu.FIRST + StoryFragment.ORDER;

  @BindView(R.id.coordinator) CoordinatorLayout coordinator;
  @BindView(R.id.appbar) AppBarLayout appbar;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.main_tab) TabLayout mainTab;
  @BindView(R.id.main_pager) NoneSwipeViewPager mainPager;
  @BindView(R.id.toolbar_shadow) View toolbarShadow;
  @BindView(R.id.icon_main_logo) ImageView iconMainLogo;
  @BindView(R.id.bottomContainer) LinearLayout bottomContainer;
  @BindView(R.id.fab_search_btn) FloatingActionButton fabSearchBtn;
  @BindView(R.id.noti_badge) TextView notiBadge;

  @Inject @StoryTipEnabled BooleanPreference storyTipEnabled;
  @Inject @CategoryTipEnabled BooleanPreference categoryTipEnabled;
  @Inject @MagazineTipEnabled BooleanPreference magazineTipEnabled;
  @Inject @AutoPlayVideoDialogEnabled BooleanPreference autoPlayVideoDialogEnabled;
  @Inject @VideoPlayMagazineEnabled BooleanPreference videoPlayMagazineEnabled;
  @Inject @OneTimeRetryMarketingAgreeEnabled BooleanPreference oneTimeRetryMarketingAgreeEnabled;
  @Inject @SettingLocalLanguage StringPreference settingLocalLanguage;
  @Inject @AccessInformationPopupEnabled BooleanPreference accessInformationPopupEnabled;
  @Inject @MarketingNotificationEnabled StringPreference marketingNotificationEnabled;

  private final EventBus bus = EventBus.getDefault();
  private final CompositeDisposable subscriptions = new CompositeDisposable();
  private SectionPagerAdapter sectionPagerAdapter;
  /** The story tab's category and order, as positions in the lists that the start saved. */
  private int storyCategory;
  private int storyOrder;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    component.inject(this);

    // Applied before the layout inflates, so the tabs read in the chosen language.
    if (!TextUtils.isEmpty(settingLocalLanguage.get())) {
      changeUILanguage(settingLocalLanguage.get());
    }

    setContentView(R.layout.home_activity);
    ButterKnife.bind(this);
    bus.register(this);

    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    if (Build.VERSION.SDK_INT > 19) {
      toolbarShadow.setVisibility(View.GONE);
    }

    sectionPagerAdapter = new SectionPagerAdapter(getSupportFragmentManager());
    // Swiping is off, so the pager moves only through the tab bar and selectTab, and onTabShown
    // stays in step with the page shown.
    mainPager.setPagingEnabled(false);
    // Every tab stays alive, so switching tabs keeps each one where the user left it.
    mainPager.setOffscreenPageLimit(TAB_COUNT);
    mainPager.setAdapter(sectionPagerAdapter);

    // The tabs and their labels come from the layout; a tab only moves the pager.
    mainTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override public void onTabSelected(TabLayout.Tab tab) {
        // No scroll animation, so the pages between the old tab and the new one are not passed
        // through.
        mainPager.setCurrentItem(tab.getPosition(), false);
        onTabShown(tab.getPosition());
      }

      @Override public void onTabUnselected(TabLayout.Tab tab) {
      }

      @Override public void onTabReselected(TabLayout.Tab tab) {
        scrollTop(tab.getPosition());
      }
    });

    fabSearchBtn.setOnClickListener(v -> SearchActivity.start(this, 0));
    iconMainLogo.setOnClickListener(v -> scrollTop(mainPager.getCurrentItem()));
    showNotiCount();

    // The store page reads the category from the intent when it is created, so selecting its tab
    // is enough. Otherwise no selection event fires for the tab shown at start, so onTabShown runs
    // by hand.
    if (getIntent().hasExtra(EXTRA_CATEGORY_ID)) {
      selectTab(TAB_STORE);
    } else {
      onTabShown(mainPager.getCurrentItem());
    }

    showAccessInformationIfNeeded();
    checkMarketingAgree();
  }

  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Stored so that a store page created after this point reads the new category id in getItem,
    // not the one the activity started with.
    setIntent(intent);

    String categoryId = intent.getStringExtra(EXTRA_CATEGORY_ID);
    if (categoryId != null) {
      selectTab(TAB_STORE);
      // A store home that is already open moves to the category itself; a new one reads it from
      // its arguments.
      try {
        // An id that is not a number is logged and dropped; the store tab still opens.
        bus.post(new StoreViewPagerMoveEvent(Integer.parseInt(categoryId)));
      } catch (NumberFormatException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * The story tab opens a story's comments from this activity; the comment count they end with
   * comes back here and goes on to the tab.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Null until the story page has been created; the result is then dropped.
    Fragment story = sectionPagerAdapter.getFragment(TAB_STORY);
    if (story != null) {
      story.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override protected void onDestroy() {
    // Drops pending requests so no callback touches this activity after it is destroyed, and
    // unregisters what onCreate registered.
    subscriptions.dispose();
    bus.unregister(this);
    super.onDestroy();
  }

  public static void start(Context context) {
    Intent intent = new Intent(context, HomeActivity.class);
    // With both flags, a HomeActivity already in the task is kept and the activities above it
    // close. The new intent then arrives in onNewIntent instead of starting a new instance.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    context.startActivity(intent);
  }

  /**
   * Opens the store tab at the store category with this id.
   */
  public static void start(Context context, String categoryId) {
    Intent intent = new Intent(context, HomeActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    intent.putExtra(EXTRA_CATEGORY_ID, categoryId);
    context.startActivity(intent);
  }

  public void hideFab() {
    fabSearchBtn.hide();
  }

  public void showFab() {
    // Keeps the search button hidden on the store tab, as onTabShown does.
    if (mainPager.getCurrentItem() != TAB_STORE) {
      fabSearchBtn.show();
    }
  }

  /**
   * Asks the server whether this user should be asked for an app review, and if so shows the
   * rating dialog.
   */
  public void showAppReviewIfPossible() {
    subscriptions.add(haemukjaApi.checkAppReviewUser()
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(response -> {
          // A result that arrives while the activity is finishing shows nothing.
          if (response.result && !isFinishing()) {
            new RatingDialog(this).show();
          }
        }, Throwable::printStackTrace));
  }

  /**
   * A card that links to the store home asks for the store tab.
   */
  public void onEvent(ShoppingHomeEvent event) {
    selectTab(TAB_STORE);
  }

  /**
   * The stored notification count changed (a push, or the list opened); pushes post it from a
   * worker thread.
   */
  public void onEventMainThread(NotiEvent event) {
    showNotiCount();
  }

  /**
   * The toolbar's badge by the notification entry shows the stored count while it is above zero.
   */
  private void showNotiCount() {
    int count = NotificationUtil.loadInfoFromPreference(this);
    notiBadge.setText(String.valueOf(count));
    notiBadge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
  }

  private void selectTab(int position) {
    TabLayout.Tab tab = mainTab.getTabAt(position);
    // Selecting a tab that is already selected fires onTabReselected, not onTabSelected, so the
    // pager is moved and onTabShown is called directly here; the same covers a position with no
    // tab.
    if (tab != null && !tab.isSelected()) {
      tab.select();
    } else {
      mainPager.setCurrentItem(position, false);
      onTabShown(position);
    }
  }

  /**
   * The store has its own search, so the search button hides there. My page loads when it is
   * first shown, and the categories when they have not loaded yet. The magazine, story and
   * category tabs show their tip once.
   */
  private void onTabShown(int position) {
    // Rebuilds the toolbar menu, whose story items exist only on the story tab.
    invalidateOptionsMenu();
    if (position == TAB_STORE) {
      fabSearchBtn.hide();
    } else {
      fabSearchBtn.show();
    }

    switch (position) {
      case TAB_MAGAZINE:
        showTipOnce(magazineTipEnabled, R.string.home_tip_magazine);
        break;
      case TAB_STORY:
        showTipOnce(storyTipEnabled, R.string.home_tip_story);
        // The feed loads when its tab is first shown.
        Fragment story = sectionPagerAdapter.getFragment(TAB_STORY);
        if (story instanceof StoryFragment) {
          ((StoryFragment) story).showReload();
        }
        break;
      case TAB_CATEGORY:
        showTipOnce(categoryTipEnabled, R.string.home_tip_category);
        // Loads again only when nothing has loaded yet, e.g. after a failed first load.
        Fragment category = sectionPagerAdapter.getFragment(TAB_CATEGORY);
        if (category instanceof CategoryFragment) {
          ((CategoryFragment) category).showCategory();
        }
        break;
      case TAB_MYPAGE:
        Fragment fragment = sectionPagerAdapter.getFragment(TAB_MYPAGE);
        if (fragment instanceof UserDetailFragment) {
          ((UserDetailFragment) fragment).showLoad(myUserId());
        }
        break;
      default:
        break;
    }
  }

  /**
   * On the story tab the toolbar shows the chosen category and order of the feed, from the lists
   * that the start saved (v1/init.json); a tap offers the others. The notification list opens
   * from the toolbar.
   */
  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.home_menu, menu);
    if (mainPager.getCurrentItem() != TAB_STORY) {
      return true;
    }
    List<StoryExtraFilters> categories = StoryExtraFilters.loadInfoFromPreference(this);
    List<StoryListOrdering> orders = StoryListOrdering.loadInfoFromPreference(this);
    // The saved position is checked against the current lists, which may be missing or shorter; an
    // item whose position falls outside them is left out of the menu.
    if (categories != null && storyCategory < categories.size()) {
      menu.add(Menu.NONE, MENU_STORY_CATEGORY, Menu.NONE, categories.get(storyCategory).value)
          .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }
    if (orders != null && storyOrder < orders.size()) {
      menu.add(Menu.NONE, MENU_STORY_ORDER, Menu.NONE, orders.get(storyOrder).value)
          .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }
    return true;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.notification_menu) {
      NotificationActivity.start(this);
      return true;
    }
    if (mainPager.getCurrentItem() == TAB_STORY
        && (item.getItemId() == MENU_STORY_CATEGORY || item.getItemId() == MENU_STORY_ORDER)) {
      // Turns the menu id back into StoryFragment.FILTER or StoryFragment.ORDER.
      chooseStoryFilter(item.getItemId() - Menu.FIRST);
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Lists the categories (StoryFragment.FILTER) or orders (StoryFragment.ORDER); the one picked
   * goes to the feed, which loads again.
   */
  private void chooseStoryFilter(int type) {
    List<StoryExtraFilters> categories = StoryExtraFilters.loadInfoFromPreference(this);
    List<StoryListOrdering> orders = StoryListOrdering.loadInfoFromPreference(this);
    int count = type == StoryFragment.FILTER ? categories.size() : orders.size();
    String[] names = new String[count];
    for (int i = 0; i < count; i++) {
      names[i] = type == StoryFragment.FILTER ? categories.get(i).value : orders.get(i).value;
    }
    new AlertDialog.Builder(this)
        .setSingleChoiceItems(names, type == StoryFragment.FILTER ? storyCategory : storyOrder, (dialog, which) -> {
          if (type == StoryFragment.FILTER) {
            storyCategory = which;
            bus.post(new StoryExtraFilterEvent(categories.get(which).key, categories.get(which).empty_message, true));
          } else {
            storyOrder = which;
            bus.post(new StoryOrderEvent(orders.get(which).key, true));
          }
          dialog.dismiss();
          // Rebuilds the menu so the toolbar shows the new choice.
          invalidateOptionsMenu();
        })
        .show();
  }

  private void showTipOnce(BooleanPreference tipEnabled, int message) {
    // The flag is cleared before the snackbar shows, so each tip appears at most once.
    if (tipEnabled.get()) {
      tipEnabled.set(false);
      Snackbar.make(coordinator, message, Snackbar.LENGTH_LONG).show();
    }
  }

  private void scrollTop(int position) {
    Fragment fragment = sectionPagerAdapter.getFragment(position);
    if (fragment instanceof HomeMainFragment) {
      ((HomeMainFragment) fragment).scrollTop();
    } else if (fragment instanceof StoryFragment) {
      ((StoryFragment) fragment).scrollTop();
    } else if (fragment instanceof CategoryFragment) {
      ((CategoryFragment) fragment).scrollTop();
    }
  }

  private int myUserId() {
    User user = haemukjaAuth.getUser();
    // 0 stands for no signed-in user.
    return user == null ? 0 : user.getUserId();
  }

  /**
   * The notice about the access the app asks for, shown once.
   */
  private void showAccessInformationIfNeeded() {
    if (!accessInformationPopupEnabled.get()) {
      return;
    }
    new AlertDialog.Builder(this)
        .setTitle(R.string.access_information_title)
        .setMessage(R.string.access_information_message)
        .setCancelable(false)
        .setPositiveButton(R.string.confirm, (dialog, which) -> accessInformationPopupEnabled.set(false))
        .show();
  }

  /**
   * Marketing consent is asked once more of a signed-in Korean user whose consent the server does
   * not hold. The answer is stored the way the settings store it and sent to the server.
   */
  private void checkMarketingAgree() {
    // Asked only while the one-time flag is set, the user is signed in and the default language is
    // Korean.
    if (!oneTimeRetryMarketingAgreeEnabled.get() || !haemukjaAuth.isSignedIn()
        || !"ko".equals(Locale.getDefault().getLanguage())) {
      return;
    }
    subscriptions.add(haemukjaApi.getMarketingAgree()
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(response -> {
          // The server already holds consent, so it is stored as agreed and the question is not
          // asked again.
          if (response.resultData != null && response.resultData.marketingAgreeAt != null) {
            marketingNotificationEnabled.set(MarketingPushUtil.toJson(true));
            oneTimeRetryMarketingAgreeEnabled.set(false);
          } else if (!isFinishing()) {
            new AlertDialog.Builder(this)
                .setMessage(R.string.marketing_agree_request)
                .setCancelable(false)
                .setPositiveButton(R.string.yes, (dialog, which) -> updateMarketingAgree(true))
                .setNegativeButton(R.string.no, (dialog, which) -> updateMarketingAgree(false))
                .show();
          }
        }, Throwable::printStackTrace));
  }

  private void updateMarketingAgree(boolean agree) {
    // Cleared first, so the question is not asked again even if the request below fails; a failure
    // is only logged.
    oneTimeRetryMarketingAgreeEnabled.set(false);
    String marketing = MarketingPushUtil.toJson(agree);
    marketingNotificationEnabled.set(marketing);
    subscriptions.add(haemukjaApi.updateMarketingAgree(new MarketingContent(agree))
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(response -> {
        }, Throwable::printStackTrace));
    Toast.makeText(this, agree ? MarketingPushUtil.getAllowString(this, marketing)
        : MarketingPushUtil.getDenyString(this, marketing), Toast.LENGTH_SHORT).show();
  }

  private void changeUILanguage(String language) {
    Configuration configuration = getResources().getConfiguration();
    // Locale.setDefault also changes what Locale.getDefault returns later in this process, so the
    // Korean-user check in checkMarketingAgree follows the chosen app language, not the device's.
    Locale locale = new Locale(language);
    Locale.setDefault(locale);
    configuration.setLocale(locale);
    getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
  }

  /**
   * Keeps each live page by position so the tabs can reach it.
   */
  private class SectionPagerAdapter extends FragmentPagerAdapter {
    private final SparseArray<Fragment> pageReferenceMap = new SparseArray<>();

    SectionPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @NonNull @Override public Fragment getItem(int position) {
      switch (position) {
        case TAB_STORY:
          return new StoryFragment();
        case TAB_CATEGORY:
          return new CategoryFragment();
        case TAB_STORE:
          // Null when the activity started without a category id.
          return StoreFragment.newInstance(getIntent().getStringExtra(EXTRA_CATEGORY_ID));
        case TAB_MYPAGE:
          Bundle arguments = new Bundle();
          arguments.putInt("id", myUserId());
          arguments.putBoolean("is_called_fragment", true);
          // Loaded when the tab is first shown, see onTabShown.
          arguments.putBoolean("is_first_load", true);
          return UserDetailFragment.newInstance(arguments);
        case TAB_MAGAZINE:
        default:
          return new HomeMainFragment();
      }
    }

    @NonNull @Override public Object instantiateItem(@NonNull ViewGroup container, int position) {
      Fragment fragment = (Fragment) super.instantiateItem(container, position);
      // instantiateItem also hands back pages the FragmentManager kept or restored, so the map
      // fills again after recreation; getFragment gives null for a page not yet created.
      pageReferenceMap.put(position, fragment);
      if (fragment instanceof UserDetailFragment) {
        // Its close button leads back to the first tab.
        ((UserDetailFragment) fragment).setOnKeyBackPressedListener(backToHome -> selectTab(TAB_MAGAZINE));
      }
      return fragment;
    }

    @Override public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
      super.destroyItem(container, position, object);
      pageReferenceMap.remove(position);
    }

    Fragment getFragment(int position) {
      return pageReferenceMap.get(position);
    }

    @Override public int getCount() {
      return TAB_COUNT;
    }
  }
}
