/*
 * Draws a MemberInfo into the member detail layout, which is bound from the first child of the
 * page's content view. The name joins the remark and the nickname when a remark exists. The
 * consumption lines fall back to zero values when there are no orders. The description area
 * switches between the text and an empty-state prompt.
 */
package com.lorneno.merchant.ui.user.member.detail

import android.content.Intent
import android.view.View
import com.lorneno.merchant.R
import com.lorneno.merchant.api.MemberInfo
import app.ui.base.BaseTitlePage
import app.ui.binding2.MemberDetailActivityBinding
import app.image.glide.ImageLoader
import app.util.PriceFormatter

class MemberDetailDelegate : BaseTitlePage() {
    val viewBinding by lazy { MemberDetailActivityBinding.bind(contentView.getChildAt(0)) }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        // The title is set from a fixed string resource, whatever the intent holds.
        titleView.setText(R.string.member_detail_title)
    }

    /**
     * The activity calls this on start and after each successful edit, so every view is set again
     * on each call.
     */
    fun showMemberInfo(memberInfo: MemberInfo) {
        viewBinding.ivAvatar.isCircle = true
        ImageLoader(null).load(context, viewBinding.ivAvatar, memberInfo.avatar, R.drawable.user_default_avatar, R.drawable.user_default_avatar)
        // A remark "VIP" with the nickname "Tom" shows "VIP（Tom）", and an empty or null remark
        // shows only "Tom".
        viewBinding.tvName.text = if (!memberInfo.remark.isNullOrEmpty()) "${memberInfo.remark}（${memberInfo.nickName}）" else memberInfo.nickName
        viewBinding.tvJoinTime.text = getFormattedString(R.string.member_detail_join_time, memberInfo.joinTime ?: "")
        // A null, zero or negative order count takes the fallback branch. A positive count
        // requires totalAmount to be non-null.
        memberInfo.totalOrderNum?.takeIf { it > 0 }?.let {
            viewBinding.tvConsumeDesc.text = getFormattedString(R.string.member_detail_consume_desc, memberInfo.totalOrderNum, PriceFormatter.format(memberInfo.totalAmount!!))
            viewBinding.tvConsumeTime.text = getFormattedString(R.string.member_detail_consume_time, memberInfo.consumeTime ?: "")
        } ?: run {
            // The fallback shows 0 orders with an amount of "0" and an empty consume time.
            viewBinding.tvConsumeDesc.text = getFormattedString(R.string.member_detail_consume_desc, 0, "0")
            viewBinding.tvConsumeTime.text = getFormattedString(R.string.member_detail_consume_time, "")
        }
        // With a description, the prompt is hidden and the text is shown. Without one, only the
        // prompt is shown.
        if (!memberInfo.memberDescribe.isNullOrEmpty()) {
            viewBinding.tvEmptyEdit.visibility = View.GONE
            viewBinding.vMemberDescribe.visibility = View.VISIBLE
            viewBinding.tvMemberDescribe.text = memberInfo.memberDescribe
        } else {
            viewBinding.tvEmptyEdit.visibility = View.VISIBLE
            viewBinding.vMemberDescribe.visibility = View.GONE
        }
    }

    override fun getLayoutId(): Int = R.layout.member_detail_activity
}
