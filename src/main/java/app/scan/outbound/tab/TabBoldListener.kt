/*
 * Makes the selected tab's label fake-bold and clears it when the tab loses selection; tabs
 * without a custom view holding a tvTab TextView are skipped, and reselecting changes nothing.
 */
package app.scan.outbound.tab

import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.lorneno.merchant.R

class TabBoldListener : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        tab.customView?.run {
            findViewById<TextView>(R.id.tvTab)?.let {
                it.paint.isFakeBoldText = true
            }
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.customView?.run {
            findViewById<TextView>(R.id.tvTab)?.let {
                it.paint.isFakeBoldText = false
            }
        }
    }
}
