/*
 * Binds left-hand category rows and styles each row by where it sits relative to selectedPosition.
 * The selected row gets a white background, a visible indicator and bold accent text. The rows
 * just before and after it get their own drawables, and every other row gets a grey background.
 */
package category.list

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import app.recycler.ItemAdapter
import app.recycler.ItemViewHolder
import app.ui.binding2.CategoryTabBinding
import com.lorneno.merchant.R
import com.lorneno.merchant.api.Category

class CategoryLeftAdapter(context: Context) : ItemAdapter<Category>(context, R.layout.category_item_left) {

	@JvmField
	var selectedPosition: Int = 0

	override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
		when (position) {
			// When the selection is 0, this branch matches -1, which no row has. The first row
			// then has no previous-neighbour styling.
			selectedPosition - 1 -> {
				holder.view.setBackgroundResource(R.drawable.goods_category_selected_prev)
			}
			selectedPosition + 1 -> {
				holder.view.setBackgroundResource(R.drawable.goods_category_selected_next)
			}
			selectedPosition -> {
				holder.view.setBackgroundColor(ContextCompat.getColor(context, R.color.c_ffffff))
			}
			else -> {
				holder.view.setBackgroundColor(ContextCompat.getColor(context, R.color.c_f6f7fb))
			}
		}
		// The row's background is set in the branches above and the indicator and text in the
		// branches below. Every style is set in both cases, so a recycled row never keeps the old
		// selection's look.
		val binding = holder.binding as CategoryTabBinding
		binding.categoryName.text = getItem(position).name
		if (position == selectedPosition) {
			binding.indicator.visibility = View.VISIBLE
			binding.categoryName.setTextColor(ContextCompat.getColor(context, R.color.c_1366ff))
			binding.categoryName.paint.isFakeBoldText = true
		} else {
			binding.indicator.visibility = View.GONE
			binding.categoryName.setTextColor(ContextCompat.getColor(context, R.color.c_212121))
			binding.categoryName.paint.isFakeBoldText = false
		}
	}

	/**
	 * Only the old and new rows are notified. Assigning selectedPosition after the notify calls
	 * still works because RecyclerView rebinds those rows on a later layout pass, once the new
	 * value is in place.
	 */
	fun setSelectedPosition(position: Int) {
		notifyItemChanged(selectedPosition)
		notifyItemChanged(position)
		selectedPosition = position
	}

	override fun getBindingClass(viewType: Int): Class<CategoryTabBinding> = CategoryTabBinding::class.java
}
