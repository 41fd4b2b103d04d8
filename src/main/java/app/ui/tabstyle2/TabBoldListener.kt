/*
 * Bolds the tvTab text of a tab's custom view when the tab is selected and unbolds it when
 * deselected. Tabs without a custom view or tvTab stay unchanged.
 */
package app.ui.tabstyle2

import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.lorneno.merchant.R

class TabBoldListener: TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        val tvTab = tab.customView?.findViewById<TextView>(R.id.tvTab)
        tvTab?.paint?.isFakeBoldText = true
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        val tvTab = tab.customView?.findViewById<TextView>(R.id.tvTab)
        tvTab?.paint?.isFakeBoldText = false
    }

    /**
     * Reselecting changes nothing, since the tab is already bold.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

}
