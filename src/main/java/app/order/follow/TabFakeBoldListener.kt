/*
 * Draws the selected tab's tvTab label in fake bold and clears it when the tab is unselected;
 * reselecting a tab changes nothing.
 */
package app.order.follow

import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.lorneno.merchant.R

class TabFakeBoldListener : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab) {

    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Tabs with no custom view, or no tvTab inside it, are skipped by the safe calls.
        val tvTab = tab.customView?.findViewById<TextView>(R.id.tvTab)
        tvTab?.paint?.isFakeBoldText = true
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        val tvTab = tab.customView?.findViewById<TextView>(R.id.tvTab)
        tvTab?.paint?.isFakeBoldText = false
    }
}
