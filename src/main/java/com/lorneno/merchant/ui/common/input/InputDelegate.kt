/*
 * A page delegate that uses the input_activity layout and exposes a lazily created binding for it,
 * which InputActivity reads through viewBinding.value.
 */
package com.lorneno.merchant.ui.common.input

import android.view.View
import com.lorneno.merchant.R
import app.ui.binding2.InputDialogBinding
import app.ui.base.BaseTitlePage

class InputDelegate : BaseTitlePage() {
    // 首次访问时绑定内容布局，并缓存绑定结果
    val viewBinding = lazy {
        // If pendingData holds some other non-null type, this cast throws ClassCastException.
        // Otherwise the static bind method is called by reflection on contentView's first child.
        pendingData as InputDialogBinding?
            ?: (InputDialogBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, contentView.getChildAt(0)) as InputDialogBinding)
                .also { pendingData = it }
    }

    override fun getLayoutId(): Int = R.layout.input_activity
}
