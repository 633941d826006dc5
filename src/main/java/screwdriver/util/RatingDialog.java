package screwdriver.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.calderex.haemukja.HaemukjaComponent;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.AppReview;

import javax.inject.Inject;

import screwdriver.app.Injector;
import screwdriver.preference.StringPreference;

/**
 * 앱 평가 요청 팝업
 * <p>
 *     "평가하기"를 누르면 스토어의 이 앱 페이지를 연다. 언제 띄울지는 호출하는 쪽이 정한다.
 *     평가하러 간 사용자는 app_review 에 남겨 두고 다시 묻지 않는다. "다음에"는 다음 기회에 다시 묻는다.
 * </p>
 */
public class RatingDialog extends AlertDialog {

    /** Kept in app_review once the user has gone to the store to rate the app. */
    public static final String RATED = "rated";

    @Inject @AppReview StringPreference appReview;

    public RatingDialog(Context context) {
        super(context);
        Injector.obtain(context.getApplicationContext(), HaemukjaComponent.class).inject(this);
        setMessage(context.getString(R.string.rating_message));
        setButton(BUTTON_POSITIVE, context.getString(R.string.rating_rate), (dialog, which) -> {
            appReview.set(RATED);
            openStore();
        });
        setButton(BUTTON_NEGATIVE, context.getString(R.string.rating_later), (DialogInterface.OnClickListener) null);
    }

    /**
     * Shows nothing to a user who has already rated the app.
     */
    @Override
    public void show() {
        if (!RATED.equals(appReview.get())) {
            super.show();
        }
    }

    /**
     * Opens the store app on this package, or its web page when no store app is installed.
     */
    private void openStore() {
        Context context = getContext();
        String packageName = context.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
