/*
 * A small stand-in for the swu.xl NumberOfItem library view, written for this project: it draws its
 * background (the item's picture, set by the layout) with the count in a badge at the top right,
 * and offers only the members this app calls.
 */
package swu.xl.numberitem;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class NumberOfItem extends View {

    private int count;

    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NumberOfItem(Context context) {
        this(context, null);
    }

    public NumberOfItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        badgePaint.setColor(Color.parseColor("#FFE53935"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
    }

    public void setCount(int count) {
        this.count = count;
        invalidate();
    }

    public int getCount() {
        return count;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        float radius = Math.min(width, height) * 0.22f;
        float cx = width - radius;
        float cy = radius;
        canvas.drawCircle(cx, cy, radius, badgePaint);
        String text = count > 99 ? "99+" : String.valueOf(count);
        textPaint.setTextSize(radius * (text.length() > 2 ? 0.8f : 1.1f));
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        canvas.drawText(text, cx, cy - (metrics.ascent + metrics.descent) / 2f, textPaint);
    }
}
