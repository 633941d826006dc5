package screwdriver.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 숫자 한 자리가 굴러가며 멈추는 카운터
 * <p>
 *     roll(value) 의 일의 자리가 멈출 숫자, 나머지가 자릿수 위치다(예: 27 은 세 번째 자리의 7). 뒤쪽 자리일수록
 *     오래 굴러서, 한 줄로 놓인 숫자들이 앞에서부터 차례로 멈춘다.
 * </p>
 */
public class RollingItem extends AppCompatTextView {
    private static final long BASE_DURATION_MILLIS = 800;
    private static final long DURATION_PER_POSITION_MILLIS = 250;
    private static final int TURNS = 2;

    public interface OnRollingItemListener {
        void onAnimationEnd();
    }

    private OnRollingItemListener onRollingItemListener;
    private ValueAnimator animator;

    public RollingItem(Context context) {
        this(context, null);
    }

    public RollingItem(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RollingItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs == null) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
            setTypeface(Typeface.DEFAULT_BOLD);
        }
        setGravity(Gravity.CENTER);
        // Digits of equal width, so the view does not change size while it rolls.
        setFontFeatureSettings("tnum");
        setText("0");
    }

    /**
     * May be set after roll(); it is read when the animation ends.
     */
    public void setOnRollingItemListener(OnRollingItemListener listener) {
        onRollingItemListener = listener;
    }

    /**
     * Counts up from 0 through TURNS full rounds of 0-9 and stops on value % 10.
     */
    public void roll(int value) {
        final int digit = value % 10;
        int position = value / 10;
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(0, TURNS * 10 + digit);
        animator.setDuration(BASE_DURATION_MILLIS + position * DURATION_PER_POSITION_MILLIS);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> setText(String.valueOf((int) animation.getAnimatedValue() % 10)));
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setText(String.valueOf(digit));
                if (!cancelled && onRollingItemListener != null) {
                    onRollingItemListener.onAnimationEnd();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
