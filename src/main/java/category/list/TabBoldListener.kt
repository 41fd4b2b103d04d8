package category.list

import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.lorneno.merchant.R

/**
 * Bolds a tab's tvTab text while it is selected and clears the bold when it is left.
 */
class TabBoldListener : TabLayout.d_2 {

	override fun a(tab: TabLayout.g_2) {
	}

	override fun b(tab: TabLayout.g_2) {
		tab.e?.findViewById<TextView>(R.id.tvTab)?.paint?.isFakeBoldText = true
	}

	override fun c(tab: TabLayout.g_2) {
		tab.e?.findViewById<TextView>(R.id.tvTab)?.paint?.isFakeBoldText = false
	}
}
