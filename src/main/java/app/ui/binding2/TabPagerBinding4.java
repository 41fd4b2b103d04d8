/*
 * Binds a screen made of a title area, a TabLayout and a ViewPager, exposing the tab strip, the
 * v_left container and the pager. bind checks flTitle, tabLayout, vBack, v_left and vp in that
 * order and throws a NullPointerException naming the first missing one. The root must be a
 * LinearLayout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorneno.merchant.R;

public final class TabPagerBinding4 {

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final LinearLayout left;

    @NonNull
    public final ViewPager pager;

    public TabPagerBinding4(@NonNull LinearLayout rootView, @NonNull FrameLayout titleLayout,
                            @NonNull TabLayout tabLayout, @NonNull View backView,
                            @NonNull LinearLayout left, @NonNull ViewPager pager) {
        this.tabLayout = tabLayout;
        this.left = left;
        this.pager = pager;
    }

    @NonNull
    public static TabPagerBinding4 bind(@NonNull View rootView) {
        // Stays at the failing ID so that the message below names the view that was not found.
        int id;
        id = R.id.flTitle;
        FrameLayout titleLayout = rootView.findViewById(R.id.flTitle);
        if (titleLayout != null) {
            id = R.id.tabLayout;
            TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
            if (tabLayout != null) {
                id = R.id.vBack;
                // vBack is accepted as a View of any type, so only its presence is checked.
                View backView = rootView.findViewById(R.id.vBack);
                if (backView != null) {
                    id = R.id.v_left;
                    LinearLayout left = rootView.findViewById(R.id.v_left);
                    if (left != null) {
                        id = R.id.vp;
                        ViewPager pager = rootView.findViewById(R.id.vp);
                        if (pager != null) {
                            // bind does not connect the tab strip to the pager. That wiring, if
                            // any, happens after binding.
                            return new TabPagerBinding4((LinearLayout) rootView, titleLayout, tabLayout, backView,
                                    left, pager);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
