/*
 * Tab listener that makes the tvTab text of the selected tab bold with fake-bold paint and turns
 * it back off when the tab is unselected. Reselecting does nothing. Safe calls skip any tab
 * without a custom view or a tvTab.
 */
package app.torreria.tabs

import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.lorneno.merchant.R

class FontWeightTabListener : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab) {

    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        tab.customView?.findViewById<TextView>(R.id.tvTab)?.paint?.isFakeBoldText = true
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.customView?.findViewById<TextView>(R.id.tvTab)?.paint?.isFakeBoldText = false
    }
}
