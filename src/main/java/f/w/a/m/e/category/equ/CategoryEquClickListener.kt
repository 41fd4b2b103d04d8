/*
 * On a left-list click, rebinds only the old and new selected rows. It then sets the fragment's
 * subCategoryId and passes the category id and its childList to goodsListFragment.
 */
package f.w.a.m.e.category.equ

import android.view.View
import app.recycler.EmptyTouchDispatcher
import com.lorneno.merchant.ui.category.equ.CategoryEquFragment

class CategoryEquClickListener(private val fragment: CategoryEquFragment) : EmptyTouchDispatcher() {

    override fun onItemClick(view: View, position: Int) {
        fragment.delegate.leftCategoryAdapter.let { adapter ->
            adapter.notifyItemChanged(adapter.selectedPosition)
            adapter.notifyItemChanged(position)
            // selectedPosition is read for the old row before this assignment, and the rebinds run
            // on a later layout pass, so both rows see the new value.
            adapter.selectedPosition = position
        }
        fragment.delegate.leftCategoryAdapter.items[position]?.let { category ->
            fragment.apply {
                subCategoryId = category.id
                goodsListFragment.updateCategory(category.id, category.childList)
            }
        }
    }
}
