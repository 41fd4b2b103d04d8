/*
 * Shows the four fixed goods filter types as a single-choice list, with PLATFORM_RECOMMEND
 * selected at first and the selected row drawn bold with a check icon. A row click goes through
 * the companion onItemClick, which stores the type and rebinds through setSelectedType, then
 * invokes onItemSelected. Calling setSelectedType directly updates the rows without firing the
 * callback.
 */
package app.goods.touch

import android.content.Context
import android.view.View
import app.recycler.ItemAdapter
import app.recycler.ItemViewHolder
import app.ui.binding2.CheckedTypeBinding
import com.lorneno.merchant.R
import com.lorneno.merchant.model.GoodsFilterTypeEnum

class GoodsFilterTypeAdapter(context: Context)
    : ItemAdapter<GoodsFilterTypeEnum>(
    context,
    listOf(
        GoodsFilterTypeEnum.PLATFORM_RECOMMEND,
        GoodsFilterTypeEnum.NEW_RECOMMEND,
        GoodsFilterTypeEnum.DISCOUNT,
        GoodsFilterTypeEnum.VIP),
    R.layout.goods_item_type) {

    private var selectedType = GoodsFilterTypeEnum.PLATFORM_RECOMMEND
    var onItemSelected: ((value: GoodsFilterTypeEnum) -> Unit)? = null

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val binding = holder.boundData as CheckedTypeBinding
        val type = getItem(position)
        binding.tvType.text = context.getString(getItem(position).descRes)
        binding.tvType.paint.isFakeBoldText = selectedType == type
        // Resource 0 clears the image, so a recycled row that was once checked loses its icon.
        binding.ivChecked.setImageResource(if (selectedType == type) R.drawable.goods_list_type_checked else 0)
        binding.rootView.setOnClickListener {
            onItemClick(this, type, it)
        }
    }

    override fun getBinderClass(position: Int) = CheckedTypeBinding::class.java

    fun setSelectedType(value: GoodsFilterTypeEnum) {
        selectedType = value
        // Every row is rebound, because the row that was selected before must also drop its bold
        // text and icon.
        notifyDataSetChanged()
    }

    companion object {
        private fun onItemClick(adapter: GoodsFilterTypeAdapter, item: GoodsFilterTypeEnum, view: View) {
            adapter.setSelectedType(item)
            adapter.onItemSelected?.invoke(item)
        }
    }
}
