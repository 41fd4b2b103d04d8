/*
 * Lists SanBao applications. Each row shows vehicle model, customer, submitter, submit time and a
 * colored state label, plus a horizontal strip of fault descriptions. The state color is chosen by
 * matching item.state against enum desc strings. On every bind the strip gets a new nested
 * FaultAdapter over item.faults, capped at three entries.
 */
package com.lorneno.merchant.ui.servicecenter.sanbao.list2

import android.app.Activity
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.recycler.ItemAdapter
import app.recycler.ItemViewHolder
import app.ui.binding2.FaultApplyBinding
import app.ui.binding2.FaultBinding
import app.util.TextStyleUtils
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.lorneno.merchant.R
import com.lorneno.merchant.api.Faults
import com.lorneno.merchant.api.SanBaoListResponse
import com.lorneno.merchant.model.SanBaoStateEnum

class SanBaoListAdapter(context: Activity
) : ItemAdapter<SanBaoListResponse>(context, R.layout.three_bao_list_item) {
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.boundData as FaultApplyBinding

        // item.state is compared by equality with each desc value. The withdrawal state and both
        // rejection states share c_ff484f, so a state equal to AGENT_REJECTION.desc gets that
        // color. A state that matches no listed desc falls back to c_999999.
        val color = when (item.state) {
            SanBaoStateEnum.RETAILER_WITHDRAWAL.desc,
            SanBaoStateEnum.AGENT_REJECTION.desc,
            SanBaoStateEnum.FACTORY_REJECTION.desc -> R.color.c_ff484f
            SanBaoStateEnum.APPROVAL.desc -> R.color.c_00C7CC
            SanBaoStateEnum.PENDING_VERIFICATION.desc -> R.color.c_ff9f48
            else -> R.color.c_999999
        }

        binding.tvMotorModel.text = context.getString(R.string.three_bao_vehicle_model,
            TextStyleUtils.valueOrDefault(item.motorModel, context.getString(R.string.common_no)))
        binding.tvCustomer.text = context.getString(R.string.service_center_customer_name_s,
            TextStyleUtils.valueOrDefault(item.customerName, context.getString(R.string.common_no)))
        binding.tvApplyUser.text = context.getString(R.string.three_bao_submit_person_colon,
            TextStyleUtils.valueOrDefault(item.applyUser, context.getString(R.string.common_no)))
        binding.tvApplyTime.text = context.getString(R.string.three_bao_submit_time_colon,
            TextStyleUtils.valueOrDefault(item.applyTime, context.getString(R.string.common_no)))
        // The label text comes from stateShow while its color comes from state, so the two fields
        // are read independently.
        binding.tvState.text = TextStyleUtils
            .valueOrDefault(item.stateShow, context.getString(R.string.common_no))
        binding.tvState.setTextColor(ContextCompat.getColor(context, color))
        // A new horizontal LinearLayoutManager and FaultAdapter replace the earlier ones on each
        // bind, so a recycled row shows this item's faults rather than the previous item's.
        binding.rvFault.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvFault.adapter = FaultAdapter(context, item.faults)
        // The divider decoration is added to each list only once.
        if (binding.rvFault.itemDecorationCount == 0) {
            val divider = RecyclerViewDivider
                .with(context)
                .size(context.resources.getDimensionPixelSize(R.dimen.dp_5))
                .apply { asSpace() }
                .build()
            divider.addTo(binding.rvFault)
        }
    }

    override fun getBinderClass(position: Int): Class<FaultApplyBinding> {
        return FaultApplyBinding::class.java
    }

    /**
     * Binds only the faultDesc text of each fault; the list parameter is nullable and is passed
     * straight from item.faults.
     */
    class FaultAdapter(context: Context, list: List<Faults>?
    ) : ItemAdapter<Faults>(context, list, R.layout.san_bao_list_fault_item) {
        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val faults = getItem(position)
            val binding = holder.boundData as FaultBinding

            binding.tvFault.text = faults.faultDesc
        }

        // The list item shows at most three faults
        override fun getItemCount(): Int {
            // With five faults the base count is 5 and 3 is returned, so only positions 0 to 2 are
            // bound; with two faults, 2 is returned unchanged.
            val itemCount = super.getItemCount()

            return if (itemCount > 3) 3 else itemCount
        }

        override fun getBinderClass(position: Int): Class<FaultBinding> {
            return FaultBinding::class.java
        }
    }
}
