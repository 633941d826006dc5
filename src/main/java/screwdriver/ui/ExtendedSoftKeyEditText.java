package screwdriver.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText that reports the back key pressed while the soft keyboard is up, which closes the
 * keyboard without any other callback.
 */
public class ExtendedSoftKeyEditText extends AppCompatEditText {

    /**
     * Told of a back press made while the keyboard is up.
     */
    public interface EditTextImeBackListener {
        void onImeBack();
    }

    /**
     * Only one listener; setting another replaces it, and null turns the callback off.
     */
    private EditTextImeBackListener onImeBackListener;

    public ExtendedSoftKeyEditText(Context context) {
        super(context);
    }

    public ExtendedSoftKeyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtendedSoftKeyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnEditTextImeBackListener(EditTextImeBackListener listener) {
        onImeBackListener = listener;
    }

    /**
     * Called once per back press, on key up; the key still goes on to close the keyboard.
     */
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the key up counts, so the listener runs once and not on both down and up.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                && onImeBackListener != null) {
            onImeBackListener.onImeBack();
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
