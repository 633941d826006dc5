/*
 * Runs the search screen around one EditText, which is handed to SearchView.Presenter through
 * setAutoSearchKeyword. The SearchView methods implemented here (setListSuggestions, viewClear and
 * the loading pair) switch between the suggestion list and the keyword panel that holds
 * StarKeywordFragment and RecentKeywordFragment. Every path to a search ends in search: the
 * keyboard's search key, a tapped suggestion, or a keyword event posted by a child fragment.
 * search records the keyword and starts SearchResultActivity with the tab from the starting
 * intent.
 */
package com.calderex.haemukja.ui.search2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calderex.haemukja.HaemukjaAuth;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.SearchKeywordSuggestion;
import com.calderex.haemukja.data.event.SearchActivityKeywordEvent;
import com.calderex.haemukja.ui.HaemukjaActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import screwdriver.ui.Keyboards;
import screwdriver.util.Strings;
import screwdriver.util.TrackerUtil;

/**
 * Search box screen. While the box is empty it shows the popular and the recent keywords; while
 * typing, the server's suggestions. Searching a keyword keeps it among the recent ones and opens
 * the results on the tab this screen was started for (3 is the store's products).
 */
public class SearchActivity extends HaemukjaActivity implements SearchView {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.search_edit) EditText searchEdit;
    @BindView(R.id.search_clear) Button searchClear;
    @BindView(R.id.search_progress) ProgressBar searchProgress;
    @BindView(R.id.suggestion_list) RecyclerView suggestionList;
    @BindView(R.id.keyword_layout) View keywordLayout;

    @Inject HaemukjaAuth haemukjaAuth;

    private SearchView.Presenter presenter;
    private final List<SearchKeywordSuggestion> suggestions = new ArrayList<>();
    private int tab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first, so haemukjaAuth and the inherited haemukjaApi are set before
        // anything below or any later callback uses them.
        component.inject(this);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        // The matching right-side animations are applied in onBackPressed when the screen closes.
        overridePendingTransition(R.anim.anim_activity_left_open_action, R.anim.anim_activity_left_close_action);

        // Defaults to TAB_RECIPE when the intent has no "tab" extra; the value is only passed on
        // to SearchResultActivity.
        tab = getIntent().getIntExtra("tab", SearchResultActivity.TAB_RECIPE);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.btn_back_gray);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        suggestionList.setLayoutManager(new LinearLayoutManager(this));
        suggestionList.setAdapter(new SuggestionAdapter());

        searchEdit.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            // Handles both the IME search action and a hardware Enter. Only key-down counts, so
            // one press does not search twice.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN)) {
                search(searchEdit.getText().toString());
                return true;
            }
            return false;
        });
        searchClear.setOnClickListener(v -> searchEdit.setText(""));

        // Only on a fresh start, because after recreation the fragment manager restores both
        // fragments itself, and replacing them would swap in new instances.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.star_keyword_container, new StarKeywordFragment())
                    .replace(R.id.recent_keyword_container, new RecentKeywordFragment())
                    .commit();
        }

        presenter = new SearchView.Presenter(haemukjaApi);
        // The view is taken before the edit text is handed over, and dropView in onDestroy
        // releases it.
        presenter.takeView(this);
        presenter.setAutoSearchKeyword(searchEdit);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered only while resumed, so keyword events posted while another screen is on top
        // are not handled here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        presenter.dropView(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.anim_activity_right_open_action, R.anim.anim_activity_right_close_action);
    }

    /**
     * A popular or recent keyword was tapped.
     */
    public void onEvent(SearchActivityKeywordEvent event) {
        searchEdit.setText(event.keyword);
        searchEdit.setSelection(searchEdit.length());
        search(event.keyword);
    }

    /**
     * A blank keyword does nothing; any other is kept among the recent keywords and searched.
     */
    void search(String keyword) {
        if (Strings.isBlank(keyword)) {
            return;
        }
        // Trimmed once here, so the tracker, the saved keyword and the result screen all get the
        // same text.
        String trimmed = keyword.trim();
        Keyboards.hideKeyboard(searchEdit);
        TrackerUtil.clickTrackEvent(this, "search", "search_keyword", trimmed);
        // Saved before the result screen opens, so RecentKeywordFragment, which reloads on resume,
        // lists it when the user comes back.
        RecentKeywordFragment.saveKeyword(this, haemukjaAuth, trimmed);
        SearchResultActivity.start(this, trimmed, false, tab);
    }

    /**
     * Suggestions for a keyword other than the one now in the box are late answers and are
     * dropped.
     */
    @Override
    public void setListSuggestions(String keyword, List<SearchKeywordSuggestion> list) {
        String current = searchEdit.getText().toString().trim();
        // Dropped when the box is empty or when the reply's trimmed keyword differs from the box.
        // For example, after typing "sou" and then "soup", a reply for "sou" is discarded. A null
        // keyword is not compared, so its list shows whenever the box has text.
        if (current.isEmpty() || (keyword != null && !keyword.trim().equals(current))) {
            return;
        }
        suggestions.clear();
        // Replaced, not merged, so only rows from the latest accepted reply show.
        suggestions.addAll(list);
        suggestionList.getAdapter().notifyDataSetChanged();
        suggestionList.setVisibility(View.VISIBLE);
        // Showing suggestions hides the keyword panel, and viewClear does the reverse.
        keywordLayout.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        searchProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        searchProgress.setVisibility(View.GONE);
    }

    @Override
    public void viewClear() {
        suggestions.clear();
        suggestionList.getAdapter().notifyDataSetChanged();
        suggestionList.setVisibility(View.GONE);
        keywordLayout.setVisibility(View.VISIBLE);
    }

    public static void start(Context context, int tab) {
        Intent intent = new Intent(context, SearchActivity.class);
        // Read back in onCreate as the result tab.
        intent.putExtra("tab", tab);
        context.startActivity(intent);
    }

    class SuggestionAdapter extends RecyclerView.Adapter<SuggestionAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.star_keyword_list_item, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.bindTo(suggestions.get(position).getBody());
        }

        @Override
        public int getItemCount() {
            return suggestions.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final TextView keyword;

            ViewHolder(View itemView) {
                super(itemView);
                keyword = itemView.findViewById(R.id.keyword);
            }

            void bindTo(String body) {
                keyword.setText(body);
                // A tapped suggestion searches its body directly, without first putting it into
                // the box.
                itemView.setOnClickListener(v -> search(body));
            }
        }
    }
}
