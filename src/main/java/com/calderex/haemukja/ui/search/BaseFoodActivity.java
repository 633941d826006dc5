/*
 * Shows the ingredient picker. A presenter fetches ingredient groups. The screen then builds a row
 * of group shortcuts and one flat list in which each group name is followed by its foods. Tapping
 * a food toggles it through BasefoodListAdapter, which writes into this activity's shared
 * selection state: the selected strip's adapter, the names in ingredientFilterTitles and the ids
 * under the "basefoods[]" key of ingredientFilters. The search button hands those two live
 * collections to SearchResultActivity. The presenter drives loading, retry and content visibility
 * through the BaseFoodView methods.
 */
package com.calderex.haemukja.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.BaseFoodResponse;
import com.calderex.haemukja.data.api.Basefood;
import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.ui.HaemukjaActivity;
import com.calderex.haemukja.ui.LoadingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import screwdriver.util.Strings;

public class BaseFoodActivity extends HaemukjaActivity implements BaseFoodView {

    @BindView(R.id.ingredient_group_list) LinearLayout ingredientGroupList;
    @BindView(R.id.ingredient_filter_title) TextView ingredientFilterTitle;
    @BindView(R.id.ingredient_food_list) RecyclerView ingredientListView;
    @BindView(R.id.ingredient_filter_search_button) Button ingredientFilterSearchButton;
    @BindView(R.id.basefood_loading_view) LoadingView loadingView;
    @BindView(R.id.selected_ingredient_list) RecyclerView selectedIngredientListView;
    @BindView(R.id.basefood_toolbar) Toolbar toolbar;
    @BindView(R.id.content_layout) LinearLayout contentLayout;

    /**
     * Created in onCreate with the injected API and detached in onDestroy via dropView.
     */
    BaseFoodView.Presenter presenter;
    BasefoodListAdapter ingredientListAdapter;
    SelectedBasefoodListAdapter selectedIngredientListAdapter;
    LinearLayoutManager ingredientListLayoutManager;
    LinearLayoutManager selectedIngredientListLayoutManager;
    /**
     * Flat rows for the main list: each group's name as a String header, then that group's
     * Basefood objects. The adapter picks each row's type from the element's type.
     */
    List<Object> ingredientItems = new ArrayList<>();
    ArrayList<Basefood> basefoodItemsForSearch = new ArrayList<>();
    /**
     * Request parameters for the search. Only the "basefoods[]" key is used, holding the ids of
     * selected foods, and the list adapter changes it in place.
     */
    Map<String, ArrayList<Integer>> ingredientFilters = new HashMap<>();
    /**
     * Names of the selected foods, kept in step with the ids by the list adapter.
     */
    ArrayList<String> ingredientFilterTitles = new ArrayList<>();
    IngredientSearchAdapter ingredientSearchAdapter;
    @Inject HaemukjaApi haemukjaApi;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must run before the presenter is built, because the presenter receives
        // haemukjaApi.
        component.inject(this);
        setContentView(R.layout.search_basefood_activity);

        ButterKnife.bind(this);
        overridePendingTransition(R.anim.anim_activity_left_open_action, R.anim.anim_activity_left_close_action);

        presenter = new BaseFoodView.Presenter(haemukjaApi);
        presenter.takeView(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.btn_back_gray);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                onBackPressed();
            }
        });

        // The key must exist before any tap, because BasefoodListAdapter calls get("basefoods[]")
        // and adds or removes ids on the list it returns.
        ingredientFilters.put("basefoods[]", new ArrayList<>());
        // getString returns a String, so this call resolves to the String overload below, which
        // also turns the title display back on.
        setTitle(getString(R.string.recipe_filter_title_ingredient));

        ingredientListLayoutManager = new LinearLayoutManager(this);
        ingredientListView.setLayoutManager(ingredientListLayoutManager);
        selectedIngredientListLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        selectedIngredientListView.setLayoutManager(selectedIngredientListLayoutManager);
        selectedIngredientListAdapter = new SelectedBasefoodListAdapter(this, picasso);
        selectedIngredientListView.setAdapter(selectedIngredientListAdapter);
        ingredientListAdapter = new BasefoodListAdapter(this, picasso);
        ingredientListView.setAdapter(ingredientListAdapter);
        ingredientListView.setHasFixedSize(true);
        // Passes the live map and list, so the search uses whatever is selected at the moment of
        // the tap.
        ingredientFilterSearchButton.setOnClickListener(v -> SearchResultActivity.start(BaseFoodActivity.this, ingredientFilters, ingredientFilterTitles));

        loadingView.setOnRetryListener(new LoadingView.OnRetryListener() {
            @Override public void onRetry() {
                presenter.baseFoodLoad();
            }
        });

        // First load. A failure shows the retry view, whose listener above calls this same method
        // again.
        presenter.baseFoodLoad();
    }

    @Override protected void onDestroy() {
        presenter.dropView(this);
        super.onDestroy();
    }

    @Override public void setFilters(List<BaseFoodResponse.IngredientGroup> groups) {
        contentLayout.setVisibility(View.VISIBLE);
        ingredientFilterTitle.setText(Strings.fromHtml(getString(R.string.basefood_ingredient_filter_title)));
        LayoutInflater inflater = getLayoutInflater();
        // Each group takes one header slot plus one slot per food in the flat list, and
        // index_count tracks where the next header lands. For groups of 3 and 2 foods: header 0
        // sits at 0, its foods at 1 to 3, and index_count becomes 4; header 1 sits at 4, its foods
        // at 5 and 6. Each shortcut gets its header's index to scroll to.
        int index_count = 0;
        for (int group_index = 0; group_index < groups.size(); group_index++) {
            BaseFoodResponse.IngredientGroup group = groups.get(group_index);
            IngredientGroupItemView groupItemView = (IngredientGroupItemView) inflater.inflate(R.layout.ingredient_group_item_view, ingredientGroupList, false);
            groupItemView.bindTo(group_index, group.group_name, index_count);
            ingredientGroupList.addView(groupItemView);
            ingredientItems.add(group.group_name);
            for (int basefood_index = 0; basefood_index < group.basefoods.size(); basefood_index++) {
                // Offset by one because the group's header occupies index_count itself.
                group.basefoods.get(basefood_index).position = index_count + basefood_index + 1;
            }
            ingredientItems.addAll(group.basefoods);
            basefoodItemsForSearch.addAll(group.basefoods);
            index_count += group.basefoods.size() + 1;

        }
        ingredientListAdapter.set(ingredientItems);
        ingredientSearchAdapter = new IngredientSearchAdapter(this, basefoodItemsForSearch);
    }

    /**
     * Plays the reverse slide after the activity starts finishing, mirroring the opening
     * transition set in onCreate.
     */
    @Override public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.anim_activity_right_open_action, R.anim.anim_activity_right_close_action);
    }

    public void setTitle(String str) {
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(str);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, BaseFoodActivity.class));
    }

    public SelectedBasefoodListAdapter getSelectedBfListAdapter() {
        return selectedIngredientListAdapter;
    }

    public Map<String, ArrayList<Integer>> getIngredientFilters() {
        return ingredientFilters;
    }

    public ArrayList<String> getIngredientFilterTitles() {
        return ingredientFilterTitles;
    }

    /**
     * 0 returns the vertical food list's manager, which group shortcuts use to scroll. Any other
     * value returns the horizontal selected strip's manager.
     */
    public LinearLayoutManager getLinearLayoutManager(int num) {
        if (num == 0) return ingredientListLayoutManager;
        else return selectedIngredientListLayoutManager;
    }

    public void showSelectedIngredientList() {
        selectedIngredientListView.setVisibility(View.VISIBLE);
    }

    public void hideSelectedIngredientList() {
        selectedIngredientListView.setVisibility(View.GONE);
    }

    public BasefoodListAdapter getBfListAdapter() { return ingredientListAdapter; }

    @Override public void showLoading() {
        loadingView.show();
    }

    @Override public void hideLoading() {
        loadingView.hide();
    }

    @Override public void showLoadingRetry() {
        loadingView.showRetry();
    }
}
