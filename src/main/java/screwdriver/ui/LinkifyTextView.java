package screwdriver.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView with clickable links that lets other taps through.
 * <p>
 *     With LinkMovementMethod a TextView takes every touch, so a tap next to a link would never
 *     reach the list row or card underneath. Here a touch gesture is handled only when it starts
 *     on a link (a ClickableSpan) or when the view has its own click listener.
 * </p>
 */
public class LinkifyTextView extends AppCompatTextView {
    private boolean handlingGesture;

    public LinkifyTextView(Context context) {
        super(context);
    }

    public LinkifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinkifyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Decided once per gesture, on ACTION_DOWN, and kept for its moves and its up, so a
            // pressed link still receives the up that clicks it.
            handlingGesture = hasOnClickListeners() || isOnLink(event);
        }
        // Returning false on the down drops the rest of the gesture here, so the parent handles
        // the tap.
        return handlingGesture && super.onTouchEvent(event);
    }

    private boolean isOnLink(MotionEvent event) {
        CharSequence text = getText();
        Layout layout = getLayout();
        if (!(text instanceof Spanned) || layout == null) {
            return false;
        }
        // From view coordinates to layout coordinates: padding removed, scroll added.
        int x = (int) event.getX() - getTotalPaddingLeft() + getScrollX();
        int y = (int) event.getY() - getTotalPaddingTop() + getScrollY();
        int line = layout.getLineForVertical(y);
        // Without this, a tap in the empty space past a line's end would map to the nearest
        // character and hit a link at the line end.
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return false;
        }
        int offset = layout.getOffsetForHorizontal(line, x);
        // An empty range finds the spans that cover the offset.
        return ((Spanned) text).getSpans(offset, offset, ClickableSpan.class).length > 0;
    }
}
