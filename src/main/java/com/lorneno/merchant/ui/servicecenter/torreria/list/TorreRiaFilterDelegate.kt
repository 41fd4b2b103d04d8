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
import com.lorneno.merchant.databinding.TorreRiaFilterFragmentBinding
import com.lorneno.merchant.model.GoodsPriceSortEnum
import f.d.a.g.a
import f.d.a.h.g_2
import f.d.a.j.f_2

class TorreRiaFilterDelegate : BaseSimplePage() {

    private val viewBinding by lazy {
        // The binding is created once by calling the generated static bind(View) reflectively on
        // the first child of contentView, then cached in data so later reads reuse it.
        data as TorreRiaFilterFragmentBinding?
            ?: (TorreRiaFilterFragmentBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, contentView.getChildAt(0)) as TorreRiaFilterFragmentBinding)
                .also { data = it }
    }

    private val readTypeAdapter by lazy {
        // Creating the adapter also attaches it and a vertical layout manager to typeList, so the
        // list is only wired up on first access of readTypeAdapter.
        ReadTypeAdapter(context).also {
            viewBinding.typeList.layoutManager = LinearLayoutManager(context)
            viewBinding.typeList.adapter = it
        }
    }

    /**
     * Holds the last value passed to updateSortArrows; null means no price sort is applied.
     */
    var sortOrder: GoodsPriceSortEnum? = null

    override fun getContentViewId(): Int = R.layout.online_quotation_filter_fragment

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
     * ASC highlights only the up arrow and DESC only the down arrow; null shows both arrows in
     * their normal colour, with neither greyed out.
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
        onTimeSelectListener: g_2
    ) {
        // The keyboard is hidden first so it does not cover the picker.
        AppUtils.hideKeyboard(context)
        // 配置选择器参数后显示
        val pickerOptions = a(2)
        pickerOptions.Q = activity
        pickerOptions.b = onTimeSelectListener
        com.lorneno.merchant.R = activity.getString(R.string.address_detail_area_pick_confirm)
        pickerOptions.S = activity.getString(R.string.address_detail_area_pick_cancel)
        pickerOptions.U = ContextCompat.getColor(activity, R.color.c_333333)
        pickerOptions.V = ContextCompat.getColor(activity, R.color.c_999999)
        pickerOptions.Z = 16
        pickerOptions.Y = ContextCompat.getColor(activity, R.color.c_ffffff)
        pickerOptions.X = ContextCompat.getColor(activity, R.color.c_ffffff)
        pickerOptions.c0 = ContextCompat.getColor(activity, R.color.c_999999)
        pickerOptions.d0 = ContextCompat.getColor(activity, R.color.c_1366ff)
        pickerOptions.g0 = 2.0f
        pickerOptions.b0 = 18
        pickerOptions.e0 = ContextCompat.getColor(activity, R.color.c_1366ff)
        pickerOptions.i0 = true
        // Rooting the picker in the activity's content view makes it overlay the current screen.
        pickerOptions.O = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)
        // The options object is fully filled before being handed over; fields set after this call
        // would not be part of the shown picker.
        f_2(pickerOptions).h()
    }
}
