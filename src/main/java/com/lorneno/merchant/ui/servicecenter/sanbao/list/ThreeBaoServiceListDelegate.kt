/*
 * Sets up the view side of the SanBao service list: it binds the layout, configures the
 * RecyclerView and adapter, and builds the empty-state view. orderListAdapter is lazy, so the
 * RecyclerView is first configured when something reads it; the fragment's pageWrapper is what
 * reads it. Tapping a row opens SanBaoDetailActivity for that item. DistributorRoleFlag controls
 * whether the header button layout and the empty view's btnAdd are shown, and btnAdd opens
 * AuthorizeActivity. createStateHolder and createPresenter both build the same kind of
 * EmptyStatePage over rootLayout.
 */
package com.lorneno.merchant.ui.servicecenter.sanbao.list

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.lorneno.merchant.R
import app.ui.binding2.ThreeBaoServiceListFragmentBinding
import com.lorneno.merchant.ui.servicecenter.authorize.AuthorizeActivity
import com.lorneno.merchant.ui.servicecenter.sanbao.detail.SanBaoDetailActivity
import com.lorneno.merchant.ui.servicecenter.sanbao.list2.SanBaoListAdapter
import app.recycler.EmptyTouchDispatcher
import app.state.flags.DistributorRoleFlag
import app.ui.base.BaseSimplePage
import app.ui.loading.EmptyStatePage

class ThreeBaoServiceListDelegate : BaseSimplePage() {
    // Binds the first child of the content view once and keeps it in the delegate's binding cache
    val viewBinding by lazy {
        (pendingData as ThreeBaoServiceListFragmentBinding?)
            ?: (ThreeBaoServiceListFragmentBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, contentView.getChildAt(0)) as ThreeBaoServiceListFragmentBinding)
                .also { pendingData = it }
    }

    /**
     * Because this is lazy, the layout manager, the divider and the touch listener are attached
     * only once, on first access, together with the adapter.
     */
    val orderListAdapter by lazy {
        viewBinding.rvList.apply {
            layoutManager = LinearLayoutManager(getActivity<Activity>())
            // Adds a blank space of dp_10 between items and none after the last one, so no gap
            // trails the final row.
            RecyclerViewDivider.with(getActivity<Activity>())
                .size(this@ThreeBaoServiceListDelegate.resources2.getDimensionPixelSize(R.dimen.dp_10))
                .hideLastDivider()
                .asSpace()
                .build()
                .addTo(this)
        }
        val adapter = SanBaoListAdapter(getActivity<Activity>())
        viewBinding.rvList.adapter = adapter
        viewBinding.rvList.addOnItemTouchListener(object : EmptyTouchDispatcher() {
            override fun onItemClick(view: View?, position: Int) {
                // The tapped position is passed straight to getItem on the adapter built above, so
                // the list and the adapter's data must stay in step.
                val item = adapter.getItem(position)
                val context = getActivity<Activity>()
                // The item's id is sent under the "orderId" extra, which is the only data the
                // detail screen receives.
                context.startActivity(
                    Intent(context, SanBaoDetailActivity::class.java).putExtra("orderId", item.id)
                )
            }
        })
        adapter
    }

    override fun getLayoutId(): Int = R.layout.three_bao_service_list_fragment

    override fun onInitialize() {
        // Comparing with `== true` makes a null flag value count as false, so the buttons stay
        // hidden until the flag is explicitly true.
        viewBinding.buttonLayout.visibility =
            if (DistributorRoleFlag.value == true) View.VISIBLE else View.GONE
    }

    override fun createStateHolder(innerView: View): EmptyStatePage {
        return object : EmptyStatePage(viewBinding.rootLayout, getActivity<Activity>()) {

            /**
             * The title, subtitle and listener arguments are ignored, so every empty state shows
             * the same fixed layout.
             */
            override fun createView(
                title: String?,
                titleRes: Int,
                subtitle: String?,
                subtitleRes: Int,
                listener: View.OnClickListener?
            ): View {
                // Inflating with a null parent means the XML root's layout params are not resolved
                // against any parent.
                return LayoutInflater.from(this@ThreeBaoServiceListDelegate.getActivity<Activity>())
                    .inflate(R.layout.three_bao_layout_empty, null)
                    .also {
                        it.findViewById<Button>(R.id.btnAdd).apply {
                            // The flag is read when the empty view is created rather than in
                            // onInitialize, so its value at that moment decides whether btnAdd
                            // shows.
                            visibility =
                                if (DistributorRoleFlag.value == true) View.VISIBLE else View.GONE
                            setOnClickListener { view ->
                                val context = this@ThreeBaoServiceListDelegate.getActivity<Activity>()
                                context.startActivity(
                                    Intent(context, AuthorizeActivity::class.java)
                                )
                            }
                        }
                    }
            }

        }
    }

    /**
     * Each call builds a new, separate EmptyStatePage through createStateHolder.
     */
    override fun createPresenter(innerView: View): EmptyStatePage {
        return createStateHolder(innerView)
    }
}
