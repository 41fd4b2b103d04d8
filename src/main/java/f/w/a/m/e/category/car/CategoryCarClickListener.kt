package f.w.a.m.e.category.car

import android.view.View
import app.recycler.EmptyTouchDispatcher

class CategoryCarClickListener(private val fragment: CategoryCarFragment) : EmptyTouchDispatcher() {

    /**
     * Marks the tapped brand as selected, then loads goods for that brand; the whole list is
     * redrawn because neighbours change too.
     */
    override fun onItemClick(view: View, position: Int) {
        fragment.delegate.brandAdapter.apply {
            // Rebinding every row is needed since the rows above and below the selection also
            // change background.
            selectedPosition = position
            notifyDataSetChanged()
        }
        fragment.delegate.brandAdapter.itemList[position]?.let { brand ->
            fragment.brandId = brand.id
            fragment.refreshGoodsList()
        }
    }
}
