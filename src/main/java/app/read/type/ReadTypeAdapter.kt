/*
 * Two-row list, UnRead then Read, with single selection. The selected row is shown in fake bold
 * with a check image. A tap updates selectedType, rebinds every row and then reports the new type.
 */
package app.read.type

import android.content.Context
import com.lorneno.merchant.R
import com.lorneno.merchant.model.ReadTypeEnum
import app.recycler.ItemAdapter
import app.recycler.ItemViewHolder
import app.ui.binding2.CheckableItemBinding

class ReadTypeAdapter(context: Context) : ItemAdapter<ReadTypeEnum>(
    context,
    listOf(ReadTypeEnum.UnRead, ReadTypeEnum.Read),
    R.layout.read_item_type
) {

    var selectedType = ReadTypeEnum.UnRead

    var selectionListener: ((rte: ReadTypeEnum) -> Unit)? = null

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val binding = holder.boundData as CheckableItemBinding
        val item = getItem(position)
        binding.tvType.text = context.getString(getItem(position).state)
        binding.tvType.paint.isFakeBoldText = selectedType == item
        // Resource id 0 clears the image on rows that are not selected.
        binding.ivChecked.setImageResource(if (selectedType == item) R.drawable.goods_list_type_checked else 0)

        binding.root.setOnClickListener {
            selectedType = item
            // Rebinding all rows is what removes the bold text and check mark from the row
            // selected before.
            notifyDataSetChanged()
            selectionListener?.invoke(item)
        }
    }

    override fun getBinderClass(position: Int): Class<CheckableItemBinding> {
        return CheckableItemBinding::class.java
    }
}
