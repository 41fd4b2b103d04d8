/*
 * Binds single-choice type filter chips that track their own selection. Tapping a chip stores its
 * position and redraws the whole list.
 */
package category.list

import android.content.Context
import app.recycler.ItemAdapter
import app.recycler.ItemViewHolder
import app.ui.binding2.TypeItemBinding
import com.lorneno.merchant.R
import com.lorneno.merchant.api.Category

class CategoryTypeFilterAdapter(context: Context) : ItemAdapter<Category>(context, R.layout.category_item_type_filter) {

	/**
	 * -1 matches no position, so every chip starts unselected.
	 */
	var selectedPosition = -1

	override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
		val binding = holder.binding as TypeItemBinding
		val item = getItem(position)
		binding.tvType.text = item.name
		binding.tvType.paint.isFakeBoldText = position == selectedPosition
		binding.tvType.setTextColor(context.resources.getColor(
			if (position == selectedPosition) R.color.c_1366ff else R.color.c_212121
		))
		binding.tvType.setBackgroundResource(
			if (position == selectedPosition) R.drawable.category_item_type_filter_select_bg
			else R.drawable.category_three_type_unselect_bg
		)
		binding.rootView.setOnClickListener {
			// The listener captures the position from bind time. The full redraw rebinds every
			// chip, which clears the old highlight and sets fresh listeners.
			selectedPosition = position
			notifyDataSetChanged()
		}
	}

	override fun getBindingClass(viewType: Int): Class<TypeItemBinding> = TypeItemBinding::class.java
}
