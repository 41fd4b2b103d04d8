// Stand-in for com.heiko.scan's ViewfinderView (the scanner's viewfinder overlay, not served):
// a plain view that draws nothing (no scan frame, no laser).
package com.heiko.scan;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderView extends View {
    public ViewfinderView(Context context) {
        super(context);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewfinderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
