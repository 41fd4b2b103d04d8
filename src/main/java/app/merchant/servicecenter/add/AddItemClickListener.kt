/*
 * Routes child clicks in the brand list of the merchant add screen: the add button opens the brand
 * dialog, the cancel area asks to remove the brand at that position, and any other child toggles
 * that brand's selection.
 */
package app.merchant.servicecenter.add

import android.text.TextUtils
import android.view.View
import app.recycler.EmptyTouchDispatcher
import com.lorneno.merchant.R
import com.lorneno.merchant.ui.servicecenter.merchant.add.MerchantAddActivity

class AddItemClickListener(private val activity: MerchantAddActivity) : EmptyTouchDispatcher() {

    override fun onChildClick(childView: View?, position: Int) {
        when (childView?.id) {
            R.id.btnAdd -> {
                MerchantAddActivity.showBrandDialog(activity)
            }
            R.id.llCancel -> {
                MerchantAddActivity.showCancelBrandDialog(activity, position)
            }
            else -> {
                //点击品牌item只有在数据不为空的情况下才可以选中
                if (!TextUtils.isEmpty(activity.delegate.brandListAdapter.getItem(position).brandId)) {
                    // Clicking the already selected brand clears the selection with -1, and any
                    // other filled brand becomes the selected one.
                    if (activity.delegate.brandListAdapter.selectedPosition == position) {
                        activity.delegate.selectBrand(-1)
                    } else {
                        activity.delegate.selectBrand(position)
                    }
                }
            }
        }
    }
}
