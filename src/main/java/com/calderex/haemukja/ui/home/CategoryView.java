/*
 * Fetches the category tree from HaemukjaApi and flattens it into one list for the category
 * screen. Each group becomes a header entry followed by one entry per child category. A group with
 * an odd number of children gets one blank entry, so every group contributes an even number of
 * child cells. The loading and refresh indicators are hidden after every response and every error.
 */
package com.calderex.haemukja.ui.home;

import com.calderex.haemukja.data.api.Category;
import com.calderex.haemukja.data.api.CategoryGroup;
import com.calderex.haemukja.data.api.CategoryResponse;
import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.ui.NewPassiveView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public interface CategoryView extends NewPassiveView {
    void setCategory(ArrayList<ListItemType> category);
    void showLoading();
    void hideLoading();
    void showRetry();
    void showRefreshing();
    void hideRefreshing();
    void showMessage(String message);

    /**
     * type 0 marks a group header with categoryGroup set and type 1 a child with category set. The
     * blank padding entry also has type 0 but both references are null.
     */
    class ListItemType {
        public int type;
        public CategoryGroup categoryGroup;
        public Category category;

        public ListItemType(int type, CategoryGroup mainTitle) {
            this.type = type;
            this.categoryGroup = mainTitle;
        }

        public ListItemType(int type, Category item) {
            this.type = type;
            this.category = item;
        }

        public ListItemType() {
        }
    }

    class Presenter extends NewPassiveView.Presenter<CategoryView> {
        private final HaemukjaApi haemukjaApi;
        public Presenter(HaemukjaApi haemukjaApi) {
            this.haemukjaApi = haemukjaApi;
        }

        @Override
        public void takeView(CategoryView view) {
            super.takeView(view);
        }

        @Override
        public void dropView(CategoryView view) {
            super.dropView(view);
        }

        /**
         * Each call starts a new request, whether or not an earlier one is still running.
         */
        public void reload() {
              view.showRefreshing();
            getCategory();

        }

        public void getCategory() {
            Observable<CategoryResponse> observable =
                    haemukjaApi.getCategory();
            subscriptions.add(observable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(response -> {
                        if(response.resultStatus.success) {
                            ArrayList<ListItemType> listItems = new ArrayList<>();

                            int categoryGroupSize = response.categoryGroupList.size();
                            int categoryChildrenSize;



                            // A group with 3 children yields a header, 3 children and a blank (5
                            // entries); a group with 4 yields a header and 4 children.
                            for (int i = 0; i < categoryGroupSize; i++) {
                                listItems.add(new ListItemType(0, response.categoryGroupList.get(i)));
                                categoryChildrenSize = response.categoryGroupList.get(i).children.size();
                                for (int j = 0; j < categoryChildrenSize; j++) {
                                    listItems.add(new ListItemType(1, response.categoryGroupList.get(i).children.get(j)));

                                }
                                // pad odd-sized groups with an empty cell
                                if (categoryChildrenSize % 2 != 0)
                                    listItems.add(new ListItemType());
                            }


                            view.setCategory(listItems);


                        } else {
                            if (response.resultStatus.message != null) {
                                view.showMessage(response.resultStatus.message);
                            }
                        }
                        view.hideLoading();
                        view.hideRefreshing();
                    }, e -> {
                        // Errors show nothing to the user; only the indicators are hidden.
                        e.printStackTrace();
                        view.hideLoading();
                        view.hideRefreshing();
                    })
            );
        }
    }
}
