/*
 * Shows a recipe's cooking steps in a vertical RecyclerView and reports which one the user picked.
 * Callers start it through the static startActivityForResult helper, which parcels the recipe into
 * the "recipe" extra; onCreate reads it back and hands its directions to DirectionListAdapter. A
 * row tap calls selectDirection on the activity, while the toolbar's up arrow and the back key
 * both end in dismiss, so both ways out set a result before finish.
 */
package com.calderex.haemukja.ui.recipe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.Direction;
import com.calderex.haemukja.data.api.Recipe;
import com.calderex.haemukja.ui.HaemukjaActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Popup list of a recipe's cooking steps. Picking a step returns RESULT_OK with its number (from
 * 1) in "index", and the recipe screen moves its pager to that step; closing returns
 * RESULT_CANCELED.
 */
public class RecipeDirectionsActivity extends HaemukjaActivity {

  /**
   * Filled by ButterKnife.bind in onCreate, so they are null until setContentView has run and bind
   * has been called.
   */
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.directions_list) RecyclerView directionsList;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    component.inject(this);
    setContentView(R.layout.recipe_directions_activity);
    // Must follow setContentView: the binding looks the views up in the window's decor view, which
    // holds the inflated layout only after it is set.
    ButterKnife.bind(this);

    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayShowTitleEnabled(true);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeAsUpIndicator(R.drawable.btn_back_gray);
    getSupportActionBar().setTitle(R.string.recipe_detail_cook_order_header);
    // The up arrow goes through dismiss rather than the default up navigation, so the caller gets
    // RESULT_CANCELED.
    toolbar.setNavigationOnClickListener(v -> dismiss());

    // A missing recipe or a recipe without directions gives an empty list, so the screen opens
    // with no rows instead of failing on null.
    Recipe recipe = getIntent().getParcelableExtra("recipe");
    List<Direction> directions = recipe != null && recipe.directions != null
        ? recipe.directions : new ArrayList<>();

    directionsList.setLayoutManager(new LinearLayoutManager(this));
    directionsList.setAdapter(new DirectionListAdapter(directions, picasso));
  }

  /**
   * Closing by the back key also sets RESULT_CANCELED explicitly before finishing.
   */
  @Override public void onBackPressed() {
    dismiss();
  }

  void selectDirection(int index) {
    Intent data = new Intent();
    // The recipe screen counts its tips page as 1 and moves to the page after "index", so step k
    // (0-based) goes back as k + 1 and lands on its own page.
    data.putExtra("index", index + 1);
    setResult(Activity.RESULT_OK, data);
    finish();
  }

  void dismiss() {
    setResult(Activity.RESULT_CANCELED);
    finish();
  }

  /**
   * Pairs with onCreate: the recipe travels as the "recipe" parcelable extra, and the result comes
   * back to the given activity's onActivityResult under requestCode.
   */
  public static void startActivityForResult(Activity activity, Recipe recipe, int requestCode) {
    Intent intent = new Intent(activity, RecipeDirectionsActivity.class);
    intent.putExtra("recipe", recipe);
    activity.startActivityForResult(intent, requestCode);
  }

  /**
   * Inner rather than static so a row's click listener can call the activity's selectDirection.
   */
  class DirectionListAdapter extends RecyclerView.Adapter<DirectionListAdapter.ViewHolder> {
    private final List<Direction> directions;
    private final Picasso picasso;

    DirectionListAdapter(List<Direction> directions, Picasso picasso) {
      this.directions = directions;
      this.picasso = picasso;
    }

    @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new ViewHolder(LayoutInflater.from(parent.getContext())
          .inflate(R.layout.recipe_directions_item, parent, false));
    }

    @Override public void onBindViewHolder(ViewHolder holder, int position) {
      holder.bindTo(directions.get(position), position);
    }

    @Override public int getItemCount() {
      return directions.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
      final TextView step;
      final TextView content;
      final ImageView image;

      ViewHolder(View itemView) {
        super(itemView);
        step = itemView.findViewById(R.id.direction_step);
        content = itemView.findViewById(R.id.direction_content);
        image = itemView.findViewById(R.id.direction_image);
      }

      void bindTo(Direction direction, int index) {
        // Steps are numbered from 1 on screen, as in the result.
        step.setText(String.format(Locale.US, "%d", index + 1));
        content.setText(direction.content);
        // Both branches set visibility because holders are recycled: a holder hidden for a step
        // without an image must be shown again when it is bound to a step that has one.
        if (TextUtils.isEmpty(direction.image)) {
          image.setVisibility(View.GONE);
        } else {
          image.setVisibility(View.VISIBLE);
          picasso.load(direction.image).fit().centerCrop().into(image);
        }
        // The listener captures this binding's position; tapping the third row, for instance,
        // calls selectDirection(2), which returns 3.
        itemView.setOnClickListener(v -> selectDirection(index));
      }
    }
  }
}
