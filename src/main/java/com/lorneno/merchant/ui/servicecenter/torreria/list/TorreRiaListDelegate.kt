/*
 * Drives a list page of quote records hosted in a fragment. The binding comes from the page's
 * content view, and the RecyclerView is set up once, when the adapter is first requested. Tapping
 * a row opens a detail screen for that row's id. The empty state shows a custom view whose add
 * button opens the add screen. Both navigations pass the billing type from the hosting fragment's
 * arguments, so that argument must be set before either runs.
 */
package com.lorneno.merchant.ui.servicecenter.torreria.list

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.recycler.EmptyTouchDispatcher
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.lorneno.merchant.R
import com.lorneno.merchant.api.OnlineQuoteListResponse
import app.ui.binding2.TorreRiaListFragmentBinding
import com.lorneno.merchant.model.BillingTypeEnum
import app.ui.base.BaseSimplePage
import app.ui.loading.EmptyStatePage
import com.lorneno.merchant.ui.servicecenter.torreria.add.TorreRiaAddActivity
import com.lorneno.merchant.ui.servicecenter.torreria.detail.TorreRiaDetailActivity

class TorreRiaListDelegate : BaseSimplePage() {

    // Reuses the binding cached on the page, binding it reflectively on first use.
    val viewBinding: TorreRiaListFragmentBinding by lazy {
        var cached = pendingData as TorreRiaListFragmentBinding?
        if (cached == null) {
            cached = TorreRiaListFragmentBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(
                    null,
                    contentView.getChildAt(
                        0
                    )
                ) as TorreRiaListFragmentBinding
            pendingData = cached
        }
        cached
    }

    /**
     * Read on first use from the hosting fragment's arguments under "billingTypeEnum". If the
     * fragment is missing, is another type, or lacks the argument, the non-null cast throws.
     */
    val billingTypeEnum: BillingTypeEnum by lazy {
        (fragment as OnlineOrderListFragment?)?.arguments?.getSerializable("billingTypeEnum") as BillingTypeEnum
    }

    /**
     * The first access wires up the RecyclerView in order: the layout manager, a 10dp space
     * between items with none after the last, the adapter and the row tap listener. Being lazy,
     * this runs once, so repeated reads never add extra dividers or listeners.
     */
    val orderListAdapter: TorreRiaListAdapter by lazy {
        viewBinding.rvOrderList.layoutManager = LinearLayoutManager(getActivity<Activity>())
        val divider4 = RecyclerViewDivider.with(getActivity<Activity>()).apply {
            size(resources2.getDimensionPixelSize(R.dimen.dp_10))
            hideLastDivider()
            asSpace()
        }.build()
        divider4.addTo(viewBinding.rvOrderList)

        val adapter = TorreRiaListAdapter(getActivity<Activity>())
        viewBinding.rvOrderList.adapter = adapter
        viewBinding.rvOrderList.addOnItemTouchListener(
            OrderItemClickListener(
                this,
                adapter
            )
        )
        return@lazy adapter
    }

    override fun getLayoutId(): Int {
        return R.layout.online_quotation_list_fragment
    }

    /**
     * Both state factories ignore the view they are given and build a fresh EmptyStateView on the
     * binding's root, which therefore has to be a LinearLayout.
     */
    override fun createPresenter(rootView: View): EmptyStatePage =
        EmptyStateView(this, viewBinding.root, getActivity())

    override fun createStateHolder(content: View): EmptyStatePage =
        EmptyStateView(this, viewBinding.root, getActivity())

    class EmptyStateView(
        private val delegate: TorreRiaListDelegate,
        container: LinearLayout,
        activity: Activity
    ) : EmptyStatePage(
        container,
        activity
    ) {

        companion object {
            private fun onAddClick(delegate: TorreRiaListDelegate, view: View) {
                TorreRiaAddActivity.start(delegate.getActivity<Activity>(), delegate.billingTypeEnum)
            }
        }


        // The text, description and listener arguments are unused. The view always comes from
        // online_quotation_layout_empty, inflated without a parent, and its add button starts
        // TorreRiaAddActivity.
        override fun createView(
            text: String?,
            textRes: Int,
            desc: String?,
            descRes: Int,
            listener: View.OnClickListener?
        ): View {
            val view = LayoutInflater.from(delegate.getActivity<Activity>())
                .inflate(R.layout.online_quotation_layout_empty, null)

            val btnAdd: Button = view.findViewById(R.id.btnAdd)
            btnAdd.setOnClickListener { onAddClick(delegate, it) }
            return view
        }
    }


    private class OrderItemClickListener(
        private val delegate: TorreRiaListDelegate,
        private val adapter: TorreRiaListAdapter
    ) :
        EmptyTouchDispatcher() {
        override fun onItemClick(view: View, position: Int) {
            val context = delegate.getActivity<Activity>()
            val billingTypeEnum = delegate.billingTypeEnum
            // The item at the tapped position must be an OnlineQuoteListResponse, or the cast
            // throws. Only its id, plus the billing type, goes to the detail screen.
            val id = (adapter.getItem(position) as OnlineQuoteListResponse).id
            val intent = Intent(context, TorreRiaDetailActivity::class.java)
                .putExtra("billingTypeEnum", billingTypeEnum)
                .putExtra("id", id)
            context.startActivity(intent)
        }
    }
}
