/*
 * Renders one fault record per row in an after-sale detail list: an ordinal label, part code, name
 * and quantity, fault description, duty and solution text, and a nested three-column photo grid.
 * Each bind gives the grid a new PhotoAdapter filled with the URLs of the fault's images, plus a
 * touch listener whose click handler does nothing.
 */
package com.lorneno.merchant.ui.servicecenter.sanbao.add.fault

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import app.recycler.ItemAdapter
import app.recycler.ItemViewHolder
import app.ui.binding2.AfterSaleDetailBinding
import app.util.TextStyleUtils
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.lorneno.merchant.R
import com.lorneno.merchant.api.Faults

class FaultDetailAdapter(context: Context
) : ItemAdapter<Faults>(context, R.layout.three_bao_fault_detail_item) {
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.boundData as AfterSaleDetailBinding

        // The ordinal is one-based, so the first row (position 0) passes 1 to toChineseNumber.
        binding.tvOrder.text = context.getString(R.string.three_bao_fault_order_value,
            TextStyleUtils.toChineseNumber(position + 1))
        binding.tvPartsNo.text = context.getString(R.string.three_bao_parts_code_value,
            TextStyleUtils.valueOrNone(item.accessoryCode))
        binding.tvPartsName.text = context.getString(R.string.three_bao_parts_name_value,
            TextStyleUtils.valueOrNone(item.accessoryName))
        binding.tvPartsNumber.text = context.getString(R.string.three_bao_parts_number_value,
            item.quantity)
        binding.tvFault.text = context.getString(R.string.three_bao_fault_desc_value,
            TextStyleUtils.valueOrNone(item.faultDesc))
        binding.tvDuty.text = context.getString(R.string.three_bao_fault_responsibility_value,
            item.dutyTypeShow)
        binding.tvDealType.text = context.getString(R.string.three_bao_fault_processing_method_value,
            item.solutionTypeShow)

        // The grid is set to three photo columns with a single divider.
        binding.rvPhoto.run {
            layoutManager = GridLayoutManager(context, 3)

            // The divider is built on every bind as dp_10 spacing with no divider after the last
            // item, but it is attached only when the grid has no decoration yet.
            val divider = RecyclerViewDivider
                .with(context)
                .size(context.resources.getDimensionPixelSize(R.dimen.dp_10))
                .hideLastDivider()
                .apply { asSpace() }
                .build()
            // The divider is attached only once, so a recycled row keeps a single decoration.
            if (itemDecorationCount == 0) divider.addTo(binding.rvPhoto)
        }
        val photoAdapter = PhotoAdapter(context)
        binding.rvPhoto.adapter = photoAdapter
        // Each image's url is copied into an ArrayList sized to the image count, so two images
        // give a two-entry list; when images is null, items is never assigned on the new adapter.
        item.images?.let {
            photoAdapter.items = it.mapTo(ArrayList(it.size)) {
                it.url
            }
        }
        binding.rvPhoto.addOnItemTouchListener(NoopTouchListener())
    }

    override fun getBinderClass(position: Int): Class<AfterSaleDetailBinding> {
        return AfterSaleDetailBinding::class.java
    }
}
