/*
 * Connects a UserDetailFragment's view fields to the views of its inflated layout and later
 * releases them. The constructor finds each view by id under source and stores it on the fragment.
 * unbind clears the same fields and forgets the fragment, so it works once per binding. Between
 * the two calls, every bound field refers to a view found in the layout.
 */
package com.calderex.haemukja.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.calderex.haemukja.R;
import com.calderex.haemukja.ui.LoadingView;

public class UserDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as cleared.
   */
  private UserDetailFragment target;

  /**
   * source must contain every id below; a missing id or a view of another type makes Utils throw,
   * and the quoted field name goes into that error message.
   */
  public UserDetailFragment_ViewBinding(UserDetailFragment target, View source) {
    this.target = target;

    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    // The field name and the layout id differ here: closeButton is the view with id back_button.
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'closeButton'", ImageView.class);
    target.profileEdit = Utils.findRequiredViewAsType(source, R.id.profileEdit, "field 'profileEdit'", Button.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted; the same
    // holds for btnSettingsLayout and the three count layouts.
    target.userProfileView = Utils.findRequiredView(source, R.id.user_profile, "field 'userProfileView'");
    target.userProfileBackground = Utils.findRequiredViewAsType(source, R.id.user_profile_background, "field 'userProfileBackground'", ImageView.class);
    target.userAvatarView = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatarView'", ImageView.class);
    target.userNameView = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userNameView'", TextView.class);
    target.userIntroductionView = Utils.findRequiredViewAsType(source, R.id.user_introduction, "field 'userIntroductionView'", TextView.class);
    target.userBlogView = Utils.findRequiredViewAsType(source, R.id.user_blog, "field 'userBlogView'", TextView.class);
    target.btnSettings = Utils.findRequiredViewAsType(source, R.id.btn_settings, "field 'btnSettings'", Button.class);
    target.btnSettingsLayout = Utils.findRequiredView(source, R.id.btn_settings_layout, "field 'btnSettingsLayout'");
    // followButton and userFollerBtn are two different views, bound from user_follow_button and
    // user_follow_btn.
    target.followButton = Utils.findRequiredViewAsType(source, R.id.user_follow_button, "field 'followButton'", ToggleButton.class);
    target.userSurveyButton = Utils.findRequiredViewAsType(source, R.id.user_survey_button, "field 'userSurveyButton'", Button.class);
    target.userRecipeCountView = Utils.findRequiredViewAsType(source, R.id.user_recipe_count, "field 'userRecipeCountView'", TextView.class);
    target.userFollowerCountView = Utils.findRequiredViewAsType(source, R.id.user_follower_count, "field 'userFollowerCountView'", TextView.class);
    target.userFollowingCountView = Utils.findRequiredViewAsType(source, R.id.user_following_count, "field 'userFollowingCountView'", TextView.class);
    target.userRecipeLayout = Utils.findRequiredView(source, R.id.user_recipe_layout, "field 'userRecipeLayout'");
    target.userFollowerLayout = Utils.findRequiredView(source, R.id.user_follower_layout, "field 'userFollowerLayout'");
    target.userFollowingLayout = Utils.findRequiredView(source, R.id.user_following_layout, "field 'userFollowingLayout'");
    target.feedRefresh = Utils.findRequiredViewAsType(source, R.id.feed_refresh, "field 'feedRefresh'", SwipeRefreshLayout.class);
    target.userTabs = Utils.findRequiredViewAsType(source, R.id.user_tabs, "field 'userTabs'", TabLayout.class);
    target.userPager = Utils.findRequiredViewAsType(source, R.id.user_pager, "field 'userPager'", ViewPager.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.userFollerBtn = Utils.findRequiredViewAsType(source, R.id.user_follow_btn, "field 'userFollerBtn'", Button.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    UserDetailFragment target = this.target;
    // A second unbind throws instead of silently clearing a fragment that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer holds the fragment once unbind returns.
    this.target = null;

    // Every field set in the constructor is cleared here, so the fragment keeps no view references
    // after unbind; a field added to one list must also be added to the other.
    target.coordinator = null;
    target.loadingView = null;
    target.toolBar = null;
    target.collapsingToolbar = null;
    target.closeButton = null;
    target.profileEdit = null;
    target.userProfileView = null;
    target.userProfileBackground = null;
    target.userAvatarView = null;
    target.userNameView = null;
    target.userIntroductionView = null;
    target.userBlogView = null;
    target.btnSettings = null;
    target.btnSettingsLayout = null;
    target.followButton = null;
    target.userSurveyButton = null;
    target.userRecipeCountView = null;
    target.userFollowerCountView = null;
    target.userFollowingCountView = null;
    target.userRecipeLayout = null;
    target.userFollowerLayout = null;
    target.userFollowingLayout = null;
    target.feedRefresh = null;
    target.userTabs = null;
    target.userPager = null;
    target.appBarLayout = null;
    target.userFollerBtn = null;
    target.contentLayout = null;
  }
}
