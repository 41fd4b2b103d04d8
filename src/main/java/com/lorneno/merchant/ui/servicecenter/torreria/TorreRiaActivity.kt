/*
 * Hosts a two-tab order screen whose content and pager setup live in TorreRiaDelegate. `start`
 * puts a BillingTypeEnum under the "state" extra, and the delegate reads it to pick which tab
 * opens first. `onCreate` adjusts the status bar over the title area and makes the back view close
 * the screen.
 */
package com.lorneno.merchant.ui.servicecenter.torreria

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import app.util.AndroidUtils
import com.lorneno.merchant.R
import app.ui.base.BaseActivity
import com.lorneno.merchant.model.BillingTypeEnum
import com.jaeger.library.StatusBarUtil

class TorreRiaActivity : BaseActivity<TorreRiaDelegate>() {

    override fun getDelegateClass(): Class<TorreRiaDelegate> {
        return TorreRiaDelegate::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTranslucentForImageView(this, 0, findViewById(R.id.flTitle))
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.c_white), 0)
        AndroidUtils.setStatusBarTransparent(this)

        delegate.viewBinding.back.setOnClickListener {
            finish()
        }
    }

    companion object {
        /**
         * Opening the screen through this method guarantees the "state" extra the delegate casts
         * without a check.
         */
        fun start(context: Context, stateEnum: BillingTypeEnum) {
            val intent = Intent(
                context,
                TorreRiaActivity::class.java
            ).putExtra("state", stateEnum)

            context.startActivity(intent)
        }
    }
}
