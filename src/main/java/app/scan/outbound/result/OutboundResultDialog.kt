/*
 * Shows a centered result dialog with exit and continue buttons. Each button reports the choice to
 * an optional listener (true for exit, false for continue) and then closes the dialog. initView
 * wires both buttons through the delegate and picks the message from the stored type, so the type
 * must be in the arguments before the view is built.
 */
package app.scan.outbound.result

import android.os.Bundle
import android.view.Gravity
import android.view.View
import app.ui.base.BaseDialogFragment
import com.lorneno.merchant.R
import com.lorneno.merchant.ui.scan.ob.dialog.result.ScanGoodsOutboundResultDelegate

/**
 * 扫码结果弹窗，type为触发弹窗的按钮id，决定提示文案
 */
class OutboundResultDialog() : BaseDialogFragment<ScanGoodsOutboundResultDelegate>() {
    /**
     * The type goes into the arguments, so the system can re-create the dialog through the empty
     * constructor.
     */
    constructor(type: Int) : this() {
        arguments = Bundle().apply { putInt("type", type) }
    }

    /**
     * Read from the arguments on each access; requireArguments throws if the dialog was built
     * through the empty constructor and never given arguments.
     */
    val type: Int get() = requireArguments().getInt("type")
    /**
     * A plain field, not saved in the arguments, so a dialog the system re-creates has no listener
     * until the caller sets one again.
     */
    var resultListener: OnResultListener? = null

    override fun getDelegateClass(): Class<ScanGoodsOutboundResultDelegate> {
        return ScanGoodsOutboundResultDelegate::class.java
    }

    override fun initView() {
        super.initView()
        setLayout(0.74f, 0f, Gravity.CENTER)
        dialog?.run {
            setCanceledOnTouchOutside(false)
            setCancelable(true)
        }
        delegate.setClickListeners(
            { onExitClick(it) },
            R.id.tvExit
        )
        delegate.setClickListeners(
            { onConfirmClick(it) },
            R.id.tvConfirm
        )

        delegate.run {
            // Only the bind-and-bound button id gives the outbound success text; any other id,
            // including a missing type read as 0, gives the add success text.
            if (type == R.id.btnBindAndBound) {
                viewBinding.tvMessage.text = getString(R.string.service_center_product_outbound_success_tips)
            } else {
                viewBinding.tvMessage.text = getString(R.string.service_center_product_add_success_tips)
            }
        }
    }

    private fun onExitClick(view: View) {
        resultListener?.onResult(true)
        dismissDialog(false, false)
    }

    private fun onConfirmClick(view: View) {
        resultListener?.onResult(false)
        dismissDialog(false, false)
    }

    interface OnResultListener {
        fun onResult(isExit: Boolean)
    }
}
