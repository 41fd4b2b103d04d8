/*
 * Runs a two-step authorization: the user sends a verification code to the entered phone, then
 * submits the phone and code to look up a customer. Click handlers launch suspend calls on
 * SanBaoModel in lifecycleScope. Results come back through the model's sendCode and customer
 * observers registered in onReady. A successful lookup opens SanBaoAddActivity with the customer
 * and closes this screen, while a failure shows its message.
 */
package com.lorneno.merchant.ui.servicecenter.authorize

import app.util.AndroidUtils
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.lorneno.merchant.R
import com.lorneno.merchant.api.CustomerResponse
import com.lorneno.merchant.base.framework.InfoResult
import app.ui.base.BaseActivity
import com.lorneno.merchant.model.SanBaoModel
import com.lorneno.merchant.ui.servicecenter.sanbao.add.SanBaoAddActivity
import base.lifecycle.InfoResultObserver

class AuthorizeActivity : BaseActivity<AuthorizeDelegate>() {

    /**
     * The activity-scoped SanBaoModel that sends the code and looks up the customer.
     */
    private val sanBaoModel by lazy { AndroidUtils.getViewModel(this, SanBaoModel::class.java) }

    override fun onReady() {
        super.onReady()
        viewDelegate.setClickListeners(this::onSendCodeClick, R.id.tvCode)
        viewDelegate.setClickListeners(this::onNextClick, R.id.vNext)
        // The sendCode result arrives as InfoResult<*> and is cast unchecked to
        // InfoResult<String?> so its data can be shown as text.
        sanBaoModel.sendCode.observe(this, InfoResultObserver(this, Observer<InfoResult<*>> { showSendCodeResult(it as InfoResult<String?>) }))
        sanBaoModel.customer.observe(this, InfoResultObserver(this, Observer<InfoResult<CustomerResponse>> { openAddCustomer(it) }))
    }

    private fun onSendCodeClick(v: View) {
        // The countdown starts before the request returns, and showSendCodeResult cancels it if
        // the send fails.
        viewDelegate.viewBinding.countDownView.start()
        lifecycleScope.launch { sanBaoModel.sendCode(viewDelegate.phone) }
    }

    /**
     * The description view is made visible in both branches, showing either the returned data or
     * the error message.
     */
    private fun showSendCodeResult(result: InfoResult<String?>) {
        viewDelegate.viewBinding.run {
            descTextView.visibility = View.VISIBLE
            if (result.isSuccess) {
                descTextView.text = result.data
            } else {
                countDownView.cancel()
                descTextView.text = result.msg
            }
        }

    }


    private fun onNextClick(v: View) {
        val phone = viewDelegate.phone
        val code = viewDelegate.code
        // The delegate trims both fields, so whitespace-only input counts as empty and no request
        // is sent.
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code)) {
            lifecycleScope.launch { sanBaoModel.customerDetail(phone, code) }
        }
    }

    private fun openAddCustomer(result: InfoResult<CustomerResponse>) {
        //添加客户
        if (result.isSuccess) {
            result.data?.let { data ->
                Intent(this, SanBaoAddActivity::class.java)
                    .putExtra("customer", data).let(this::startActivity)
            }
            // finish runs on any success, even when data is null and no screen is opened.
            finish()
        } else {
            viewDelegate.showToast(result.msg)
        }
    }

    override fun getDelegateClass(): Class<AuthorizeDelegate> = AuthorizeDelegate::class.java

}
