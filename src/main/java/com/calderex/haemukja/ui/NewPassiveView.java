package com.calderex.haemukja.ui;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Marker for the passive views of the screens. Each screen's presenter drives its view.
 */
public interface NewPassiveView {

    /**
     * Holds the view between takeView and dropView. Requests are added to subscriptions so that
     * dropping the view disposes them and no callback reaches a detached view.
     */
    class Presenter<V extends NewPassiveView> {
        protected V view;
        protected CompositeDisposable subscriptions = new CompositeDisposable();

        public void takeView(V view) {
            // The view is stored as given; taking another replaces it without disposing running
            // requests.
            this.view = view;
        }

        /**
         * A fresh container replaces the disposed one, so the presenter can take a view again.
         */
        public void dropView(V view) {
            this.view = null;
            // A disposed CompositeDisposable disposes anything added later at once, so it is
            // replaced below.
            subscriptions.dispose();
            subscriptions = new CompositeDisposable();
        }
    }
}
