/*
 * Shows one vehicle per row in a selectable list of MotorModel items, filling name, model and
 * purchase time from the item and registering the row's clDetail view as a click id, so a
 * dispatcher such as VehicleListClickListener can report the tap.
 */
package com.lorneno.merchant.ui.servicecenter.sanbao.add.dialog2

import android.content.Context
import app.recycler.ItemAdapter
import app.recycler.ItemViewHolder
import app.ui.binding2.VehicleItemBinding
import app.util.TextStyleUtils
import com.lorneno.merchant.R
import com.lorneno.merchant.api.MotorModel

class VehicleAdapter(context: Context
) : ItemAdapter<MotorModel>(context, R.layout.vehicle_select_item) {
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.boundData as VehicleItemBinding

        // Each of the three fields is passed to valueOrDefault with the common_no string as its
        // second argument before going into its format string.
        binding.tvVehicleName.text = context.getString(R.string.three_bao_vehicle_name,
            TextStyleUtils.valueOrDefault(item.vehicleName, context.getString(R.string.common_no)))
        binding.tvModel.text = context.getString(R.string.three_bao_vehicle_model,
            TextStyleUtils.valueOrDefault(item.vehicleModel, context.getString(R.string.common_no)))
        binding.tvPurchaseTime.text = context.getString(R.string.three_bao_vehicle_purchase_time,
            TextStyleUtils.valueOrDefault(item.purchaseTime, context.getString(R.string.common_no)))

        holder.addClickId(R.id.clDetail)
    }

    override fun getBinderClass(position: Int): Class<VehicleItemBinding> {
        return VehicleItemBinding::class.java
    }
}
