/*
 * Supplies the member list screen's views: the lazily bound layout, a recycler configured with a
 * divider and adapter, and the search control visibility. viewBinding is cached in pendingData, so
 * the reflective bind runs only when nothing is cached. The adapter's first access sets up the
 * RecyclerView once. A tapped row opens MemberDetailActivity with that row's item. handleIntent
 * sets the title and the starting search control state.
 */
package com.lorneno.merchant.ui.user.member

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import android.app.Activity
import app.ui.binding2.VipSearchBinding
import member.list.MemberListAdapter
import app.ui.base.BaseTitlePage
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.lorneno.merchant.R
import com.lorneno.merchant.ui.user.member.detail.MemberDetailActivity
import app.recycler.EmptyTouchDispatcher

class MemberListDelegate : BaseTitlePage() {

    val viewBinding: VipSearchBinding by lazy {
        // pendingData must be null or a VipSearchBinding; any other type fails this cast.
        var binding = pendingData as VipSearchBinding?
        if (binding == null) {
            // Binds the first child of the root layout through the generated static bind method and caches it
            val bound = VipSearchBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, contentView.getChildAt(0))
                ?: throw NullPointerException("null cannot be cast to non-null type com.lorneno.merchant.databinding.MemberListActivityBinding")
            binding = bound as VipSearchBinding
            // Caching in pendingData lets later lookups skip the reflective call.
            pendingData = binding
        }
        binding
    }

    override val presenterView: View?
        get() = viewBinding.refreshLayout

    /**
     * First access configures the recycler's layout manager, divider and adapter; later accesses
     * return the same adapter.
     */
    val memberListAdapter by lazy {
        viewBinding.vipList.layoutManager = LinearLayoutManager(getActivity<Activity>())
        RecyclerViewDivider.with(getActivity<Activity>()).apply {
            // Half-dp thick, light grey divider, with no divider after the last row.
            size(resources2.getDimensionPixelSize(R.dimen.dp_0_5))
            color(ContextCompat.getColor(context, R.color.c_e9e9e9))
            hideLastDivider()
        }.build().apply {
            addTo(viewBinding.vipList)
        }
        MemberListAdapter(getActivity<Activity>()).also { adapter ->
            viewBinding.vipList.adapter = adapter
            // The tapped position is looked up in the adapter, and the item goes into the
            // "memberInfo" extra. putExtra needs the item to be Parcelable or Serializable.
            viewBinding.vipList.addOnItemTouchListener(object : EmptyTouchDispatcher() {
                override fun onItemClick(itemView: View, position: Int) {
                    getActivity<Activity>().startActivity(
                        Intent(context, MemberDetailActivity::class.java)
                            .putExtra("memberInfo", adapter.getItem(position))
                    )
                }
            })
        }
    }

    override fun getLayoutId(): Int {
        // The contentView's first child from this layout is what viewBinding binds.
        return R.layout.member_list_activity
    }

    /**
     * The clear icon and the search button are shown and hidden together.
     */
    fun setEmptyState(isEmpty: Boolean) {
        // True makes both views VISIBLE; false makes both GONE, so they also give up their space.
        viewBinding.clearSearchIcon.visibility = if (isEmpty) View.VISIBLE else View.GONE
        viewBinding.searchButton.visibility = if (!isEmpty) View.GONE else View.VISIBLE
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        // The screen title comes from a string resource each time an intent is handled.
        titleView.setText(R.string.user_vip)
        // Starts with the clear icon and the search button hidden.
        setEmptyState(false)
    }

}
