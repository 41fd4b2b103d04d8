package app.scan.outbound.tab

import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.lorneno.merchant.R

/**
 * Bolds the label of the selected tab and unbolds it when deselected; reselecting changes nothing.
 */
class TabBoldListener : TabLayout.d_2 {
    override fun b(tab: TabLayout.g_2) {
        // Tabs without a custom view, or without a tvTab inside it, are left as they are.
        tab.e?.run {
            findViewById<TextView>(R.id.tvTab)?.let {
                it.paint.isFakeBoldText = true
            }
        }
    }

    override fun a(tab: TabLayout.g_2) {
    }

    override fun c(tab: TabLayout.g_2) {
        tab.e?.run {
            findViewById<TextView>(R.id.tvTab)?.let {
                it.paint.isFakeBoldText = false
            }
        }
    }
}
