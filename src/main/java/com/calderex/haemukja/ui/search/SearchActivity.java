/*
 * Sets up the search screen after injection and view binding: a toolbar with back navigation and
 * slide animations, a keyword box, search and ingredient buttons, and a tip whose visibility is
 * read from and written to a BooleanPreference. The keyboard action and the search button both go
 * through search, which trims and tracks the keyword before opening SearchResultActivity.
 * fillHashtags is a public static helper that renders clickable tag text opening the same result
 * screen in hashtag mode.
 */
package com.calderex.haemukja.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calderex.haemukja.R;
import com.calderex.haemukja.data.SearchTipEnabled;
import com.calderex.haemukja.data.api.Hashtag;
import com.calderex.haemukja.ui.HaemukjaActivity;

import java.util.List;

import javax.inject.Inject;

import screwdriver.preference.BooleanPreference;
import screwdriver.ui.Keyboards;
import screwdriver.util.Strings;
import screwdriver.util.TrackerUtil;

/**
 * Recipe search screen: a keyword box over SearchMainFragment (popular keywords and magazine
 * filters), a way to search by ingredients, and a tip shown until the user dismisses it once.
 */
public class SearchActivity extends HaemukjaActivity {

  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.toolbar_shadow) View toolbarShadow;
  @BindView(R.id.search_edit) EditText searchEdit;
  @BindView(R.id.search_button) Button searchButton;
  @BindView(R.id.search_tip) TextView searchTip;
  @BindView(R.id.ingredient_search_button) Button ingredientSearchButton;

  @Inject @SearchTipEnabled BooleanPreference searchTipEnabled;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must come before searchTipEnabled is read below.
    component.inject(this);
    setContentView(R.layout.search_activity);
    // Binding follows setContentView because the bound views exist only once the layout is
    // inflated.
    ButterKnife.bind(this);
    // This sets the animation for entering; onBackPressed sets the reverse pair for leaving.
    overridePendingTransition(R.anim.anim_activity_left_open_action, R.anim.anim_activity_left_close_action);

    setSupportActionBar(toolbar);
    getSupportActionBar().setHomeButtonEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeAsUpIndicator(R.drawable.btn_back_gray);
    toolbar.setNavigationOnClickListener(v -> onBackPressed());
    drawToolbarUnderLine(View.VISIBLE);

    searchEdit.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
      // Either the IME search action or a hardware Enter searches. The event is null for IME
      // actions, and only ACTION_DOWN is accepted, so one Enter press, which sends a down and an
      // up, searches once. Returning true consumes the key.
      if (actionId == EditorInfo.IME_ACTION_SEARCH
          || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
              && event.getAction() == KeyEvent.ACTION_DOWN)) {
        search(searchEdit.getText().toString());
        return true;
      }
      return false;
    });
    searchButton.setOnClickListener(v -> search(searchEdit.getText().toString()));
    ingredientSearchButton.setOnClickListener(v -> {
      TrackerUtil.clickTrackEvent(this, "search", "ingredient_search", null);
      BaseFoodActivity.start(this);
    });

    // The tip stays until it is tapped once; after that the preference keeps it hidden.
    searchTip.setVisibility(searchTipEnabled.get() ? View.VISIBLE : View.GONE);
    searchTip.setOnClickListener(v -> {
      searchTipEnabled.set(false);
      searchTip.setVisibility(View.GONE);
    });

    // On recreation the fragment manager restores SearchMainFragment itself; replacing it again
    // would swap the restored instance for a fresh one.
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction()
          .replace(R.id.search_container, new SearchMainFragment())
          .commit();
    }
  }

  /**
   * A blank keyword does nothing; any other opens the result list for it.
   */
  void search(String keyword) {
    if (Strings.isBlank(keyword)) {
      return;
    }
    // The keyboard is hidden before the result screen opens so it does not stay up.
    Keyboards.hideKeyboard(searchEdit);
    TrackerUtil.clickTrackEvent(this, "search", "search_keyword", keyword.trim());
    // The false flag marks a plain keyword search; fillHashtags passes true for a tag.
    SearchResultActivity.start(this, keyword.trim(), false);
  }

  private void drawToolbarUnderLine(int visibility) {
    // Above KITKAT the shadow view is hidden whatever visibility is asked for; the argument
    // applies only on KITKAT and below.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
      toolbarShadow.setVisibility(View.GONE);
    } else {
      toolbarShadow.setVisibility(visibility);
    }
  }

  @Override public void onBackPressed() {
    // The exit animation is set after super.onBackPressed, which finishes the activity, so it
    // applies to this exit.
    super.onBackPressed();
    overridePendingTransition(R.anim.anim_activity_right_open_action, R.anim.anim_activity_right_close_action);
  }

  public static void start(Context context) {
    context.startActivity(new Intent(context, SearchActivity.class));
  }

  /**
   * Shows the tags as "#a #b" in the accent colour; tapping a tag opens the hashtag search for it.
   * A null or empty list clears the view.
   */
  public static void fillHashtags(TextView tagsView, List<Hashtag> hashtags) {
    SpannableStringBuilder text = new SpannableStringBuilder();
    if (hashtags != null) {
      final Context context = tagsView.getContext();
      int color = ContextCompat.getColor(context, R.color.accent);
      for (final Hashtag hashtag : hashtags) {
        // A space goes only between tags, so the text has no leading or trailing space: two tags
        // give the first tag, one space, then the second.
        if (text.length() > 0) {
          text.append(' ');
        }
        // start marks where this tag begins, so both spans cover exactly the prefix and name and
        // not the separating space.
        int start = text.length();
        text.append(Hashtag.PREFIX).append(hashtag.name);
        text.setSpan(new ClickableSpan() {
          @Override public void onClick(View widget) {
            // Each span captures its own loop variable, so tapping a tag searches that tag.
            SearchResultActivity.start(widget.getContext(), hashtag.name, true);
          }

          // Left empty so ClickableSpan's default link colour and underline are not drawn; the
          // ForegroundColorSpan below supplies the colour.
          @Override public void updateDrawState(TextPaint ds) {
          }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new ForegroundColorSpan(color), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
    }
    // With a null or empty list the builder is still empty here, which clears any previous text.
    tagsView.setText(text);
    // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
    tagsView.setMovementMethod(LinkMovementMethod.getInstance());
  }
}
