/*
 * Checks that a tab screen's inflated view tree holds four required children and keeps tabLayout
 * and vp for callers. bind tries the ids in a fixed nested order and writes each id into one local
 * before its lookup, so the first null drops out of the labeled block to a single throw.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;
import com.lorneno.merchant.R;
import com.lorneno.merchant.ui.tab.TabViewPager;

/**
 * Binding for a tab and pager layout. It keeps tabLayout and vp; vDayBg and viewLine must exist
 * but are not stored.
 */
public final class MainTabActivityBinding {

    public final TabLayout tabLayout;

    public final TabViewPager vp;

    public MainTabActivityBinding(LinearLayout root, TabLayout tabLayout, View vDayBg, View viewLine, TabViewPager vp) {
        this.tabLayout = tabLayout;
        this.vp = vp;
    }


    /**
     * Looks up four children and casts the root to LinearLayout. The first missing id stops the
     * search and is reported.
     */
    public static MainTabActivityBinding bind(View view) {
        // Example: with tabLayout found but vDayBg absent, id was last set to R.id.vDayBg, so the
        // message carries vDayBg's resource name.
        int id;
        missingId:
        {
            id = R.id.tabLayout;
            TabLayout tabLayout = (TabLayout) view.findViewById(id);
            if (tabLayout != null) {
                id = R.id.vDayBg;
                View vDayBg = view.findViewById(id);
                if (vDayBg != null) {
                    id = R.id.viewLine;
                    View viewLine = view.findViewById(id);
                    if (viewLine != null) {
                        id = R.id.vp;
                        TabViewPager vp = (TabViewPager) view.findViewById(id);
                        if (vp != null) {
                            // The root is cast only here, after all four lookups succeed, so a
                            // root that is not a LinearLayout throws ClassCastException and not
                            // the missing-view exception.
                            return new MainTabActivityBinding((LinearLayout) view, tabLayout, vDayBg, viewLine, vp);
                        }
                    }
                }
            }
        }
        // Only reached after a null lookup. id is the view that was not found.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
