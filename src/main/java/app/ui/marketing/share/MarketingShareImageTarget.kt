/*
 * Receives a bitmap from a Glide load and turns it into a share thumbnail. The image is scaled to
 * 540 by 400, drawn onto a white RGB_565 canvas, and handed to WxShareHelper as a mini-program
 * share with the stored title, description and link. The activity's goods model then records the
 * share under the title, or an empty title if none.
 */
package app.ui.marketing.share

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import app.livedata.WxShareHelper
import com.lorneno.merchant.ui.servicecenter.marketing.detail.MarketingExtensionDetailActivity
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class MarketingShareImageTarget(val activity: MarketingExtensionDetailActivity, val title: String?, val description: String?, val link: String?): CustomTarget<Bitmap>(){
    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val context = activity
        // The size is fixed, so images with a different aspect ratio are stretched to fit.
        val pxScaledWidth = 540
        val pxScaledHeight = 400
        val bitmap =
            Bitmap.createScaledBitmap(resource, pxScaledWidth, pxScaledHeight, true)
        // draw the scaled image on a white background
        val processBitmap = Bitmap.createBitmap(
            bitmap.width,
            bitmap.height,
            Bitmap.Config.RGB_565
        )
        val canvas = Canvas(processBitmap)
        // RGB_565 has no alpha channel, so this white fill is what shows through any transparent
        // parts of the source.
        canvas.drawColor(context.resources.getColor(android.R.color.white))
        val paint = Paint()
        paint.isAntiAlias = true
        canvas.drawBitmap(bitmap, 0f, 0f, paint)

        WxShareHelper.shareMaterialMiniProgram(
            activity,
            title,
            description,
            link,
            processBitmap
        )

        activity.goodsModel.marketingMaterialShare(title.orEmpty())

        processBitmap.recycle()
    }
}
