/*
 * Shows a fixed list of three-guarantee states, draws the selected one with bold text and a check
 * icon, and reports taps through typeChangeListener. Binding reads selectedState. A tap sets it,
 * redraws every row, then calls the listener.
 */
package app.ui.sanbao

import android.content.Context
import android.view.View
import app.recycler.ItemAdapter
import app.recycler.ItemViewHolder
import app.ui.binding2.TypeItemBinding
import com.lorneno.merchant.R
import com.lorneno.merchant.model.SanBaoStateEnum

class SanBaoStateAdapter(context: Context) : ItemAdapter<SanBaoStateEnum>(
    context,
    listOf(
        SanBaoStateEnum.ALL,//全部
        SanBaoStateEnum.RETAILER_WITHDRAWAL,//零售商撤回
        SanBaoStateEnum.PENDING_VERIFICATION,//待核实
        SanBaoStateEnum.AGENT_REVIEW,//经销商审核
        SanBaoStateEnum.AGENT_REJECTION,//经销商驳回
        SanBaoStateEnum.FACTORY_REVIEW,//工厂审核
        SanBaoStateEnum.FACTORY_REJECTION,//工厂驳回
        SanBaoStateEnum.APPROVAL,//审核通过
    ),
    R.layout.san_bao_item_type
) {

    /**
     * Starts at ALL. Assigning it directly neither redraws rows nor calls typeChangeListener.
     */
    var selectedState: SanBaoStateEnum = SanBaoStateEnum.ALL

    var typeChangeListener: ((SanBaoStateEnum) -> Unit)? = null

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val binding = holder.boundData as TypeItemBinding
        val item = getItem(position)
        // The label comes from the entry's desc text itself, not from a string resource.
        binding.tvType.text = item.desc
        binding.tvType.paint.isFakeBoldText = selectedState == item
        // Resource 0 clears the image, so a recycled, formerly selected row loses its check icon.
        binding.ivChecked.setImageResource(if (selectedState == item) R.drawable.goods_list_type_checked else 0)
        binding.rootView.setOnClickListener { selectItem(item, it) }
    }

    private fun selectItem(data: SanBaoStateEnum, view: View) {
        selectedState = data
        // Redrawing all rows clears the old selection's bold text and icon before the listener
        // runs.
        notifyDataSetChanged()
        typeChangeListener?.invoke(data)
    }

    override fun getBinderClass(position: Int): Class<TypeItemBinding> {
        return TypeItemBinding::class.java
    }

}
