/*
 * Shows one member's details, taken from the launching intent, and lets the user edit the remark
 * and the description in a separate input screen. When an edit comes back, the screen sends both
 * fields to VipModel.editMember and keeps a pending copy of the member with the new value in
 * editedInfo. The observer of editMemberResult copies both fields from that pending copy into the
 * shown member only on success, then redraws. It shows a toast on failure.
 */
package com.lorneno.merchant.ui.user.member.detail

import android.app.Activity
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import com.lorneno.merchant.R
import com.lorneno.merchant.api.MemberInfo
import app.ui.base.BaseActivity
import com.lorneno.merchant.model.VipModel
import com.lorneno.merchant.ui.common.input.InputActivity
import com.lorneno.merchant.ui.user.commission.CommissionListActivity
import app.util.AndroidUtils
import base.lifecycle.InfoResultObserver

class MemberDetailActivity : BaseActivity<MemberDetailDelegate>() {
    private val vipModel: VipModel get() = vipModelLazy.value
    /**
     * The view model is fetched on first use, not at construction.
     */
    private val vipModelLazy = lazy { AndroidUtils.getViewModel(this, VipModel::class.java) }
    private val memberInfo get() = memberInfoLazy.value
    /**
     * The member is read once from the "memberInfo" extra, and a missing extra throws on first
     * access.
     */
    private val memberInfoLazy = lazy { intent.getParcelableExtra<MemberInfo>("memberInfo")!! }
    /**
     * Holds the values sent in the latest edit request, and the result observer reads it. It stays
     * null until an edit is accepted.
     */
    private var editedInfo: MemberInfo? = null

    private val remarkLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Proceeds only when the result is RESULT_OK and carries data, so a cancelled edit sends
        // nothing and leaves the member as it was.
        it.takeIf { it.resultCode == Activity.RESULT_OK }?.data?.let {
            val remark = it.getStringExtra("content")
            delegate.showProgress(null)
            // The request carries both fields, so the field that was not edited is sent with its
            // current value.
            vipModel.editMember(memberInfo.id, remark, memberInfo.memberDescribe)
            editedInfo = memberInfo.copy(remark = remark)
        }
    }

    private val describeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        it.takeIf { it.resultCode == Activity.RESULT_OK }?.data?.let {
            val memberDescribe = it.getStringExtra("content")
            delegate.showProgress(null)
            vipModel.editMember(memberInfo.id, memberInfo.remark, memberDescribe)
            editedInfo = memberInfo.copy(memberDescribe = memberDescribe)
        }
    }

    override fun onReady() {
        super.onReady()

        // On success both fields are copied from the pending copy. For example, setting the remark
        // to "A" changes only the remark, because the copy kept the current description.
        vipModel.editMemberResult.observe(this, InfoResultObserver(this) {
            delegate.dismissProgress()
            if (it.isSuccess) {
                memberInfo.remark = editedInfo!!.remark
                memberInfo.memberDescribe = editedInfo!!.memberDescribe
                delegate.showMemberInfo(memberInfo)
            } else {
                delegate.showToast(it.msg)
            }
        })

        delegate.setClickListeners({
            Intent(this, InputActivity::class.java).apply {
                putExtra("title", getString(R.string.member_detail_edit_remark))
                // The input screen is prefilled with the current remark, and its result comes back
                // in the "content" extra.
                putExtra("content", memberInfo.remark)
                remarkLauncher.launch(this)
            }
        }, R.id.vEditRemark)

        delegate.setClickListeners({
            Intent(this, InputActivity::class.java).apply {
                putExtra("title", getString(R.string.member_detail_edit_member_describe))
                putExtra("content", memberInfo.memberDescribe)
                describeLauncher.launch(this)
            }
        }, R.id.vEditMemberDescribe, R.id.tvEmptyEdit)

        delegate.setClickListeners({
            memberInfo.customerId.let { customerId ->
                Intent(this, CommissionListActivity::class.java).apply {
                    // The customerId extra is added only when it is non-null.
                    customerId?.also { putExtra("customerId", it) }
                    startActivity(this)
                }
            }
        }, R.id.vOrder)

        // Draws the member as received, before any edit.
        delegate.showMemberInfo(memberInfo)
    }

    override fun getDelegateClass(): Class<MemberDetailDelegate> = MemberDetailDelegate::class.java
}
