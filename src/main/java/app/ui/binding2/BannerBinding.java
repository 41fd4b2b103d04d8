/*
 * Finds the banner widget and the background ConstraintLayout under a ConstraintLayout root and
 * keeps both; bind checks them in that order and throws a NullPointerException naming whichever ID
 * is missing first.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorneno.merchant.R;
import com.lorneno.merchant.ui.common.banner.BaseBanner;

public final class BannerBinding {
    public final BaseBanner banner;
    public final ConstraintLayout clBackground;

    public BannerBinding(ConstraintLayout rootView, BaseBanner banner, ConstraintLayout clBackground) {
        this.banner = banner;
        this.clBackground = clBackground;
    }

    public static BannerBinding bind(View view) {
        // i tracks the ID under test: with no banner the exception names R.id.banner, and with a
        // banner but no clBackground it names R.id.clBackground.
        int i = R.id.banner;
        BaseBanner banner = (BaseBanner) view.findViewById(R.id.banner);
        if (banner != null) {
            i = R.id.clBackground;
            ConstraintLayout clBackground = (ConstraintLayout) view.findViewById(R.id.clBackground);
            if (clBackground != null) {
                return new BannerBinding((ConstraintLayout) view, banner, clBackground);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
