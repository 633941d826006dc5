/*
 * Defines the screen contract for a paged feed of magazine cards, plus two presenters that fill it
 * from HaemukjaApi. A presenter keeps a Fetch cursor and calls getHome. On the main thread,
 * getHome turns each response's recipes into MagazineListItem rows, adding a header row before any
 * entry that has both filter titles. Page 1 replaces the list and may show the empty state, while
 * later pages append. The loading, loaded and lastPage flags keep one request in flight and stop
 * paging after the last page. The sendBookMark methods toggle a scrap on the server and redraw the
 * tapped card's button and count.
 */
package com.calderex.haemukja.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.data.api.LikeResponse;
import com.calderex.haemukja.data.api.MagazineListItem;
import com.calderex.haemukja.data.api.MagazineResponse;
import com.calderex.haemukja.data.api.ModelType;
import com.calderex.haemukja.data.api.WeekRecommendation;
import com.calderex.haemukja.data.event.BookMarkEvent;
import com.calderex.haemukja.data.event.ViewCountEvent;
import com.calderex.haemukja.ui.NewPassiveView;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public interface MagazineView extends NewPassiveView {

  void setRecipes(List<MagazineListItem> items);

  void appendRecipes(List<MagazineListItem> items);

  void setViewCount(int viewCount, int id);

  void hideRefreshing();

  void showRefreshing();

  void showLoadingRetry();

  void showErrorMessage(String message);

  void setLike(boolean isLike);

  void setTitle(String title);

  void showEmpty();

  void showAppReviewIfPossible();

  /**
   * Holds the paging state that FilterPresenter also uses; the flags change only inside getHome
   * callbacks, which observeOn delivers on the main thread.
   */
  class Presenter extends NewPassiveView.Presenter<MagazineView> {
    protected final HaemukjaApi haemukjaApi;
    /**
     * True from reload or loadNext until that request's success or error callback runs; while it
     * is set, both entry points return at once.
     */
    protected boolean loading = false;
    /**
     * Set after the first successful page and never cleared; it decides whether reload shows the
     * spinner and whether a failure shows the retry view or keeps the list.
     */
    protected boolean loaded = false;
    /**
     * Set when a response's currentPage equals its totalPage, which makes loadNext do nothing
     * until a later response clears it.
     */
    protected boolean lastPage = false;
    protected int orderBy = 0;
    protected String filter = null;
    protected String emptyMessage = null;

    /**
     * The page to request next, with the flags sent alongside it; reload creates it at page 1 and
     * each success replaces it with page + 1.
     */
    private Fetch cursor;

    public Presenter(HaemukjaApi haemukjaApi) {
      this.haemukjaApi = haemukjaApi;
    }

    @Override public void takeView(MagazineView view) {
      super.takeView(view);
    }

    @Override public void dropView(MagazineView view) {
      super.dropView(view);
    }

    public void setOrderBy(int orderBy) {
      this.orderBy = orderBy;
    }

    public void setTimeFilter(String filter) {
      this.filter = filter;
    }

    /**
     * Starts over at page 1, storing isReload and isPriceAvailable in the cursor so every
     * following page resends them.
     */
    public void reload(boolean isReload, boolean isPriceAvailable) {
      if (loading) return;
      loading = true;

      cursor = new Fetch(1, isReload, isPriceAvailable);
      getHome();
      if (loaded) view.showRefreshing(); // Skip refreshing on initial loading
    }

    /**
     * Requests cursor.page as the last success left it, so reload must have run first to set the
     * cursor.
     */
    public void loadNext() {
      if (loading || lastPage) return;
      loading = true;

      getHome();
      view.showRefreshing();
    }

    public void setEmptyMessage(String emptyMessage) {
      this.emptyMessage = emptyMessage;
    }

    public String getEmptyMessage() {
      return this.emptyMessage;
    }

    public void checkAppReviewUser() {
    }

    /**
     * Forwards a view count change received as an EventBus event to the screen, matched by item
     * id.
     */
    public void onEvent(ViewCountEvent event) {
      view.setViewCount(event.viewCount, event.id);
    }

    /**
     * Sends cursor.page with the current orderBy and time filter; the request runs on a new thread
     * and the subscription is added to subscriptions.
     */
    public void getHome() {
      Observable<MagazineResponse> request =
          haemukjaApi.getHomeRecommends(cursor.page, this.orderBy, this.filter, cursor.isReload,
              true, cursor.isPriceAvailable);
      subscriptions.add(request.observeOn(AndroidSchedulers.mainThread())
          .subscribeOn(Schedulers.newThread())
          .subscribe(response -> {
            List<MagazineListItem> items = new ArrayList<>();
            for (MagazineResponse.Recipes recommendation : response.recipes) {
              // Null entries produce no row.
              if (recommendation == null) continue;
              // The header row carries the filter title and subtitle, with no recipe or card
              // group.
              if (recommendation.filterTitle != null && recommendation.filterSubTitle != null) {
                items.add(
                    new MagazineListItem(MagazineResponse.LinkType.HEADER, recommendation.filterTitle,
                        recommendation.filterSubTitle, null, null, 0, null));
              }
              // Every non-null entry yields one row, titled by its card group when present; 3
              // entries, one of them with filter titles, give 4 rows.
              MagazineListItem magazineListItem =
                  new MagazineListItem(recommendation.linkType, recommendation.cardGroup == null ? null
                      : recommendation.cardGroup.title, null, recommendation.recipe,
                      recommendation.cardGroup, 0, recommendation.weekRecommendation);

              items.add(magazineListItem);
            }
            // Whether to replace or append depends on the page that was requested, not on the page
            // the server reports.
            if (cursor.page == 1) {
              view.setRecipes(items);

              if (items.size() == 0) {
                view.showEmpty();
              }
            } else {
              view.appendRecipes(items);
            }

            if (response.currentPage == response.totalPage) {
              lastPage = true;
            } else {
              lastPage = false;
            }

            view.hideRefreshing();
            // The cursor advances only on success, so after a failure loadNext asks for the same
            // page again.
            cursor = new Fetch(cursor.page + 1, cursor.isReload, cursor.isPriceAvailable);

            loaded = true;
            loading = false;
          }, error -> {
            error.printStackTrace();
            // The retry view appears only if no page has ever loaded; otherwise the current list
            // stays as it is.
            loading = false;
            view.hideRefreshing();
            if (!loaded) view.showLoadingRetry();
          }));
    }

    /**
     * Calls unlike when the weekly recommendation is already bookmarked and like otherwise. The
     * view parameter is the tapped card and shadows the presenter's view field, so the screen is
     * reached through this.view.
     */
    public void sendBookMark(WeekRecommendation recommendation,
        View view) {
      Observable<LikeResponse> request;
      if (recommendation.isBookmarked) {
        request = haemukjaApi.unlike(ModelType.WEEKLYRECOMMENDATION,
            recommendation.id);
      } else {
        request = haemukjaApi.like(ModelType.WEEKLYRECOMMENDATION,
            recommendation.id, "");
      }

      subscriptions.add(request.observeOn(AndroidSchedulers.mainThread())
          .subscribeOn(Schedulers.newThread())
          .subscribe(success -> {
            // The server's like state and count are written back into the recommendation, so the
            // next tap makes the opposite call; a reported failure only shows the server's
            // message, if it has one.
            if (success.resultStatus.success) {

              ImageView scrapBtn = ((ImageView) view.findViewById(R.id.main_scrab_btn));
              TextView scapCountTextView =((TextView) view.findViewById(R.id.main_scrab_count));

              recommendation.isBookmarked = success.like;
              recommendation.bookmarksCount = success.likeCount;
              if (recommendation.isBookmarked) {
                scrapBtn.setImageResource(R.drawable.icon_scrap_main_prs);
              } else {
                scrapBtn.setImageResource(R.drawable.icon_scrap_main_nor);
              }

              // Counts of 1000 or more are cut, not rounded, to one decimal of thousands: 12345 /
              // 100 = 123.45, floor gives 123, / 10 gives 12.3, shown as "12.3" plus the thousands
              // string.
              if(recommendation.bookmarksCount >= 1000){
                double thousandsCount = (double) Math.floor(recommendation.bookmarksCount / 100f) / 10;
                scapCountTextView.setText(
                    String.format("%.1f", thousandsCount) + view.getContext().getString(R.string.thousands));
              }else {
                scapCountTextView.setText(String.valueOf((recommendation.bookmarksCount)));
              }

              this.view.setLike(success.like);
              return;
            }

            if (success.resultStatus.message != null) {
              this.view.showErrorMessage(success.resultStatus.message);
            }

          }, error -> error.printStackTrace()));
    }

    /**
     * Does the same toggle for a recipe; linkValue must be a numeric id, or Integer.parseInt
     * throws NumberFormatException before any request is made.
     */
    public void sendBookMark(MagazineResponse.Recipe recipe, View view) {
      Observable<LikeResponse> request;
      if (recipe.isBookmarked) {
        request = haemukjaApi.unlike(ModelType.RECIPE,
            Integer.parseInt(recipe.linkValue));
      } else {
        request = haemukjaApi.like(ModelType.RECIPE,
            Integer.parseInt(recipe.linkValue), "");
      }

      subscriptions.add(request.observeOn(AndroidSchedulers.mainThread())
          .subscribeOn(Schedulers.newThread())
          .subscribe(success -> {
            if (success.resultStatus.success) {

              ImageView scrapBtn = ((ImageView) view.findViewById(R.id.main_scrab_btn));
              TextView scapCountTextView =((TextView) view.findViewById(R.id.main_scrab_count));

              recipe.isBookmarked = success.like;
              recipe.bookmarksCount = success.likeCount;
              if (recipe.isBookmarked) {
                scrapBtn.setImageResource(R.drawable.icon_scrap_main_prs);
              } else {
                scrapBtn.setImageResource(R.drawable.icon_scrap_main_nor);
              }

              // Unlike on the weekly card, the recipe count is hidden entirely at zero.
              if(recipe.bookmarksCount < 1){
                scapCountTextView.setVisibility(View.GONE);
              }else{
                scapCountTextView.setVisibility(View.VISIBLE);
              }

              if(recipe.bookmarksCount >= 1000){
                double thousandsCount = (double) Math.floor(recipe.bookmarksCount / 100f) / 10;
                scapCountTextView.setText(
                    String.format("%.1f", thousandsCount) + view.getContext().getString(R.string.thousands));
              }else {
                scapCountTextView.setText(String.valueOf((recipe.bookmarksCount)));
              }

              this.view.setLike(success.like);
              // Posts the server's model id, like state and count on the default EventBus; the
              // weekly path posts nothing.
              EventBus.getDefault().post(new BookMarkEvent(success.modelId, success.like, success.likeCount));
              return;
            }

            if (success.resultStatus.message != null) {
              this.view.showErrorMessage(success.resultStatus.message);
            }

          }, error -> error.printStackTrace()));

    }

    /**
     * Pairs a fixed page number with the request flags, which are copied forward on each advance;
     * the one-argument constructor leaves both flags false.
     */
    public static class Fetch {
      public final int page;
      public boolean isReload;
      public boolean isPriceAvailable;

      public Fetch(int page) {
        this.page = page;
      }

      public Fetch(int page, boolean isReload, boolean isPriceAvailable) {
        this.page = page;
        this.isReload = isReload;
        this.isPriceAvailable = isPriceAvailable;
      }
    }
  }

  /**
   * Pages a filtered magazine list through getHome instead of getHomeRecommends, 10 items per
   * page. It has its own cursor, filter and order fields, and shares the inherited flags and
   * orderBy. Inherited loadNext works here because it calls this class's getHome.
   */
  class FilterPresenter extends MagazineView.Presenter {
    private static final int REQUEST_ITEM_COUNT = 10;
    /**
     * Sent as the magazine type, with null sent as "home".
     */
    private String currentMagazineFilterType = null;
    /**
     * Separate from the inherited filter: setFilter writes this field and only this one is sent
     * here, so setTimeFilter does not change this presenter's request.
     */
    private String filter = null;
    private String order = null;

    private FilterPresenter.Fetch cursor;

    public FilterPresenter(HaemukjaApi haemukjaApi) {
      super(haemukjaApi);
    }

    public String getCurrentMagazineFilterType() {
      return currentMagazineFilterType;
    }

    public void setCurrentMagazineFilterType(String currentMagazineFilterType) {
      this.currentMagazineFilterType = currentMagazineFilterType;
    }

    /**
     * Restarts at page 1 with a limit of 10, and is ignored while a request is pending.
     */
    public void reload() {
      if (loading) return;

      loading = true;
      cursor = new Fetch(1, REQUEST_ITEM_COUNT);
      getHome();

      if (loaded) view.showRefreshing(); // Skip refreshing on initial loading
    }

    public void setFilter(String filter){
      this.filter = filter;
    }

    public void setOrder(String order){
      this.order = order;
    }

    @Override
    public void getHome() {
      Observable<MagazineResponse> observable = haemukjaApi.getHome(cursor.page, cursor.limit,
          currentMagazineFilterType == null ? "home" : currentMagazineFilterType, orderBy, filter, order);

      subscriptions.add(observable.observeOn(AndroidSchedulers.mainThread())
          .subscribeOn(Schedulers.newThread())
          .subscribe(response -> {
            List<MagazineListItem> items = new ArrayList<>();
            for (MagazineResponse.Recipes recommendation : response.recipes) {
              if (recommendation == null) continue;
              if (recommendation.filterTitle != null && recommendation.filterSubTitle != null) {
                items.add(
                    new MagazineListItem(MagazineResponse.LinkType.HEADER, recommendation.filterTitle,
                        recommendation.filterSubTitle, null, null, 0, null));
              }
              MagazineListItem magazineListItem =
                  new MagazineListItem(recommendation.linkType, recommendation.cardGroup == null ? null
                      : recommendation.cardGroup.title, null, recommendation.recipe,
                      recommendation.cardGroup, 0, recommendation.weekRecommendation);

              items.add(magazineListItem);
            }
            // Here the replace-or-append choice follows the page the server reports.
            if (response.currentPage == 1) {
              view.setRecipes(items);
              if(items.size() == 0){
                view.showEmpty();
              }
            } else {
              view.appendRecipes(items);
            }

            if (response.currentPage == response.totalPage) {
              lastPage = true;
            } else {
              lastPage = false;
            }

            view.hideRefreshing();

            // Only the page advances; the limit stays at 10.
            cursor = new FilterPresenter.Fetch(cursor.page + 1, REQUEST_ITEM_COUNT);

            loaded = true;
            loading = false;
          }, error -> {
            error.printStackTrace();
            loading = false;
            view.hideRefreshing();
            if (!loaded) view.showLoadingRetry();
          }));
    }

    public static class Fetch {
      public final int page;
      public final int limit;

      public Fetch(int page, int limit) {
        this.page = page;
        this.limit = limit;
      }
    }
  }
}
