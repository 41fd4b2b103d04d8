/*
 * Builds the stock query page view: it binds the layout and sets up the title bar, and it provides
 * the store adapter and filter toggle that StockQueryActivity drives. handleIntent fills the title
 * from the stored distributor name and enables or disables the store picker from the role flag.
 * viewBinding and storeAdapter are created on first use.
 */
package com.lorneno.merchant.ui.servicecenter.stockquery

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorneno.merchant.R
import app.ui.base.BaseSimplePage
import app.ui.binding2.SearchBinding
import app.ui.stockquery.listeners.StockQueryStoreAdapter
import app.state.flags.DistributorRoleFlag
import com.lorneno.merchant.util.LocalStorage

class StockQueryDelegate : BaseSimplePage() {
    override fun getLayoutId(): Int = R.layout.stock_query_list_activity

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        viewBinding.run {
            adjustTopPadding(titleLayout)
            setStatusBarStyle(getActivity())
            val defaultName = LocalStorage.getString("key_distributor_name")
            if (defaultName != null) {
                titleTextView.text = defaultName
            }
            // Only an explicit false disables the title and removes its arrow. A null flag falls
            // to the else branch and keeps the store picker enabled.
            if (DistributorRoleFlag.value == false) {
                titleTextView.isEnabled = false
                titleTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            } else {
                titleTextView.isEnabled = true
                titleTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.goods_list_filter_arrow_down, 0)
            }
        }
    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    // Reuses the binding already cached by the base page, if any
    val viewBinding: SearchBinding by lazy {
        // Binds the first child of contentView and stores the result in pendingData for later
        // reads.
        pendingData as SearchBinding?
            ?: SearchBinding.bind(contentView.getChildAt(0)).also { pendingData = it }
    }

    fun setFilterVisible(value: Boolean) {
        val v = viewBinding.typeRecyclerView
        // The arrow points up while the store list shows and down while it is hidden.
        v.visibility = if (value) View.VISIBLE else View.GONE
        val id = if (value) R.drawable.goods_list_filter_arrow_up
        else R.drawable.goods_list_filter_arrow_down
        viewBinding.titleTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, id, 0)
    }

    val storeAdapter by lazy {
        // First access attaches the adapter to typeRecyclerView with a vertical
        // LinearLayoutManager, so the store list is not connected until something reads this
        // property.
        StockQueryStoreAdapter(context).apply {
            viewBinding.typeRecyclerView.run {
                layoutManager = LinearLayoutManager(context)

                adapter = this@apply
            }
        }
    }
}
