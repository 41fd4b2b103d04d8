/*
 * Shows one order goods item's follow entries in a dialog and handles removing a single entry.
 * goodsItem must be assigned before onReady runs. onReady copies its state, details, picture, name
 * and spec into the delegate's adapter and views, and wires both close buttons. Unbind outcomes
 * arrive through QrCodeModel's result stream and reach onRemoveResult. That method drops the row
 * at position, so position must already name the entry the result refers to.
 */
package com.lorneno.merchant.ui.servicecenter.torreria.follow_v2.list

import android.view.Gravity
import androidx.lifecycle.Observer
import app.order.follow.item.OrderFollowListV2Fragment
import app.order.follow.item.OrderFollowUnbindClickListener
import com.bumptech.glide.Glide
import com.lorneno.merchant.R
import com.lorneno.merchant.api.OrderGoodsItem
import com.lorneno.merchant.base.framework.InfoResult
import app.ui.base.BaseDialogFragment
import com.lorneno.merchant.model.OrderFollowEntryEnum
import com.lorneno.merchant.model.QrCodeModel
import app.util.AndroidUtils
import base.lifecycle.InfoResultObserver as FragmentResultObserver
class OrderFollowListV2Dialog : BaseDialogFragment<OrderFollowListV2Fragment>() {
    /**
     * lateinit, so reading it in onReady before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var goodsItem: OrderGoodsItem
    var position = 0
    var keyword = ""
    var entryType = OrderFollowEntryEnum.SalesOrderFollow

    private val qrCodeModel by lazy {
        AndroidUtils.getViewModel(this, QrCodeModel::class.java)
    }

    override fun onReady() {
        super.onReady()
        setLayout(1f, 0.6f, Gravity.BOTTOM)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)

        // 关闭弹窗
        delegate?.setClickListeners({ dismiss() }, R.id.ivBack)
        delegate?.setClickListeners({ dismiss() }, R.id.ivClose)

        // 移除结果监听 (the unbind request answers on its own stream)
        qrCodeModel.stockOutCarUnBindResultData.observe(this, FragmentResultObserver(this, Observer {
            onRemoveResult(it)
        }))

        // 初始化适配器
        delegate.adapter.apply {
            state = goodsItem.state
            // Copied once here, so changing the dialog's entryType after onReady does not reach
            // the adapter.
            entryType = this@OrderFollowListV2Dialog.entryType
            // The whole detail list replaces the adapter's items, and the next call redraws every
            // row.
            items = goodsItem.itemDetails
            notifyDataSetChanged()
        }
        Glide.with(delegate.context).load(goodsItem.specPic).placeholder(R.drawable.icon_normal_empty).error(R.drawable.icon_normal_empty).into(delegate.goodsCoverImage)
        delegate.goodsNameText.text = goodsItem.goodsName
        // A null spec is formatted as an empty string rather than the text "null".
        delegate.specText.text = delegate.getFormattedString(R.string.cart_spec, goodsItem.spec ?: "")

        // 单个取消关联
        delegate.recyclerView.addOnItemTouchListener(OrderFollowUnbindClickListener(this))
    }

    private fun onRemoveResult(result: InfoResult<*>) {
        // The progress indicator is dismissed for both outcomes, before the result is checked.
        delegate.dismissProgress()

        if (result.isSuccess) {
            delegate.adapter.removeItem(position)
            // With one row left, removeItem brings itemCount to 0 and the dialog closes itself.
            if (delegate.adapter.itemCount == 0) dismiss()
        } else delegate.showToast(result.msg)
    }

    override fun getDelegateClass(): Class<OrderFollowListV2Fragment> {
        return OrderFollowListV2Fragment::class.java
    }

}
