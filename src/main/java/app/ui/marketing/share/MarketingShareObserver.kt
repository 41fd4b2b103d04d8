package app.ui.marketing.share

import android.graphics.Bitmap
import app.livedata.WxShareHelper
import com.lorneno.merchant.ui.servicecenter.marketing.detail.MarketingExtensionDetailActivity
import g.a.y.b

/**
 * Shares each emitted bitmap as a mini program card and records the share; errors are ignored.
 */
class MarketingShareObserver(val activity: MarketingExtensionDetailActivity, val title: String?, val description: String?, val link: String?):
    b<Bitmap>() {
    /**
     * Unlike the image target, this bitmap is neither scaled nor recycled here.
     */
    override fun onNext(bitmap: Bitmap) {
        WxShareHelper.shareMaterialMiniProgram(
            activity,
            title,
            description,
            link,
            bitmap
        )

        MarketingExtensionDetailActivity.getGoodsModel(activity).marketingMaterialShare(title)
    }

    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
    }
}
