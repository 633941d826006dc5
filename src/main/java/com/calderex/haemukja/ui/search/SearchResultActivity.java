/*
 * Shows one page of recipe search results and hands every user action to a
 * SearchResultView.Presenter, which calls back through the SearchResultView methods to fill the
 * list, the title and the empty state. The static start methods pack the query, hashtag flag,
 * filter map and filter titles into intent extras, and onCreate reads them back and passes them to
 * the presenter's load. takeView has to come before load, because load calls view methods at once,
 * and onDestroy releases the view with dropView. Back presses and the toolbar arrow both go
 * through the presenter, which closes the screen through dismiss.
 */
package com.calderex.haemukja.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.Recipe;
import com.calderex.haemukja.ui.ActivityLink;
import com.calderex.haemukja.ui.HaemukjaActivity;
import com.calderex.haemukja.ui.recipe.RecipeListView;
import com.calderex.haemukja.ui.user.RecipeType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import screwdriver.util.Strings;

public class SearchResultActivity extends HaemukjaActivity implements SearchResultView {

  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.toolbar_shadow) View toolbarShadow;
  @BindView(R.id.search_result_list) RecipeListView resultListView;
  @BindView(R.id.search_result_empty) View resultEmptyView;
  @BindView(R.id.search_result_empty_message) TextView resultEmptyMessageView;

  SearchResultView.Presenter presenter;

  /**
   * Views are bound before the toolbar setup uses them. The list listeners read the presenter
   * field only when they fire, so they can be set before the presenter is assigned.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.search_result_activity);
    ButterKnife.bind(this);
    overridePendingTransition(R.anim.anim_activity_left_open_action, R.anim.anim_activity_left_close_action);
    setSupportActionBar(toolbar);
    getSupportActionBar().setHomeButtonEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(true);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeAsUpIndicator(R.drawable.btn_back_gray);

    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        presenter.back();
      }
    });

    drawToolbarUnderLine(View.VISIBLE);

    resultListView.setOnRetryListener(() -> presenter.reload());
    resultListView.setOnLoadNextListener(() -> presenter.loadNext());
    resultListView.setItemListener(position -> presenter.showRecipeDetail(position));

    presenter = new SearchResultView.Presenter(haemukjaApi);
    presenter.takeView(this);

    Intent intent = getIntent();
    String query = intent.getStringExtra("query");
    boolean hashtag = intent.getBooleanExtra("hashtag", false);
    ArrayList<String> filterTitles = intent.getStringArrayListExtra("filterTitles");
    // When no filter map was put, this is null, and for a non-hashtag search the presenter then
    // closes the screen without loading.
    Map<String, ArrayList<Integer>> magazineFilters = (HashMap<String, ArrayList<Integer>>) intent.getSerializableExtra("magazineFilters");
    presenter.load(query, hashtag, magazineFilters, filterTitles);
  }

  /**
   * On SDK levels above KitKat the shadow view is hidden whatever point says; only on KitKat and
   * older does point set its visibility.
   */
  private void drawToolbarUnderLine(int point) {
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
      toolbarShadow.setVisibility(View.GONE);
    } else {
      toolbarShadow.setVisibility(point);
    }
  }

  @Override protected void onResume() {
    super.onResume();
  }

  @Override protected void onDestroy() {
    presenter.dropView(this);
    super.onDestroy();
  }

  /**
   * The presenter answers with dismiss, so the system back button plays the same closing animation
   * as the toolbar arrow.
   */
  @Override public void onBackPressed() {
    presenter.back();
  }

  @Override public void setRecipes(int totalCount, List<Recipe> recipes) {
    resultListView.setRecipes(totalCount, recipes, RecipeType.RECIPE);
  }

  @Override public void appendRecipes(List<Recipe> recipes) {
    resultListView.appendRecipes(recipes);
  }

  /**
   * The same text becomes the toolbar title and is formatted into the empty-result message, so it
   * already carries any '#' prefix.
   */
  @Override public void setResultQuery(String query) {
    getSupportActionBar().setTitle(query);
    resultEmptyMessageView.setText(getResources().getString(R.string.search_result_empty_message, query));
  }

  @Override public void setResultImage(String topImage) {
  }

  /**
   * A count of zero hides the list and shows the empty view; any other count does the reverse.
   */
  @Override public void setResultCount(int totalCount) {
    boolean empty = totalCount == 0;
    resultListView.setTotalCount(totalCount);
    resultListView.setVisibility(empty ? View.GONE : View.VISIBLE);
    resultEmptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
  }

  @Override public void openRecipeDetail(String linkType, int linkValue, String image) {
    // The link type is upper-cased in the US locale so it matches a LinkType constant name, e.g.
    // 'recipe' is looked up as 'RECIPE'; valueOf throws if no constant has that name.
    ActivityLink.moveTo(this, ActivityLink.LinkType.valueOf(linkType.toUpperCase(Locale.US)), linkValue, image);
  }

  @Override public void dismiss() {
    this.finish();
    overridePendingTransition(R.anim.anim_activity_right_open_action, R.anim.anim_activity_right_close_action);
  }

  @Override public void showRefreshing() {
    resultListView.showRefreshing();
  }

  @Override public void hideRefreshing() {
    resultListView.hideRefreshing();
  }

  /**
   * Hides the empty view so a reload does not show the empty message under the loading indicator.
   */
  @Override public void showResultLoading() {
    resultEmptyView.setVisibility(View.GONE);
    resultListView.showLoading();
  }

  @Override public void showResultLoadingRetry() {
    resultListView.showLoadingRetry();
  }

  @Override public void hideResultLoading() {
    resultListView.hideLoading();
  }

  /**
   * A blank query adds no extras at all, so onCreate reads a null query and null filters.
   * Otherwise the three category_group keys start as empty lists.
   */
  public static void start(Context context, String query, boolean hashtag) {
    Intent intent = new Intent(context, SearchResultActivity.class);
    if(!Strings.isBlank(query)) {
      intent.putExtra("query", query);
      intent.putExtra("hashtag", hashtag);
      HashMap<String, ArrayList<Integer>> magazineFilters = new HashMap<>();
      magazineFilters.put("category_group1[]", new ArrayList<>());
      magazineFilters.put("category_group2[]", new ArrayList<>());
      magazineFilters.put("category_group3[]", new ArrayList<>());
      intent.putExtra("magazineFilters", magazineFilters);
    }
    context.startActivity(intent);
  }

  public static void start(Context context, Map<String, ArrayList<Integer>> magazineFilters, ArrayList<String> filterTitles) {
    Intent intent = new Intent(context, SearchResultActivity.class);
    intent.putStringArrayListExtra("filterTitles", filterTitles);
    intent.putExtra("magazineFilters", (Serializable) magazineFilters);
    context.startActivity(intent);
  }

  /**
   * Only the query is sent; onCreate then reads hashtag as false and both the filter map and the
   * titles as null.
   */
  public static void start(Context context, String query) {
    Intent intent = new Intent(context, SearchResultActivity.class);
    intent.putExtra("query", query);
    context.startActivity(intent);
  }
}
