/*
 * Shows one journal's image in a fragment and, on the first page, can briefly show a tip overlay
 * that then fades out. onCreate unpacks the arguments, onCreateView binds the views, and
 * onActivityCreated injects dependencies, opens shared preferences and starts the image load. The
 * tip is controlled by a stored timestamp. Once more than six whole days have passed since that
 * time, the shared storeTipEnabled preference is switched on. The first successful image load at
 * position 0 then uses it up: it records the current time and switches the preference off.
 */
package com.calderex.haemukja.ui.home.journal;

import android.animation.Animator;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.calderex.haemukja.HaemukjaComponent;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.StoreTipEnabled;
import com.calderex.haemukja.data.api.StoreJournalResponse;

import java.util.Date;

import javax.inject.Inject;

import org.parceler.Parcels;

import screwdriver.app.Injector;
import screwdriver.preference.BooleanPreference;

public class ImageJournalFragment extends Fragment {
    /**
     * Unwrapped from the "journal" argument. onActivityCreated reads journal.image, so the
     * arguments must contain a "journal" entry.
     */
    private StoreJournalResponse.Journal journal;

    @Inject
    protected Picasso picasso;

    @BindView(R.id.image)
    ImageView imageView;

    @BindView(R.id.tootipLayout)
    RelativeLayout tooptipLayout;

    /**
     * Shared flag that is set true when the six-day interval has passed and set false as soon as a
     * tip is shown. VideoJournalFragment uses the same qualifier and follows the same rules.
     */
    @Inject @StoreTipEnabled
    BooleanPreference storeTipEnabled;

    protected HaemukjaComponent component;

    @BindView(R.id.root)
    RelativeLayout root;
    /**
     * Page index taken from the arguments; getInt yields 0 when the entry is absent. The tip can
     * only appear when this is 0.
     */
    private int position = 0;

    /**
     * Assigned in onActivityCreated, so shouldTurorialShow and registerDate must not run before
     * then.
     */
    private SharedPreferences mPreferences;
    private static final String PREFS_NAME = "haemukja";
    private static final String STORE_TUTORIAL_FIRST_HIT_DATE = "STORE_TUTORIAL_FIRST_HIT_DATE";

    /**
     * Expects a bundle holding a Parceler-wrapped "journal" and an int "position".
     */
    public static Fragment newInstance(Bundle bundle) {
        ImageJournalFragment fragment = new ImageJournalFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            journal = Parcels.unwrap(getArguments().getParcelable("journal"));
            position = getArguments().getInt("position");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_image_journal, container, false);
        ButterKnife.bind(this, layout);

        return layout;
    }

    /**
     * Example: a stored time of 0 (never recorded) gives the days since the epoch, far above 6, so
     * the first run enables the tip. A time stored 3 days ago gives 3, and the preference is left
     * as it was rather than turned off.
     */
    private boolean shouldTurorialShow() {
        Date currentDate = new Date();

        long days = daysBetween(mPreferences.getLong(STORE_TUTORIAL_FIRST_HIT_DATE, 0), currentDate.getTime());
        if(days > 6) {
            return true;
        }
        return false;
    }

    private long daysBetween(long startTimeStamp, long endTimeStamp){
        long MSECS_IN_DAY = 1000*60*60*24;
        // Integer division truncates, so 6 days 23 hours yields 6 and does not pass the > 6 test.
        return (endTimeStamp - startTimeStamp)/MSECS_IN_DAY;
    }

    private void registerDate(){
        Date date = new Date();
        // apply() updates the in-memory value at once and writes to disk in the background.
        mPreferences.edit().putLong(STORE_TUTORIAL_FIRST_HIT_DATE, date.getTime()).apply();
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Injection runs before anything else here, so picasso and storeTipEnabled are set before
        // the code below uses them.
        component = Injector.obtain(getContext().getApplicationContext(), HaemukjaComponent.class);
        component.inject(this);

        super.onActivityCreated(savedInstanceState);

        mPreferences = getActivity().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String url = journal.image;

        // Hidden from the start; it becomes visible only inside the load-success callback.
        tooptipLayout.setVisibility(View.GONE);
        if(shouldTurorialShow()) {
            storeTipEnabled.set(true);
        }

        // fit() delays the load until imageView has been measured. The tip waits for onSuccess so
        // that it appears over a loaded image, and a failed load shows nothing.
        picasso.load(url).fit().centerCrop().into(imageView, new Callback() {
            @Override
            public void onSuccess() {
                if(storeTipEnabled.get() && position == 0) {
                    if(storeTipEnabled.get()) {
                        registerDate();
                    }
                    // Turned off at once, so later loads, including a reload of this page, see it
                    // as off until shouldTurorialShow turns it on again.
                    storeTipEnabled.set(false);
                    tooptipLayout.setVisibility(View.VISIBLE);
                    // Waits 1000 ms, fades to transparent over 2000 ms, then onAnimationEnd
                    // removes the layout from view.
                    tooptipLayout.animate().alpha(0.0f).setStartDelay(1000).setDuration(2000).setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            tooptipLayout.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                }
            }

            @Override
            public void onError() {

            }
        });
    }
}
