package screwdriver.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Button of a choice list; its icon is the layout's compound drawable (drawableStart) beside the
 * text.
 */
public class IconButton extends AppCompatButton {

    /**
     * Constructors match the View ones so layouts can inflate the button with attributes and a
     * style.
     */
    public IconButton(Context context) {
        super(context);
    }

    public IconButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IconButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
