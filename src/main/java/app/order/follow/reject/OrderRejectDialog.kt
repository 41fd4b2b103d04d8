package app.order.follow.reject

import android.text.TextUtils
import android.view.Gravity
import com.lorneno.merchant.R
import com.lorneno.merchant.ui.servicecenter.torreria.follow_v2.list.dialog.OrderRejectDelegate
import app.ui.base.BaseDialogFragment
import app.ui.binding2.InputDialogBinding2
import app.util2.AppUtils

/**
 * Bottom sheet style dialog that collects a rejection reason. It focuses the input and opens the
 * keyboard. Closing dismisses the dialog without calling back. Confirming passes non-empty text to
 * rejectListener and then dismisses.
 */
class OrderRejectDialog : BaseDialogFragment<OrderRejectDelegate>() {

    var rejectListener: OnRejectListener? = null

    override fun getDelegateClass(): Class<OrderRejectDelegate> =
        OrderRejectDelegate::class.java

    override fun initView() {
        super.initView()
        setLayout(1f, 0f, Gravity.BOTTOM)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)

        // The page keeps its binding private; the same views are bound here from its content.
        val binding = InputDialogBinding2.bind(delegate.contentView.getChildAt(0))
        val editText = binding.etContent
        editText.requestFocus()
        // Showing the keyboard is posted 200 ms later rather than done at once.
        editText.postDelayed({
            AppUtils.showKeyboard(context, editText)
        }, 200)

        delegate.setClickListeners({
            dismissDialog(false, false)
        }, R.id.ivClose)

        delegate.setClickListeners({
            val content = binding.etContent.text
                .toString()
            // TextUtils.isEmpty checks only length, so text of only spaces is still passed to the
            // listener.
            if (!TextUtils.isEmpty(content)) {
                rejectListener?.onReject(content)
                // The dialog closes even when no rejectListener is set.
                dismissDialog(false, false)
            } else {
                // On empty input the dialog stays open so the user can type a reason.
                delegate.showToast(getString(R.string.online_order_reject_hint))
            }
        }, R.id.btnConfirm)
    }

    interface OnRejectListener {

        fun onReject(rejectInfo: String)
    }
}
