/*
 * Shows the stories linked to one recipe as a two-column grid, for the recipe id that start passes
 * as the "recipeId" extra. onCreate builds a Presenter on the injected API and starts the first
 * load. It also wires swipe-to-refresh to reload page one and grid scrolling to request the next
 * page. The presenter answers through setStory, which replaces the list with a first page,
 * setAppendStory, which adds later pages, and the refreshing methods around each request. The
 * adapter keeps a placeholder at position 0, drawn as a full-width header with the total count,
 * ahead of the story cards.
 */
package com.calderex.haemukja.ui.recipe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.StoryResponse;
import com.calderex.haemukja.ui.HaemukjaActivity;
import com.calderex.haemukja.ui.post.PostDetailActivity;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.picasso.transformations.CropCircleTransformation;

import screwdriver.ui.LinkifyTextView;
import screwdriver.ui.LoadOnGridScrollListener;
import screwdriver.ui.PreCachingGridLayoutManager;
import screwdriver.ui.SpaceWithHeaderItemDecoration;
import screwdriver.util.DeviceUtils;
import screwdriver.util.Strings;
import screwdriver.util.TrackerUtil;

public class RecipeMakeAllStoryActivity extends HaemukjaActivity implements RecipeMakeAllStoryView {

  @BindView(R.id.recipe_linked_list)
  RecyclerView recipeLinkedList;

  @BindView(R.id.recipe_linked_list_refresh)
  SwipeRefreshLayout recipeLinkedRefresh;

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  private RecipeMakeAllStoryListAdapter recipeMakeAllStoryListAdapter;

  private RecipeMakeAllStoryView.Presenter presenter;
  private PreCachingGridLayoutManager recyclerLayoutManager;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must come first, because haemukjaApi and picasso are filled in here and used below
    // for the presenter and the adapter.
    component.inject(this);
    setContentView(R.layout.activity_recipe_make_all_story);
    // Binding has to follow setContentView, because the lookups search the inflated layout and
    // throw for any missing view.
    ButterKnife.bind(this);

    setSupportActionBar(toolbar);
    getSupportActionBar().setHomeButtonEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(true);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setTitle(R.string.recipe_make_this_recipe_title);
    getSupportActionBar().setHomeAsUpIndicator(R.drawable.btn_back_gray);
    toolbar.setNavigationOnClickListener(v -> onBackPressed());

    String recipeId = getIntent().getStringExtra("recipeId");

    presenter = new RecipeMakeAllStoryView.Presenter(haemukjaApi);
    presenter.takeView(this);
    // The first load starts before the adapter and layout manager exist. Its result is delivered
    // through the main-thread scheduler, so it reaches setStory only after onCreate has returned
    // and the grid is set up.
    presenter.reload(recipeId);

    recipeMakeAllStoryListAdapter = new RecipeMakeAllStoryListAdapter(this, picasso);

    recyclerLayoutManager = new PreCachingGridLayoutManager(this, 2);
    recyclerLayoutManager.setExtraLayoutSpace(DeviceUtils.getScreenHeight(this));
    recyclerLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

      @Override
      public int getSpanSize(int position) {
        // Position 0 is the header, so it takes every span (2 here) and fills a row alone; each
        // story takes one span, which gives two cards per row.
        if (position == 0) {
          return recyclerLayoutManager.getSpanCount();
        } else {
          return 1;
        }
      }
    });

    recipeLinkedRefresh.setColorSchemeResources(R.color.refresh_progress);
    recipeLinkedRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        // Pulling down restarts from page 1 for the same recipe; the presenter ignores the pull
        // while another request is still running.
        presenter.reload(recipeId);
      }
    });
    recipeLinkedList.addItemDecoration(new SpaceWithHeaderItemDecoration(getResources().getDimensionPixelSize(R.dimen.search_list_item_space), 2));
    recipeLinkedList.setLayoutManager(recyclerLayoutManager);
    recipeLinkedList.addOnScrollListener(new LoadOnGridScrollListener(recyclerLayoutManager) {
      @Override public void onLoadNext() {
        // The presenter drops this call while a request is running or after the last page has
        // arrived, so repeated scroll events cause at most one request at a time.
        presenter.loadNext();
      }
    });
    recipeLinkedList.setAdapter(recipeMakeAllStoryListAdapter);
  }


  @Override
  public void showLoadingRetry() {

  }

  @Override
  public void showNetworkError() {

  }

  @Override
  public void showRefreshing() {
    recipeLinkedRefresh.post(new Runnable() {
      @Override public void run() {
        // The field is checked again inside the runnable because the runnable runs later, from the
        // view's message queue.
        if (recipeLinkedRefresh != null) {
          recipeLinkedRefresh.setRefreshing(true);
        }
      }
    });
  }

  @Override
  public void hideRefreshing() {
    recipeLinkedRefresh.post(new Runnable() {
      @Override public void run() {
        if (recipeLinkedRefresh != null) {
          recipeLinkedRefresh.setRefreshing(false);
        }
      }
    });
  }

  @Override
  public void setStory(int totalCount, List<StoryResponse.Stories> data) {
    // 아이템을 모두 지우고
    recyclerLayoutManager.onItemsRemoved(recipeLinkedList, 0, recipeMakeAllStoryListAdapter.getItemCount());
    // 데이타 수정후
    recipeMakeAllStoryListAdapter.setTotalCount(totalCount);
    // set runs between the two getItemCount reads, so the removal above covers the old entries and
    // the addition below covers the new ones. A header plus ten stories gives 11 each way; an
    // empty page adds 0, because set then adds no header.
    recipeMakeAllStoryListAdapter.set(data);
    // 다시 다 더함
    recyclerLayoutManager.onItemsAdded(recipeLinkedList, 0, recipeMakeAllStoryListAdapter.getItemCount());
    // A full data-set change rebinds every visible position, including the header, which picks up
    // the new total count.
    recipeMakeAllStoryListAdapter.notifyDataSetChanged();
  }

  @Override
  public void setAppendStory(List<StoryResponse.Stories> data) {
    // append sends its own range-insert notice, so only the new cards are laid out; the header
    // keeps the total that came with page one.
    recipeMakeAllStoryListAdapter.append(data);
  }

  /**
   * The extra key used here must match the one onCreate reads.
   */
  public static void start(Context context, String recipeId) {
    Intent intent = new Intent(context, RecipeMakeAllStoryActivity.class);
    intent.putExtra("recipeId", recipeId);
    context.startActivity(intent);
  }

  /**
   * Holds the header placeholder at index 0, when there is any data, followed by the stories.
   * Adapter positions and list indices are therefore the same, and getItemCount counts the
   * placeholder too.
   */
  public class RecipeMakeAllStoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private final List<StoryResponse.Stories> items = new ArrayList<>();
    private Context context;
    private Picasso picasso;

    /**
     * Total story count shown in the header, set by setStory from the first page only.
     */
    private int totalCount;

    public int getTotalCount() {
      return totalCount;
    }

    public void setTotalCount(int totalCount) {
      this.totalCount = totalCount;
    }

    public RecipeMakeAllStoryListAdapter(Context context, Picasso picasso) {
      this.context = context;
      this.picasso = picasso;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      if (viewType == TYPE_HEADER) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_header_view, parent, false);
        return new HeaderViewHolder(itemView);
      } else {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_story_item_view, parent, false);
        return new ViewHolder(itemView);
      }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // Position 0 is always bound as the header. Other positions read items at the same index,
      // because the placeholder already fills index 0.
      if (position == 0) {
        ((HeaderViewHolder)holder).bindTo(totalCount);
      } else {
        ((ViewHolder) holder).bindTo(items.get(position), position);
      }
    }

    @Override
    public int getItemCount() {
      return items.size();
    }

    /**
     * The placeholder is added only for non-empty data, so an empty result leaves no header. This
     * method sends no notification; setStory does that.
     */
    public void set(List<StoryResponse.Stories> data) {
      items.clear();

      if (data.size() > 0) {
        items.add(new StoryResponse.Stories());
      }
      items.addAll(data);
    }

    public void append(List<StoryResponse.Stories> data) {
      // The old size is the first inserted position: with 11 entries and 10 new stories, positions
      // 11 to 20 are reported as inserted.
      int oldSize = items.size();
      items.addAll(data);
      notifyItemRangeInserted(oldSize, data.size());
    }

    @Override
    public int getItemViewType(int position) {
      if (position == 0) {
        return TYPE_HEADER;
      } else {
        return TYPE_ITEM;
      }
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
      private final View itemView;
      private int index;

      @BindView(R.id.user_image)
      ImageView userImage;

      @BindView(R.id.user_name)
      TextView userName;

      @BindView(R.id.story_image)
      ImageView storyImage;

      @BindView(R.id.story_text)
      TextView storyText;

      @BindView(R.id.video_icon)
      ImageView videoIcon;

      @BindView(R.id.story_text_html)
      LinkifyTextView storyTextHtml;


      public ViewHolder(View v) {
        super(v);
        ButterKnife.bind(this, v);
        itemView = v;
      }

      public void bindTo(final StoryResponse.Stories story, int index) {
        this.index = index;
        // A new listener is set on each bind because holders are recycled. It captures this story,
        // so a click tracks and opens the story currently shown.
        itemView.setOnClickListener(v -> {
          // 스토리 조회 클릭
          TrackerUtil.clickTrackEvent(context, "story_recipe", "post_click",
              story.story.linkedModel.recipe.itemName, story.story.id);
          PostDetailActivity.startStory(context, story.story.id, false, false);
        });

        // Visibilities are reset on every bind so a recycled card does not keep an earlier story's
        // video icon. The plain text view stays hidden and the HTML view is used instead.
        videoIcon.setVisibility(View.GONE);
        storyText.setVisibility(View.GONE);
        storyTextHtml.setVisibility(View.VISIBLE);
        storyTextHtml.setText(Strings.removeHashTag(Strings.fromHtml(story.story.texts())));

        // The card image is the first story image if there is one, otherwise the video thumbnail
        // with the video icon shown, otherwise the linked recipe's image.
        if (!story.story.images().isEmpty()) {
          picasso.load(story.story.images().get(0)).fit().centerCrop().into(storyImage);
        } else if (!story.story.videoThumb().isEmpty()) {
          picasso.load(story.story.videoThumb())
              .fit().centerCrop().into(storyImage);
          videoIcon.setVisibility(View.VISIBLE);
        } else { // 레시피 이미지
          picasso.load(story.story.linkedModel.recipe.imageUrl).fit().centerCrop().into(storyImage);
        }
        userName.setText(story.story.user.name);
        // The avatar shows the default profile drawable until it loads, and is cropped to a
        // circle.
        picasso.load(story.story.user.avatar)
            .fit().centerCrop()
            .placeholder(R.drawable.ic_itemcard_defaultprofile)
            .transform(new CropCircleTransformation())
            .into(userImage);
      }
    }

    // 상단 결과 개수 표시용 뷰홀더
    public final class HeaderViewHolder extends RecyclerView.ViewHolder {
      TextView resultCountView;

      public HeaderViewHolder(View itemView) {
        super(itemView);

        resultCountView = (TextView) itemView.findViewById(R.id.search_result_count);
      }

      /**
       * The total is formatted into the string resource and the result is parsed as HTML, so the
       * resource may carry markup.
       */
      public void bindTo(int totalCount) {
        String resultText = context.getResources()
            .getString(R.string.search_result_story_count, totalCount);
        resultCountView.setText(Strings.fromHtml(resultText));
      }
    }
  }
}
