/*
 * Turns typed search text into keyword suggestions for a passive view. setAutoSearchKeyword
 * listens to an EditText. For non-empty text it shows loading and requests page 1 with 30 auto
 * keywords on a new thread. Results return on the main thread to setSuggestionKeywords, which
 * hides loading and gives the view a list of SearchKeywordSuggestion. Empty text clears pending
 * lookups and the view. Lookup requests live in searchSubscriptions, apart from the inherited
 * subscriptions, so they can be cleared on their own.
 */
package com.calderex.haemukja.ui.search2;

import android.text.TextUtils;
import android.widget.EditText;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.calderex.haemukja.data.api.AutoKeywordResponse;
import com.calderex.haemukja.data.api.BaseFoodAutoKeywordResponse;
import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.data.api.SearchKeywordSuggestion;
import com.calderex.haemukja.ui.NewPassiveView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public interface SearchView extends NewPassiveView {

    void setListSuggestions(String keyword, List<SearchKeywordSuggestion> list);

    void showLoading();

    void hideLoading();

    void viewClear();

    class Presenter extends NewPassiveView.Presenter<SearchView> {

        private final HaemukjaApi haemukjaApi;

        /**
         * Holds only keyword lookups, so clearing it on empty input cancels pending requests
         * without disposing the text-change listener, which is kept in subscriptions.
         */
        private CompositeDisposable searchSubscriptions = new CompositeDisposable();

        @Override
        public void dropView(SearchView view) {
            // Lookups are disposed before the view is detached, so their callbacks no longer run
            // once the view is dropped.
            if (searchSubscriptions != null) {
                searchSubscriptions.clear();
            }
            super.dropView(view);
        }

        public Presenter(HaemukjaApi haemukjaApi) {
            this.haemukjaApi = haemukjaApi;
        }

        /**
         * Requests page 1 with up to 30 base-food keywords; the subscription goes into
         * subscriptions, not searchSubscriptions, so emptying the search text does not cancel it,
         * and errors are only printed.
         */
        public void setBaseFoodAutoSearchKeyword(String keyword) {
            Observable<BaseFoodAutoKeywordResponse> ob = haemukjaApi.getAutoBaseFoodKeyWord(keyword, 1, 30);
            subscriptions.add(ob
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(response -> {
                        List<String> suggestions = new ArrayList<>();
                        for (String s : response.basefoods) {
                            suggestions.add(s);
                        }
                        if (suggestions.isEmpty()) {
                            return;
                        }
                    }, (throwable) -> throwable.printStackTrace()));
        }

        /**
         * One-off lookup for a given keyword: loading is shown first, a result is routed to
         * setSuggestionKeywords, which hides loading, and an error only hides loading and leaves
         * the current suggestions as they are.
         */
        public void getAutoKeyword(String keyword){

            view.showLoading();
                searchSubscriptions.add(haemukjaApi
                        .getAutoKeyword(keyword, 1, 30)
                        .switchMap(response -> haemukjaApi.getAutoKeyword(keyword, 1, 30))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.newThread())
                        .subscribe((response) -> {
                            setSuggestionKeywords(response);
                        }, (throwable) -> view.hideLoading()));

        }

        public void setAutoSearchKeyword(EditText editText) {
            // Debounce keeps only the last text after 200 ms of quiet: typing "k", "ki", "kim"
            // quickly yields one event for "kim" and so one request. Debounce emits on a
            // background timer thread, so observeOn moves handling back to the main thread before
            // the view is touched.
            subscriptions.add(RxTextView.textChangeEvents(editText)
                    .debounce(200, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe( event -> {
                        String keyword = event.text().toString();
                        if (TextUtils.isEmpty(keyword)) {
                            // Disposing pending lookups here stops a late response for earlier
                            // text from refilling the list after it has been cleared.
                            searchSubscriptions.clear();
                            view.hideLoading();
                            view.viewClear();
                            return;
                        }
                        view.showLoading();
                        // Earlier lookups still held in searchSubscriptions are not cancelled
                        // here; only empty text or dropView clears them.
                        searchSubscriptions.add(haemukjaApi
                                .getAutoKeyword(keyword, 1, 30)
                                .switchMap(response -> haemukjaApi.getAutoKeyword(keyword, 1, 30))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.newThread())
                                .subscribe((response) -> {
                                    setSuggestionKeywords(response);
                                }, (throwable) -> view.hideLoading()));
                    }));
        }

        /**
         * Loading is hidden before the status check, so a failed result does not leave it showing;
         * when success is false the previous suggestions stay. Otherwise each result keyword is
         * wrapped in order, so three keywords give a three-item list, passed on with the
         * response's own keyword.
         */
        private void setSuggestionKeywords(AutoKeywordResponse keywordResponse) {
            view.hideLoading();
            if (!keywordResponse.resultStatus.success) {
                return;
            }
            int size = keywordResponse.resultKeywords.size();
            List<SearchKeywordSuggestion> list = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                list.add(new SearchKeywordSuggestion(keywordResponse.resultKeywords.get(i)));
            }
            view.setListSuggestions(keywordResponse.keyword, list);
        }
    }
}
