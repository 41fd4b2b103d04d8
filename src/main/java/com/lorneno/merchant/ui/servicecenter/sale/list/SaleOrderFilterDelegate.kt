/*
 * Drives the views of a filter panel for a sale order list. It binds the panel layout, shows or
 * hides the type list and the date panel while flipping their arrow icons, paints the two price
 * arrows from a sort value, and opens a time picker dialog. The only filter value it holds is
 * selectedSort; the owning fragment keeps the rest of the filter state. Callers must use it only
 * after the page's content view exists, because binding reads the first child of contentView.
 */
package com.lorneno.merchant.ui.servicecenter.sale.list

import android.app.Activity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseSimplePage
import app.ui.binding2.FilterPanelBinding
import app.ui.orderfollow2.OrderFollowTypeAdapter
import com.lorneno.merchant.R
import com.lorneno.merchant.model.GoodsPriceSortEnum
import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import app.util2.AppUtils

class SaleOrderFilterDelegate : BaseSimplePage() {
    /**
     * Holds the last value passed to updatePriceSortArrows; null means no price sort is shown.
     */
    var selectedSort: GoodsPriceSortEnum? = null

    override fun getRootLayoutId() = R.layout.sale_order_filter_fragment

    // Binds the first child of the root layout once and caches the binding on the page
    val binding by lazy {
        // A non-null pendingData must already be a FilterPanelBinding or this cast throws; a null
        // one falls through to a fresh bind.
        var viewBinding = pendingData as FilterPanelBinding?
        if (viewBinding == null) {
            // bind(View) is static on the binding class, so it is looked up by reflection and
            // invoked with a null receiver.
            viewBinding = FilterPanelBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, contentView.getChildAt(0)) as FilterPanelBinding
            pendingData = viewBinding
        }
        viewBinding
    }

    /**
     * The first read also gives typeList a vertical LinearLayoutManager and this adapter, so the
     * list is wired only once something reads the property.
     */
    val orderTypeAdapter by lazy {
        val adapter = OrderFollowTypeAdapter(context)
        binding.typeList.layoutManager = LinearLayoutManager(context)
        binding.typeList.adapter = adapter
        adapter
    }

    fun setDateFilterVisible(visible: Boolean) {
        // An up arrow marks the panel open and a down arrow marks it closed; setTypeFilterVisible
        // uses the same pairing.
        binding.layoutDateFilter.visibility = if (visible) View.VISIBLE else View.GONE
        binding.ivDateType.setImageResource(if (visible) R.drawable.goods_list_filter_arrow_up else R.drawable.goods_list_filter_arrow_down)
    }

    fun updatePriceSortArrows(sort: GoodsPriceSortEnum?) {
        selectedSort = sort
        // The active direction keeps its dark arrow and the other turns gray, so ASC shows a dark
        // up arrow and a gray down arrow; null shows both dark.
        when (sort) {
            null -> {
                binding.ivPriceUp.setImageResource(R.drawable.goods_list_filter_arrow_up)
                binding.ivPriceDown.setImageResource(R.drawable.goods_list_filter_arrow_down)
            }
            GoodsPriceSortEnum.ASC -> {
                binding.ivPriceUp.setImageResource(R.drawable.goods_list_filter_arrow_up)
                binding.ivPriceDown.setImageResource(R.drawable.goods_list_filter_arrow_down_gray)
            }
            GoodsPriceSortEnum.DESC -> {
                binding.ivPriceUp.setImageResource(R.drawable.goods_list_filter_arrow_up_gray)
                binding.ivPriceDown.setImageResource(R.drawable.goods_list_filter_arrow_down)
            }
        }
    }

    fun setTypeFilterVisible(visible: Boolean) {
        binding.typeList.visibility = if (visible) View.VISIBLE else View.GONE
        binding.ivType.setImageResource(if (visible) R.drawable.goods_list_filter_arrow_up else R.drawable.goods_list_filter_arrow_down)
    }

    fun showTimePicker(activity: Activity, listener: OnTimeSelectListener) {
        AppUtils.hideKeyboard(getActivity())
        // Time mode is used, and the chosen Date is handed to listener.
        val builder = PickerOptions(PickerOptions.TYPE_PICKER_TIME).apply {
            this.context = activity
            timeSelectListener = listener
        }
        builder.textContentConfirm = activity.getString(R.string.address_detail_area_pick_confirm)
        builder.textContentCancel = activity.getString(R.string.address_detail_area_pick_cancel)
        builder.textColorConfirm = ContextCompat.getColor(activity, R.color.c_333333)
        builder.textColorCancel = ContextCompat.getColor(activity, R.color.c_999999)
        builder.textSizeSubmitCancel = 16
        builder.bgColorTitle = ContextCompat.getColor(activity, R.color.c_ffffff)
        builder.bgColorWheel = ContextCompat.getColor(activity, R.color.c_ffffff)
        builder.textColorOut = ContextCompat.getColor(activity, R.color.c_999999)
        builder.textColorCenter = ContextCompat.getColor(activity, R.color.c_1366ff)
        builder.lineSpacingMultiplier = 2.0f
        builder.textSizeContent = 18
        builder.dividerColor = ContextCompat.getColor(activity, R.color.c_1366ff)
        // The picker is shown in dialog mode, with the activity's content frame as its parent
        // view.
        builder.isDialog = true
        builder.decorView = activity.window.decorView.findViewById(android.R.id.content)
        TimePickerView(builder).show()
    }
}
