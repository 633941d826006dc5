/*
 * Hosts one card-group list screen. onCreate reads the "card_group_id" extra from the launching
 * intent, puts it in the arguments of a new CardGroupFragment and places that fragment in the card
 * fragment container. The toolbar gives back navigation and a search button. Callers build the
 * launch intent through intent() or start(). Their reorder flag lets a running instance receive
 * later ids through onNewIntent, which swaps in a fresh fragment the same way. setTitle lets
 * hosted content turn on and fill the toolbar title, which onCreate hides.
 */
package com.calderex.haemukja.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.calderex.haemukja.R;
import com.calderex.haemukja.ui.HaemukjaActivity;
import com.calderex.haemukja.ui.search.SearchActivity;

import screwdriver.util.TrackerUtil;

public class CardMoreActivity extends HaemukjaActivity {

  @BindView(R.id.search_button) ImageView searchButton;
  @BindView(R.id.appbar) AppBarLayout appbar;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.toolbar_shadow) View toolbarShadow;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    component.inject(this);
    setContentView(R.layout.card_more_activity);
    // Binding must come after setContentView, because the views it looks up exist only once the
    // layout is inflated. The toolbar and search button fields used below are null until then.
    ButterKnife.bind(this);

    setSupportActionBar(toolbar);
    //set toolbar
    getSupportActionBar().setHomeButtonEnabled(true);
    // The title stays hidden until setTitle is called.
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeAsUpIndicator(R.drawable.btn_back_gray);

    // A missing extra yields -1, which is handed to the fragment unchanged.
    int cardGroupId = getIntent().getIntExtra("card_group_id", -1);
    Fragment cardGroupFragment = new CardGroupFragment();
    Bundle args = new Bundle();
    args.putInt("card_group_id", cardGroupId);
    cardGroupFragment.setArguments(args);
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.replace(R.id.card_fragment_container, cardGroupFragment);
    transaction.commit();

    toolbar.setNavigationOnClickListener(v -> onBackPressed());
    searchButton.setOnClickListener(v -> {
      TrackerUtil.clickTrackEvent(CardMoreActivity.this, "search",
              "searchClick_top", null);
      SearchActivity.start(CardMoreActivity.this);
    });

    drawToolbarUnderLine(View.VISIBLE);
  }

  /**
   * A screen brought forward for another card group shows that group in a new fragment.
   */
  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // setIntent keeps getIntent() in step with the newest card group id for any later reader of
    // the activity's intent.
    setIntent(intent);
    Fragment cardGroupFragment = new CardGroupFragment();
    Bundle args = new Bundle();
    args.putInt("card_group_id", intent.getIntExtra("card_group_id", -1));
    cardGroupFragment.setArguments(args);
    getSupportFragmentManager().beginTransaction().replace(R.id.card_fragment_container, cardGroupFragment).commit();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
  }

  /**
   * Turns the title display back on, since onCreate switched it off, then shows the given text in
   * the toolbar.
   */
  public void setTitle(String title) {
    getSupportActionBar().setDisplayShowTitleEnabled(true);
    getSupportActionBar().setTitle(title);
  }

  /**
   * Above KitKat (API 19) the shadow view is always hidden and the argument is ignored. On API 19
   * and lower the passed visibility is applied, so the VISIBLE from onCreate shows the shadow
   * there.
   */
  private void drawToolbarUnderLine(int visibility) {
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
      toolbarShadow.setVisibility(View.GONE);
    } else {
      toolbarShadow.setVisibility(visibility);
    }
  }

  public static Intent intent(Context context, int cardGroupId) {
    Intent intent = new Intent(context, CardMoreActivity.class);
    intent.putExtra("card_group_id", cardGroupId);
    // REORDER_TO_FRONT brings an existing instance forward instead of creating a new one; its
    // onNewIntent then reads the new card group id.
    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    return intent;
  }

  public static void start(Context context, int cardGroupId) {
    context.startActivity(intent(context, cardGroupId));
  }
}
