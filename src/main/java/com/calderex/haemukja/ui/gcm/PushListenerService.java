/*
 * Turns a GCM message bundle into a system notification, or drops it. parseonMessageReceived reads
 * title, text, image URLs, redirect_url and action. The action first selects a user-preference
 * check from map; then the action and the redirect URL's host together pick one of five builders,
 * which differ in large icon, big picture or custom expanded layout. Every builder registers the
 * shared haemukjaNotification channel on API 26 and later and uses the current time as its
 * notification id. Images load synchronously through Picasso's get(), which blocks the calling
 * thread. Injection happens in the constructor, so every injected field is ready before any
 * message is parsed.
 */
package com.calderex.haemukja.ui.gcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.facebook.FacebookSdk;
import com.squareup.picasso.Picasso;
import com.calderex.haemukja.HaemukjaComponent;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.CommentNotificationEnabled;
import com.calderex.haemukja.data.DeliveryNotificationEnabled;
import com.calderex.haemukja.data.EventNotificationEnabled;
import com.calderex.haemukja.data.FollowingNotificationEnabled;
import com.calderex.haemukja.data.MarketingNotificationEnabled;
import com.calderex.haemukja.data.MeFollowNotificationEnabled;
import com.calderex.haemukja.data.MentionNotificationEnabled;
import com.calderex.haemukja.data.ScrapAndLikeNotificationEnabled;
import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.data.api.MarketingLocalResponse;
import com.calderex.haemukja.ui.noti.NotificationUtil;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import javax.inject.Inject;

import screwdriver.app.Injector;
import screwdriver.preference.BooleanPreference;
import screwdriver.preference.StringPreference;
import screwdriver.util.MarketingPushUtil;

public class PushListenerService {

    /**
     * Shared by all builders: the API client, the image loader used for large icons and big
     * pictures, and the manager that creates the channel and posts.
     */
    @Inject HaemukjaApi      haemukjaApi;
    @Inject Picasso          picasso;
    @Inject NotificationManager notificationManager;

    /**
     * Each toggle below is read by one entry of map when a message arrives, not at construction,
     * so a change in settings applies to the next push.
     */
    @EventNotificationEnabled
    @Inject BooleanPreference eventNotificationEnabled;

    @ScrapAndLikeNotificationEnabled
    @Inject BooleanPreference scrapLikeNotificationEnabled;

    @FollowingNotificationEnabled
    @Inject BooleanPreference followingNotificationEnabled;

    @MeFollowNotificationEnabled
    @Inject BooleanPreference mefollowNotificationEnabled;

    @CommentNotificationEnabled
    @Inject BooleanPreference commentNotificationEnabled;

    @MentionNotificationEnabled
    @Inject BooleanPreference mentionNotificationEnabled;

    @DeliveryNotificationEnabled
    @Inject BooleanPreference deliveryNotificationEnabled;

    /**
     * Holds marketing consent as a string, which the ad_notification entry of map parses into a
     * MarketingLocalResponse before reading its enabled flag.
     */
    @MarketingNotificationEnabled
    @Inject StringPreference marketingNotificationEnabled;

    /**
     * Keys are the action values of incoming messages. An action with no entry, including a null
     * action, skips the filter and may still be shown. Both scrap and like read the same toggle.
     */
    HashMap<String, Command> map = new HashMap<>();

    private HaemukjaComponent component;
    /**
     * The context passed in by the listener service, used for resources, strings, the
     * PendingIntent and every notification builder.
     */
    private Context context;

    /**
     * Obtains the component from the Facebook SDK's application context rather than the given one,
     * injects the fields, then fills map. Each entry's preference is read only later, inside
     * runCommand.
     */
    public PushListenerService(Context context) {
        component = Injector.obtain(FacebookSdk.getApplicationContext(),HaemukjaComponent.class);

        this.component.inject(PushListenerService.this);
        this.context = context;

        map.put("admin_notification", new Command() {
            @Override
            public boolean runCommand() {
                return eventNotificationEnabled.get();
            }
        });
        map.put("scrap", new Command() {
            @Override
            public boolean runCommand() {
                return scrapLikeNotificationEnabled.get();
            }
        });
        map.put("follow", new Command() {
            @Override
            public boolean runCommand() {
                return followingNotificationEnabled.get();
            }
        });
        map.put("me_follow", new Command() {
            @Override
            public boolean runCommand() {
                return mefollowNotificationEnabled.get();
            }
        });
        map.put("comment", new Command() {
            @Override
            public boolean runCommand() {
                return commentNotificationEnabled.get();
            }
        });
        map.put("mention", new Command() {
            @Override
            public boolean runCommand() {
                return mentionNotificationEnabled.get();
            }
        });
        map.put("like", new Command() {
            @Override
            public boolean runCommand() {
                return scrapLikeNotificationEnabled.get();
            }
        });
        map.put("shipping", new Command() {
            @Override
            public boolean runCommand() {
                return deliveryNotificationEnabled.get();
            }
        });
        // A null parse result counts as opted out. For example, a stored value that parses to
        // enabled false suppresses every ad_notification push before any builder runs.
        map.put("ad_notification", new Command() {
            @Override
            public boolean runCommand() {
                MarketingLocalResponse response = MarketingPushUtil.toString(marketingNotificationEnabled.get());
                if (response != null) {
                    return response.enabled;
                }
                return false;
            }
        });
    }

    /**
     * Filters one message, routes it to a builder and bumps the launcher badge. The only returns
     * before posting are a missing redirect_url and a preference that is turned off.
     */
    public void parseonMessageReceived(String from, Bundle data) {

        final String title = data.getString("title");
        final String message = data.getString("text");
        final String large_icon = data.getString("large_icon");
        final String big_picture = data.getString("big_picture");
        final String redirect_url = data.getString("redirect_url");
        final String action = data.getString("action");
        // Without redirect_url the message is dropped entirely, even one whose host would be
        // nolink and would need no link.
        if (redirect_url == null) {
            return;
        }
        final Uri uri = Uri.parse(redirect_url);
        // Despite its name, scheme holds the URI's host part, the segment after the double slash.
        // All routing below compares against this value.
        String scheme = uri.getHost();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(redirect_url));
        // Request code 0 with FLAG_UPDATE_CURRENT: two messages with the same redirect_url share
        // one PendingIntent, because Intent equality includes the data URI. Different URLs get
        // separate ones.
        final PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Runs the preference check only when the action has an entry. For example, action comment
        // with its toggle off returns here, before any notification or badge change.
        if(map.get(action) != null && !map.get(action).runCommand()){
            return;
        }

        // Admin pushes choose a layout by host. recipe and video_recipe get the custom expanded
        // view; story uses the thumbnail layout; most other hosts use the plain launcher-icon
        // layout.
        if ("admin_notification".equals(action)) {
            if ("recipe".equals(scheme)) {
                toDayrecipeNotification(title, message, large_icon, pendingIntent);
            } else if ("web_url".equals(scheme)) {
                basicNotification(title, message, pendingIntent);
            } else if ("external_web_url".equals(scheme)) {
                basicNotification(title, message, pendingIntent);
            } else if ("story_write".equals(scheme)) {
                basicNotification(title, message, pendingIntent);
            } else if ("nolink".equals(scheme)) {
                // The only route that posts without a content intent, so the PendingIntent built
                // above goes unused for this host.
                basicNotification(title, message);
            } else if ("search".equals(scheme)) {
                basicNotification(title, message, pendingIntent);
            } else if ("story".equals(scheme)) {
                foodNotification(title, message, large_icon, pendingIntent);
            } else if ("video_recipe".equals(scheme)) {
                toDayrecipeNotification(title, message, large_icon, pendingIntent);
            }
        } else if ("ad_notification".equals(action)) {
            if ("ad_web_url".equals(scheme)) {
                adNotification(title, message, large_icon, big_picture, pendingIntent);
            } else if ("ad_product".equals(scheme)) {
                adNotification(title, message, large_icon, big_picture, pendingIntent);
            } else if ("ad_category".equals(scheme)) {
                adNotification(title, message, large_icon, big_picture, pendingIntent);
            }
        } else if ("shipping".equals(action)) {
            if ("order".equals(scheme)) {
                basicNotification(title, message, pendingIntent);
            }
        }else {
            if ("recipe".equals(scheme)) {
                foodNotification(title, message, large_icon, pendingIntent);
            } else if ("video_recipe".equals(scheme)) {
                foodNotification(title, message, large_icon, pendingIntent);
            } else if ("story".equals(scheme)) {
                foodNotification(title, message, large_icon, pendingIntent);
            } else if ("user".equals(scheme)) {
                userNotification(title, message, large_icon, pendingIntent);
            } else if ("mention".equals(scheme)) {
                foodNotification(title, message, large_icon, pendingIntent);
            }
        }
        // Reached by every message that passes the filter, even when no host branch matched and
        // nothing was posted, so the badge can rise without a visible notification.
        NotificationUtil.addBadgeCount(1,FacebookSdk.getApplicationContext());
    }

    /**
     * Posts a notification with the bundled logo as its large icon and big_picture as its expanded
     * image. notify runs only inside the try, so if the download throws IOException nothing is
     * posted for this message.
     */
    private void adNotification(final String title, final String subtext, final String large_icon, final String big_picture, final PendingIntent pendingIntent) {
        // Casting millisecond time to int keeps its low 32 bits, so messages in different
        // milliseconds get separate notifications. For example, 1,700,000,000,000 ms becomes
        // -807,049,216. Two messages in the same millisecond would share an id, and the second
        // would replace the first.
        final int notifyID = (int) System.currentTimeMillis();
        NotificationCompat.Builder builder;
        final Resources res = context.getResources();
        int height = (int) res.getDimension(android.R.dimen.notification_large_icon_height);
        int width = (int) res.getDimension(android.R.dimen.notification_large_icon_width);
        final Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.push_logo);
        // 버전에 따라 알림시 동작 다르게 처리
        if (Build.VERSION.SDK_INT >= 26) {
            // Every builder registers this same channel id before building, so the channel exists
            // whichever builder runs first.
            String channelId = "haemukjaNotification";
            String channelName = context.getString(R.string.settings_haemukja);
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);

            notificationManager.createNotificationChannel(channel);

            builder = new NotificationCompat.Builder(context, channelId)
                    .setSmallIcon(convertSmallIconToLanguage())
                    .setContentTitle(title)
                    .setContentText(subtext)
                    .setTicker(title)
                    .setLargeIcon(icon)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setDefaults(Notification.DEFAULT_ALL);

        } else {
            // Below API 26 there is no channel, so the priority and defaults set here decide sound
            // and heads-up display.
            builder = new NotificationCompat.Builder(context)
                    .setSmallIcon(convertSmallIconToLanguage())
                    .setContentTitle(title)
                    .setContentText(subtext)
                    .setTicker(title)
                    .setLargeIcon(icon)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setDefaults(Notification.DEFAULT_ALL);
        }
        try {
            NotificationCompat.BigPictureStyle s =
                    new NotificationCompat.BigPictureStyle(builder);
            // Blocks the calling thread until the image is downloaded and decoded.
            Bitmap pictureBitmap = picasso.load(big_picture).get();
            s.bigPicture(pictureBitmap)
                    .setBigContentTitle(title)
                    .setSummaryText(subtext);
            // Building through the style applies the big picture to the builder's notification.
            notificationManager.notify(notifyID, s.build());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a compact notification with a cropped thumbnail, then replaces its expanded view with
     * the push_recipe layout, which shows the title, text, time and full image. An image failure
     * leaves the notification without that image but still posts it.
     */
    private void toDayrecipeNotification(final String title, final String subtext, final String imageUrl, final PendingIntent pendingIntent) {
        final int notifyID = (int) System.currentTimeMillis();
        NotificationCompat.Builder builder = null;

        // 버전에 따라 알림시 동작 다르게 처리
        if (Build.VERSION.SDK_INT >= 26) {
            String channelId = "haemukjaNotification";
            String channelName = context.getString(R.string.settings_haemukja);
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);

            notificationManager.createNotificationChannel(channel);

            builder = new NotificationCompat.Builder(context, channelId)
                    .setSmallIcon(convertSmallIconToLanguage())
                    .setContentTitle(title)
                    .setContentText(subtext)
                    .setTicker(title)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setDefaults(Notification.DEFAULT_ALL);

        } else {
            builder = new NotificationCompat.Builder(context)
                    .setSmallIcon(convertSmallIconToLanguage())
                    .setContentTitle(title)
                    .setContentText(subtext)
                    .setTicker(title)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setDefaults(Notification.DEFAULT_ALL);
        }
        try {
            Resources res = context.getResources();
            // Resizes and crops the thumbnail to the platform's large-icon box, so the icon fills
            // that size exactly rather than being scaled by the system.
            int height = (int) res.getDimension(android.R.dimen.notification_large_icon_height);
            int width = (int) res.getDimension(android.R.dimen.notification_large_icon_width);
            // With a null imageUrl the compact view has no large icon; the notification is still
            // built.
            if (imageUrl != null) {
                builder.setLargeIcon(
                        picasso.load(imageUrl)
                                .resize(width, height)
                                .centerCrop()
                                .get());
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Built before the custom view is attached, because bigContentView is a field on the
        // finished Notification rather than a builder setting.
        Notification noti = builder.build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.push_recipe);
            contentView.setTextViewText(R.id.push_big_title, title);
            contentView.setTextViewText(R.id.push_big_text, subtext);
            // Pattern aa h:mm gives the AM/PM marker, then 12-hour time in the default locale. For
            // example, 14:05 becomes PM 2:05 with an English marker.
            contentView.setTextViewText(R.id.push_time, new SimpleDateFormat("aa h:mm").format(new Date()));
            try {
                // Loads the image again at full size for the expanded layout; this second download
                // is not resized.
                contentView.setImageViewBitmap(R.id.push_big_img,
                        picasso.load(imageUrl)
                                .get());
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Setting this replaces any expanded style, so the custom push_recipe layout is what
            // shows when the notification is expanded.
            noti.bigContentView = contentView;
        }
        notificationManager.notify(notifyID, noti);
    }

    /**
     * Posts a standard notification whose large icon is the image at imageUrl, cropped to icon
     * size. Unlike the admin recipe path, the ticker shows the message, not the title, and there
     * is no custom expanded layout.
     */
    private void foodNotification(final String title, final String message, final String imageUrl, final PendingIntent pendingIntent) {
        NotificationCompat.Builder builder = null;

        // 버전에 따라 알림시 동작 다르게 처리
        if (Build.VERSION.SDK_INT >= 26) {
            String channelId = "haemukjaNotification";
            String channelName = context.getString(R.string.settings_haemukja);
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);

            notificationManager.createNotificationChannel(channel);


            builder = new NotificationCompat.Builder(context, channelId)
                    .setSmallIcon(convertSmallIconToLanguage())
                    .setContentTitle(title)
                    .setContentText(message)
                    .setTicker(message)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setDefaults(Notification.DEFAULT_ALL);

        } else {
            builder = new NotificationCompat.Builder(context)
                    .setSmallIcon(convertSmallIconToLanguage())
                    .setContentTitle(title)
                    .setTicker(message)
                    .setContentText(message)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setDefaults(Notification.DEFAULT_ALL);
        }
        try {
            Resources res = context.getResources();
            int height = (int) res.getDimension(android.R.dimen.notification_large_icon_height);
            int width = (int) res.getDimension(android.R.dimen.notification_large_icon_width);
            if (imageUrl != null) {
                builder.setLargeIcon(picasso
                        .load(imageUrl)
                        .resize(width, height)
                        .centerCrop()
                        .get());
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        Notification noti = builder.build();
        // The id comes after the image download, so it reflects when the notification is posted
        // rather than when the message arrived.
        int notifyID = (int) System.currentTimeMillis();
        notificationManager.notify(notifyID, noti);
    }

    /**
     * Same as foodNotification, except that a failed profile image download falls back to the
     * default profile drawable, so user pushes still show a picture.
     */
    private void userNotification(final String title, final String message, final String imageUrl, final PendingIntent pendingIntent) {
        NotificationCompat.Builder builder = null;

        // 버전에 따라 알림시 동작 다르게 처리
        if (Build.VERSION.SDK_INT >= 26) {
            String channelId = "haemukjaNotification";
            String channelName = context.getString(R.string.settings_haemukja);
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);

            notificationManager.createNotificationChannel(channel);


            builder = new NotificationCompat.Builder(context, channelId)
                    .setSmallIcon(convertSmallIconToLanguage())
                    .setContentTitle(title)
                    .setContentText(message)
                    .setTicker(message)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setDefaults(Notification.DEFAULT_ALL);

        } else {
            builder = new NotificationCompat.Builder(context)
                    .setSmallIcon(convertSmallIconToLanguage())
                    .setContentTitle(title)
                    .setTicker(message)
                    .setContentText(message)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setDefaults(Notification.DEFAULT_ALL);
        }
        try {
            Resources res = context.getResources();
            int height = (int) res.getDimension(android.R.dimen.notification_large_icon_height);
            int width = (int) res.getDimension(android.R.dimen.notification_large_icon_width);
            if (imageUrl != null) {
                builder.setLargeIcon(picasso
                        .load(imageUrl)
                        .resize(width, height)
                        .centerCrop()
                        .get());
            }
        } catch (IOException e) {
        // Only IOException triggers the fallback; an IllegalStateException leaves the builder
        // without a large icon.
        final Bitmap icon =  BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_mypage_defaultprofile);
            builder.setLargeIcon(icon);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        Notification noti = builder.build();
        int notifyID = (int) System.currentTimeMillis();
        notificationManager.notify(notifyID, noti);
    }

    /**
     * Posts without any network access, using the launcher drawable from getLanguageLargeIcon as
     * the large icon and opening the redirect URL when tapped.
     */
    private void basicNotification(final String title, final String message, final PendingIntent pendingIntent) {
        final int notifyID = (int) System.currentTimeMillis();
        NotificationCompat.Builder builder = null;
        // 버전에 따라 알림시 동작 다르게 처리
        if (Build.VERSION.SDK_INT >= 26) {
            String channelId = "haemukjaNotification";
            String channelName = context.getString(R.string.settings_haemukja);
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);

            notificationManager.createNotificationChannel(channel);


            builder = new NotificationCompat.Builder(context, channelId)
                    .setSmallIcon(convertSmallIconToLanguage())
                    .setContentTitle(title)
                    .setTicker(message)
                    .setContentText(message)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), getLanguageLargeIcon()))
                    .setDefaults(Notification.DEFAULT_ALL);
        } else {
            builder = new NotificationCompat.Builder(context).setSmallIcon(convertSmallIconToLanguage())
                    .setContentTitle(title)
                    .setTicker(message)
                    .setContentText(message)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), getLanguageLargeIcon()))
                    .setDefaults(Notification.DEFAULT_ALL);
        }

        Notification noti = builder.build();
        notificationManager.notify(notifyID, noti);
    }

    /**
     * Same as the three-argument overload but with no content intent; used only for the nolink
     * host.
     */
    private void basicNotification(final String title, final String message) {
        final int notifyID = (int) System.currentTimeMillis();
        NotificationCompat.Builder builder = null;
        // 버전에 따라 알림시 동작 다르게 처리
        if (Build.VERSION.SDK_INT >= 26) {
            String channelId = "haemukjaNotification";
            String channelName = context.getString(R.string.settings_haemukja);
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);

            notificationManager.createNotificationChannel(channel);


            builder = new NotificationCompat.Builder(context, channelId)
                    .setSmallIcon(convertSmallIconToLanguage())
                    .setContentTitle(title)
                    .setTicker(message)
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), getLanguageLargeIcon()))
                    .setDefaults(Notification.DEFAULT_ALL);
        } else {
            builder = new NotificationCompat.Builder(context).setSmallIcon(convertSmallIconToLanguage())
                    .setContentTitle(title)
                    .setTicker(message)
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), getLanguageLargeIcon()))
                    .setDefaults(Notification.DEFAULT_ALL);
        }

        Notification noti = builder.build();
        notificationManager.notify(notifyID, noti);
    }

    /**
     * Uploads a token and ignores the response; it does nothing when haemukjaApi is null. No error
     * consumer is passed, so a failure goes to RxJava's global error handler.
     */
    public void registerGCM(final String token) {
        if (haemukjaApi != null) {
            haemukjaApi.registerGcm(token)
                    .subscribe(gcmRegistrationResponse -> {

                    });
        }
    }

    /**
     * Returns the same status-bar drawable for every locale.
     */
    private int convertSmallIconToLanguage() {
        return R.drawable.statusbar_icon;
    }

    /**
     * Returns the same launcher drawable for every locale.
     */
    private int getLanguageLargeIcon() {
        return R.drawable.ic_luncher;
    }


    /**
     * Holds one preference check per action in map. A result of true lets the push through; false
     * drops it before any notification or badge change.
     */
    interface Command {
        boolean runCommand();
    }
}
