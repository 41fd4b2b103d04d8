/*
 * Binds brand rows of a left-side column and styles each row by its distance from
 * selectedPosition. The selected row gets a white background, a visible indicator and blue bold
 * text, its two neighbours get the prev/next drawables, and all other rows get a grey background.
 * Changing selectedPosition redraws nothing by itself, so the caller must trigger a rebind.
 */
package f.w.a.m.e.category.car

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import app.recycler.ItemAdapter
import app.recycler.ItemViewHolder
import app.ui.binding2.CategoryTabBinding
import com.lorneno.merchant.R
import com.lorneno.merchant.api.Brand

class CategoryCarBrandAdapter(context: Context) : ItemAdapter<Brand>(context, R.layout.category_item_left) {

    var selectedPosition: Int = 0

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // Rows next to the selected one get rounded-corner backgrounds
        when (position) {
            // Example: with selectedPosition 0, no row matches -1, so row 0 is white, row 1 takes
            // the next drawable and rows 2 onward are grey.
            selectedPosition - 1 -> holder.itemView.setBackgroundResource(R.drawable.goods_category_selected_prev)
            selectedPosition + 1 -> holder.itemView.setBackgroundResource(R.drawable.goods_category_selected_next)
            selectedPosition -> holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.c_ffffff))
            else -> holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.c_f6f7fb))
        }
        val binding = holder.boundData as CategoryTabBinding
        binding.categoryName.text = getItem(position).brandName
        if (position == selectedPosition) {
            binding.indicator.visibility = View.VISIBLE
            binding.categoryName.setTextColor(ContextCompat.getColor(context, R.color.c_1366ff))
            binding.categoryName.paint.isFakeBoldText = true
        } else {
            // Every style set in the selected branch is reset here, because a holder reused from
            // the selected row would otherwise keep it.
            binding.indicator.visibility = View.GONE
            binding.categoryName.setTextColor(ContextCompat.getColor(context, R.color.c_212121))
            binding.categoryName.paint.isFakeBoldText = false
        }
    }

    override fun getBinderClass(position: Int) = CategoryTabBinding::class.java

}
