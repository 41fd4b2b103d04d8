/*
 * Makes the selected tab's tvTab text fake-bold and clears the bold when it is deselected. Tabs
 * without a custom view or tvTab are skipped through the safe calls. Reselecting changes nothing.
 */
package app.ui.tabstyle

import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.lorneno.merchant.R

class BoldTabSelectedListener : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        val tabText = tab.customView?.findViewById<TextView>(R.id.tvTab)
        tabText?.paint?.isFakeBoldText = true
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        val tabText = tab.customView?.findViewById<TextView>(R.id.tvTab)
        tabText?.paint?.isFakeBoldText = false
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

}
