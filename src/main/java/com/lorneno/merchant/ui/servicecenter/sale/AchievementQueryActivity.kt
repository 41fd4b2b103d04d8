/*
 * Shows a sales achievement summary. onReady subscribes to the model's achievementData, shows a
 * progress indicator and asks the model for the data. When a result arrives, showAchievement fills
 * the delegate's bound views. The delegate supplies the layout, binding and progress UI, and the
 * model is obtained through AndroidUtils for this activity.
 */
package com.lorneno.merchant.ui.servicecenter.sale

import androidx.lifecycle.Observer
import app.ui.base.BaseActivity
import app.util.AndroidUtils
import app.util.PriceFormatter
import base.lifecycle.InfoResultObserver
import com.lorneno.merchant.R
import com.lorneno.merchant.api.Achievement
import com.lorneno.merchant.base.framework.InfoResult
import com.lorneno.merchant.model.SaleManagerModel

class AchievementQueryActivity : BaseActivity<AchievementQueryDelegate>() {
    override fun getDelegateClass(): Class<AchievementQueryDelegate> {
        return AchievementQueryDelegate::class.java
    }

    /**
     * Resolved on first use, which is in onReady, and cast to SaleManagerModel, so the lookup must
     * yield that type or this line throws.
     */
    private val saleManagerModel by lazy {
        AndroidUtils.getViewModel(this, SaleManagerModel::class.java) as SaleManagerModel
    }

    override fun onReady() {
        super.onReady()

        // The observer is bound to this activity's lifecycle, and each emitted result passes
        // through InfoResultObserver before reaching showAchievement.
        saleManagerModel.achievementData.observe(this, InfoResultObserver(this, Observer<InfoResult<Achievement>> {
            showAchievement(it)
        }))

        // The indicator stays up until showAchievement dismisses it, which it does for failed
        // results as well as successful ones.
        viewDelegate.showProgress(null)
        saleManagerModel.achievement()
    }

    private fun showAchievement(result: InfoResult<Achievement>) {
        viewDelegate.dismissProgress()

        // On failure the views keep whatever they showed before, and nothing else is shown here.
        if (result.isSuccess) {
            // A success without data also returns early and leaves the views unchanged.
            val achievement = result.data as Achievement? ?: return

            // 初始化界面数据
            viewDelegate.binding.apply {
                // Each of the six statistics pairs a count shown with toString and an amount
                // formatted by PriceFormatter inside the goods_price_unit string, so changing that
                // resource changes every amount label.
                onlineQuoteNumber.text = achievement.onlineQuoteNumber.toString()
                onlineQuoteAmount.text = viewDelegate.getFormattedString(
                    R.string.goods_price_unit,
                    PriceFormatter.format(achievement.onlineQuoteAmount)
                )
                onlineQuoteTransferNumber.text = achievement.onlineQuoteTransferNumber.toString()
                onlineQuoteTransferAmount.text = viewDelegate.getFormattedString(
                    R.string.goods_price_unit,
                    PriceFormatter.format(achievement.onlineQuoteTransferAmount)
                )
                totalOrderNumber.text = achievement.totalOrderNumber.toString()
                totalOrderAmount.text = viewDelegate.getFormattedString(
                    R.string.goods_price_unit,
                    PriceFormatter.format(achievement.totalOrderAmount)
                )
                completeOrderNumber.text = achievement.completeOrderNumber.toString()
                completeOrderAmount.text = viewDelegate.getFormattedString(
                    R.string.goods_price_unit,
                    PriceFormatter.format(achievement.completeOrderAmount)
                )
                dealingOrderNumber.text = achievement.dealingOrderNumber.toString()
                dealingOrderAmount.text = viewDelegate.getFormattedString(
                    R.string.goods_price_unit,
                    PriceFormatter.format(achievement.dealingOrderAmount)
                )
                waitDealOrderNumber.text = achievement.waitDealOrderNumber.toString()
                waitDealOrderAmount.text = viewDelegate.getFormattedString(
                    R.string.goods_price_unit,
                    PriceFormatter.format(achievement.waitDealOrderAmount)
                )
            }
        }
    }
}
