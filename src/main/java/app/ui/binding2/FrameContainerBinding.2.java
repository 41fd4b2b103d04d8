package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lorneno.merchant.R;

/**
 * Holds no fields. Building it only proves that the root is a LinearLayout and contains
 * frameLayout.
 */
public final class FrameContainerBinding {

    public FrameContainerBinding(LinearLayout root, FrameLayout frameLayout) {
    }


    /**
     * With a single required child there is no labelled block. The id is used directly for both
     * the lookup and the error message.
     */
    public static FrameContainerBinding bind(View view) {
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.frameLayout);
        if (frameLayout == null) {
            String resJourney_namem = view.getResources().getResourceName(R.id.frameLayout);
            throw new NullPointerException("Missing required view with ID: ".concat(resJourney_namem));
        }
        // The cast fails with ClassCastException if the root is not a LinearLayout.
        return new FrameContainerBinding((LinearLayout) view, frameLayout);
    }

}
