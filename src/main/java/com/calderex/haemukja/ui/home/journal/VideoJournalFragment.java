/*
 * Shows one journal as a video page. The journal image loads into blurView behind a
 * TextureVideoView, which plays journal.video through a local caching proxy. A play icon overlay
 * and the same timed store tip as the image page are also shown. Playback is driven by the pager's
 * visibility hint, by onPause, and by EventBus events for sound and auto-play. videoPlayEnabled
 * decides whether a prepared video keeps playing or only shows a frame and pauses; it is true on
 * Wi-Fi, or otherwise when videoPlayMagazineEnabled is on. After a pause or the end of the video,
 * the play icon appears, and a tap either resumes playback or opens the journal's detail page.
 */
package com.calderex.haemukja.ui.home.journal;

import android.animation.Animator;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.danikula.videocache.HttpProxyCacheServer;
import com.sprylab.android.widget.newversion.TextureVideoView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.calderex.haemukja.HaemukjaApplication;
import com.calderex.haemukja.HaemukjaComponent;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.JournalVideoSoundEnabled;
import com.calderex.haemukja.data.StoreTipEnabled;
import com.calderex.haemukja.data.VideoPlayMagazineEnabled;
import com.calderex.haemukja.data.api.StoreJournalResponse;
import com.calderex.haemukja.data.event.AutoVideoPlayEvent;
import com.calderex.haemukja.data.event.JournalVideoSoundEnabledEvent;
import com.calderex.haemukja.ui.WebKoreaStoreActivity;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.parceler.Parcels;

import screwdriver.app.Injector;
import screwdriver.preference.BooleanPreference;
import screwdriver.util.TrackerUtil;

public class VideoJournalFragment extends Fragment {
    private StoreJournalResponse.Journal journal;
    @Inject
    protected Picasso picasso;

    @BindView(R.id.blurView)
    ImageView blurView;

    @BindView(R.id.originalVideoView)
    TextureVideoView originalVideoView;

    @BindView(R.id.play_video_icon)
    ImageView playVideoIcon;

    @BindView(R.id.tootipLayout)
    RelativeLayout tooptipLayout;

    @BindView(R.id.video_layout)
    RelativeLayout videoLayout;

    @Inject @StoreTipEnabled
    BooleanPreference storeTipEnabled;

    @Inject @VideoPlayMagazineEnabled
    BooleanPreference videoPlayMagazineEnabled;

    @Inject @JournalVideoSoundEnabled
    BooleanPreference jounalVideoSoundEnabled;

    protected HaemukjaComponent component;
    /**
     * Captured in onPrepared. It is null until a video has been prepared, so sound events that
     * arrive earlier are ignored.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Holds the last setUserVisibleHint value. It stays false until the pager calls that method,
     * so onPrepared never starts playback on a page that was never made visible.
     */
    private boolean isVisibleToUser;
    /**
     * Recomputed by setAutoVideoPlay in onActivityCreated and on every AutoVideoPlayEvent.
     */
    private boolean videoPlayEnabled;

    @BindView(R.id.root)
    ViewGroup root;
    private int position = 0;
    /**
     * Default bus, which delivers JournalVideoSoundEnabledEvent and AutoVideoPlayEvent to the
     * onEvent methods below.
     */
    private EventBus bus = EventBus.getDefault();

    private SharedPreferences mPreferences;
    private static final String PREFS_NAME = "haemukja";
    private static final String STORE_TUTORIAL_FIRST_HIT_DATE = "STORE_TUTORIAL_FIRST_HIT_DATE";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_video_journal, container, false);
        ButterKnife.bind(this, layout);
        // Registered per view creation and unregistered in onDestroyView, so a recreated view
        // registers once.
        bus.register(this);
        return layout;
    }

    public static Fragment newInstance(Bundle bundle) {
        VideoJournalFragment fragment = new VideoJournalFragment();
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

    /**
     * Same rule as the image page: returns true only when more than six whole, truncated days have
     * passed since the stored time. A missing time reads as 0, so it counts as long ago.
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
        return (endTimeStamp - startTimeStamp)/MSECS_IN_DAY;
    }

    private void registerDate(){
        Date date = new Date();
        mPreferences.edit().putLong(STORE_TUTORIAL_FIRST_HIT_DATE, date.getTime()).apply();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        component = Injector.obtain(getContext().getApplicationContext(), HaemukjaComponent.class);
        // Injection must come before the preference reads in shouldTurorialShow's branch and in
        // setAutoVideoPlay.
        component.inject(this);

        super.onActivityCreated(savedInstanceState);

        mPreferences = getActivity().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String url = journal.image;

        tooptipLayout.setVisibility(View.GONE);
        if(shouldTurorialShow()) {
            storeTipEnabled.set(true);
        }

        // Computed before any video path is set, so onPrepared sees the current value.
        setAutoVideoPlay();

        picasso.load(url).fit().centerCrop().into(blurView, new Callback() {
            @Override
            public void onSuccess() {
                if(storeTipEnabled.get() && position == 0) {
                    if(storeTipEnabled.get()) {
                        registerDate();
                    }

                    storeTipEnabled.set(false);
                    tooptipLayout.setVisibility(View.VISIBLE);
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

        // The proxy turns journal.video into a local URL that the player streams through.
        HttpProxyCacheServer proxy = HaemukjaApplication.getProxy(getActivity());
        String proxyUrl = proxy.getProxyUrl(journal.video);
        if (originalVideoView != null) {
            // Only the first page starts loading here, and only if setUserVisibleHint(true) has
            // already arrived. Other pages load when videoStart is called with true.
            if (position == 0 && isVisibleToUser) {
                originalVideoView.setVideoPath(proxyUrl);
            }

            // Preparation follows each setVideoPath, so every load applies the mute setting and
            // the play-or-preview choice again.
            originalVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer m) {
                    mediaPlayer = m;

                    // This only mutes; unmuting happens through JournalVideoSoundEnabledEvent.
                    if (!jounalVideoSoundEnabled.get()) {
                        mediaPlayer.setVolume(0, 0);
                    }

                    if (videoPlayEnabled && isVisibleToUser) {
                        playVideoIcon.setVisibility(View.GONE);
                        originalVideoView.start();
                    }else if(!videoPlayEnabled && isVisibleToUser){
                        // play briefly so a frame is shown, then pause
                        originalVideoView.start();
                        // After 100 ms, on the main thread, shows the icon (which also sets the
                        // tap handler) and pauses. Errors are ignored.
                        Observable.timer(100, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.newThread())
                                .subscribe(a -> {
                                    completionVideoIcon();
                                    originalVideoView.pause();
                                }, e -> {

                                });
                    }
                }
            });

            // When the video ends, the icon is shown, so the next tap replays the video instead of
            // opening the detail page.
            originalVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    completionVideoIcon();
                }
            });
        }
    }

    /**
     * Shows the play icon and sets the tap handler on videoLayout again. The handler branches on
     * the icon. If it is visible, the video is paused, so the tap hides the icon and resumes
     * playback. If it is hidden, the video is playing, so the tap logs a "journal"/"journal_view"
     * event with the journal id and opens journal.detail. This class sets no listener on
     * videoLayout until this method runs.
     */
    public void completionVideoIcon() {
        playVideoIcon.setVisibility(View.VISIBLE);
        videoLayout.setOnClickListener(v -> {
            if (playVideoIcon.getVisibility() == View.VISIBLE) {
                playVideoIcon.setVisibility(View.GONE);
                originalVideoView.start();
            } else {
                TrackerUtil.clickTrackEvent(getActivity(), "journal", "journal_view", String.valueOf(journal.id));
                WebKoreaStoreActivity.start(getActivity(), "", journal.detail, false);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Stored before videoStart so that a later onPrepared sees the new value. The pager can
        // call this before onCreateView, which is why videoStart checks originalVideoView for
        // null.
        this.isVisibleToUser = isVisibleToUser;

        videoStart(isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * With true, hides the icon and sets the video path; preparation follows, and onPrepared
     * decides whether to play. With false, shows the icon and pauses.
     */
    public void videoStart(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            if (originalVideoView != null) {
                playVideoIcon.setVisibility(View.GONE);
                HttpProxyCacheServer proxy = HaemukjaApplication.getProxy(getActivity());
                // If no proxy is returned, no path is set and the icon stays hidden.
                if (proxy != null) {
                    String proxyUrl = proxy.getProxyUrl(journal.video);
                    originalVideoView.setVideoPath(proxyUrl);
                }
            }
        } else {
            if (originalVideoView != null) {
                // This also sets the tap handler, so a tap after the pause resumes playback.
                completionVideoIcon();
                originalVideoView.pause();
            }
        }
    }

    /**
     * Applies the sound toggle live to the current player. The jounalVideoSoundEnabled preference
     * itself is not written here.
     */
    public void onEvent(JournalVideoSoundEnabledEvent event) {
        if (event != null && mediaPlayer != null) {
            if(event.enabled) {
                mediaPlayer.setVolume(1, 1);
            }else{
                mediaPlayer.setVolume(0, 0);
            }
        }
    }

    /**
     * Re-reads the network state and the preference, then loads the video when bAutoPlay is true
     * or pauses it when false. This happens whether or not the page is visible, although
     * onPrepared still plays only on a visible page.
     */
    public void onEvent(AutoVideoPlayEvent event) {
        if (event != null) {
            setAutoVideoPlay();
            videoStart(event.bAutoPlay);
        }
    }

    @Override
    public void onDestroyView() {
        // Matches the register call in onCreateView.
        bus.unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * True only when the active network is of Wi-Fi type and is connected or connecting. Mobile
     * data, other network types or no network all give false.
     */
    public Boolean isWifiNetWork() {
        Boolean bRet = false;

        ConnectivityManager connectionManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectionManager.getActiveNetworkInfo();

        if (networkInfo != null) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI
                    && networkInfo.isConnectedOrConnecting()) {
                bRet = true;
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE
                    && networkInfo.isConnectedOrConnecting()) {
                bRet = false;
            }
        }

        return bRet;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses and shows the icon every time the fragment leaves the foreground.
        videoStart(false);
    }

    /**
     * Example: on mobile data with videoPlayMagazineEnabled off, this yields false, so a visible
     * page shows one frame and then pauses. On Wi-Fi it yields true regardless of the preference.
     */
    private void setAutoVideoPlay(){
        if (isWifiNetWork() == false) {
            if (videoPlayMagazineEnabled.get()) {
                videoPlayEnabled = true;
            } else {
                videoPlayEnabled = false;
            }
        } else {
            videoPlayEnabled = true;
        }
    }
}
