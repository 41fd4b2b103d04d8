/*
 * Binds a layout whose root is a LinearLayout holding a FrameLayout with ID frameLayout; bind
 * looks up that child and either builds the binding or throws a NullPointerException naming the
 * missing ID.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.lorneno.merchant.R;

public final class FrameContainerBinding {

    public FrameContainerBinding(@NonNull LinearLayout rootView,
        @NonNull FrameLayout frameLayout) {
    }

    @NonNull
    public static FrameContainerBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this labeled block without returning means the lookup failed, so id names the
        // view that was not found.
        missingId:
        {



            id = R.id.frameLayout;
            FrameLayout frameLayout = rootView.findViewById(R.id.frameLayout);
            if (frameLayout != null) {



                return new FrameContainerBinding((LinearLayout) rootView, frameLayout);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
