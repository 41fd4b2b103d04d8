/*
 * On a left-list click, marks that row selected and rebinds every row so the neighbour backgrounds
 * move too. It then sets the fragment's brandId from the clicked brand's brandCode and reloads the
 * goods list.
 */
package f.w.a.m.e.category.car

import android.view.View
import app.recycler.EmptyTouchDispatcher
import com.lorneno.merchant.ui.category.car.CategoryCarFragment

class CategoryCarClickListener(private val fragment: CategoryCarFragment) : EmptyTouchDispatcher() {

    override fun onItemClick(view: View, position: Int) {
        fragment.delegate.leftCategoryAdapter.apply {
            selectedPosition = position
            notifyDataSetChanged()
        }
        fragment.delegate.leftCategoryAdapter.items[position]?.let { brand ->
            fragment.brandId = brand.brandCode
            fragment.refreshGoodsList()
        }
    }
}
