/*
 * Shows the details of one goods item and lets the user add it to the cart, open the cart tab or
 * contact customer service. onReady wires the click handlers, then observes the goods detail and
 * add-to-cart results from the view models, the shared cart count and a shared refresh flag, and
 * finally starts the first load. Data flows from loadGoodsDetail through GoodsModel.goodsDetail
 * into onGoodsDetailLoaded, which fills the title, banners, prices, HTML description and spec
 * buttons, or shows an error with a retry. Adding to the cart goes from addCart through
 * CartModel.addCartResult to onCartResult. The "goodsId" extra is required and is put by both
 * companion start methods.
 */
package com.lorneno.merchant.ui.goods.detail

import app.state.flags.CartCountLiveData
import app.state.flags.BooleanStateLiveData
import app.util.AndroidUtils
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import app.ui.base.BaseActivity
import app.ui.dialog.ConfirmDialog
import base.lifecycle.InfoResultObserver
import app.view.ToastHelper
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.lorneno.merchant.R
import com.lorneno.merchant.api.GoodsDetail
import com.lorneno.merchant.api.Spec
import com.lorneno.merchant.base.framework.InfoResult
import com.lorneno.merchant.model.CartModel
import com.lorneno.merchant.model.GoodsModel
import com.lorneno.merchant.ui.tab.MainTabActivity
class GoodsDetailActivity : BaseActivity<GoodsDetailDelegate>() {

    /**
     * The !! throws if the extra is missing; start and startWithDistributor always put it.
     */
    private val goodsId: String by lazy { intent.getStringExtra("goodsId")!! }
    private val goodsModel by lazy {
        AndroidUtils.getViewModel(this, GoodsModel::class.java) as GoodsModel
    }
    private val distributorId: String by lazy {
        // This is empty when the activity is opened through start, and it is passed unchanged to
        // the detail request and to nothing else here.
        intent.getStringExtra("distributorId") ?: ""
    }
    private val cartModel by lazy {
        AndroidUtils.getViewModel(this, CartModel::class.java) as CartModel
    }

    override fun getDelegateClass(): Class<GoodsDetailDelegate> = GoodsDetailDelegate::class.java

    override fun onReady() {
        super.onReady()
        // setClickListeners takes the handler first, then the view ids it applies to.
        delegate.setClickListeners({ contactCustomerService(it) }, R.id.vContactCustomer)
        delegate.setClickListeners({ openCart(it) }, R.id.clCart)
        goodsModel.goodsDetail.observe(this, InfoResultObserver(this, Observer<InfoResult<*>> { onGoodsDetailLoaded(it) }))
        cartModel.addCartResult.observe(this, InfoResultObserver(this, Observer<InfoResult<*>> { onCartResult(it) }))
        CartCountLiveData.observe(this,
            InfoResultObserver(this, Observer<Int> { count -> onCartCountChanged(count) }))

        // Any emission reloads the detail, whether the flag is true or false; the value itself is
        // ignored.
        BooleanStateLiveData.observe(this, InfoResultObserver(this, Observer<Boolean> { onRefreshSignal(it) }))

        loadGoodsDetail()
    }

    /**
     * Adds quantity of spec to the cart; the result arrives in onCartResult.
     */
    fun addCart(distributorId: String, spec: Spec, quantity: Int) {
        delegate.showProgress(null)
        // Only the spec's specCode is sent along with the distributor and quantity.
        cartModel.addCart(distributorId, spec.specCode, quantity)
    }

    private fun onCartResult(result: InfoResult<*>) {
        // Progress is dismissed on success and on failure; only a failure shows a message.
        delegate.dismissProgress()
        if (!result.isSuccess) {
            delegate.showToast(result.msg)
        }
    }

    /**
     * The view is ignored; it only matches the shape of the error retry callback.
     */
    private fun retryLoad(view: View) = loadGoodsDetail()

    private fun onRefreshSignal(signal: Boolean) = loadGoodsDetail()

    private fun openCart(view: View) {
        val bundle = Bundle()
        // MainTabActivity receives tab index 3. CLEAR_TOP with SINGLE_TOP reuses an existing
        // MainTabActivity in the task, delivering the intent through onNewIntent and finishing the
        // activities above it, this one included.
        bundle.putInt("tabIndex", 3)
        val intent = Intent(this, MainTabActivity::class.java)
        intent.putExtras(bundle)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
    }

    private fun onCartCountChanged(count: Int) = delegate.viewBinding.cartBadge.run {
        // For example, a count of 0 hides the badge and a count of 5 shows "5"; the text is
        // updated even while the badge is hidden.
        visibility = if (count > 0) View.VISIBLE else View.GONE
        text = "$count"
    }

    private fun contactCustomerService(view: View) {
        ConfirmDialog.show(this).apply {
            message = this@GoodsDetailActivity.getString(R.string.app_wx_open_tip)
            cancelText = this@GoodsDetailActivity.getString(R.string.app_wx_refuse)
            confirmText = this@GoodsDetailActivity.getString(R.string.app_wx_agree)
            listener = object : ConfirmDialog.ConfirmCallback {
                override fun onConfirm(dialog: DialogFragment) {
                    dialog.dismiss()
                    // The API object is created only after the user agrees in the dialog.
                    val api: IWXAPI = WXAPIFactory.createWXAPI(this@GoodsDetailActivity, "YOUR_WX_APP_ID")

                    // 检查是否安装了微信客户端
                    if (!api.isWXAppInstalled) {
                        // Without the client installed, the user sees a toast and no request is
                        // sent.
                        ToastHelper.showToastRes(this@GoodsDetailActivity, R.string.app_wx_not_available)
                        return
                    }

                    //检查微信版本是否支持客服功能
                    val supportApi = api.wxAppSupportAPI
                    // Below this minimum supported API level, a toast reports that the version is
                    // too low and no request is sent.
                    if (supportApi < 671090490) {
                        ToastHelper.showToastRes(this@GoodsDetailActivity, R.string.app_wx_low_version)
                        return
                    }

                    //构造WXOpenCustomerServiceChat对象
                    val req = WXOpenCustomerServiceChat.Req()
                    req.corpId = "YOUR_CORP_ID"
                    req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"
                    // The request, carrying the corp id and service URL, is handed to the
                    // installed client through sendReq.
                    api.sendReq(req)
                }

                override fun onCancel(dialog: DialogFragment) {
                    dialog.dismiss()
                }

            }
        }
    }

    /**
     * The loading view is shown before the request. The result arrives
     * later through goodsDetailLiveData in onGoodsDetailLoaded.
     */
    fun loadGoodsDetail() = goodsModel.run {
        delegate.apply {
            // The loading view is shown before the request so that onGoodsDetailLoaded can replace
            // it through restoreView or showError.
            showLoading()
        }
        goodsDetail(goodsId, distributorId)
    }

    private fun onGoodsDetailLoaded(result: InfoResult<*>) {
        // takeIf passes only successful results into run, with the result as receiver. The block
        // returns the non-null delegate, so the showError branch after ?: runs only on failure.
        result.takeIf { it.isSuccess }?.run {
            delegate.apply {
                // 恢复视图
                restoreView()

                // data is the result's payload and must be a GoodsDetail, or the cast throws.
                val detail = data as GoodsDetail
                //设置标题
                delegate.titleViewBinding.vBack.setOnClickListener {
                    GoodsDetailDelegate.onBackClicked(this, it)
                }
                delegate.titleViewBinding.tvTitle.text = detail.goodsName
                // 设置轮播图
                topBannerFacade.setBanners(detail.attachList)
                val list = detail.attachList
                if (list == null) {
                    viewBinding.pageIndicator.visibility = View.GONE
                } else {
                    viewBinding.pageIndicator.visibility = View.VISIBLE
                    // The indicator starts on the first image, so four attachments give "1/4"; a
                    // null list hides it.
                    viewBinding.pageIndicator.text = "1/${list.size}"
                }

                //纯文本内容
                viewBinding.goodsName.text = detail.goodsName
                showPrices(detail.guidePriceMin, detail.wholesalePriceMin, detail.vipWholesalePriceMin)
                // The description is wrapped in a head with a fixed viewport and media auto-sizing
                // styles. Escaped quotes (\") are turned back into plain quotes, a null
                // description gives an empty body, and both the base URL and the history URL are
                // null.
                viewBinding.detailWebView.loadDataWithBaseURL(
                    null, """
            <head>
                <title>${""}</title>
                <meta name="viewport" content="width=device-width, initial-scale=1.0, user-scalable=no">
                <style>img,video,audio,table{width:auto;height:auto!important;}${"*{margin:0px;}".takeIf { false.not() }}</style>
            </head>
            <body>${(detail.description ?: "").replace("\\\"", "\"")}</body>
        """.trimIndent(), "text/html", "utf-8", null
                )
                //广告图
                val banners = detail.banners
                // The ad banner area is hidden when the list is null or empty.
                if (banners.isNullOrEmpty()) {
                    viewBinding.bannerView.visibility = View.GONE
                } else {
                    viewBinding.bannerView.visibility = View.VISIBLE
                    adBannerFacade.setBanners(banners)
                }

                // All three ids share one handler. Because it is registered again on each load,
                // the handler always uses the latest detail.
                delegate.setClickListeners(
                    { view ->
                        GoodsDetailDelegate.showAttributeDialog(this, detail, view)
                    },
                    R.id.ll_specs, R.id.tv_add_cart, R.id.tv_buy_now
                )
            }
        } ?: delegate.showError(result.msg) {
            // A failed load shows its message with a retry that requests the detail again.
            retryLoad(it)
        }
    }

    companion object {
        fun start(context: Context, goodsId: String) {
            // This start leaves out the distributor, so distributorId falls back to empty.
            val intent = Intent(context, GoodsDetailActivity::class.java).putExtra("goodsId", goodsId)
            context.startActivity(intent)
        }

        fun startWithDistributor(context: Context, goodsId: String, distributorId: String) {
            val intent = Intent(context, GoodsDetailActivity::class.java)
                .putExtra("goodsId", goodsId)
                .putExtra("distributorId", distributorId)
            context.startActivity(intent)
        }
    }

}
