/*
 * Shows the member's name and VIP period after a purchase. onReady registers the observer on the
 * personal info LiveData before requesting the data, then shows a loading state.
 * onPersonalInfoLoaded restores the view, then either fills in the fields or shows the returned
 * message as a toast.
 */
package com.lorneno.merchant.ui.user.vip.success

import android.view.View

import app.ui.base.BaseActivity
import app.util.AndroidUtils

import base.lifecycle.InfoResultObserver

import com.lorneno.merchant.R
import com.lorneno.merchant.api.PersonalInfo
import com.lorneno.merchant.base.framework.InfoResult
import com.lorneno.merchant.model.AuthModel

import java.text.SimpleDateFormat

/**
 * VIP 购买成功界面
 */
class VipBuySuccessActivity : BaseActivity<VipBuySuccessDelegate>() {

    private val authModelLazy = lazy { AndroidUtils.getViewModel(this, AuthModel::class.java) as AuthModel }

    private fun onPersonalInfoLoaded(data: InfoResult<PersonalInfo>) {
        delegate.restoreView()
        if (data.isSuccess) {
            val info = data.data!! as PersonalInfo
            delegate.viewBindingLazy.value.nameText.setText(info.contacts)
            // Converts both period ends from yyyy-MM-dd to yyyy.MM.dd; a null data or vip, or a
            // string that does not match the input pattern, throws here instead of reaching the
            // toast branch.
            val outputFormat = SimpleDateFormat("yyyy.MM.dd")
            val inputFormat = SimpleDateFormat("yyyy-MM-dd")
            delegate.viewBindingLazy.value.vipPeriodText.setText(
                delegate.getFormattedString(
                    R.string.vip_period,
                    outputFormat.format(inputFormat.parse(info.vip!!.startTime)),
                    outputFormat.format(inputFormat.parse(info.vip!!.endTime)),
                )
            )

        } else {
            delegate.showToast(data.msg)
        }
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    override fun onReady() {
        super.onReady()
        authModelLazy.value.personalInfoLive.observe(this, InfoResultObserver(this, ::onPersonalInfoLoaded))
        delegate.setClickListeners(::onBackClicked, R.id.btnBack)

        // The loading state is cleared by restoreView in the callback, on success and on failure
        // alike.
        delegate.showLoading()
        authModelLazy.value.personInfo()
    }

    override fun getDelegateClass(): Class<VipBuySuccessDelegate> = VipBuySuccessDelegate::class.java
}
