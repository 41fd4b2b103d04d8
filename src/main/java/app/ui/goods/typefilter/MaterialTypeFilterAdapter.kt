/*
 * Shows a fixed three-row list of material types (All, PICTURE, VIDEO), with All selected at
 * first. A row click stores its type in selectedType, redraws every row so only that row is bold
 * and checked, and then passes the type to onTypeSelected.
 */
package app.ui.goods.typefilter

import android.content.Context
import android.view.View
import app.ui.binding2.CheckedTypeBinding
import com.lorneno.merchant.R
import com.lorneno.merchant.model.MaterialTypeEnum
import app.recycler.ItemAdapter
import app.recycler.ItemViewHolder

class MaterialTypeFilterAdapter(context: Context) : ItemAdapter<MaterialTypeEnum>(context, listOf(MaterialTypeEnum.All, MaterialTypeEnum.PICTURE, MaterialTypeEnum.VIDEO), R.layout.goods_item_type) {

    var selectedType: MaterialTypeEnum = MaterialTypeEnum.All
    var onTypeSelected: ((MaterialTypeEnum) -> Unit)? = null

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val binding = holder.boundData as CheckedTypeBinding
        val type = getItem(position)
        with(binding){
            tvType.text = getItem(position).desc
            tvType.paint.isFakeBoldText = selectedType == type
            // Only the selected row gets the checked drawable; all other rows get resource 0
            // instead.
            ivChecked.setImageResource(if (selectedType == type) R.drawable.goods_list_type_checked else 0)

            rootView.setOnClickListener {
                selectType(type, it)
            }
        }

    }

    private fun selectType(value: MaterialTypeEnum, view: View) {
        selectedType = value

        // Rebinding every row clears the bold text and check mark from the row that was selected
        // before.
        notifyDataSetChanged()

        onTypeSelected?.invoke(value)

    }


    override fun getBinderClass(position: Int): Class<CheckedTypeBinding> {
        return CheckedTypeBinding::class.java
    }
}
