/*
 * Binds a FrameLayout-rooted item holding a RoundImageView under R.id.ivIcon and a LinearLayout
 * under R.id.llDelete. bind looks up the image first, so when both are absent the error names
 * ivIcon.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lorneno.merchant.R;

import library.common.framework.ui.widget.RoundImageView;

public final class ItemDeleteImageBinding {
    public final RoundImageView icon;

    public final LinearLayout deleteLayout;

    public ItemDeleteImageBinding(FrameLayout rootView, RoundImageView icon,
            LinearLayout deleteLayout) {
        this.icon = icon;
        this.deleteLayout = deleteLayout;
    }

    /**
     * The root is cast to FrameLayout only after both lookups succeed, so a missing child is
     * reported before a wrong root type would be. A non-FrameLayout root throws
     * ClassCastException.
     */
    public static ItemDeleteImageBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.ivIcon;
            RoundImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.llDelete;
            LinearLayout deleteLayout = rootView.findViewById(id);
            if (deleteLayout == null) {
                break missingId;
            }

            return new ItemDeleteImageBinding((FrameLayout) rootView, icon, deleteLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
