/*
 * Frame layout that derives one side of its size from the other using a ratio set in XML or code.
 * heightRatio wins: when it is positive, height becomes width times that ratio. Otherwise a
 * positive widthRatio makes width equal height times the ratio. Children are then measured with
 * exact specs for the resulting box, and the setters request layout only when the value changes.
 */
package library.common.framework.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.lorneno.merchant.R;

@SuppressWarnings("unused")
public class FixedRatioLayout extends FrameLayout {

    /**
     * -1 marks the ratio as unset; onMeasure ignores any ratio that is zero or negative.
     */
    public float widthRatio = -1;
    public float heightRatio = -1;

    public FixedRatioLayout(Context context) {
        super(context);
    }

    public FixedRatioLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public FixedRatioLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.com_FixedRatioLayout);
        // Only one ratio is taken from XML. If com_heightRatio is present, com_widthRatio is
        // ignored and widthRatio stays at -1.
        if (a.hasValue(R.styleable.com_FixedRatioLayout_com_heightRatio)) {
            heightRatio = a.getFloat(R.styleable.com_FixedRatioLayout_com_heightRatio, 1.0f);
        } else if (a.hasValue(R.styleable.com_FixedRatioLayout_com_widthRatio)) {
            widthRatio = a.getFloat(R.styleable.com_FixedRatioLayout_com_widthRatio, 1.0f);
        }
        a.recycle();
    }

    public float getWidthRatio() {
        return widthRatio;
    }

    // if heightRatio > 0 , heightRatio first
    public float getHeightRatio() {
        return heightRatio;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (heightRatio > 0) {
            // The size from the spec is used whatever its mode, and the fraction is truncated. For
            // example, width 300 with heightRatio 0.55 gives height 165.
            heightSize = (int) (widthSize * heightRatio);
        } else if (widthRatio > 0) {
            widthSize = (int) (heightSize * widthRatio);
        }

        setMeasuredDimension(widthSize, heightSize);
        // Children are remeasured to fill the computed box exactly, replacing the specs
        // super.onMeasure gave them.
        measureChildren(
                MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY));
    }

    public void setHeightRatio(float heightRatio) {
        // An unchanged value returns early, so no layout pass is requested.
        if (heightRatio != this.heightRatio) {
            this.heightRatio = heightRatio;
            requestLayout();
        }
    }

    public void setWidthRatio(float widthRatio) {
        if (widthRatio != this.widthRatio) {
            this.widthRatio = widthRatio;
            requestLayout();
        }
    }
}
