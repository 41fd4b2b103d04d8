package com.lorneno.merchant.ui.user.vip

import app.util.AndroidUtils
import android.content.Context
import android.content.Intent
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.lorneno.merchant.R
import com.lorneno.merchant.api.PersonalInfo
import com.lorneno.merchant.api.PrePay
import com.lorneno.merchant.model.AuthModel
import com.lorneno.merchant.model.PayTypeEnum
import com.lorneno.merchant.service.AlipayService
import app.livedata.LoadState
import app.livedata.StateEventLiveData
import com.lorneno.merchant.ui.user.vip.success.VipBuySuccessActivity
import base.lifecycle.InfoResultObserver
import app.ui.base.BaseActivity
import app.view.ToastHelper
import f.j.a.a.p3.t.h_2
/**
 * Membership purchase screen: loads profile and price list, starts payment through WeChat or
 * Alipay, then refreshes user info to confirm the purchase.
 */
class VipActivity : BaseActivity<VipDelegate>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, VipActivity::class.java))
        }
    }

    private val authModel by lazy { AndroidUtils.getViewModel(this, AuthModel::class.java) }
    private val alipayService by lazy { AndroidUtils.getViewModel(this, AlipayService::class.java) }

    /**
     * Alipay is the default, and the delegate is told this before the first load.
     */
    var payType = PayTypeEnum.Alipay

    override fun getDelegateClass() = VipDelegate::class.java

    override fun onReady() {
        super.onReady()
        delegate.updatePayType(payType)
        loadData()

        authModel.personalInfoLive.observe(
            this,
            InfoResultObserver(this) {
                if (it.isSuccess) {
                    // Avatar with the default image as placeholder and error image
                    h_2.K0(
                        delegate.context,
                        (it.data as PersonalInfo).avatar,
                        delegate.titleBinding.avatar,
                        R.drawable.user_default_avatar,
                        R.drawable.user_default_avatar
                    )
                    delegate.titleBinding.nickname.text = (it.data as PersonalInfo).fullName

                    // Active VIP means isVip together with state 1, which shows an end date. State
                    // 2 shows the disabled label. Anything else, including a null vip, counts as
                    // non-VIP.
                    if ((it.data as PersonalInfo).vip?.isVip == true && (it.data as PersonalInfo).vip?.state == 1) {
                        delegate.titleBinding.label.setText(R.string.user_vip_label)
                        delegate.titleBinding.expire.text =
                            delegate.getString(R.string.vip_end_time, (it.data as PersonalInfo).vip?.endTime)
                    } else if ((it.data as PersonalInfo).vip?.isVip == true && (it.data as PersonalInfo).vip?.state == 2) {
                        delegate.titleBinding.label.setText(R.string.user_vip_disable)
                        delegate.titleBinding.expire.text = null
                    } else {
                        delegate.titleBinding.label.setText(R.string.vip_not_vip_label)
                        delegate.titleBinding.expire.text = null
                    }

                    delegate.viewBinding.name.text = (it.data as PersonalInfo).fullName
                    // Prices are requested only after the profile loads, so the page stays in its
                    // loading state until both have arrived.
                    authModel.priceList()
                } else {
                    delegate.showError(it.msg) {
                        loadData()
                    }
                }
            }
        )

        authModel.priceListLive.observe(
            this,
            InfoResultObserver(this) {
                if (it.isSuccess) {
                    delegate.restoreView()
                    // On success the loading state is cleared and the price list replaces the
                    // adapter items.
                    delegate.priceListAdapter.items = it.data as List<Nothing>?
                } else {
                    delegate.showError(it.msg) {
                        delegate.showLoading()
                        authModel.priceList()
                    }
                }
            }
        )

        authModel.prePayLive.observe(
            this,
            InfoResultObserver(this) {
                delegate.dismissProgress()
                if (it.isSuccess) {
                    // The branch follows the current payType. If the user switches type while a
                    // prepay request is in flight, the response is handled as the newer type.
                    when (payType) {
                        PayTypeEnum.Wx -> {
                            val prepayId = (it.data as PrePay).prepayId
                            val packageValue = (it.data as PrePay).packageValue
                            val nonceStr = (it.data as PrePay).nonceStr
                            val timeStamp = (it.data as PrePay).timeStamp
                            val sign = (it.data as PrePay).sign

                            // The same app id must be used for createWXAPI and for PayReq.appId.
                            val api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
                            if (!api.isWXAppInstalled) {
                                ToastHelper.showTextRes(this, R.string.app_wx_not_available)
                            } else {
                                val request = PayReq()
                                request.appId = "YOUR_WECHAT_APP_ID"
                                request.partnerId = ""
                                request.prepayId = prepayId
                                request.packageValue = packageValue
                                request.nonceStr = nonceStr
                                request.timeStamp = timeStamp
                                request.sign = sign
                                api.sendReq(request)
                            }
                        }
                        PayTypeEnum.Alipay -> {
                            alipayService.pay((it.data as PrePay).body, this)
                        }
                    }
                } else {
                    delegate.showToast(it.msg)
                }
            }
        )

        StateEventLiveData.payState
            .observe(
                this,
                InfoResultObserver(this) {
                    // Empty or Idle on the shared pay state triggers a user-info reload to confirm
                    // the purchase. Loading, Success and Failure do nothing here.
                    if (it == LoadState.Empty || it == LoadState.Idle) {
                        delegate.showProgress(getString(R.string.vip_buy_success_confirm))
                        authModel.loadUserInfo()
                    } else if (it == LoadState.Loading || it == LoadState.Success) {
                    } else if (it == LoadState.Failure) {
                    }
                }
            )

        authModel.buyResultLive.observe(
            this,
            InfoResultObserver(this) {
                // Success opens the purchase-success screen and finishes this one, so Back does
                // not return to the purchase screen.
                delegate.dismissProgress()
                if (it.isSuccess) {
                    startActivity(Intent(this, VipBuySuccessActivity::class.java))
                    finish()
                } else {
                    delegate.showToast(it.msg)
                }
            }
        )

        delegate.setClickListeners(
            { finish() },
            R.id.vBack
        )
        delegate.setClickListeners({
            payType = if (it.id == R.id.vPayTypeWx) {
                PayTypeEnum.Wx
            } else {
                PayTypeEnum.Alipay
            }
            delegate.updatePayType(payType)
        }, R.id.vPayTypeWx, R.id.vPayTypeAlipay)
        delegate.setClickListeners({
            // Uses the item at selectedIndex; the price list must have loaded and have a valid
            // selection before pay is pressed.
            delegate.showProgress(null)
            authModel.prePay(
                delegate.priceListAdapter.getItem(delegate.priceListAdapter.selectedIndex).id,
                payType
            )
        }, R.id.btnPay)
    }

    private fun loadData() {
        // Marks the page as loading before the request, so that a retry from the error view
        // restarts the full chain from profile to prices.
        delegate.pageState.isLoading = true
        delegate.showLoading()
        authModel.loadPersonInfo()
    }
}
