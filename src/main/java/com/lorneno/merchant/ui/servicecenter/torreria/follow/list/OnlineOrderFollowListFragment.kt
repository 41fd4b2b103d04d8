/*
 * The fragment shows the follow-up entries of one order and runs actions on each entry. It reads
 * its order keys and permission flags from the arguments set by newInstance. dispatchCreate
 * registers observers on the models' LiveData, installs the adapter's action listener, and then
 * calls loadDetail. Loading goes through orderDeal and orderDealData into onDetailLoaded. An
 * upload opens the album, the delegate uploads the photo, attachResult calls onImageUploaded, that
 * calls businessDeal with the URL, and onActionSuccess reloads. selectedItemId carries the tapped
 * entry across these asynchronous steps.
 */
package com.lorneno.merchant.ui.servicecenter.torreria.follow.list

import app.util.AndroidUtils
import android.Manifest
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.wanglu.photoviewerlibrary.PhotoViewer
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.ui.orderfollow.ConfirmDialogListener
import com.huantansheng.easyphotos.EasyPhotos
import com.lorneno.merchant.R
import com.lorneno.merchant.api.Attach
import com.lorneno.merchant.api.OrderChildDetail
import app.ui.dialog.ConfirmDialog
import com.lorneno.merchant.base.framework.InfoResult
import app.ui.base.BaseFragment
import app.image.ImageLoader
import com.lorneno.merchant.model.CategoryTypeEnum
import com.lorneno.merchant.model.CommonModel
import com.lorneno.merchant.model.OrderFollowTypeEnum
import com.lorneno.merchant.model.SaleManagerModel
import app.state.flags.RetailOrderRefreshFlag
import com.lorneno.merchant.ui.scan.ob.OutboundScanActivity
import com.huantansheng.easyphotos.setting.Setting
import app.ui.orderfollow.GlideImageLoader
import app.ui.orderfollow.OrderFollowClickListener

class OnlineOrderFollowListFragment : BaseFragment<OnlineOrderFollowListDelegate>() {

    private val saleManagerModel: SaleManagerModel by lazy { AndroidUtils.getViewModel(this, SaleManagerModel::class.java) }
    val commonModel: CommonModel by lazy { AndroidUtils.getViewModel(this, CommonModel::class.java) }

    /**
     * Missing strings become "" rather than null, and each value is read on first use, so
     * requireArguments throws if the fragment was created without arguments.
     */
    private val orderType by lazy { requireArguments().getString("orderType") ?: "" }
    private val orderId by lazy { requireArguments().getString("orderId") ?: "" }
    private val categoryType by lazy { requireArguments().getString("categoryType") ?: "" }
    private val permissionForUpdate by lazy { requireArguments().getBoolean("permissionForUpdate", false) }
    private val permissionForDeal by lazy { requireArguments().getBoolean("permissionForDeal", false) }

    /**
     * This is overwritten on every action tap. It stays null until the first tap, and in that case
     * an upload result starts no business deal.
     */
    private var selectedItemId: String? = null
    /**
     * This defaults to 0, so a confirm result that arrives before any row was chosen updates the
     * first row.
     */
    var selectedPosition: Int = 0
    /**
     * The same value starts the album and is matched in the delegate's onResult, so changing it in
     * one place alone breaks the photo flow.
     */
    var requestCode = 1

    override fun getDelegateClass() = OnlineOrderFollowListDelegate::class.java

    override fun dispatchCreate() {
        super.dispatchCreate()

        // The list is reloaded only through loadDetail, so pull-to-refresh and paging are switched
        // off.
        delegate.viewBinding.refreshLayout.setEnableRefresh(false)
        delegate.viewBinding.refreshLayout.setEnableLoadMore(false)

        // The observers are bound to viewLifecycleOwner, so they detach when the view is destroyed
        // and attach again when the view is recreated.
        saleManagerModel.orderDealData.observe(viewLifecycleOwner) {
            onDetailLoaded(it)
        }

        saleManagerModel.confirmOrderData.observe(viewLifecycleOwner) {
            onDeliverySuccess(it)
        }

        saleManagerModel.businessDealData.observe(viewLifecycleOwner) {
            onActionSuccess(it)
        }

        commonModel.attachResult.observe(viewLifecycleOwner) { onImageUploaded(it) }
        // Every emission reloads the detail, whatever Boolean it carries.
        RetailOrderRefreshFlag.observe(viewLifecycleOwner) { onRefreshRequested(it) }
        delegate.viewBinding.rvOrderList.addOnItemTouchListener(OrderFollowClickListener(this))

        // The id is recorded before the branch so that the asynchronous upload result can later
        // find the entry it belongs to.
        delegate.orderListAdapter.progressListener = { _type, businesses ->
            this@OnlineOrderFollowListFragment.selectedItemId = businesses.id

            when (_type) {

                OnlineCarProgressAdapter.ProgressType.Check -> {
                    val url = businesses.handleData
                    // A Check with no handleData does nothing, and otherwise the URL is shown full
                    // screen through PhotoViewer with Glide loading.
                    if (url != null) {
                        val imgView = ImageView(activity)
                        PhotoViewer.run {
                            setClickSingleImg(url, imgView)
                            setShowImageViewInterface(GlideImageLoader())
                            start(delegate.fragment!!.activity!! as AppCompatActivity)
                        }
                    }
                }

                OnlineCarProgressAdapter.ProgressType.Upload -> {
                    val builder = EasyPhotos.createAlbum(
                        delegate.getActivity<FragmentActivity>(),
                        true,
                        false,
                        ImageLoader.getInstance()
                    )
                    // The Setting values are assigned before start so the album opens with the
                    // puzzle and clean menus hidden, and the pick returns to the delegate under
                    // requestCode.
                    Setting.fileProviderAuthority = String.format("%s.android7.fileprovider", "com.lorneno.merchant")
                    Setting.showPuzzleMenu = false
                    Setting.showCleanMenu = false
                    Setting.cameraLocation = 0
                    builder.start(requestCode)
                }

                OnlineCarProgressAdapter.ProgressType.Deal -> {
                    // Deal passes an empty third argument, while the upload path passes the
                    // uploaded URL, and both results end in onActionSuccess, which reloads.
                    delegate.showProgress(null)
                    saleManagerModel.businessDeal(orderType, businesses.id, "")
                }
            }
        }

        loadDetail()
    }

    private fun onDeliverySuccess(result: InfoResult<*>) {
        delegate.dismissProgress()
        // On success only the local row changes: its state becomes the WaitDelivery type and just
        // that position is redrawn, with no reload.
        if (result.isSuccess) {
            // The row whose confirm was tapped (set by OrderFollowClickListener) is the one
            // updated.
            delegate.orderListAdapter
                .getItem(selectedPosition)
                .state = OrderFollowTypeEnum.WaitDelivery.type
            delegate.orderListAdapter.notifyItemChanged(selectedPosition)
        }
    }

    private fun onActionSuccess(result: InfoResult<*>) {
        delegate.dismissProgress()
        if (result.isSuccess) {
            loadDetail()
        }
    }

    private fun onDetailLoaded(result: InfoResult<OrderChildDetail>) {
        // This clears the loading state set by loadDetail on both success and failure.
        delegate.restoreView()
        if (result.isSuccess) {
            result.data?.let {
                it.items?.let { items ->
                    items.forEach { item ->
                        item.goodsCategory = result.data?.goodsCategory ?: categoryType
                        item.type = result.data?.type ?: ""
                        item.orderId = result.data?.id
                        item.permissionForUpdate = permissionForUpdate
                        item.permissionForDeal = permissionForDeal
                    }
                }
            }

            delegate.orderListAdapter.items = result.data?.items

            // Businesses are pushed only for the car category, so other categories keep whatever
            // value the LiveData already held.
            if (categoryType == CategoryTypeEnum.CAR.id) {
                delegate.orderListAdapter.businessesLiveData.value = result.data?.businesses
            }
            delegate.orderListAdapter.notifyDataSetChanged()

            // This is true only for a non-null empty list, so null items hide the empty view, just
            // as a list of three items does.
            val isEmpty = result.data?.items?.isEmpty() == true
            if (isEmpty) {
                delegate.viewBinding.emptyView.visibility = View.VISIBLE
            } else {
                delegate.viewBinding.emptyView.visibility = View.GONE
            }
        } else {
            delegate.showToast(result.msg)
        }
    }

    private fun onRefreshRequested(needRefresh: Boolean) {
        loadDetail()
    }

    private fun loadDetail() {
        delegate.showLoading()
        saleManagerModel.orderDeal(orderType, orderId, categoryType)
    }

    private fun onImageUploaded(result: InfoResult<Attach>) {
        delegate.dismissProgress()
        if (result.isSuccess) {
            // If no entry was tapped before the upload, the uploaded image is not attached to any
            // business.
            selectedItemId?.let { id ->
                saleManagerModel.businessDeal(orderType, id, result.data?.url)
            }
        } else {
            delegate.showToast(result.msg)
        }
    }

    companion object {

        fun newInstance(
            orderType: String,
            orderId: String,
            categoryType: String,
            permissionForUpdate: Boolean = false,
            permissionForDeal: Boolean = false,
        ): OnlineOrderFollowListFragment {
            // These keys must match the ones read by the lazy argument properties.
            val args = android.os.Bundle().apply {
                putString("orderType", orderType)
                putString("orderId", orderId)
                putString("categoryType", categoryType)
                putBoolean("permissionForUpdate", permissionForUpdate)
                putBoolean("permissionForDeal", permissionForDeal)
            }
            return OnlineOrderFollowListFragment().apply { arguments = args }
        }

        /**
         * Without camera permission, a dialog explains the need first, and ConfirmDialogListener
         * handles the user's choice.
         */
        fun startScanWithPermission(owner: OnlineOrderFollowListFragment, businessId: String) {
            // With the permission already granted, the scanner opens at once for the given
            // business.
            if (ContextCompat.checkSelfPermission(owner.requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                OutboundScanActivity.start(owner.requireActivity(), businessId, 0, null)
            } else {
                ConfirmDialog.show(owner.requireActivity()).run {
                    title = owner.getString(R.string.home_scan_auth_permission_title)
                    message = owner.getString(R.string.home_scan_auth_permission_tips)
                    cancelText = owner.getString(R.string.app_wx_refuse)
                    confirmText = owner.getString(R.string.app_wx_agree)
                    listener = ConfirmDialogListener(owner, businessId)
                }
            }
        }

        /**
         * The delegate's upload ProgressListener calls this, and since the values are ignored,
         * only the progress dialog shows during an upload.
         */
        fun onUploadProgress(current: Long, total: Long) {
            // Do nothing
        }
    }
}
