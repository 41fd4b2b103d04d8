/*
 * Drives the sale order list page. It binds the fragment's layout lazily, supplies an empty-state
 * view, and builds the list adapter on first use. The billing and follow-entry enums come from the
 * fragment's arguments the first time they are read. The empty state's add button opens one of two
 * billing screens based on DistributorRoleFlag and passes billingTypeEnum along.
 */
package com.lorneno.merchant.ui.servicecenter.sale.list

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.state.flags.DistributorRoleFlag
import app.ui.base.BaseSimplePage
import app.ui.loading.EmptyStatePage
import app.view.AbstractViewHolder
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.lorneno.merchant.R
import app.ui.binding2.ButtonRecyclerRefreshBinding as SaleOrderListFragmentBinding
import com.lorneno.merchant.model.BillingTypeEnum
import com.lorneno.merchant.model.OrderFollowEntryEnum
import com.lorneno.merchant.ui.servicecenter.torreria.add.TorreRiaAddActivity
import com.lorneno.merchant.ui.servicecenter.torreria.add.simple.SimpleSalesBillingActivity

class SaleOrderListDelegate : BaseSimplePage() {

    /**
     * Read once from the fragment's arguments. If the fragment or the argument is missing, the
     * null fails the cast to a non-null BillingTypeEnum on first access.
     */
    private val billingTypeEnum by lazy {
        (fragment as SaleOrderListFragment?)?.arguments?.getSerializable("billingTypeEnum") as BillingTypeEnum
    }

    private val orderFollowEntryEnum by lazy {
        (fragment as SaleOrderListFragment?)?.arguments?.getSerializable("orderFollowEntryEnum") as OrderFollowEntryEnum
    }

    // reuses the binding cached on the base page, otherwise binds the content view and caches it
    val viewBinding: SaleOrderListFragmentBinding by lazy {
        // The first child of contentView must be the root of the bound layout, since the static
        // bind(View) method is called on it through reflection.
        pendingData as SaleOrderListFragmentBinding?
            ?: (SaleOrderListFragmentBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, contentView.getChildAt(0)) as SaleOrderListFragmentBinding).also { pendingData = it }
    }


    /**
     * Reading viewBinding here triggers the lazy bind if it has not happened yet. Both factory
     * methods build a separate EmptyViewCreator over the same root.
     */
    override fun createStateHolder(contentView: View): EmptyStatePage {
        return EmptyViewCreator(this, viewBinding.rootView, getActivity())
    }

    override fun createPresenter(contentView: View): EmptyStatePage {
        return EmptyViewCreator(this, viewBinding.rootView, getActivity())
    }

    /**
     * On first access this sets up the list: a vertical layout manager, 10dp spacing with no gap
     * after the last order, and the new adapter. Being lazy, the divider is added only once.
     */
    val orderListAdapter by lazy {
        viewBinding.rvOrderList.layoutManager = LinearLayoutManager(getActivity<Activity>())
        val divider = RecyclerViewDivider.with(getActivity<Activity>())
            .size(resources2.getDimensionPixelSize(R.dimen.dp_10))
            .hideLastDivider()
            .asSpace()
            .build()
        divider.addTo(viewBinding.rvOrderList)
        SaleOrderListAdapter(getActivity<Activity>()).also {
            viewBinding.rvOrderList.adapter = it
        }
    }

    override fun getLayoutId(): Int = R.layout.sale_order_list_fragment

    class EmptyViewCreator(private val delegate: SaleOrderListDelegate, layout: LinearLayout, activity: Activity) :
        EmptyStatePage(layout, activity) {

        override fun createView(
            title: String?,
            detailType: Int,
            detail: String?,
            btnCount: Int,
            listener: View.OnClickListener?
        ): View {
            // Inflating with a null parent means the root's layout_ attributes are not applied
            // until the base page attaches the view.
            val emptyView = LayoutInflater.from(delegate.getActivity<Activity>())
                .inflate(R.layout.sale_order_layout_empty, null)
            emptyView.findViewById<Button>(R.id.btnAdd).setOnClickListener {
                // Only a flag value of exactly true opens the simple billing screen; false or null
                // opens TorreRiaAddActivity.
                if (DistributorRoleFlag.value == true) {
                    SimpleSalesBillingActivity.start(delegate.getActivity<Activity>(), delegate.billingTypeEnum)
                } else {
                    TorreRiaAddActivity.start(delegate.getActivity<Activity>(), delegate.billingTypeEnum)
                }
            }
            return emptyView
        }
    }
}
