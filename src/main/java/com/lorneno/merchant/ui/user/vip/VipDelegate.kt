/*
 * Drives the VIP purchase page. It binds the layout, builds a horizontal price list with single
 * selection, marks the chosen payment type on its two icons, and fades the title bar in as the
 * scroll view reports progress. The bindings and the adapter are built lazily, so each is looked
 * up and configured once, on first use. handleIntent starts the title bar fully transparent and
 * wires the scroll view to updateTitleAlpha.
 */
package com.lorneno.merchant.ui.user.vip

import android.content.Intent
import android.graphics.Color
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import app.recycler.EmptyTouchDispatcher
import app.ui.base.BaseSimplePage
import app.ui.binding.TitleBarBinding
import app.ui.binding2.VipPayBinding

import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.lorneno.merchant.R
import com.lorneno.merchant.model.PayTypeEnum

import vip.price.VipPriceAdapter

class VipDelegate : BaseSimplePage() {
    // Reuses the cached binding, otherwise binds the first child of the content view
    val viewBindingLazy = lazy {
        // The first access must come after the content view is inflated, since it binds that
        // view's first child through the generated static bind method.
        pendingData as VipPayBinding?
            ?: (VipPayBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, contentView.getChildAt(0)) as VipPayBinding).also { pendingData = it }
    }
    val titleBindingLazy = lazy { viewBinding.titleBar }
    /**
     * Building the adapter also installs the layout manager, the spacing and the click handling,
     * so all of these run once, on the first read of priceListAdapter.
     */
    val priceListAdapterLazy = lazy {
        viewBinding.priceList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // 分隔线
        val dividerBuilder = RecyclerViewDivider.with(context)
        dividerBuilder.size(resources2.getDimensionPixelSize(R.dimen.dp_10))
        dividerBuilder.hideLastDivider()
        dividerBuilder.asSpace()
        dividerBuilder.build().addTo(viewBinding.priceList)

        VipPriceAdapter(context).apply {
            viewBinding.priceList.adapter = this
            viewBinding.priceList.addOnItemTouchListener(object : EmptyTouchDispatcher() {
                override fun onItemClick(view: View, position: Int) {
                    // The old row is refreshed before selectedIndex changes and the new row after
                    // it, so both rows redraw with the updated selection.
                    notifyItemChanged(selectedIndex)
                    selectedIndex = position
                    notifyItemChanged(position)
                }
            })
        }
    }

    val titleBinding: TitleBarBinding by titleBindingLazy
    val viewBinding: VipPayBinding by viewBindingLazy
    val priceListAdapter: VipPriceAdapter by priceListAdapterLazy

    /**
     * The chosen type's icon is disabled and the other one enabled; any value other than Wx or
     * Alipay leaves both icons as they are.
     */
    fun updatePayType(payType: PayTypeEnum) {
        if (payType == PayTypeEnum.Wx) {
            viewBinding.payWxIcon.isEnabled = false
            viewBinding.payAlipayIcon.isEnabled = true
        } else if (payType == PayTypeEnum.Alipay) {
            viewBinding.payWxIcon.isEnabled = true
            viewBinding.payAlipayIcon.isEnabled = false
        }
    }

    /**
     * Only the alpha channel of the white background and the dark text colour is scaled; for
     * example, opaque white with alpha 0.5 gives alpha 127, with red, green and blue unchanged.
     */
    fun updateTitleAlpha(alpha: Float) {
        val backgroundColor = ContextCompat.getColor(context, R.color.c_ffffff)
        titleBinding.rootView.setBackgroundColor(
            Color.argb(
                (Color.alpha(backgroundColor) * alpha).toInt(),
                Color.red(backgroundColor),
                Color.green(backgroundColor),
                Color.blue(backgroundColor)
            )
        )
        val textColor = ContextCompat.getColor(context, R.color.c_333333)
        titleBinding.tvTitle.setTextColor(
            Color.argb(
                (Color.alpha(textColor) * alpha).toInt(),
                Color.red(textColor),
                Color.green(textColor),
                Color.blue(textColor)
            )
        )
    }

    override fun getContentViewId(): Int = R.layout.vip_activity

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)

        adjustTopPadding(titleBinding.rootView)
        setStatusBarStyle(getActivity())
        titleBinding.vBack.setBackgroundResource(R.drawable.vip_nav_back)

        // The title bar starts transparent; the scroll listener below then passes its second
        // argument straight in as the alpha factor.
        updateTitleAlpha(0f)

        viewBinding.scrollView.refView = titleBinding.vTitle
        viewBinding.scrollView.scrollListener = { _, y -> updateTitleAlpha(y) }
        viewBinding.avatarImage.isCircle = true
    }
}
