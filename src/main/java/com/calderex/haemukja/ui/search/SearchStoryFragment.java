/*
 * Pages through story search results 20 at a time. reload resets the paging state and fetches page
 * 1, and the scroll listener calls loadNext for later pages. Both go through fetch, which the
 * loading flag limits to one request at a time. Each response either replaces the adapter content
 * (page 1) or appends to it, then sets nextPage and lastPage from the server's page numbers. The
 * adapter shows a count header spanning the grid above the stories, and a failed request posts a
 * SearchNetworkErrorEvent instead of showing an error here.
 */
package com.calderex.haemukja.ui.search;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.calderex.haemukja.HaemukjaComponent;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.data.api.SearchStoryResponse;
import com.calderex.haemukja.ui.post.PostDetailActivity;
import com.calderex.haemukja.ui.search.event.SearchNetworkErrorEvent;

import de.greenrobot.event.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import jp.wasabeef.picasso.transformations.CropCircleTransformation;

import screwdriver.app.Injector;
import screwdriver.ui.LoadOnGridScrollListener;
import screwdriver.ui.PreCachingGridLayoutManager;
import screwdriver.ui.SpaceWithHeaderItemDecoration;
import screwdriver.util.DeviceUtils;
import screwdriver.util.Strings;

/**
 * Story tab of the search results: a grid of the stories found for the keyword, with the result
 * count on top. The keyword comes from the "keyWord" argument, or later through reload.
 */
public class SearchStoryFragment extends Fragment {
  /**
   * Page size sent with every request.
   */
  private static final int REQUEST_ITEM_COUNT = 20;

  @Inject protected HaemukjaApi haemukjaApi;
  @Inject protected Picasso picasso;

  @BindView(R.id.search_story_recyclerview) RecyclerView searchStoryRecyclerview;
  @BindView(R.id.search_story_refresh) SwipeRefreshLayout searchStoryRefresh;
  @BindView(R.id.empty_view) TextView emptyView;
  @BindView(R.id.empty_frame) FrameLayout emptyFrame;

  protected HaemukjaComponent component;
  private final CompositeDisposable subscriptions = new CompositeDisposable();
  private StoryListAdapter storyListAdapter;
  private PreCachingGridLayoutManager recyclerLayoutManager;

  /**
   * Null until reload gets a non-null list; until then loadNext does nothing and pull-to-refresh
   * only stops the spinner.
   */
  private List<String> keyWord;
  private int nextPage = 1;
  /**
   * Set while a request is in flight; cleared on success, on error, by reload and in
   * onDestroyView.
   */
  private boolean loading = false;
  /**
   * True once the server reports no further page or returns an empty page; only reload clears it.
   */
  private boolean lastPage = false;

  public static SearchStoryFragment newInstance(Bundle bundle) {
    SearchStoryFragment fragment = new SearchStoryFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                     Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_search_story, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    component = Injector.obtain(getContext().getApplicationContext(), HaemukjaComponent.class);
    component.inject(this);
    super.onActivityCreated(savedInstanceState);

    searchStoryRefresh.setColorSchemeResources(R.color.refresh_progress);
    searchStoryRefresh.setOnRefreshListener(() -> reload(keyWord));

    storyListAdapter = new StoryListAdapter(getContext(), picasso);
    recyclerLayoutManager = new PreCachingGridLayoutManager(getActivity(), 2);
    recyclerLayoutManager.setExtraLayoutSpace(DeviceUtils.getScreenHeight(getActivity()));
    recyclerLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override public int getSpanSize(int position) {
        // The count header spans both columns.
        return position == 0 ? recyclerLayoutManager.getSpanCount() : 1;
      }
    });
    searchStoryRecyclerview.addItemDecoration(new SpaceWithHeaderItemDecoration(
        getResources().getDimensionPixelSize(R.dimen.search_list_item_space), 2));
    searchStoryRecyclerview.setLayoutManager(recyclerLayoutManager);
    searchStoryRecyclerview.addOnScrollListener(new LoadOnGridScrollListener(recyclerLayoutManager) {
      @Override public void onLoadNext() {
        loadNext();
      }
    });
    searchStoryRecyclerview.setAdapter(storyListAdapter);

    // A missing or blank "keyWord" argument starts no load; the fragment then waits for reload.
    String argument = getArguments() == null ? null : getArguments().getString("keyWord");
    if (!Strings.isBlank(argument)) {
      // The single argument is wrapped as a one-item list because paging works on a keyword list.
      reload(Collections.singletonList(argument));
    }
  }

  @Override public void onDestroyView() {
    // Clearing the subscriptions keeps pending results from reaching views that are gone. loading
    // is reset so a later fetch is not refused because of a request that will never finish.
    subscriptions.clear();
    loading = false;
    super.onDestroyView();
  }

  /**
   * Starts again from page 1 for the given keywords; a null keyword list does nothing.
   */
  public void reload(List<String> keyWord) {
    if (keyWord == null) {
      // Stops the spinner that a pull-to-refresh started, since there is nothing to fetch.
      hideRefreshing();
      return;
    }
    this.keyWord = keyWord;
    // The in-flight request is cancelled before the reset, so a late page for the old keywords
    // cannot land in the new list. loading is cleared so fetch does not refuse the new request.
    subscriptions.clear();
    loading = false;
    nextPage = 1;
    lastPage = false;
    fetch();
  }

  public void loadNext() {
    if (keyWord == null || lastPage) {
      return;
    }
    fetch();
  }

  private void fetch() {
    // A call while a request is in flight is dropped, for example when the scroll listener fires
    // repeatedly near the bottom.
    if (loading) {
      return;
    }
    loading = true;
    // page is captured because nextPage changes only when the response arrives; the callback uses
    // it to tell the first page from later ones.
    final int page = nextPage;
    showRefreshing();
    // The request subscribes on a new thread and its result is delivered on the main thread, where
    // the views are touched.
    subscriptions.add(haemukjaApi.getSearchStories(keyWord, page, REQUEST_ITEM_COUNT)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.newThread())
        .subscribe(response -> {
          loading = false;
          hideRefreshing();
          List<SearchStoryResponse.SearchStory> stories =
              response.stories == null ? new ArrayList<>() : response.stories;
          if (page == 1) {
            storyListAdapter.set(response.totalCount, stories);
            // After a fresh first page the grid returns to the top.
            searchStoryRecyclerview.scrollToPosition(0);
            if (stories.isEmpty()) {
              showEmpty();
            }
          } else {
            storyListAdapter.append(stories);
          }
          // The next page follows the one the server answered; the last page stops paging.
          lastPage = response.currentPage >= response.totalPage || stories.isEmpty();
          // For example, currentPage 2 of totalPage 5 with 20 stories gives lastPage false and
          // nextPage 3, while currentPage 5 of 5 gives lastPage true.
          nextPage = response.currentPage + 1;
        }, error -> {
          // loading is cleared so a pull or a scroll can retry. nextPage is unchanged, so the
          // retry asks for the same page.
          loading = false;
          error.printStackTrace();
          hideRefreshing();
          EventBus.getDefault().post(new SearchNetworkErrorEvent());
        }));
  }

  private void showRefreshing() {
    // A visible empty message is hidden while a new load runs.
    if (emptyFrame.getVisibility() == View.VISIBLE) {
      emptyFrame.setVisibility(View.GONE);
    }
    searchStoryRefresh.setRefreshing(true);
  }

  private void hideRefreshing() {
    // Guards against a null refresh view.
    if (searchStoryRefresh != null) {
      searchStoryRefresh.setRefreshing(false);
    }
  }

  private void showEmpty() {
    emptyFrame.setVisibility(View.VISIBLE);
    // The keywords are joined with spaces into the message, so ["a", "b"] shows as "a b";
    // Locale.US fixes how the format string is applied.
    emptyView.setText(String.format(Locale.US, getString(R.string.search_result_empty_message),
        TextUtils.join(" ", keyWord)));
  }

  public void scrollTop() {
    searchStoryRecyclerview.smoothScrollToPosition(0);
  }

  /**
   * Position 0 is the count header; story i sits at position i + 1.
   */
  static class StoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private final Context context;
    private final Picasso picasso;
    private final List<SearchStoryResponse.SearchStory> stories = new ArrayList<>();
    /**
     * Total reported by the server for the header, which can be larger than the number of stories
     * loaded.
     */
    private int totalCount;

    StoryListAdapter(Context context, Picasso picasso) {
      this.context = context;
      this.picasso = picasso;
    }

    /**
     * Replaces all stories and redraws everything; used for page 1.
     */
    void set(int totalCount, List<SearchStoryResponse.SearchStory> data) {
      this.totalCount = totalCount;
      stories.clear();
      stories.addAll(data);
      notifyDataSetChanged();
    }

    void append(List<SearchStoryResponse.SearchStory> data) {
      // Taken before the add so the new rows are inserted after the current ones: 20 stories show
      // as 21 items, and 20 more are inserted at positions 21 to 40.
      int oldCount = getItemCount();
      stories.addAll(data);
      notifyItemRangeInserted(oldCount, data.size());
    }

    @Override public int getItemViewType(int position) {
      // Only position 0 is the header; this must agree with onBindViewHolder and with the
      // fragment's span lookup.
      return position == 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      if (viewType == TYPE_HEADER) {
        return new HeaderViewHolder(inflater.inflate(R.layout.search_header_view, parent, false));
      }
      return new ItemViewHolder(inflater.inflate(R.layout.search_story_item_view, parent, false));
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      if (position == 0) {
        ((HeaderViewHolder) holder).bindTo(totalCount);
      } else {
        ((ItemViewHolder) holder).bindTo(stories.get(position - 1));
      }
    }

    @Override public int getItemCount() {
      // With no stories the header is hidden as well; 3 stories give 4 items.
      return stories.isEmpty() ? 0 : stories.size() + 1;
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
      final TextView resultCountView;

      HeaderViewHolder(View itemView) {
        super(itemView);
        resultCountView = itemView.findViewById(R.id.search_result_count);
      }

      void bindTo(int totalCount) {
        // The count is formatted into the string resource, and its HTML markup is rendered.
        resultCountView.setText(Strings.fromHtml(
            context.getResources().getString(R.string.search_result_story_count, totalCount)));
      }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
      final ImageView storyImage;
      final ImageView videoIcon;
      final TextView storyText;
      final TextView storyTextHtml;
      final ImageView userImage;
      final TextView userName;

      ItemViewHolder(View itemView) {
        super(itemView);
        storyImage = itemView.findViewById(R.id.story_image);
        videoIcon = itemView.findViewById(R.id.video_icon);
        storyText = itemView.findViewById(R.id.story_text);
        storyTextHtml = itemView.findViewById(R.id.story_text_html);
        userImage = itemView.findViewById(R.id.user_image);
        userName = itemView.findViewById(R.id.user_name);
      }

      void bindTo(SearchStoryResponse.SearchStory story) {
        // The listener is set on every bind because holders are recycled across stories.
        itemView.setOnClickListener(v -> PostDetailActivity.startStory(context, story.id, false, false));

        // Each view is reset on every bind so a recycled holder shows nothing of its previous
        // story; the video icon and the plain text view are always hidden here.
        videoIcon.setVisibility(View.GONE);
        storyText.setVisibility(View.GONE);
        storyTextHtml.setVisibility(View.VISIBLE);
        // The matched fragments, when the server sent any, show why the story was found.
        String text = story.highlightContent != null && !story.highlightContent.isEmpty()
            ? TextUtils.join(" … ", story.highlightContent) : story.content;
        // A story with no highlights and null content shows empty text.
        storyTextHtml.setText(text == null ? "" : Strings.fromHtml(text));

        if (!TextUtils.isEmpty(story.image)) {
          picasso.load(story.image).fit().centerCrop().into(storyImage);
        } else {
          // Clearing the image keeps a recycled holder from showing the previous story's picture.
          storyImage.setImageDrawable(null);
        }
        if (story.user != null) {
          userName.setText(story.user.name);
          // An empty avatar is passed as null, which makes Picasso skip the request and show the
          // placeholder.
          picasso.load(TextUtils.isEmpty(story.user.avatar) ? null : story.user.avatar)
              .fit().centerCrop()
              .placeholder(R.drawable.ic_itemcard_defaultprofile)
              .transform(new CropCircleTransformation())
              .into(userImage);
        } else {
          userName.setText("");
          // With no user, the name is cleared and the default profile image is shown.
          userImage.setImageResource(R.drawable.ic_itemcard_defaultprofile);
        }
      }
    }
  }
}
