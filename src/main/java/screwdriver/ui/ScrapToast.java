package screwdriver.ui;

import android.content.Context;
import android.os.SystemClock;
import android.widget.Toast;

/**
 * 스크랩 완료/취소 안내 토스트
 * <p>
 *     Toast 가 떠 있는지 알 수 있도록 표시 시간을 직접 센다.
 * </p>
 */
public class ScrapToast {
    private static final long SHORT_DURATION_MILLIS = 2000;
    private static final long LONG_DURATION_MILLIS = 3500;

    private final Context context;
    private Toast toast;
    private long hideAt;

    public ScrapToast(Context context) {
        this.context = context;
    }

    /**
     * duration is Toast.LENGTH_SHORT or Toast.LENGTH_LONG; a toast still showing is replaced.
     */
    public void showToast(boolean scrapped, int duration) {
        cancel();
        toast = Toast.makeText(context, scrapped ? "스크랩 되었습니다." : "스크랩이 취소되었습니다.", duration);
        toast.show();
        hideAt = SystemClock.uptimeMillis()
                + (duration == Toast.LENGTH_LONG ? LONG_DURATION_MILLIS : SHORT_DURATION_MILLIS);
    }

    /**
     * True from showToast until the toast's display time has passed or cancel is called.
     */
    public boolean isVisible() {
        return toast != null && SystemClock.uptimeMillis() < hideAt;
    }

    public void cancel() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
