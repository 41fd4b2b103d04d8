/*
 * One tab page for a single warehouse location. dispatchCreate reads the location and stock type
 * from the arguments and labels the total, available and locked radio buttons with that location's
 * counts. It then makes sure a child list fragment exists in frameLayout. After that, each radio
 * change writes the new type into the list fragment and asks it to refresh. The radio group is
 * hidden for the early-warning type, so in that case the list keeps the type it was created with.
 */
package com.lorneno.merchant.ui.servicecenter.stockquery.distribution.list

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import app.ui.base.BaseFragment
import app.util.AndroidUtils
import com.lorneno.merchant.R
import com.lorneno.merchant.api.WarehouseLocation
import com.lorneno.merchant.model.StockTypeEnum
import com.lorneno.merchant.model.WarehouseModel

class StockDistributionFragment : BaseFragment<StockDistributionDelegate>() {

    /**
     * Set from the arguments in dispatchCreate. It must be set before the list fragment lazy is
     * first read, because the child's arguments and tag are built from it.
     */
    var warehouseLocation: WarehouseLocation? = null

    private val warehouseModel: WarehouseModel by lazy {
        AndroidUtils.getViewModel(this, WarehouseModel::class.java)

    }

    private val distributorId: String by lazy {
        requireArguments().getString("distributorId") ?: ""
    }

    private val specCode: String by lazy {
        requireArguments().getString("specCode") ?: ""
    }

    private val categoryId: String by lazy {
        requireArguments().getString("categoryId") ?: ""
    }

    /**
     * Replaced in dispatchCreate by the argument value, which is null if none was passed.
     */
    var stockType: StockTypeEnum? = StockTypeEnum.StockTotal

    /**
     * The first access reuses a restored list fragment or else creates it and commits it into
     * frameLayout, so the lazy must be read only after the view exists.
     */
    private val stockDistributorListFragment: StockDistributionListFragment by lazy {
        (childFragmentManager.findFragmentByTag(String.format("StockDistributionListFragment-%s", warehouseLocation?.id)) as? StockDistributionListFragment)?.let { return@lazy it }
        val fragment = StockDistributionListFragment()
        val arguments = Bundle()
        arguments.putString("distributorId", distributorId)
        arguments.putString("specCode", specCode)
        arguments.putString("categoryId", categoryId)
        arguments.putParcelable("warehouseLocation", warehouseLocation)
        arguments.putSerializable("stockType", stockType)
        fragment.arguments = arguments
        //使用子的fragmentManager
        val transaction = childFragmentManager.beginTransaction()
        transaction.add(R.id.frameLayout, fragment, String.format("StockDistributionListFragment-%s", warehouseLocation?.id))
        // commit is asynchronous, so the child is attached on a later pass and not by the time
        // this lazy returns.
        transaction.commit()
        fragment
    }

    override fun dispatchCreate() {
        super.dispatchCreate()
        warehouseLocation = requireArguments().getParcelable("warehouseLocation")
        stockType = requireArguments().getSerializable("stockType") as StockTypeEnum?
        if (stockType == StockTypeEnum.StockEarlyWarning) {
            delegate.viewBinding.stockGroup.visibility = View.GONE
        }
        warehouseLocation?.let {
            delegate.viewBinding.totalStockButton.text =
                delegate.getFormattedString(R.string.service_center_stock_total_count, it.totalStock)
            delegate.viewBinding.availableStockButton.text =
                delegate.getFormattedString(R.string.service_center_stock_available_count, it.availableStock)
            delegate.viewBinding.lockedStockButton.text =
                delegate.getFormattedString(R.string.service_center_stock_occupy_count, it.lockedStock)
        }
        // Read only to make the list fragment be found or created now, after warehouseLocation and
        // stockType have been set.
        stockDistributorListFragment
        // Maps the incoming type to its radio button. StockTotal, StockEarlyWarning and a null
        // type all fall through to the total button.
        val id = when (stockType) {
            StockTypeEnum.StockAvailable -> R.id.rbAvailableStock
            StockTypeEnum.StockOccupy -> R.id.rbLockedStock
            else -> R.id.rbTotalStock
        }
        // check runs before the listener is installed, so the initial selection does not trigger a
        // refresh.
        delegate.viewBinding.stockGroup.check(id)
        delegate.viewBinding.stockGroup.setOnCheckedChangeListener { group, checkedId ->
            onStockTypeChanged(group, checkedId)
        }
    }

    private fun onStockTypeChanged(group: RadioGroup, checkedId: Int) {
        val type = when (checkedId) {
            R.id.rbAvailableStock -> StockTypeEnum.StockAvailable
            R.id.rbLockedStock -> StockTypeEnum.StockOccupy
            else -> StockTypeEnum.StockTotal
        }
        // The list fragment holds the type itself; it is set first so that refreshList queries
        // with the new value.
        stockDistributorListFragment.stockType = type
        stockDistributorListFragment.refreshList()
    }

    override fun getDelegateClass(): Class<StockDistributionDelegate> {
        return StockDistributionDelegate::class.java
    }
}
