package com.lorneno.merchant.ui.servicecenter.stockquery.flowingwater

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.lorneno.merchant.R
import app.ui.base.BaseActivity
import f.o.a.b
import i.n.m

class StockFlowingWaterActivity : BaseActivity<StockFlowingWaterDelegate>() {

    override fun getDelegateClass(): Class<StockFlowingWaterDelegate> {
        return StockFlowingWaterDelegate::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Status bar setup runs after super.onCreate, when the title view can be found.
        b.f(this, 0, findViewById(R.id.flTitle))
        b.c(this, ContextCompat.getColor(this, R.color.c_white), 0)
        m.z0(this)

        delegate.viewBinding.leftBackLayout.setOnClickListener {
            onBackClicked(it)
        }
    }

    private fun onBackClicked(view: View) {
        // Back simply closes the screen with no further handling.
        finish()
    }
}
