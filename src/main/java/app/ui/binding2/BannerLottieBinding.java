/*
 * Wraps a layout root that holds a RoundBanner and a Lottie animation view. bind looks up both
 * children by resource ID, banner first, and either returns a binding that exposes the banner or
 * throws with the name of the first child it could not find.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.lorneno.merchant.R;
import com.lorneno.merchant.ui.common.banner.RoundBanner;

public final class BannerLottieBinding {
    public final RoundBanner banner;

    public BannerLottieBinding(ConstraintLayout rootView, RoundBanner banner, LottieAnimationView lottieAnimationView) {
        this.banner = banner;
    }

    public static BannerLottieBinding bind(View rootView) {
        int id = R.id.banner;
        RoundBanner banner = (RoundBanner)rootView.findViewById(id);
        // The animation view is looked up only after the banner is found, so a missing banner is
        // always the view reported even when both are absent.
        if (banner != null) {
            id = R.id.lottieAnimationView;
            LottieAnimationView lottieAnimationView = (LottieAnimationView) rootView.findViewById(id);
            if (lottieAnimationView != null)
                return new BannerLottieBinding((ConstraintLayout)rootView, banner, lottieAnimationView);
        }
        // id still holds the last ID tried, so this names R.id.banner when the banner is absent
        // and R.id.lottieAnimationView when only the animation view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
