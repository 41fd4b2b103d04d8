/*
 * Binds a LinearLayout root holding a TabLayout and a ViewPager with IDs tabLayout and vp, and
 * exposes both. The first missing one, checked in that order, is named in a NullPointerException.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorneno.merchant.R;

public final class TabPagerBinding2 {
    public final TabLayout tabLayout;

    public final ViewPager viewPager;

    public TabPagerBinding2(LinearLayout rootLayout, TabLayout tabLayout,
            ViewPager viewPager) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public static TabPagerBinding2 bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.tabLayout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout != null) {
                id = R.id.vp;
                ViewPager viewPager = rootView.findViewById(id);
                if (viewPager != null) {
                    // bind only finds the two views and does not connect the tabs to the pager.
                    // The root must be a LinearLayout, or this cast throws.
                    return new TabPagerBinding2((LinearLayout)rootView, tabLayout, viewPager);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
