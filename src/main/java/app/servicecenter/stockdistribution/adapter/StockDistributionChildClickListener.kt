/*
 * Handles taps on a stock row's child views. For tvLocationTransfer it stores the tapped row's
 * stock on the fragment, then builds a drop-down popup from stock_location_list_popup_layout with
 * the fragment as listener. The popup is stored in the fragment's bottomSheetDialog and shown
 * against the tapped view.
 */
package app.servicecenter.stockdistribution.adapter

import android.view.View
import android.view.ViewGroup
import app.recycler.EmptyTouchDispatcher
import com.lorneno.merchant.R
import com.lorneno.merchant.ui.servicecenter.stockquery.distribution.list.StockDistributionListDelegate
import com.lorneno.merchant.ui.servicecenter.stockquery.distribution.list.StockDistributionListFragment
import library.common.popup.CustomPopup

class StockDistributionChildClickListener(private val fragment: StockDistributionListFragment)
    : EmptyTouchDispatcher() {
    override fun onChildClick(view: View, position: Int) {
        when (view.id) {
            R.id.tvLocationTransfer -> {
                // The delegate must be a StockDistributionListDelegate, or the cast throws before
                // any popup is built.
                fragment.selectedStock = (fragment.delegate as StockDistributionListDelegate).stockDistributionListAdapter.getItem(position)
                fragment.bottomSheetDialog = fragment.activity?.let {
                    CustomPopup.Builder(it).apply {
                        params.apply {
                            contentView = null
                            layoutResId = R.layout.stock_location_list_popup_layout
                            width = ViewGroup.LayoutParams.WRAP_CONTENT
                            height = ViewGroup.LayoutParams.WRAP_CONTENT
                            animationEnabled = true
                            animationStyle = R.style.AnimDown
                        }
                    }
                            .setListener(fragment)
                            .build()
                }
                // Without an activity the builder never runs, so bottomSheetDialog becomes null
                // and nothing is shown.
                fragment.bottomSheetDialog?.run {
                    with(CustomPopup) { showAlignedAsDropDown(view, 4) }
                }

            }
        }
    }
}
