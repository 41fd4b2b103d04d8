package app.ui.sanbao.fault

import android.app.Activity
import android.text.InputType
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.GridLayoutManager
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.lorneno.merchant.R
import com.lorneno.merchant.api.Faults
import com.lorneno.merchant.ui.servicecenter.sanbao.add.PhotoListAdapter
import com.lorneno.merchant.util.ScrollLinearLayoutManager
import app.torreria.add.IntentionGoodsAdapter
import app.recycler.ItemAdapter
import app.recycler.ItemViewHolder
import app.ui.binding2.RepairFormBinding

class FaultEditAdapter(context: Activity) : ItemAdapter<Faults>(context, R.layout.three_bao_fault_edit_item) {

    var listener: FaultEditListener? = null

    interface FaultEditListener {
        fun onAddPhoto(position: Int)

        fun onRemovePhoto(position: Int)

        fun onDutySelected(position: Int, textView: TextView)

        fun onDealTypeSelected(position: Int, textView: TextView)
    }

    fun onItemRemoveClick(position: Int, view: View) {
        listener?.onRemovePhoto(position)
    }

    fun onDutyClick(position: Int, binding: RepairFormBinding, view: View) {
        listener?.onDutySelected(position, binding.tvDuty)
    }

    fun onDealTypeClick(position: Int, binding: RepairFormBinding, view: View) {
        listener?.onDealTypeSelected(position, binding.tvDealType)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.boundData as RepairFormBinding
        // Views are recycled, so everything below is set up again on each bind.
        binding.rvFaultPhoto.layoutManager = GridLayoutManager(mContext, 3)
        // The divider is added only once per recycled view, otherwise spacing would stack on every
        // rebind.
        if (binding.rvFaultPhoto.itemDecorationCount == 0) {
            val builder = RecyclerViewDivider.h.a(mContext)
                .e(mContext.resources.getDimensionPixelSize(R.dimen.dp_10))
                .c()
            builder.e = true
            builder.a()
                .d(binding.rvFaultPhoto)
        }
        val photoAdapter = PhotoListAdapter(mContext)
        binding.rvFaultPhoto.adapter = photoAdapter
        val list = ArrayList<String>()
        item.images?.run { list.addAll(map { it.url }) }
        // the trailing empty entry is the "add photo" slot, shown while fewer than 9 images exist
        if ((item.images?.size ?: 0) < 9) list.add("")
        photoAdapter.items = list
        // A new touch listener is added on each bind without removing the earlier one, so a
        // recycled view can report taps for several positions.
        binding.rvFaultPhoto.addOnItemTouchListener(FaultAddClickListener(this, position))
        val partsAdapter = IntentionGoodsAdapter(mContext)
        binding.rvParts.run {
            val manager = ScrollLinearLayoutManager(mContext)
            manager.setScrollEnabled(false)
            layoutManager = manager
            // No decoration count check here, so each rebind adds another divider to rvParts.
            RecyclerViewDivider.h.a(mContext)
                .e(mContext.resources.getDimensionPixelSize(R.dimen.dp_0_5))
                .b(ContextCompat.getColor(mContext, R.color.c_e9e9e9))
                .c()
                .a()
                .d(binding.rvParts)
            adapter = partsAdapter
        }
        // Fields are filled before the text watchers are attached, so setting them does not write
        // back into item.
        binding.etPartsCode.text = item.accessoryCode
        binding.etPartsNum.text = item.quantity.toString()
        binding.etFaultDesc.text = item.faultDesc
        binding.tvDuty.text = item.dutyTypeShow
        binding.tvDealType.text = item.solutionTypeShow

        binding.etPartsCode.doAfterTextChanged { item.accessoryCode = it.toString() }
        binding.etPartsNum.inputType = InputType.TYPE_CLASS_NUMBER
        // Text that does not parse as an integer, including empty text, stores null quantity.
        binding.etPartsNum.doAfterTextChanged { item.quantity = it.toString().toIntOrNull() }
        binding.etFaultDesc.doAfterTextChanged { item.faultDesc = it.toString() }

        // The choose-parts button is wired to the photo removal callback.
        binding.chooseParts.setOnClickListener { onItemRemoveClick(position, it) }
        binding.duty.setOnClickListener { onDutyClick(position, binding, it) }
        binding.dealType.setOnClickListener { onDealTypeClick(position, binding, it) }
    }

    override fun getBinderClass(position: Int): Class<RepairFormBinding> {
        return RepairFormBinding::class.java
    }

}
