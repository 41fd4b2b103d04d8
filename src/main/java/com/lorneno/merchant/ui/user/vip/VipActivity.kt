/*
 * Runs the VIP purchase screen as a chain of requests. Loading personal info fills the header, its
 * success requests the price list, and the pay button requests a prepay order for the selected
 * plan using the chosen payment type. Depending on that type, the prepay result is sent to the
 * WeChat SDK or to the Alipay service. A pay-state event then triggers a user-info reload, and the
 * merchant-info result decides whether to open the success screen. The mutable payType field links
 * the pay-type buttons to the prepay observer.
 */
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
import app.image.glide.ImageLoader
import app.livedata.WX_APP_ID
import com.lorneno.merchant.api.MerchantInfo
class VipActivity : BaseActivity<VipDelegate>() {

    /**
     * Opens this screen from any Context.
     */
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, VipActivity::class.java))
        }
    }

    private val authModel by lazy { AndroidUtils.getViewModel(this, AuthModel::class.java) }
    private val alipayService by lazy { AndroidUtils.getViewModel(this, AlipayService::class.java) }

    /**
     * Read again when the prepay result arrives, not when the request is sent. Switching type
     * while a request is pending sends the result down the other branch.
     */
    var payType = PayTypeEnum.Alipay

    override fun getDelegateClass() = VipDelegate::class.java

    override fun onReady() {
        super.onReady()
        // Marks the default Alipay choice before any click.
        delegate.updatePayType(payType)
        loadData()

        authModel.personalInfoLive.observe(
            this,
            InfoResultObserver(this) {
                if (it.isSuccess) {
                    // Avatar with the default image as placeholder and error image
                    ImageLoader(null).load(
                        delegate.context,
                        delegate.viewBinding.avatarImage,
                        (it.data as PersonalInfo).avatar,
                        R.drawable.user_default_avatar,
                        R.drawable.user_default_avatar
                    )
                    delegate.viewBinding.nameText.text = (it.data as PersonalInfo).fullName

                    // vip.state 1 with isVip shows an active label and the end time (empty if
                    // endTime is null). State 2 shows a disabled label. Anything else, including a
                    // null vip, shows the not-VIP label.
                    if ((it.data as PersonalInfo).vip?.isVip == true && (it.data as PersonalInfo).vip?.state == 1) {
                        delegate.viewBinding.vipLabelText.setText(R.string.user_vip_label)
                        delegate.viewBinding.endDateText.text =
                            delegate.getFormattedString(R.string.vip_end_time, (it.data as PersonalInfo).vip?.endTime ?: "")
                    } else if ((it.data as PersonalInfo).vip?.isVip == true && (it.data as PersonalInfo).vip?.state == 2) {
                        delegate.viewBinding.vipLabelText.setText(R.string.user_vip_disable)
                        delegate.viewBinding.endDateText.text = null
                    } else {
                        delegate.viewBinding.vipLabelText.setText(R.string.vip_not_vip_label)
                        delegate.viewBinding.endDateText.text = null
                    }

                    delegate.viewBinding.nameText.text = (it.data as PersonalInfo).fullName
                    // The price list is requested only after personal info succeeds, so the
                    // loading state shown by loadData covers both requests.
                    authModel.priceList()
                } else {
                    // Retrying runs the whole chain again starting from personal info.
                    delegate.showError(it.msg) {
                        loadData()
                    }
                }
            }
        )

        authModel.vipPriceLive.observe(
            this,
            InfoResultObserver(this) {
                if (it.isSuccess) {
                    // The loading state is removed only here, once prices have arrived.
                    delegate.restoreView()
                    delegate.priceListAdapter.items = it.data as List<Nothing>?
                } else {
                    // This retry repeats only the price request, because personal info has already
                    // loaded.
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
                // Progress is dismissed first, so every outcome clears it.
                delegate.dismissProgress()
                if (it.isSuccess) {
                    when (payType) {
                        PayTypeEnum.Wx -> {
                            val prepayId = (it.data as PrePay).prepayId
                            val packageValue = (it.data as PrePay).packageValue
                            val nonceStr = (it.data as PrePay).nonceStr
                            val timeStamp = (it.data as PrePay).timeStamp
                            val sign = (it.data as PrePay).sign

                            val api = WXAPIFactory.createWXAPI(this, WX_APP_ID)
                            // Without the app installed, only a toast appears and no payment
                            // request is sent.
                            if (!api.isWXAppInstalled) {
                                ToastHelper.showToastRes(this, R.string.app_wx_not_available)
                            } else {
                                val request = PayReq()
                                request.appId = WX_APP_ID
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
                            // The Alipay path needs only the order body returned by the server.
                            alipayService.pay((it.data as PrePay).body, this)
                        }
                    }
                } else {
                    delegate.showToast(it.msg)
                }
            }
        )

        StateEventLiveData
            .observe(
                this,
                InfoResultObserver(this) {
                    // Paid (Success) or still processing (Loading) on the shared pay state triggers
                    // a user-info reload, and only the server's answer confirms the purchase. A
                    // cancel (Empty) or a failure shows a message and confirms nothing.
                    if (it == LoadState.Success || it == LoadState.Loading) {
                        // The progress shown here stays up until the merchantInfoLive observer
                        // dismisses it.
                        delegate.showProgress(getString(R.string.vip_buy_success_confirm))
                        authModel.userInfo()
                    } else if (it == LoadState.Empty) {
                        delegate.showToast(getString(R.string.vip_pay_cancel))
                    } else if (it == LoadState.Failure || it == LoadState.Idle) {
                        delegate.showToast(getString(R.string.vip_pay_failure))
                    }
                }
            )

        authModel.merchantInfoLive.observe(
            this,
            InfoResultObserver(this) {
                // Only when the server reports the account as VIP does the purchase-success screen
                // open; this one finishes, so Back does not return to the purchase screen.
                delegate.dismissProgress()
                // A successful response with null data or isVip false counts as not confirmed.
                if (it.isSuccess && (it.data as MerchantInfo?)?.isVip == true) {
                    startActivity(Intent(this, VipBuySuccessActivity::class.java))
                    finish()
                } else if (it.isSuccess) {
                    delegate.showToast(getString(R.string.vip_pay_not_confirmed))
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
            // Every id other than vPayTypeWx selects Alipay.
            payType = if (it.id == R.id.vPayTypeWx) {
                PayTypeEnum.Wx
            } else {
                PayTypeEnum.Alipay
            }
            delegate.updatePayType(payType)
        }, R.id.vPayTypeWx, R.id.vPayTypeAlipay)
        delegate.setClickListeners({
            delegate.showProgress(null)
            // The order is placed for whichever plan the price adapter currently marks as
            // selected.
            authModel.prePay(
                delegate.priceListAdapter.getItem(delegate.priceListAdapter.selectedIndex).id,
                payType
            )
        }, R.id.btnPay)
    }

    /**
     * Used for the first load and for the personal-info retry. The back button stays visible while
     * loading or in the error state.
     */
    private fun loadData() {
        delegate.stateHolder.showBackButton = true
        delegate.showLoading()
        authModel.personInfo()
    }
}
