/*
 * Turns fake bold on for the tvTab text of a tab's custom view when the tab is selected, and off
 * when it is unselected. Tabs without that view are skipped, and reselection does nothing.
 */
package app.servicecenter.tab

import android.text.TextPaint
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.lorneno.merchant.R

class TabBoldTextListener: TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        val paint = tab.customView?.findViewById<TextView>(R.id.tvTab)?.paint
        paint?.isFakeBoldText = true
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        val paint = tab.customView?.findViewById<TextView>(R.id.tvTab)?.paint
        paint?.isFakeBoldText = false
    }

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
