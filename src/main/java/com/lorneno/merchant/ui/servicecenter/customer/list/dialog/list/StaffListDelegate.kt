/*
 * Supplies the view side of the staff list: its view binding, and a list adapter that is attached
 * to the RecyclerView on first use.
 */
package com.lorneno.merchant.ui.servicecenter.customer.list.dialog.list

import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseSimplePage
import app.ui.binding2.RecyclerViewBinding as StaffListFragmentBinding
import app.ui.staff.select.adapter.StaffSelectAdapter
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.lorneno.merchant.R

class StaffListDelegate : BaseSimplePage() {
    /**
     * Reuses a binding already held in pendingData, otherwise binds the first child of contentView
     * and stores it there, so later reads get the same binding.
     */
    val viewBinding by lazy {
        pendingData as StaffListFragmentBinding? ?:
        StaffListFragmentBinding.bind(contentView.getChildAt(0)).also { pendingData = it }
    }


    /**
     * The layout manager, the adapter and a dp_10 spacing with none after the last item are set up
     * inside lazy, so this runs once, on first access.
     */
    val customerListAdapter by lazy {
        StaffSelectAdapter(getActivity()).also {
            viewBinding.rv.layoutManager = LinearLayoutManager(getActivity())
            viewBinding.rv.adapter = it

            RecyclerViewDivider.with(this@StaffListDelegate.getActivity()).run {
                hideLastDivider()
                size(resources2.getDimensionPixelSize(R.dimen.dp_10))
                asSpace()
                build()
            }.addTo(viewBinding.rv)
        }

    }


    override fun getLayoutId() = R.layout.staff_list_fragment

    override fun onInitialize() {
    }

    override fun release() {
        super.release()
        // After the base release, the host activity's status bar style is set again.
        setStatusBarStyle(getActivity())
    }
}
