/*
 * Builds WeChat mini-program share cards and sends them to a chat session. Each share function
 * creates the API with the one app id and shows a toast and stops if WeChat is not installed. It
 * then builds a mini-program object whose page path carries the given id, wraps it with a title,
 * description and JPEG thumbnail, and sends a request whose transaction is tagged with the current
 * time.
 */
package app.livedata

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.lorneno.merchant.R
import app.view.ToastHelper
import java.io.ByteArrayOutputStream

/**
 * The app's one WeChat app id (placeholder): sharing, customer-service chat and pay must use the
 * same id that SplashActivity registers.
 */
const val WX_APP_ID = "YOUR_WECHAT_APP_ID"

private const val appId = WX_APP_ID

/**
 * Callers write WxShareHelper.shareBillingMiniProgram / shareMaterialMiniProgram.
 */
object WxShareHelper {

/**
 * Appends the current millisecond count to the text. A null transaction becomes the text "null"
 * followed by the number.
 */
@JvmStatic
fun appendTimestamp(transaction: String?) = transaction + System.currentTimeMillis()

@JvmStatic
fun shareBillingMiniProgram(context: Context, id: String?, title: String?, description: String?) {
    val api: IWXAPI = WXAPIFactory.createWXAPI(context, appId)
    if (!api.isWXAppInstalled) {
        ToastHelper.showToastRes(context, R.string.app_wx_not_available)
        return
    }
    val miniProgram = WXMiniProgramObject().apply {
        webpageUrl = "https://work.weixin.qq.com/kfid/KF_ID_PLACEHOLDER" // 兼容低版本的网页链接
        miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE // 正式版:0，测试版:1，体验版:2
        userName = "gh_placeholder" // 小程序原始id
        // The id is inserted as is, so a null id produces "id=null".
        path = "/pages/priceSheet/index?id=$id" //小程序页面路径
    }
    val msg = WXMediaMessage(miniProgram).apply {
        this.title = title
        this.description = description

        // Decodes the bundled share image, scales it to 500 by 400 and encodes it as JPEG at
        // quality 80 for thumbData.
        val bmp: Bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.ic_billing_share)
        val thumbBmp: Bitmap = Bitmap.createScaledBitmap(bmp, 500, 400, true)
        bmp.recycle()

        val bos = ByteArrayOutputStream()
        thumbBmp.compress(Bitmap.CompressFormat.JPEG, 80, bos)

        thumbData = bos.toByteArray()
    }
    val req = SendMessageToWX.Req().apply {
        transaction = appendTimestamp("miniProgram")
        message = msg
        // WXSceneSession sends the card to a chat conversation.
        scene = SendMessageToWX.Req.WXSceneSession
    }
    api.sendReq(req)
}

@JvmStatic
fun shareMaterialMiniProgram(context: Context, id: String?, title: String?, description: String?, bitmap: Bitmap) {
    val api: IWXAPI = WXAPIFactory.createWXAPI(context, appId)
    if (!api.isWXAppInstalled) {
        ToastHelper.showToastRes(context, R.string.app_wx_not_available)
        return
    }
    val miniProgram = WXMiniProgramObject().apply {
        webpageUrl = "https://work.weixin.qq.com/kfid/KF_ID_PLACEHOLDER" // 兼容低版本的网页链接
        miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE // 正式版:0，测试版:1，体验版:2
        userName = "gh_placeholder" // 小程序原始id
        path = "/pages/marketingMaterial/index?id=$id" //小程序页面路径
    }
    val msg = WXMediaMessage(miniProgram).apply {
        this.title = title
        this.description = description

        // The caller's bitmap is encoded at its own size, with no scaling, and is not recycled
        // here.
        val bmp: Bitmap = bitmap

        val bos = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.JPEG, 80, bos)

        thumbData = bos.toByteArray()
    }
    val req = SendMessageToWX.Req().apply {
        transaction = appendTimestamp("miniProgram")
        message = msg
        scene = SendMessageToWX.Req.WXSceneSession
    }
    api.sendReq(req)
}
}
