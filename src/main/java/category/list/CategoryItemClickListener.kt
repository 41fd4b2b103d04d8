/*
 * Handles taps on the category header list: marks the tapped row selected, redraws every row,
 * stores that row's category id on the fragment, then reloads its goods.
 */
package category.list

import android.view.View
import app.recycler.EmptyTouchDispatcher
import com.lorneno.merchant.ui.category.CategoryGoodsListFragment

class CategoryItemClickListener(val fragment: CategoryGoodsListFragment) : EmptyTouchDispatcher() {

	override fun onItemClick(view: View, position: Int) {
		fragment.viewDelegate.categoryHeaderAdapter.apply {
			selectedPosition = position
			notifyDataSetChanged()
		}
		fragment.selectedTypeId = fragment.viewDelegate.categoryHeaderAdapter.getItem(position).id
		fragment.refreshGoodsList()
	}
}
