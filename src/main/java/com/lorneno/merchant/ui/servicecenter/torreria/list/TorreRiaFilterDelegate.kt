/*
 * Runs the filter bar above a quotation list. The page layout is bound lazily, and the same
 * binding is then read by every other member. The date panel and the type list can each be opened
 * or closed, and each has an up/down arrow that shows its state. The chosen price sort is stored,
 * and the two price arrows are drawn to match it. A time picker can also be shown; the date it
 * returns goes straight to the listener the caller passes in. The binding needs contentView to be
 * inflated already, so every method here depends on that.
 */
package com.lorneno.merchant.ui.servicecenter.torreria.list

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.util2.AppUtils
import com.lorneno.merchant.R
import app.ui.base.BaseSimplePage
import app.ui.binding2.OnlineQuotationFilterFragmentBinding
import com.lorneno.merchant.model.GoodsPriceSortEnum
import app.read.type.ReadTypeAdapter
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener

class TorreRiaFilterDelegate : BaseSimplePage() {

    /**
     * Must be read only after contentView holds the inflated layout, because bind is called on its
     * first child.
     */
    val viewBinding by lazy {
        // The binding is created once by calling the generated static bind(View) reflectively on
        // the first child of contentView, then cached in pendingData so later reads reuse it.
        pendingData as OnlineQuotationFilterFragmentBinding?
            ?: (OnlineQuotationFilterFragmentBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, contentView.getChildAt(0)) as OnlineQuotationFilterFragmentBinding)
                .also { pendingData = it }
    }

    /**
     * Reading this the first time also gives typeList a vertical layout manager and attaches the
     * adapter. Until some code reads the property, the list has neither.
     */
    val readTypeAdapter by lazy {
        ReadTypeAdapter(context).also {
            viewBinding.typeList.layoutManager = LinearLayoutManager(context)
            viewBinding.typeList.adapter = it
        }
    }

    /**
     * Holds the sort last passed to updateSortArrows; null means no price sort is chosen.
     */
    var sortOrder: GoodsPriceSortEnum? = null

    override fun getContentViewId(): Int = R.layout.online_quotation_filter_fragment

    /**
     * Opening the panel shows the up arrow and closing it shows the down arrow, so the icon always
     * follows the panel.
     */
    fun setDateFilterVisible(visible: Boolean) {
        viewBinding.dateFilterLayout.isVisible = visible
        viewBinding.dateTypeIcon.setImageResource(
            if (visible) {
                R.drawable.goods_list_filter_arrow_up
            } else {
                R.drawable.goods_list_filter_arrow_down
            }
        )
    }

    /**
     * Every branch sets both icons, so no image is left over from the previous sort. ASC shows a
     * dark up arrow and a gray down arrow, DESC shows a gray up arrow and a dark down arrow, and
     * null shows both dark.
     */
    fun updateSortArrows(sort: GoodsPriceSortEnum?) {
        sortOrder = sort
        when (sort) {
            GoodsPriceSortEnum.ASC -> {
                viewBinding.priceUpIcon.setImageResource(R.drawable.goods_list_filter_arrow_up)
                viewBinding.priceDownIcon.setImageResource(R.drawable.goods_list_filter_arrow_down_gray)
            }
            GoodsPriceSortEnum.DESC -> {
                viewBinding.priceUpIcon.setImageResource(R.drawable.goods_list_filter_arrow_up_gray)
                viewBinding.priceDownIcon.setImageResource(R.drawable.goods_list_filter_arrow_down)
            }
            null -> {
                viewBinding.priceUpIcon.setImageResource(R.drawable.goods_list_filter_arrow_up)
                viewBinding.priceDownIcon.setImageResource(R.drawable.goods_list_filter_arrow_down)
            }
        }
    }

    /**
     * Works like setDateFilterVisible but for typeList. It changes only visibility and the arrow,
     * not the adapter or its items.
     */
    fun setListVisible(visible: Boolean) {
        viewBinding.typeList.isVisible = visible
        viewBinding.typeIcon.setImageResource(when {
            visible -> R.drawable.goods_list_filter_arrow_up
            else -> R.drawable.goods_list_filter_arrow_down
        })
    }

    /**
     * 时间选择器
     */
    fun showTimePicker(
        activity: Activity,
        onTimeSelectListener: OnTimeSelectListener
    ) {
        // The keyboard is closed first so it does not sit over the picker, which is placed in the
        // activity's content view and can be dismissed by tapping outside it.
        AppUtils.hideKeyboard(activity)
        // 配置选择器参数后显示
        TimePickerBuilder(activity, onTimeSelectListener)
            .setSubmitText(activity.getString(R.string.address_detail_area_pick_confirm))
            .setCancelText(activity.getString(R.string.address_detail_area_pick_cancel))
            .setSubmitColor(ContextCompat.getColor(activity, R.color.c_333333))
            .setCancelColor(ContextCompat.getColor(activity, R.color.c_999999))
            .setSubCalSize(16)
            .setTitleBgColor(ContextCompat.getColor(activity, R.color.c_ffffff))
            .setBgColor(ContextCompat.getColor(activity, R.color.c_ffffff))
            .setTextColorOut(ContextCompat.getColor(activity, R.color.c_999999))
            .setTextColorCenter(ContextCompat.getColor(activity, R.color.c_1366ff))
            .setLineSpacingMultiplier(2.0f)
            .setContentTextSize(18)
            .setDividerColor(ContextCompat.getColor(activity, R.color.c_1366ff))
            .setOutSideCancelable(true)
            .setDecorView(activity.window.decorView.findViewById<ViewGroup>(android.R.id.content))
            // The options are fully set before the picker is built; later changes would not be
            // part of the shown picker.
            .build().show()
    }
}
