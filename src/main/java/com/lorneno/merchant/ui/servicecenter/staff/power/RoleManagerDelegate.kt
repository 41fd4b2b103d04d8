/*
 * Builds the role list screen for RoleManagerActivity: its title, view binding, RecyclerView setup
 * and a custom empty state. viewBinding is bound once and stored in pendingData, and rvAdapter,
 * when first read, configures the RecyclerView through that binding, so reading rvAdapter also
 * creates the binding. Both state-holder factories return an EmptyViewProvider, whose empty view
 * offers a button that opens AuthorityManagerActivity.
 */
package com.lorneno.merchant.ui.servicecenter.staff.power

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.recycler.EmptyTouchDispatcher
import app.servicecenter.staff.role.RoleAdapter
import app.ui.base.BaseTitlePage
import app.ui.loading.EmptyStatePage
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.lorneno.merchant.R
import app.ui.binding2.RoleManagerActivityBinding
import com.lorneno.merchant.ui.servicecenter.staff.role.AuthorityManagerActivity

class RoleManagerDelegate : BaseTitlePage() {
    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        titleView.setText(R.string.service_center_role_manager)
    }

    override fun createStateHolder(contentView: View): EmptyStatePage {
        return EmptyViewProvider(viewBinding.root, getActivity())
    }

    override fun getLayoutId(): Int {
        return R.layout.role_manager_activity
    }

    // Binds the already inflated content view once and caches the binding on the page.
    val viewBinding: RoleManagerActivityBinding by lazy {
        // A binding already held in pendingData is reused; otherwise the binding class's static
        // bind method is called by reflection on the first child of the content view, and the
        // result is stored back into pendingData.
        var binding = pendingData as RoleManagerActivityBinding?
        if (binding == null) {
            binding = RoleManagerActivityBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, contentView.getChildAt(0)) as RoleManagerActivityBinding
            pendingData = binding
        }
        binding
    }

    override fun createPresenter(contentView: View): EmptyStatePage {
        return EmptyViewProvider(viewBinding.root, getActivity())
    }

    /**
     * Built on first access: sets a vertical linear layout manager, adds a half-dp divider inset
     * by 15dp on both sides, then creates a RoleAdapter and attaches it to the list.
     */
    val rvAdapter: RoleAdapter by lazy {
        viewBinding.rv.layoutManager = LinearLayoutManager(getActivity())
        val divide = RecyclerViewDivider.with(getActivity())
        divide.size(resources2.getDimensionPixelSize(R.dimen.dp_0_5))
        divide.color(ContextCompat.getColor(getActivity(), R.color.c_e9e9e9))
        divide.inset(
            resources2.getDimensionPixelSize(R.dimen.dp_15),
            resources2.getDimensionPixelSize(R.dimen.dp_15)
        )
        divide.build().addTo(viewBinding.rv)

        val adapter = RoleAdapter(getActivity())
        viewBinding.rv.adapter = adapter

        // Child clicks arrive here by adapter position; the activity registers its own
        // RoleClickHandler on the same list separately.
        viewBinding.rv.addOnItemTouchListener(object : EmptyTouchDispatcher() {
            override fun onChildClick(view: View, position: Int) {
                adapter.getItem(position)
            }
        })

        return@lazy adapter
    }

    /**
     * Replaces the default empty view: createView ignores its text, resource and listener
     * arguments and returns the inflated empty layout with its add-role button wired to open
     * AuthorityManagerActivity.
     */
    private inner class EmptyViewProvider(layout: LinearLayout, activity: Activity) :
        EmptyStatePage(layout, activity) {
        override fun createView(
            errorText: String?,
            emptyResId: Int,
            errorText2: String?,
            errorResId: Int,
            errorClickListener: View.OnClickListener?
        ): View {
            val emptyLayout =
                LayoutInflater.from(this@RoleManagerDelegate.getActivity()).inflate(R.layout.role_layout_empty, null, false)
            val addBtn = emptyLayout.findViewById<Button>(R.id.btnAddRole)
            addBtn.setOnClickListener(this::onAddButtonClick)
            return emptyLayout
        }

        private fun onAddButtonClick(view: View) {
            AuthorityManagerActivity.start(this@RoleManagerDelegate.getActivity())
        }
    }
}
