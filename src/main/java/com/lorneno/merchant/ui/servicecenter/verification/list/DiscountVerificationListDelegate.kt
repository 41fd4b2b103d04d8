/*
 * Supplies the discount verification list page. Its binding comes lazily from the first child of
 * contentView, and the list adapter is built on first access. That access also gives rvList a
 * vertical layout, 8dp gaps between items and a touch listener, so reading discountListAdapter is
 * enough to trigger all of this setup.
 */
package com.lorneno.merchant.ui.servicecenter.verification.list

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.lorneno.merchant.R
import app.ui.base.BaseSimplePage
import app.ui.binding2.DiscountVerificationListFragmentBinding
import app.coupon.verification.VerificationAdapter
import app.recycler.EmptyTouchDispatcher

class DiscountVerificationListDelegate : BaseSimplePage() {
    override fun getLayoutId() = R.layout.discount_verification_list_fragment
    val viewBinding by lazy { DiscountVerificationListFragmentBinding.bind(contentView.getChildAt(0)) }

    /**
     * Being lazy, the divider and touch listener are added once, however often the adapter is
     * read.
     */
    val discountListAdapter by lazy {
        viewBinding.rvList.layoutManager = LinearLayoutManager(getActivity())
        RecyclerViewDivider.with(getActivity()).apply {
            size(resources2.getDimensionPixelSize(R.dimen.dp_8))
            asSpace()
        }.build().addTo(viewBinding.rvList)
        VerificationAdapter(getActivity()).apply {
            viewBinding.rvList.adapter = this
            viewBinding.rvList.addOnItemTouchListener(object : EmptyTouchDispatcher() {
                override fun onItemClick(itemView: View, position: Int) {
                }
            })
        }
    }
}
