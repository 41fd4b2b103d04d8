package com.lorneno.merchant.ui.common.input

import android.view.View
import com.lorneno.merchant.R
import com.lorneno.merchant.databinding.InputActivityBinding
import app.ui.base.BaseTitlePage

class InputDelegate : BaseTitlePage() {
    // 首次访问时绑定内容布局，并缓存绑定结果
    val viewBinding = lazy {
        pendingData as InputActivityBinding?
            ?: (InputActivityBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, contentView.getChildAt(0)) as InputActivityBinding)
                .also { pendingData = it }
    }

    override fun getLayoutId(): Int = R.layout.input_activity
}
