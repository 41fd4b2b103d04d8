/*
 * Draws a single dashed line along the view's top edge, or along its left edge when vertical. The
 * constructor reads orientation, thickness, color, dash length and gap from XML into one shared
 * Paint. onMeasure shrinks the cross-axis size to the stroke width, and onDraw strokes the line
 * across the full measured length.
 */
package library.common.framework.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import com.lorneno.merchant.R;
import app.util2.AppUtils;

@SuppressWarnings("unused")
public class DashLine extends View {
    /**
     * Read from com_vertical in the constructor; onMeasure and onDraw both branch on it.
     */
    public boolean vertical;
    /**
     * Line thickness in pixels. onMeasure truncates it to int and uses it as the view's size on
     * the cross axis, so the view is as thick as the stroke.
     */
    public float strokeWidth;
    public Paint linePaint;

    public DashLine(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public DashLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // dash path effects need software rendering
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.com_DashLine);
        vertical = a.getBoolean(R.styleable.com_DashLine_com_vertical, false);
        strokeWidth = a.getDimensionPixelSize(R.styleable.com_DashLine_com_strokeWidth, AppUtils.dp2px(context, 2.0F));
        linePaint.setColor(a.getColor(R.styleable.com_DashLine_com_color, Color.parseColor("#dddddd")));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(strokeWidth);
        // The intervals are {dash length, gap} in pixels with phase 0, so the pattern starts with
        // a dash at the line's origin. The defaults are 3dp dash and 1dp gap, passed through
        // dp2px.
        PathEffect effects = new DashPathEffect(new float[]{
                a.getDimensionPixelSize(R.styleable.com_DashLine_com_dashWidth, AppUtils.dp2px(context, 3.0F)),
                a.getDimensionPixelSize(R.styleable.com_DashLine_com_dashGap, AppUtils.dp2px(context, 1.0F))}, 0);
        linePaint.setPathEffect(effects);
        a.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        if (vertical) {
            // draw vertical line
            canvas.drawLine(0, 0, 0, height, linePaint);
        } else {
            // draw horizontal line
            canvas.drawLine(0, 0, width, 0, linePaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (vertical) {
            // Only the cross axis is replaced; the other side keeps what super computed from the
            // spec. For example, a 6px stroke gives a 6px-wide vertical view.
            setMeasuredDimension((int) strokeWidth, getMeasuredHeight());
        } else {
            setMeasuredDimension(getMeasuredWidth(), (int) strokeWidth);
        }
    }
}
