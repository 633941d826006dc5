/*
 * Lists the recent search keywords, which are stored as one JSON string array per account in a
 * private SharedPreferences file. The fragment keeps its own copy in keywords and reloads it from
 * storage on each resume. The inner adapter reads that list directly. Each change, whether one
 * delete or clear all, rewrites storage and then calls showKeywords. saveKeyword, load and store
 * are static, so the search screen can add a keyword without an instance of this fragment.
 */
package com.calderex.haemukja.ui.search2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calderex.haemukja.HaemukjaAuth;
import com.calderex.haemukja.HaemukjaComponent;
import com.calderex.haemukja.data.event.SearchActivityKeywordEvent;
import com.calderex.haemukja.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import screwdriver.app.Injector;
import screwdriver.util.Strings;

/**
 * The signed-in user's recent search keywords, newest first. A tap posts the keyword on the
 * default EventBus for the search screen; each row can be removed, or all at once.
 *
 * The keywords are kept in the "searchKeyword" preferences file (the store that the application
 * configures as searchKeyword.realm), one list per account, so they survive restarts.
 */
public class RecentKeywordFragment extends Fragment {
    static final String STORE_NAME = "searchKeyword";
    /**
     * Cap on stored keywords, enforced only in saveKeyword.
     */
    static final int MAX_KEYWORDS = 10;

    @Inject HaemukjaAuth haemukjaAuth;

    @BindView(R.id.recycler) RecyclerView recyclerView;
    @BindView(R.id.recent_keyword_empty) TextView emptyView;
    @BindView(R.id.recent_keyword_clear) Button clearButton;

    protected HaemukjaComponent component;
    private final List<String> keywords = new ArrayList<>();
    private RecentKeywordAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_recent_keyword, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Injection runs here, before onResume first reads haemukjaAuth to choose the storage key.
        component = Injector.obtain(getContext().getApplicationContext(), HaemukjaComponent.class);
        component.inject(this);
        super.onActivityCreated(savedInstanceState);

        adapter = new RecentKeywordAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // Clearing stores an empty array instead of removing the key; Gson writes it as "[]", and
        // load reads it back as an empty list.
        clearButton.setOnClickListener(v -> {
            keywords.clear();
            store(getContext(), haemukjaAuth, keywords);
            showKeywords();
        });
    }

    /**
     * Read again on every resume, so a search made from the search screen shows up on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Cleared and refilled in place, because the adapter holds no copy and reads this same
        // list.
        keywords.clear();
        keywords.addAll(load(getContext(), haemukjaAuth));
        showKeywords();
    }

    private void showKeywords() {
        // A whole-list refresh, since a delete or a reload can change any row.
        adapter.notifyDataSetChanged();
        boolean empty = keywords.isEmpty();
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        clearButton.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /**
     * Puts the keyword first in the account's list, dropping an older copy of it and anything past
     * the newest MAX_KEYWORDS. A blank keyword is not kept.
     */
    public static void saveKeyword(Context context, HaemukjaAuth haemukjaAuth, String keyword) {
        if (Strings.isBlank(keyword)) {
            return;
        }
        // Stored trimmed, so " soup" and "soup" count as one entry.
        String trimmed = keyword.trim();
        List<String> list = load(context, haemukjaAuth);
        // Removing an existing copy first moves a repeated keyword to the front instead of listing
        // it twice; for example, saving a into [b, a, c] gives [a, b, c].
        list.remove(trimmed);
        list.add(0, trimmed);
        // Drops from the end, where the oldest are. With ten stored, a new keyword keeps the ten
        // newest and loses the old tenth.
        while (list.size() > MAX_KEYWORDS) {
            list.remove(list.size() - 1);
        }
        store(context, haemukjaAuth, list);
    }

    static List<String> load(Context context, HaemukjaAuth haemukjaAuth) {
        // No saved value gives null here, and Gson also returns null for the JSON text null; both
        // cases end as an empty list below.
        String json = preferences(context).getString(key(haemukjaAuth), null);
        List<String> list = json == null ? null
                : new Gson().<List<String>>fromJson(json, new TypeToken<List<String>>() {}.getType());
        // Copied into a new ArrayList, so callers can always add and remove whatever list type
        // Gson built.
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    static void store(Context context, HaemukjaAuth haemukjaAuth, List<String> list) {
        // apply changes the in-memory preferences at once and writes to disk in the background, so
        // an immediate load already sees the new list.
        preferences(context).edit().putString(key(haemukjaAuth), new Gson().toJson(list)).apply();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * One list per account; searches made while signed out share one list.
     */
    private static String key(HaemukjaAuth haemukjaAuth) {
        String mail = haemukjaAuth == null ? null : haemukjaAuth.getMail();
        return "keywords:" + (Strings.isBlank(mail) ? "" : mail);
    }

    class RecentKeywordAdapter extends RecyclerView.Adapter<RecentKeywordAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recent_keyword_list_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.bindTo(keywords.get(position));
        }

        @Override
        public int getItemCount() {
            return keywords.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final TextView keyword;
            final Button delete;

            ViewHolder(View itemView) {
                super(itemView);
                keyword = itemView.findViewById(R.id.keyword);
                delete = itemView.findViewById(R.id.keyword_delete);
            }

            void bindTo(String item) {
                keyword.setText(item);
                // A tap posts the keyword instead of searching here; SearchActivity handles the
                // event while it is resumed.
                itemView.setOnClickListener(v -> EventBus.getDefault().post(new SearchActivityKeywordEvent(item)));
                delete.setOnClickListener(v -> {
                    // Removes by value, the first equal string; saveKeyword keeps entries unique,
                    // so this is the tapped row.
                    keywords.remove(item);
                    store(getContext(), haemukjaAuth, keywords);
                    showKeywords();
                });
            }
        }
    }
}
