/*
 * Drives the splash screen: once privacy consent is given, it loads start-up banners, plays them
 * once, then routes by the stored token. An empty banner list or a failed load routes at once.
 * Routing sends users without a token to sign-in; otherwise it shows progress and requests user
 * info. The merchantInfoLive observer then opens the main tab screen on success or sign-in
 * otherwise. Both observers are registered in onReady before any banner request is made.
 */
package com.lorneno.merchant.ui

import app.util.AndroidUtils
import base.lifecycle.InfoResultObserver
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.lorneno.merchant.AppDroid
import com.lorneno.merchant.api.Banner
import com.lorneno.merchant.api.BannerLocationEnum
import com.lorneno.merchant.base.framework.InfoResult
import com.lorneno.merchant.model.AuthModel
import com.lorneno.merchant.model.CommonModel
import app.ui.base.BaseActivity
import app.ui.dialog.ConfirmDialog.ConfirmCallback
import com.lorneno.merchant.ui.tab.MainTabActivity
import com.lorneno.merchant.ui.user.login.SignInActivity
import com.lorneno.merchant.ui.user.privacy.PrivacyDialog
import com.lorneno.merchant.util.LocalStorage
class SplashActivity : BaseActivity<SplashDelegate>() {

    private val authModel by lazy { AndroidUtils.getViewModel(this, AuthModel::class.java) as AuthModel }
    private val commonModel by lazy { AndroidUtils.getViewModel(this, CommonModel::class.java) as CommonModel }

    /**
     * Holds the delayed routing callback so onDestroy can cancel it.
     */
    private val uiHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    override fun getDelegateClass() = SplashDelegate::class.java

    override fun onReady() {
        super.onReady()
        helper.swipeBackLayout.apply {
            setEnableGesture(false)
        }

        // When the last real banner page is selected, autoplay stops and routing follows 3000 ms
        // later. With three banners, routing starts about 3 s after the third banner appears.
        viewDelegate.bannerFacade.pageSelectedCallback = { index, _ ->
            if (index == viewDelegate.bannerFacade.bannerAdapter.realCount - 1) {
                viewDelegate.bannerFacade.stopAutoPlay()
                uiHandler.postDelayed({ routeByToken() }, 3000L)
            }
        }
        commonModel.bannerListResult.observe(this, InfoResultObserver(this, Observer<InfoResult<List<Banner>>> { result ->
            if (result.isSuccess) {
                val banners = result.data
                // Banners are shown when data is non-empty; a successful empty or null list,
                // or any failure, goes straight to routing.
                if (!banners.isNullOrEmpty()) {
                    viewDelegate.viewBinding.placeholder.visibility = View.GONE
                    viewDelegate.bannerFacade.setBanners(result.data)
                    return@Observer
                }
            }
            routeByToken()
        }))
        // Dismisses the progress shown by routeByToken. Either outcome finishes the splash, so
        // back cannot return to it.
        authModel.merchantInfoLive.observe(this, InfoResultObserver(this, Observer<InfoResult<*>> { result ->
            viewDelegate.dismissProgress()
            if (result.isSuccess) {
                startActivity(Intent(this, MainTabActivity::class.java))
            } else {
                startActivity(Intent(this, SignInActivity::class.java))
            }
            finish()
        }))

        // Banners load only after privacy consent; the WeChat API is created and registered inside
        // the consent path, not before. Inside run{} the dialog's own commonModel would shadow
        // this one, so the consent path names the activity's model, the one observed above.
        if (LocalStorage.getBoolean("key_agree_privacy")) {
            commonModel.bannerList(BannerLocationEnum.AppStart)
        } else {
            PrivacyDialog().run {
                show(supportFragmentManager, "PrivacyDialog")

                listener = object : ConfirmCallback {
                    override fun onConfirm(dialog: DialogFragment?) {
                        dialog?.dismiss()
                        // Consent is saved first, so later launches skip the dialog and request
                        // banners directly.
                        LocalStorage.putBoolean("key_agree_privacy", true)
                        val droid = AppDroid.getInstance()
                        val wxApi = WXAPIFactory.createWXAPI(droid, "YOUR_WECHAT_APP_ID")
                        droid.wxApi = wxApi
                        wxApi!!.registerApp("YOUR_WECHAT_APP_ID")
                        this@SplashActivity.commonModel.bannerList(BannerLocationEnum.AppStart)
                    }

                    override fun onCancel(dialog: DialogFragment?) {
                        dialog?.dismiss()
                        // Declining closes the splash without loading banners or routing.
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Only a null token goes straight to sign-in. Any stored token leads to the user-info request,
     * and the merchantInfoLive observer handles the rest.
     */
    private fun routeByToken() {
        LocalStorage.getString("key_token").let { token ->
            if (token == null) {
                startActivity(Intent(this, SignInActivity::class.java))
                finish()
                return
            }
        }
        viewDelegate.showProgress(null)
        authModel.userInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pending delayed routeByToken, so it cannot start activities after the splash
        // is destroyed.
        uiHandler.removeCallbacksAndMessages(null)
    }

    // Back presses are ignored on the splash screen
    override fun onBackPressed() {}
}
