package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * Helper class for binding a view hierarchy from a view into a binding.
 */
public final class PlaceholderBinding {
    /**
     * Keeps no views; it exists only to check that the root is a LinearLayout.
     */
    public PlaceholderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout) {
    }

    @NonNull
    public static PlaceholderBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is both arguments; a root of any other type throws ClassCastException.
        LinearLayout layout = (LinearLayout) rootView;
        return new PlaceholderBinding(layout, layout);
    }
}
