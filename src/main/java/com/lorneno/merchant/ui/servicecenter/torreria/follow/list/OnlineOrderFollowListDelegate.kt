/*
 * The delegate holds the view binding and the order list adapter for the order follow list page,
 * and handles the photo album result. Both properties are lazy, so the first read does the work.
 * Reading orderListAdapter also reads viewBinding, which binds the view first. onResult takes the
 * picked photo, shows a progress dialog and starts the upload through the owning fragment's
 * commonModel. The upload result then comes back to the fragment, not to this class.
 */
package com.lorneno.merchant.ui.servicecenter.torreria.follow.list

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.lorneno.merchant.R
import app.ui.base.BaseSimplePage
import app.ui.binding2.OnlineOrderFollowListFragmentBinding
import core.app.network.request.progress.ProgressListener

class OnlineOrderFollowListDelegate : BaseSimplePage() {

    val viewBinding: OnlineOrderFollowListFragmentBinding by lazy {
        // Reuse the cached binding, otherwise bind the first child of the content view
        var binding = pendingData as OnlineOrderFollowListFragmentBinding?
        if (binding == null) {
            // bind is a static factory on the generated binding class, so it is called with a null
            // receiver, and the first child of contentView must be the root of this page's layout.
            binding = OnlineOrderFollowListFragmentBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, contentView.getChildAt(0)) as OnlineOrderFollowListFragmentBinding
            pendingData = binding
        }
        binding
    }

    val orderListAdapter: OnlineOrderFollowListAdapter by lazy {
        val adapter = OnlineOrderFollowListAdapter(getActivity())
        // Setting up the list here means the RecyclerView gets its layout manager, divider and
        // adapter only on the first read of orderListAdapter, which must come after the content
        // view exists.
        viewBinding.rvOrderList.layoutManager = LinearLayoutManager(getActivity())
        RecyclerViewDivider
            .with(getActivity())
            .size(resources2.getDimensionPixelSize(R.dimen.dp_10))
            .apply {
                // Rows are separated by blank space 10dp high instead of a drawn line, and nothing
                // is added after the last row.
                hideLastDivider()
                asSpace()
            }
            .build()
            .addTo(viewBinding.rvOrderList)
        viewBinding.rvOrderList.adapter = adapter
        return@lazy adapter
    }

    override fun getLayoutId() = R.layout.online_order_follow_list_fragment
    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val owner = fragment as OnlineOrderFollowListFragment?
        if (owner != null && resultCode == -1 && requestCode == owner.requestCode) {
            val pathList = data?.getParcelableArrayListExtra<Photo>(
                "keyOfEasyPhotosResult"
            )
            if (!pathList.isNullOrEmpty()) {
                // Only the first picked photo is uploaded, and an empty or missing list does
                // nothing.
                val path = pathList[0].uri
                owner.delegate.showProgress(owner.getString(R.string.common_image_upload_ing))
                // The upload result arrives through commonModel.attachResult, which the fragment
                // observes.
                owner.commonModel.upload(path, ProgressListener { current, total ->
                    OnlineOrderFollowListFragment.onUploadProgress(current, total)
                })
            }
        }
    }
}
