/*
 * Acts on the two row actions of the stock query list for a StockQueryListFragment. A spec tap
 * stores the row's specCode in warehouseId and builds a drop-down popup with the fragment as
 * listener. It turns the tapped text's end arrow upward and sets a dismiss listener that puts the
 * downward arrow back. A row tap reads that position's specCode from the fragment's adapter and
 * opens StockDetailActivity with distributor, category and spec code extras.
 */
package app.servicecenter.stockquery.adapter

import android.content.Intent
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import android.widget.TextView
import com.lorneno.merchant.R
import com.lorneno.merchant.api.GoodsStock
import com.lorneno.merchant.ui.servicecenter.stockquery.detail.StockDetailActivity
import com.lorneno.merchant.ui.servicecenter.stockquery.list.StockQueryListFragment
import library.common.popup.CustomPopup

class StockQueryItemActionHandler(private val fragment: StockQueryListFragment) : StockQueryGoodsAdapter.GoodsItemActionListener {
    override fun showSpecPopup(view: TextView, stock: GoodsStock?) {
        fragment.warehouseId = stock?.specCode
        fragment.popupWindow = fragment.activity?.let {
            CustomPopup.Builder(it)
                .apply {
                    params.apply {
                        contentView = null
                        layoutResId = R.layout.stock_query_list_popup_layout
                        width = ViewGroup.LayoutParams.WRAP_CONTENT
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                        animationEnabled = true
                        animationStyle = R.style.AnimDown
                    }
                }
                .setListener(fragment)
                .build()
        }
        // The popup build above allows a missing activity, but from here on the activity is
        // required through !!.
        val activity = fragment.activity!!
        view.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(activity, R.drawable.icon_blue_arrow_top), null)
        fragment.popupWindow?.apply {
            with(CustomPopup) { showAlignedAsDropDown(view, 4) }
        }
        // The upward arrow lasts only while the popup is open, because dismissing it runs
        // restoreArrowIcon.
        fragment.popupWindow?.setOnDismissListener {
            restoreArrowIcon(view, fragment)
        }
    }

    override fun onDetailClick(position: Int) {
        // warehouseId is overwritten with the clicked item's specCode and then sent as the
        // specCode extra.
        fragment.warehouseId = fragment.delegate.stockListAdapter.getItem(position).specCode

        val activity = fragment.activity
        activity?.run {
            startActivity(Intent(activity, StockDetailActivity::class.java)
                .putExtra("distributorId", fragment.distributorId)
                .putExtra("categoryId", fragment.categoryId)
                .putExtra("specCode", fragment.warehouseId))
        }
    }

    companion object {
        private fun restoreArrowIcon(view: TextView, fragment: StockQueryListFragment) {
            val activity = fragment.activity!!
            view.setCompoundDrawablesWithIntrinsicBounds(
                null, null,
                ContextCompat.getDrawable(activity, R.drawable.icon_blue_arrow_down), null
            )
        }
    }
}
