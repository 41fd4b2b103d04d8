/*
 * Binds the user tab layout and controls how it looks. The scroll view reports a fraction that
 * fades the title bar background and title text together. restoreState sets up the title bar and
 * the scroll hook. refreshRoleViews switches rows and labels from DistributorRoleFlag. The last
 * fraction is kept in titleAlpha so release can apply it again after it resets the status bar.
 */
package com.lorneno.merchant.ui.user

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.lorneno.merchant.R
import app.ui.base.BaseSimplePage
import app.ui.binding2.UserFragmentBinding
import app.state.flags.DistributorRoleFlag

class UserDelegate : BaseSimplePage() {
    override fun getLayoutId() = R.layout.user_fragment

    /**
     * Reuses pendingData when it already holds the binding; otherwise it binds the content's first
     * child and stores the result there. pendingData must be null or a UserFragmentBinding, or the
     * cast throws.
     */
    val viewBinding: UserFragmentBinding by lazy {
        pendingData as UserFragmentBinding? ?: UserFragmentBinding.bind(contentView.getChildAt(0)).also { pendingData = it }
    }

    val titleViewBinding by lazy {
        viewBinding.includeTitle
    }

    private var titleAlpha = 0F

    /**
     * q scales only the alpha channel of each colour and keeps red, green and blue: an alpha of
     * 255 with q = 0.5 gives (255 * 0.5).toInt() = 127.
     */
    fun setTitleAlpha(q: Float) {
        titleAlpha = q
        // 按滚动比例调整标题栏背景和文字的透明度
        val backgroundColor = ContextCompat.getColor(context, R.color.c_ffffff)
        titleViewBinding.rootView.setBackgroundColor(
            Color.argb(
                (Color.alpha(backgroundColor) * q).toInt(),
                Color.red(backgroundColor),
                Color.green(backgroundColor),
                Color.blue(backgroundColor)
            )
        )
        val titleColor = ContextCompat.getColor(
            context,
            R.color.c_333333
        )
        titleViewBinding.tvTitle.setTextColor(
            Color.argb(
                (Color.alpha(titleColor) * q).toInt(),
                Color.red(titleColor),
                Color.green(titleColor),
                Color.blue(titleColor)
            )
        )
    }


    override fun restoreState(bundle: Bundle?) {
        // fragment must already be set at this point, because the !! throws otherwise.
        adjustFragmentTopPadding(fragment!!, titleViewBinding.rootView)

        titleViewBinding.run{
            vLeft.visibility = View.INVISIBLE
            ivRight.visibility = View.VISIBLE
            ivRight.setImageResource(R.drawable.user_setting)
            tvTitle.setText(R.string.main_tab_user)
        }

        viewBinding.scrollView.run {
            refView = titleViewBinding.vTitle
            scrollListener = { _, q -> setTitleAlpha(q) }
        }

        viewBinding.avatar.run {
            isCircle = true
        }

        // Writes the flag's current value back to itself; UserFragment observes this flag and
        // reloads personal info in onRefreshChanged.
        DistributorRoleFlag.setValue(DistributorRoleFlag.value)
    }

    fun refreshRoleViews() {
        // A null flag takes the else branch, the same as false.
        if (DistributorRoleFlag.value == true) {
            viewBinding.run {
                addressRow.visibility = View.VISIBLE
                divider.visibility = View.VISIBLE
                role.text = getString(R.string.user_vip)
                changeRoleText.text = getString(R.string.user_change_agent)
            }
        } else {
            viewBinding.run {
                addressRow.visibility = View.GONE
                divider.visibility = View.GONE
                role.text = getString(R.string.user_retail_user)
                changeRoleText.text = getString(R.string.user_change_retail)
            }
        }
    }

    override fun release() {
        super.release()
        setStatusBarStyle(getActivity())
        setTitleAlpha(titleAlpha)
    }
}
