/*
 * Handles the delete button in the rows of OrderFollowListV2Dialog by asking QrCodeModel to unbind
 * a detail, using the dialog's keyword, its goods item id and the row's detail id.
 */
package app.order.follow.item

import android.view.View
import com.lorneno.merchant.R
import com.lorneno.merchant.ui.servicecenter.torreria.follow_v2.list.OrderFollowListV2Dialog
import app.recycler.EmptyTouchDispatcher
import app.util.AndroidUtils
import com.lorneno.merchant.model.QrCodeModel

class OrderFollowUnbindClickListener(private val dialog: OrderFollowListV2Dialog) :
    EmptyTouchDispatcher() {

    override fun onChildClick(view: View, position: Int) {
        // The position is recorded for every child click, including ids that trigger no action.
        dialog.position = position
        val item = dialog.delegate.adapter.getItem(position)
        when (view.id) {
            R.id.btnDelete -> {
                dialog.delegate.showProgress(null)

                // The dialog's own model instance (private there), which observes the unbind result.
                val qrCodeModel = AndroidUtils.getViewModel(dialog, QrCodeModel::class.java)
                val keyword = dialog.keyword
                val id = dialog.goodsItem.id
                // A null detail id is sent as an empty string instead of skipping the request.
                val detailId = item.id ?: ""
                qrCodeModel.stockOutCarUnBind(keyword, id, detailId)
            }
            else -> {

            }
        }
    }
}
