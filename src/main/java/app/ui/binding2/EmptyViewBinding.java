package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * Helper class for binding a view hierarchy from a view into a binding.
 */
public final class EmptyViewBinding {
    /**
     * Stores nothing; the binding only confirms the root is a LinearLayout.
     */
    public EmptyViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout) {
    }

    @NonNull
    public static EmptyViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root itself is the only view, so there are no ids to look up; a non-LinearLayout
        // root throws ClassCastException.
        LinearLayout layout = (LinearLayout) rootView;
        return new EmptyViewBinding(layout, layout);
    }
}
