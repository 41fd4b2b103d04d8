/*
 * Makes the selected tab's label bold and returns unselected labels to normal weight; reselecting
 * changes nothing. Tabs without a custom view holding tvTab are left as they are.
 */
package ui.servicecenter.stockquery.tab

import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.lorneno.merchant.R

class TabFontWeightListener : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        tab.customView?.findViewById<TextView>(R.id.tvTab)?.run {
            paint.isFakeBoldText = true
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.customView?.findViewById<TextView>(R.id.tvTab)?.run {
            paint.isFakeBoldText = false
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
