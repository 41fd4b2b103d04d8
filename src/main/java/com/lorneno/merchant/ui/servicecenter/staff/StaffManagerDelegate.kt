/*
 * Shows a titled page that lists staff in a RecyclerView and opens the add/edit screen, either for
 * a tapped row or, from the empty-state button, for a new entry. The binding is cached in
 * pendingData, so every read of viewBinding returns the same object. staffAdapter sets up the
 * layout manager, divider, adapter and touch listener on the RecyclerView the first time it is
 * read. createPresenter hands the binding root to StaffEmptyPage, whose createView inflates its
 * own empty layout and does not use the title, subtitle or listener arguments it receives.
 */
package com.lorneno.merchant.ui.servicecenter.staff

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.recycler.EmptyTouchDispatcher
import app.servicecenter.staff.list.StaffAdapter
import app.ui.base.BaseTitlePage
import app.ui.loading.EmptyStatePage
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.lorneno.merchant.R
import app.ui.binding2.StaffManagerActivityBinding
import com.lorneno.merchant.ui.servicecenter.staff.add.StaffAddActivity

class StaffManagerDelegate : BaseTitlePage() {
    // Reuses the binding cached on the page, binding the content view on first access
    val viewBinding: StaffManagerActivityBinding by lazy {
        var cached = pendingData as StaffManagerActivityBinding?
        if (cached == null) {
            // bind is called through reflection as a static method, so the receiver is null, and
            // it is given the first child of contentView.
            cached = StaffManagerActivityBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, contentView.getChildAt(0)) as StaffManagerActivityBinding
            pendingData = cached
        }
        cached
    }
    val staffAdapter: StaffAdapter by lazy {
        // Reading staffAdapter for the first time is what sets up the list, because the layout
        // manager, divider and listener are attached inside this lazy block.
        viewBinding.rv.layoutManager = LinearLayoutManager(getActivity())

        RecyclerViewDivider.with(getActivity()).apply {
            // The divider is 0.5dp thick with a 15dp inset at both ends, so the lines stop short
            // of the row edges.
            size(resources2.getDimensionPixelSize(R.dimen.dp_0_5))
            color(ContextCompat.getColor(getActivity(), R.color.c_e9e9e9))
            inset(
                resources2.getDimensionPixelSize(R.dimen.dp_15),
                resources2.getDimensionPixelSize(R.dimen.dp_15)
            )
        }.build().addTo(viewBinding.rv)

        StaffAdapter(getActivity()).also { staffAdapter ->
            viewBinding.rv.adapter = staffAdapter

            viewBinding.rv.addOnItemTouchListener(object : EmptyTouchDispatcher() {
                override fun onChildClick(view: View, position: Int) {
                    // Only clicks on a child whose id is root do anything; any other id falls
                    // through the when without action.
                    when (view.id) {
                        R.id.root -> {
                            // Passing the tapped row's Staff makes StaffAddActivity keep it in
                            // staff, so the form opens prefilled and submits an update.
                            StaffAddActivity.start(getActivity(), staffAdapter.getItem(position))
                        }
                    }
                }
            })
        }
    }

    override fun getLayoutId() = R.layout.staff_manager_activity

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        this.titleView.setText(R.string.service_center_employee_manager)
    }

    /**
     * Reading viewBinding here triggers the lazy bind if nothing has read it yet, and its root
     * must be a LinearLayout to match StaffEmptyPage's parent type.
     */
    override fun createPresenter(view: View) = StaffEmptyPage(
        viewBinding.root,
        getActivity()
    )


    inner class StaffEmptyPage(parent: LinearLayout, context: Activity) :
        EmptyStatePage(parent, context) {

        override fun createView(
            title: String?,
            titleResId: Int,
            subTitle: String?,
            subTitleResId: Int,
            clickListener: View.OnClickListener?
        ): View {
            val emptyView =
                LayoutInflater.from(this@StaffManagerDelegate.getActivity()).inflate(R.layout.staff_layout_empty, null)
            val btnAdd = emptyView.findViewById<Button>(R.id.btnAddStaff)
            btnAdd.setOnClickListener {
                // No Staff is passed here, so StaffAddActivity opens with staff null and submits a
                // new staff member.
                StaffAddActivity.start(this@StaffManagerDelegate.getActivity())
            }
            return emptyView
        }
    }
}
