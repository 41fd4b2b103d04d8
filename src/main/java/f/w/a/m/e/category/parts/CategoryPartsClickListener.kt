/*
 * Handles a left-list click for parts: selects the row, rebinds all rows, then stores the clicked
 * brand's brandCode as the fragment's brandId and reloads the goods list.
 */
package f.w.a.m.e.category.parts

import android.view.View
import app.recycler.EmptyTouchDispatcher
import com.lorneno.merchant.ui.category.parts.CategoryPartsFragment

class CategoryPartsClickListener(private val fragment: CategoryPartsFragment) : EmptyTouchDispatcher() {

    override fun onItemClick(view: View, position: Int) {
        fragment.delegate.leftCategoryAdapter.apply {
            selectedPosition = position
            notifyDataSetChanged()
        }
        // A null item at this position leaves the selection moved but the goods list unchanged.
        fragment.delegate.leftCategoryAdapter.items[position]?.let { brand ->
            fragment.brandId = brand.brandCode
            fragment.refreshGoodsList()
        }
    }
}
