/*
 * Binds a layout that is a bare LinearLayout with no looked-up children. bind checks only that a
 * root was given and that it is a LinearLayout, and the binding stores no references.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

public final class SimpleRootBinding {

    public SimpleRootBinding(LinearLayout rootView, LinearLayout simpleContainer) {
    }

    public static SimpleRootBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new SimpleRootBinding((LinearLayout) rootView, (LinearLayout) rootView);
    }
}
