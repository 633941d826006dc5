package screwdriver.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Bar gauge of a nutrient's share of the daily value: a grey track, an orange part for the
 * percentage (full at 100 and above) and the number, e.g. "38%", at the right end.
 */
public class NutrientDrawView extends View {
    private static final int TRACK_COLOR = Color.parseColor("#EEEEEE");
    private static final int BAR_COLOR = Color.parseColor("#FF7A45");
    private static final int TEXT_COLOR = Color.parseColor("#333333");

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float density;
    private int progress;

    public NutrientDrawView(Context context) {
        this(context, null);
    }

    public NutrientDrawView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NutrientDrawView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        textPaint.setColor(TEXT_COLOR);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.RIGHT);
    }

    /**
     * Percent of the daily value; values below 0 count as 0.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, progress);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(16 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String label = progress + "%";
        float textGap = 6 * density;
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float barRight = right - textPaint.measureText("100%") - textGap;
        float centreY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float barHeight = 6 * density;
        float radius = barHeight / 2f;
        if (barRight <= left) {
            return;
        }

        rect.set(left, centreY - radius, barRight, centreY + radius);
        barPaint.setColor(TRACK_COLOR);
        canvas.drawRoundRect(rect, radius, radius, barPaint);

        if (progress > 0) {
            rect.right = left + (barRight - left) * Math.min(progress, 100) / 100f;
            barPaint.setColor(BAR_COLOR);
            canvas.drawRoundRect(rect, radius, radius, barPaint);
        }

        float baseline = centreY - (textPaint.ascent() + textPaint.descent()) / 2f;
        canvas.drawText(label, right, baseline, textPaint);
    }
}
