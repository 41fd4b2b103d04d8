package app.ui.sanbao.fault

import android.app.Activity
import android.text.InputType
import android.text.TextWatcher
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

        fun onChooseParts(position: Int)

        fun onDutySelected(position: Int, textView: TextView)

        fun onDealTypeSelected(position: Int, textView: TextView)
    }

    fun onItemRemoveClick(position: Int, view: View) {
        listener?.onRemovePhoto(position)
    }

    fun onDutyClick(position: Int, binding: RepairFormBinding, view: View) {
        listener?.onDutySelected(position, binding.dutyText)
    }

    fun onDealTypeClick(position: Int, binding: RepairFormBinding, view: View) {
        listener?.onDealTypeSelected(position, binding.dealTypeText)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.boundData as RepairFormBinding
        // Views are recycled, so everything below is set up again on each bind.
        binding.faultPhoto.layoutManager = GridLayoutManager(context, 3)
        // The divider is added only once per recycled view, otherwise spacing would stack on every
        // rebind.
        if (binding.faultPhoto.itemDecorationCount == 0) {
            val builder = RecyclerViewDivider.with(context)
                .size(context.resources.getDimensionPixelSize(R.dimen.dp_10))
                .hideLastDivider()
            builder.asSpace()
            builder.build()
                .addTo(binding.faultPhoto)
        }
        val photoAdapter = PhotoListAdapter(context)
        binding.faultPhoto.adapter = photoAdapter
        val list = ArrayList<String>()
        item.images?.run { list.addAll(map { it.url }) }
        // the trailing empty entry is the "add photo" slot, shown while fewer than 9 images exist
        if ((item.images?.size ?: 0) < 9) list.add("")
        photoAdapter.items = list
        // The earlier bind's touch listener is removed first, so a rebound view reports taps for
        // this position only.
        (binding.faultPhoto.tag as? FaultAddClickListener)?.let { binding.faultPhoto.removeOnItemTouchListener(it) }
        binding.faultPhoto.tag = FaultAddClickListener(this, position).also { binding.faultPhoto.addOnItemTouchListener(it) }
        val partsAdapter = IntentionGoodsAdapter(context)
        binding.partsList.run {
            val manager = ScrollLinearLayoutManager(context)
            manager.setScrollEnabled(false)
            layoutManager = manager
            // The divider is added only once per recycled view, as for faultPhoto above.
            if (itemDecorationCount == 0) RecyclerViewDivider.with(context)
                .size(context.resources.getDimensionPixelSize(R.dimen.dp_0_5))
                .color(ContextCompat.getColor(context, R.color.c_e9e9e9))
                .hideLastDivider()
                .build()
                .addTo(binding.partsList)
            adapter = partsAdapter
        }
        // The earlier bind's watchers are removed and the fields filled before the new watchers
        // are attached, so filling them writes into no item.
        for (field in listOf(binding.partsCode, binding.partsNum, binding.faultDesc)) {
            (field.tag as? TextWatcher)?.let { field.removeTextChangedListener(it) }
        }
        binding.partsCode.setText(item.accessoryCode)
        binding.partsNum.setText(item.quantity.toString())
        binding.faultDesc.setText(item.faultDesc)
        binding.dutyText.text = item.dutyTypeShow
        binding.dealTypeText.text = item.solutionTypeShow

        binding.partsCode.tag = binding.partsCode.doAfterTextChanged { item.accessoryCode = it.toString() }
        binding.partsNum.inputType = InputType.TYPE_CLASS_NUMBER
        // Text that does not parse as an integer, including empty text, stores a quantity of 0.
        binding.partsNum.tag = binding.partsNum.doAfterTextChanged { item.quantity = it.toString().toIntOrNull() ?: 0 }
        binding.faultDesc.tag = binding.faultDesc.doAfterTextChanged { item.faultDesc = it.toString() }

        // The choose-parts button opens the parts picker for this row.
        binding.chooseParts.setOnClickListener { listener?.onChooseParts(position) }
        binding.duty.setOnClickListener { onDutyClick(position, binding, it) }
        binding.dealType.setOnClickListener { onDealTypeClick(position, binding, it) }
    }

    override fun getBinderClass(position: Int): Class<RepairFormBinding> {
        return RepairFormBinding::class.java
    }

}
