/*
 * Page delegate for the customer list. It supplies the layout and a view binding resolved from the
 * inflated content. It also holds an adapter that, on first use, configures the RecyclerView.
 */
package com.lorneno.merchant.ui.servicecenter.torreria.dialog.customer.list

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseSimplePage
import app.ui.binding2.CustomerListFragmentBinding
import app.ui.customerselect.adapter.CustomerListAdapter
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.lorneno.merchant.R

class CustomerListDelegate : BaseSimplePage() {

    // Binds reflectively to the first child of the content view and caches the result.
    val viewBinding: CustomerListFragmentBinding by lazy {
        (pendingData as CustomerListFragmentBinding?) ?: (CustomerListFragmentBinding::class.java
            .getMethod("bind", View::class.java)
            .invoke(null, contentView.getChildAt(0)) as CustomerListFragmentBinding)
            .apply { pendingData = this }
    }

    /**
     * The RecyclerView gets its layout manager, this adapter and a dp_10 spacing divider (with
     * none after the last item) only when this property is first read. Nothing is attached to the
     * list before then.
     */
    val customerListAdapter: CustomerListAdapter by lazy {
        CustomerListAdapter(context).apply {
            viewBinding.rv.layoutManager = LinearLayoutManager(context)
            viewBinding.rv.adapter = this
            RecyclerViewDivider.with(context).let {
                it.asSpace()
                it.size(resources2.getDimensionPixelSize(R.dimen.dp_10))
                it.hideLastDivider()
                it.build().addTo(viewBinding.rv)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.customer_list_fragment
    }

    override fun onInitialize() {

    }

    override fun release() {
        super.release()
        setStatusBarStyle(getActivity())
    }

}
