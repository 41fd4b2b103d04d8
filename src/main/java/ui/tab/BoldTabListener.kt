/*
 * Draws the selected tab's label in fake bold and clears it on unselect. This works only for tabs
 * whose custom view holds a tvTab TextView; other tabs are left as they are, and reselect does
 * nothing.
 */
package ui.tab

import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.lorneno.merchant.R

class BoldTabListener : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        tab.customView?.findViewById<TextView>(R.id.tvTab)?.paint?.run {
            //开启一个字体的外打点
            isFakeBoldText = true
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.customView?.findViewById<TextView>(R.id.tvTab)?.paint?.run {
            isFakeBoldText = false
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
