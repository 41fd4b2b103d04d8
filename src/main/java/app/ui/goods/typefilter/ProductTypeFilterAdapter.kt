/*
 * Shows the fixed filter list All, Car and Parts in goods_item_type rows, with All selected at
 * first. Clicking a row makes it the selected type and rebinds every row so their look follows
 * selectedType. Only then is onTypeSelected notified, so the listener runs after the list has been
 * updated.
 */
package app.ui.goods.typefilter

import android.content.Context
import android.view.View
import app.ui.binding2.CheckedTypeBinding
import com.lorneno.merchant.R
import com.lorneno.merchant.model.ProductTypeEnum
import app.recycler.ItemAdapter
import app.recycler.ItemViewHolder

class ProductTypeFilterAdapter(context: Context) : ItemAdapter<ProductTypeEnum>(context, listOf(ProductTypeEnum.All, ProductTypeEnum.Car, ProductTypeEnum.Parts), R.layout.goods_item_type) {

    /**
     * Setting this field directly does not redraw any row; only a row click calls
     * notifyDataSetChanged.
     */
    var selectedType: ProductTypeEnum = ProductTypeEnum.All
    var onTypeSelected: ((ProductTypeEnum) -> Unit)? = null

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val binding = holder.boundData as CheckedTypeBinding
        val type = getItem(position)
        with(binding){
            tvType.text = getItem(position).desc
            tvType.paint.isFakeBoldText = selectedType == type
            ivChecked.setImageResource(if (selectedType == type) R.drawable.goods_list_type_checked else 0)

            rootView.setOnClickListener {
                selectType(type, it)
            }
        }

    }

    private fun selectType(value: ProductTypeEnum, view: View) {
        selectedType = value

        notifyDataSetChanged()

        onTypeSelected?.invoke(value)

    }


    override fun getBinderClass(position: Int): Class<CheckedTypeBinding> {
        return CheckedTypeBinding::class.java
    }
}
