/*
 * Drives a list page of order follow entries: it binds the layout, reads the entry kind from the
 * owning fragment's arguments and, on first use of the adapter, sets up the recycler view. It also
 * handles picker results by showing progress and uploading the first chosen photo through the
 * fragment's model.
 */
package com.lorneno.merchant.ui.servicecenter.torreria.follow_v2.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.lorneno.merchant.R
import app.ui.base.BaseSimplePage
import app.ui.binding2.OnlineOrderFollowListV2FragmentBinding
import com.lorneno.merchant.model.OrderFollowEntryEnum
import core.app.network.request.progress.ProgressListener

class OnlineOrderFollowListV2Delegate : BaseSimplePage() {

    // Reuses the cached binding, otherwise binds the first child of the content view
    val viewBinding: OnlineOrderFollowListV2FragmentBinding by lazy {
        (pendingData as OnlineOrderFollowListV2FragmentBinding?)
            ?: (OnlineOrderFollowListV2FragmentBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, contentView.getChildAt(0)) as OnlineOrderFollowListV2FragmentBinding)
                .also { pendingData = it }
    }

    /**
     * Requires the owning fragment to carry the "orderFollowEntryEnum" argument, read once on
     * first access; a missing fragment or argument fails the cast.
     */
    val orderFollowEntryEnum: OrderFollowEntryEnum by lazy {
        val fragment = this.fragment as OnlineOrderFollowListV2Fragment?
        fragment?.arguments?.getSerializable("orderFollowEntryEnum") as OrderFollowEntryEnum
    }

    override fun getLayoutId(): Int {
        return R.layout.online_order_follow_list_v2_fragment
    }

    /**
     * First access also configures the list: linear layout and 10dp spaces between items but none
     * after the last, and the entry kind is set before the adapter is attached.
     */
    val orderListAdapter by lazy {
        OnlineOrderFollowListV2Adapter(context).also {
            viewBinding.rvOrderList.layoutManager =
                androidx.recyclerview.widget.LinearLayoutManager(context)
            RecyclerViewDivider.with(context)
                .size(resources2.getDimensionPixelSize(R.dimen.dp_10))
                .asSpace()
                .hideLastDivider()
                .build()
                .addTo(viewBinding.rvOrderList)
            it.orderFollowEntryEnum = orderFollowEntryEnum
            viewBinding.rvOrderList.adapter = it
        }
    }

    override fun restoreState(bundle: Bundle?) {
    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val fragment = this.fragment as OnlineOrderFollowListV2Fragment?
        if (fragment != null && resultCode == Activity.RESULT_OK) {
            // Only successful results whose request code equals the fragment's pickCount are
            // handled, and only the first picked photo is uploaded.
            if (requestCode == fragment.pickCount) {
                val uris = data?.getParcelableArrayListExtra<Photo>("keyOfEasyPhotosResult")
                if (!uris.isNullOrEmpty()) {
                    val uri = uris[0].uri
                    fragment.delegate.showProgress(fragment.getString(R.string.common_image_upload_ing))
                    // Upload progress values are passed unchanged to the fragment's
                    // onScrollStateChange.
                    fragment.commonModel.upload(uri, ProgressListener { a, b -> fragment.onScrollStateChange(a, b) })
                }
            }
        }
    }
}
