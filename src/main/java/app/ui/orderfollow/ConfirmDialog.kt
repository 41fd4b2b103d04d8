/*
 * A bottom sheet listing the stock codes of an order's goods. The caller sets stockCodeItems
 * before showing the dialog, and initView copies that list into the page adapter. Touching
 * outside, back and close all dismiss it.
 */
package app.ui.orderfollow

import android.view.Gravity
import android.view.View
import app.ui.base.BaseDialogFragment
import com.lorneno.merchant.R
import com.lorneno.merchant.api.StockCodeItem

class ConfirmDialog: BaseDialogFragment<OrderFollowListFragment>() {
    var stockCodeItems: List<StockCodeItem>? = null
    override fun initView() {
        super.initView()
        setLayout(1f, 0.6f, Gravity.BOTTOM)
        // The dialog may be null before it is created, hence the safe calls.
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
        page?.apply {
            setClickListeners({ onBackClick(it) }, R.id.ivBack)
            setClickListeners({ onCloseClick(it) }, R.id.ivClose)
        }
        // page is asserted non-null here. Whatever stockCodeItems holds when initView runs is what
        // the list shows, so it must be set before show.
        page!!.adapter.apply {
            items = stockCodeItems
            notifyDataSetChanged()
        }

    }

    override fun getBindingClass(): Class<OrderFollowListFragment> = OrderFollowListFragment::class.java

    private fun onBackClick(view: View) {
        // Back and close pass identical arguments, so both behave the same.
        dismissDialog(false, false)
    }

    private fun onCloseClick(view: View) {
        dismissDialog(false, false)
    }

}
