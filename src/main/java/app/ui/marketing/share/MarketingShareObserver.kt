/*
 * Shares each bitmap emitted by an Rx stream as a mini-program share through WxShareHelper, with
 * the stored title, description and link. After each share, it records the share in the goods
 * model.
 */
package app.ui.marketing.share

import android.graphics.Bitmap
import app.livedata.WxShareHelper
import com.lorneno.merchant.ui.servicecenter.marketing.detail.MarketingExtensionDetailActivity
import io.reactivex.observers.DisposableObserver

class MarketingShareObserver(val activity: MarketingExtensionDetailActivity, val title: String?, val description: String?, val link: String?):
    DisposableObserver<Bitmap>() {
    override fun onNext(bitmap: Bitmap) {
        WxShareHelper.shareMaterialMiniProgram(
            activity,
            title,
            description,
            link,
            bitmap
        )

        activity.goodsModel.marketingMaterialShare(title.orEmpty())
    }

    /**
     * An error ends the stream with no share and no message.
     */
    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
    }
}
