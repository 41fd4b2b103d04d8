/*
 * Routes clicks in the customer detail brand list. The add button opens the area dialog, the
 * cancel area opens the cancel-authorization dialog for that row, and any other click toggles the
 * row's selection through the delegate.
 */
package app.customer.detail

import android.text.TextUtils
import android.view.View
import app.recycler.EmptyTouchDispatcher
import com.lorneno.merchant.R
import com.lorneno.merchant.ui.servicecenter.customer.detail.CustomerDetailActivity

class BrandSelectListener(
    private val activity: CustomerDetailActivity
) : EmptyTouchDispatcher() {

    override fun onChildClick(view: View?, position: Int) {

        // A null view gives a null id, which falls through to the else branch and is treated as a
        // row click.
        when (view?.id) {
            R.id.btnAdd -> CustomerDetailActivity.showAreaDialog(activity)
            R.id.llCancel -> CustomerDetailActivity.showCancelAuthDialog(activity, position)
            else -> {

                val brandListAdapter = activity.delegate.brandListAdapter
                val brand = brandListAdapter.getItem(position)
                // Rows whose brandId is null or empty ignore clicks.
                if (!TextUtils.isEmpty(brand.brandId)) {

                    // Clicking the chosen row again clears the choice. For example, with
                    // selectedPosition 2 a click on 2 calls selectBrand(-1), while a click on 3
                    // calls selectBrand(3).
                    if (brandListAdapter.selectedPosition == position) {
                        activity.delegate.selectBrand(-1)
                    } else {
                        activity.delegate.selectBrand(position)
                    }
                }
            }
        }
    }
}
