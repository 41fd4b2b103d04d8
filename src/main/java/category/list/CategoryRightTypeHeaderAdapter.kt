/*
 * Binds a row of category chips for the right-hand type header. The chip at selectedPosition gets
 * the selected background, accent colour and bold text; every other chip is drawn plain.
 */
package category.list

import android.content.Context
import androidx.core.content.ContextCompat
import app.recycler.ItemAdapter
import app.recycler.ItemViewHolder
import app.ui.binding2.CategoryItemBinding
import com.lorneno.merchant.R
import com.lorneno.merchant.api.Category

class CategoryRightTypeHeaderAdapter(context: Context) : ItemAdapter<Category>(context, R.layout.category_item_right_type_header) {

	/**
	 * Starts on the first chip. Changing it redraws nothing by itself, so the adapter must be
	 * notified afterwards.
	 */
	var selectedPosition = 0

	override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
		val binding = holder.binding as CategoryItemBinding
		binding.categoryName.text = getItem(position).name
		// Both branches set background, colour and boldness, so a recycled chip never keeps a
		// stale selected look.
		if (position == selectedPosition) {
			binding.categoryName.setBackgroundResource(R.drawable.category_three_type_select_bg)
			binding.categoryName.setTextColor(ContextCompat.getColor(context, R.color.c_1366ff))
			binding.categoryName.paint.isFakeBoldText = true
		} else {
			binding.categoryName.setBackgroundResource(R.drawable.category_three_type_unselect_bg)
			binding.categoryName.setTextColor(ContextCompat.getColor(context, R.color.c_212121))
			binding.categoryName.paint.isFakeBoldText = false
		}
	}

	override fun getBindingClass(viewType: Int): Class<CategoryItemBinding> = CategoryItemBinding::class.java
}
