/*
 * Bolds the tvTab text of a tab's custom view when the tab is selected and unbolds it when
 * unselected. Tabs without a custom view or a tvTab are left unchanged.
 */
package category.list

import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.lorneno.merchant.R

class TabBoldListener : TabLayout.OnTabSelectedListener {

	override fun onTabReselected(tab: TabLayout.Tab) {
	}

	override fun onTabSelected(tab: TabLayout.Tab) {
		tab.customView?.findViewById<TextView>(R.id.tvTab)?.paint?.isFakeBoldText = true
	}

	override fun onTabUnselected(tab: TabLayout.Tab) {
		tab.customView?.findViewById<TextView>(R.id.tvTab)?.paint?.isFakeBoldText = false
	}
}
