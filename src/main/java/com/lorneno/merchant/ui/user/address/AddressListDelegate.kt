/*
 * Builds the address list page: its title, its view binding, its list with swipe rows and spacing,
 * and its empty state. The lazy adapter sets up the RecyclerView on first access and handles
 * clicks on row children. The edit control opens AddressDetailActivity with the row's AddressInfo.
 * The detail area returns that AddressInfo to the caller as RESULT_OK and closes the page, unless
 * isCheck is set. The isCheck flag comes from the launching Intent in handleIntent. The empty view
 * offers its own add button.
 */
package com.lorneno.merchant.ui.user.address

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.address.AddressListAdapter
import app.ui.base.BaseTitlePage
import app.ui.loading.EmptyStatePage
import app.recycler.EmptyTouchDispatcher
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.lorneno.merchant.R
import app.ui.binding2.AddressListBinding

class AddressListDelegate : BaseTitlePage() {
    override fun getLayoutId() = R.layout.address_list_activity

    /**
     * Reuses a binding already stored in pendingData. Otherwise it binds the first child of
     * contentView and stores the result, so later reads get the same instance.
     */
    val viewBinding: AddressListBinding by lazy {
        pendingData as AddressListBinding? ?: contentView.getChildAt(0).let {
            AddressListBinding.bind(it)
        }.also {
            pendingData = it
        }
    }
    /**
     * Any first access configures the RecyclerView once. This covers the layout manager, the
     * divider, both touch listeners and the adapter, and no other step here repeats that setup.
     */
    val addressListAdapter by lazy {
        viewBinding.addressListView.layoutManager = LinearLayoutManager(getActivity<Activity>())
        // The divider is spacing only, 10dp between rows, with none after the last row.
        val dp10 = resources2.getDimensionPixelSize(R.dimen.dp_10)
        val builder = RecyclerViewDivider.with(getActivity<Activity>())
        builder.size(dp10)
        builder.hideLastDivider()
        builder.asSpace()
        val divider = builder.build()
        divider.addTo(viewBinding.addressListView)
        val addressListAdapter = AddressListAdapter(getActivity<Activity>())
        viewBinding.addressListView.adapter = addressListAdapter
        // Adds row swiping, which exposes the controls the activity's delete confirmation relies
        // on.
        viewBinding.addressListView.addOnItemTouchListener(
            SwipeItemLayout.OnSwipeItemTouchListener(getActivity<Activity>())
        )
        // One touch dispatcher handles both child targets. A click on any other child does
        // nothing.
        viewBinding.addressListView.addOnItemTouchListener(object : EmptyTouchDispatcher() {
            override fun onChildClick(child: View, position: Int) {
                val info = addressListAdapter.getItem(position)
                if (child.id == R.id.vEdit) {
                    val ctx = this@AddressListDelegate.getActivity<Activity>()
                    ctx.startActivity(
                        Intent(ctx, AddressDetailActivity::class.java)
                            .putExtra("addressInfo", info)
                    )
                } else if (child.id == R.id.clDetail) {
                    // When isCheck is false, the row is handed back to the caller through
                    // setResult, and the page then finishes.
                    if (!isCheck) {
                        val intent = Intent()
                        intent.putExtra("addressInfo", info)
                        this@AddressListDelegate.getActivity<AddressListActivity>().setResult(Activity.RESULT_OK, intent)
                        this@AddressListDelegate.getActivity<AddressListActivity>().finish()
                    }
                }
            }
        })
        addressListAdapter
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        // A missing extra counts as false, so by default a detail click returns the address.
        isCheck = intent.getBooleanExtra("isCheck", false)
        titleView.setText(R.string.address_list_title)
    }

    /**
     * The presenter is the same EmptyStatePage that createStateHolder builds and stores.
     */
    override fun createPresenter(view: View): EmptyStatePage {
        return createStateHolder(view)
    }

    override fun createStateHolder(root: View): EmptyStatePage {
        // Kept as the page's state holder, which shows the empty view of an empty first page.
        return EmptyViewFactory(viewBinding.rootLayout, getActivity<Activity>()).also { stateHolder = it }
    }

    private var isCheck: Boolean = false

    inner class EmptyViewFactory(
        parent: LinearLayout,
        activity: Activity
    ) : EmptyStatePage(parent, activity) {

        /**
         * Always inflates the address-specific empty layout. The message, button text and listener
         * arguments are ignored, and its add button opens AddressDetailActivity with no extras.
         */
        override fun createView(
            message: String?,
            messageRes: Int,
            buttonText: String?,
            buttonTextRes: Int,
            listener: View.OnClickListener
        ): View {
            val emptyStateView =
                LayoutInflater.from(this@AddressListDelegate.getActivity<Activity>()).inflate(R.layout.address_layout_empty, null)
            val addView = emptyStateView.findViewById<View>(R.id.vAdd)
            addView.setOnClickListener {
                val ctx = this@AddressListDelegate.getActivity<Activity>()
                ctx.startActivity(Intent(ctx, AddressDetailActivity::class.java))
            }
            return emptyStateView
        }
    }

}
