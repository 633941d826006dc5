/*
 * Hosts a magazine list narrowed by a filter type. start packs a display name and a filter type
 * into the launching intent. onCreate then sets up a back-arrow toolbar titled with the name and
 * places a MagazineFilterFragment that receives only the type. Opening and going back each play
 * their own pair of slide animations.
 */
package com.calderex.haemukja.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calderex.haemukja.R;
import com.calderex.haemukja.ui.HaemukjaActivity;

public class MagazineFilterActivity extends HaemukjaActivity {
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.toolbar_shadow) View toolbarShadow;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Called right after super so that this activity's opening animation replaces the default one.
    overridePendingTransition(R.anim.anim_activity_left_open_action, R.anim.anim_activity_left_close_action);

    setContentView(R.layout.search_magazine_filter_activity);

    ButterKnife.bind(this);

    Intent i = getIntent();
    String filterType = i.getStringExtra("filterType");
    String filterName = i.getStringExtra("filterName");

    setSupportActionBar(toolbar);
    // The title starts hidden and only setTitle turns it on, so a null filterName leaves the bar
    // untitled.
    getSupportActionBar().setHomeButtonEnabled(true);
    getSupportActionBar().setHomeAsUpIndicator(R.drawable.btn_back_gray);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onBackPressed();
      }
    });

    drawToolbarUnderLine(View.VISIBLE);

    if (filterName != null) {
      setTitle(filterName);
    }

    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

    Bundle args = new Bundle();
    args.putString("filterType", filterType);

    MagazineFilterFragment filterFragment = MagazineFilterFragment.newInstance(args);
    ft.replace(R.id.content_layout, filterFragment);
    // Allows the commit even if the activity state has already been saved.
    ft.commitAllowingStateLoss();
  }

  @Override public void onBackPressed() {
    super.onBackPressed();
    // Comes after super.onBackPressed, which finishes the activity, so the closing transition uses
    // these animations.
    overridePendingTransition(R.anim.anim_activity_right_open_action, R.anim.anim_activity_right_close_action);
  }

  private void drawToolbarUnderLine(int viewVisibility) {
    // The argument only matters at KitKat or below. On any later release the shadow is always
    // hidden, so VISIBLE passed on API 21 still gives GONE.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
      toolbarShadow.setVisibility(View.GONE);
    } else {
      toolbarShadow.setVisibility(viewVisibility);
    }
  }

  public void setTitle(String title) {
    getSupportActionBar().setDisplayShowTitleEnabled(true);
    getSupportActionBar().setTitle(title);
  }

  public static void start(Context context, String filterName, String filterType) {
    Intent intent = new Intent(context, MagazineFilterActivity.class);
    intent.putExtra("filterName", filterName);
    intent.putExtra("filterType", filterType);
    context.startActivity(intent);
  }
}
