/*
 * Shows one child order's goods and business steps in a list and drives the actions a merchant can
 * take on them. refreshData asks saleManagerModel.orderDeal for the detail. onDetailLoaded then
 * sets the action buttons from the order state, stamps each item with order data and permissions,
 * and hands the items to the adapter. Taps in the adapter reach progressListener, which opens an
 * image preview, opens the album picker, or submits a step through businessDeal. An upload result
 * from commonModel is submitted the same way, and each successful businessDeal reloads the detail.
 * Reject and confirm-outbound go through qrCodeModel and close the activity on success.
 */
package com.lorneno.merchant.ui.servicecenter.torreria.follow_v2.list

import app.util.AndroidUtils
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import app.ui.dialog.ConfirmDialog
import app.ui.base.BaseFragment
import app.state.flags.StockOutDirectRefreshFlag
import app.state.flags.OrderFollowTypeArrayLiveData
import app.state.flags.RetailOrderRefreshFlag
import app.image.ImageLoader
import app.order.follow.item.GlideImageLoader
import app.order.follow.item.OrderFollowChildClickListener
import app.order.follow.item.OutboundScanDialogListener
import app.order.follow.reject.OrderRejectDialog
import com.lorneno.merchant.R
import com.lorneno.merchant.api.Attach
import com.lorneno.merchant.api.OrderChildDetail
import com.lorneno.merchant.base.framework.InfoResult
import com.lorneno.merchant.model.CategoryTypeEnum
import com.lorneno.merchant.model.CommonModel
import com.lorneno.merchant.model.OrderFollowEntryEnum
import com.lorneno.merchant.model.OrderFollowTypeEnum
import com.lorneno.merchant.model.QrCodeModel
import com.lorneno.merchant.model.SaleManagerModel
import com.lorneno.merchant.ui.scan.ob.OutboundScanActivity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.huantansheng.easyphotos.setting.Setting
import com.wanglu.photoviewerlibrary.PhotoViewer
import androidx.fragment.app.FragmentActivity
import androidx.appcompat.app.AppCompatActivity
import com.huantansheng.easyphotos.EasyPhotos
class OnlineOrderFollowListV2Fragment : BaseFragment<OnlineOrderFollowListV2Delegate>() {
    /**
     * Each model is fetched with this fragment as owner; the cast assumes AndroidUtils returns an
     * object of the requested class.
     */
    private val saleManagerModel by lazy { AndroidUtils.getViewModel(this, SaleManagerModel::class.java) as SaleManagerModel }
    private val qrCodeModel by lazy { AndroidUtils.getViewModel(this, QrCodeModel::class.java) as QrCodeModel }
    val commonModel by lazy { AndroidUtils.getViewModel(this, CommonModel::class.java) as CommonModel }
    /**
     * Argument fields are read lazily on first use. requireArguments throws if no bundle was set,
     * so the fragment has to be built with newInstance. A missing string becomes an empty string.
     */
    private val orderType by lazy { requireArguments().getString(ARG_ORDER_TYPE).orEmpty() }
    private val orderId by lazy { requireArguments().getString(ARG_ORDER_ID).orEmpty() }
    private val childOrderId by lazy { requireArguments().getString(ARG_CHILD_ORDER_ID).orEmpty() }
    private val categoryType by lazy { requireArguments().getString(ARG_CATEGORY_TYPE).orEmpty() }
    /**
     * getBoolean yields false when the key is absent.
     */
    private val permissionForUpdate by lazy {
        requireArguments().getBoolean(ARG_PERMISSION_ENTRY)
    }
    private val permissionForDeal by lazy {
        requireArguments().getBoolean(ARG_PERMISSION_ENTRY_DEAL)
    }
    /**
     * The cast throws if the key is absent, because a null cannot become the non-null enum type.
     */
    private val orderFollowEntryEnum by lazy {
        requireArguments().getSerializable(ARG_ORDER_FOLLOW_ENTRY_ENUM) as OrderFollowEntryEnum
    }
    /**
     * Passed to builder.start each time the album branch runs; it starts at 1.
     */
    var pickCount = 1
    /**
     * Set at the start of every progressListener call and read by onUploadResult. While it is
     * still null, an upload result is dropped without a submit.
     */
    private var currentBusinessId: String? = null
    /**
     * onDeliverySetResult rewrites the adapter item at this index. It has to point at the
     * confirmed item before confirmOrderData answers, or the wrong row changes state.
     */
    var position = 0

    /**
     * The loading view shown here is cleared by restoreView at the top of onDetailLoaded, whether
     * or not the load succeeded.
     */
    private fun refreshData() {
        delegate.showLoading()
        saleManagerModel.orderDeal(orderType, childOrderId, categoryType)
    }

    override fun dispatchCreate() {
        super.dispatchCreate()
        // Observers are tied to viewLifecycleOwner, so they stop delivering once the view is
        // destroyed.
        saleManagerModel.orderDealData.observe(viewLifecycleOwner, ::onDetailLoaded)
        saleManagerModel.confirmOrderData.observe(viewLifecycleOwner, ::onDeliverySetResult)
        saleManagerModel.businessDealData.observe(viewLifecycleOwner, ::onRefreshResult)
        // Reject and confirm-out both answer on the model's shared action stream.
        qrCodeModel.actionResultData.observe(viewLifecycleOwner, ::onFinishResult)
        commonModel.attachResult.observe(viewLifecycleOwner, ::onUploadResult)
        // Either global flag reloads the detail only when it carries true; false is ignored.
        RetailOrderRefreshFlag.observe(viewLifecycleOwner, ::onUpdateFlagChanged)
        StockOutDirectRefreshFlag.observe(viewLifecycleOwner, ::onDealFlagChanged)
        // The click handlers live in the companion object and get this fragment passed in
        // explicitly.
        delegate.setClickListeners(
            View.OnClickListener { showRejectDialog(this, it) },
            R.id.btnOrderReject
        )
        delegate.setClickListeners(
            View.OnClickListener { confirmOutbound(this, it) },
            R.id.btnStockOut
        )
        delegate.viewBinding.rvOrderFollowList.addOnItemTouchListener(
            OrderFollowChildClickListener(this)
        )

        // The branch is chosen by the ordinal of type. Reordering that enum's constants changes
        // which action runs, and any ordinal above 2 does nothing.
        delegate.orderListAdapter.progressListener = { type, businesses ->
            currentBusinessId = businesses.id // 记录当前请求上传码值的业务ID
            when (type.ordinal) {
                0 -> {
                    // 点击本地图片
                    businesses.handleData?.let {
                        // This ImageView is never added to a layout; it only serves as the source
                        // view PhotoViewer opens from.
                        val imageView = ImageView(activity)
                        val photoViewer = PhotoViewer
                        photoViewer.setClickSingleImg(it, imageView)
                        photoViewer.setShowImageViewInterface(GlideImageLoader())
                        // Both !! throw if the delegate has no fragment or that fragment is no
                        // longer attached to an activity.
                        val hostFragment = delegate.fragment!!
                        val hostActivity = hostFragment.activity!!
                        photoViewer.start(hostActivity as AppCompatActivity)
                    }
                }
                1 -> {
                    // 从相册选择图片
                    val builder = EasyPhotos.createAlbum(delegate.getActivity<FragmentActivity>(), true, false, ImageLoader.getInstance())
                    // This builds the authority "com.lorneno.merchant.android7.fileprovider". It
                    // must match the file provider the picker uses to share captured files.
                    Setting.fileProviderAuthority = String.format("%s.android7.fileprovider", "com.lorneno.merchant")
                    // These picker settings are global, so they are set again just before every
                    // start.
                    Setting.showPuzzleMenu = false
                    Setting.showCleanMenu = false
                    Setting.cameraLocation = 0
                    builder.start(pickCount)
                }
                2 -> {
                    // 提交
                    delegate.showProgress(null)
                    // The empty third argument submits the step without an attachment URL. The
                    // answer arrives in onRefreshResult, which reloads the list on success.
                    saleManagerModel.businessDeal(orderType, businesses.id, "")
                }
            }
        }
        refreshData()
    }

    /**
     * On success the row at position is switched locally without a reload. Both WaitWriteOff and
     * WaitDelivery are then published to OrderFollowTypeArrayLiveData for whoever observes those
     * types.
     */
    private fun onDeliverySetResult(result: InfoResult<*>) {
        delegate.dismissProgress()
        if (result.isSuccess) {
            delegate.orderListAdapter.getItem(position).state =
                OrderFollowTypeEnum.WaitDelivery.type // 将业务流程切换为待发货状态
            delegate.orderListAdapter.notifyItemChanged(position)
            OrderFollowTypeArrayLiveData.setValue(
                arrayOf(
                    OrderFollowTypeEnum.WaitWriteOff,
                    OrderFollowTypeEnum.WaitDelivery
                )
            )
        } else {
            delegate.showToast(result.msg)
        }
    }

    /**
     * Button visibility follows the state: WaitStockOut shows stock-out, reject and refresh;
     * WaitDelivery shows only stock-out; any other state hides all three. Null data leaves the
     * buttons as they were.
     */
    private fun onDetailLoaded(result: InfoResult<*>) {
        delegate.restoreView()
        if (result.isSuccess) {
            val data = result.data as OrderChildDetail?
            data?.let {
                when (it.state) {
                    OrderFollowTypeEnum.WaitStockOut.type -> {
                        delegate.viewBinding.btnStockOut.visibility = View.VISIBLE
                        delegate.viewBinding.btnOrderReject.visibility = View.VISIBLE
                        delegate.viewBinding.btnOrderRefresh.visibility = View.VISIBLE
                    }
                    OrderFollowTypeEnum.WaitDelivery.type -> {
                        delegate.viewBinding.btnStockOut.visibility = View.VISIBLE
                        delegate.viewBinding.btnOrderReject.visibility = View.GONE
                        delegate.viewBinding.btnOrderRefresh.visibility = View.GONE
                    }
                    else -> {
                        delegate.viewBinding.btnStockOut.visibility = View.GONE
                        delegate.viewBinding.btnOrderReject.visibility = View.GONE
                        delegate.viewBinding.btnOrderRefresh.visibility = View.GONE
                    }
                }
            }

            (result.data as OrderChildDetail?)?.items?.let {
                it.forEach {
                    // A null goodsCategory on the detail falls back to the categoryType argument.
                    // A null type becomes an empty string.
                    it.goodsCategory = (result.data as OrderChildDetail?)?.goodsCategory ?: categoryType
                    it.type = (result.data as OrderChildDetail?)?.type ?: ""
                    it.orderId = (result.data as OrderChildDetail?)?.id
                    it.permissionForUpdate = permissionForUpdate
                    it.permissionForDeal = permissionForDeal
                }
            }

            // Null data or null items sets the adapter's items to null.
            delegate.orderListAdapter.items = (result.data as OrderChildDetail?)?.items
            // Businesses reach the adapter only when categoryType equals the CAR id; otherwise its
            // businessesData keeps its previous value.
            if (categoryType == CategoryTypeEnum.CAR.id) {
                delegate.orderListAdapter.businessesData.value = (result.data as OrderChildDetail?)?.businesses
            }
            delegate.orderListAdapter.notifyDataSetChanged()
            // The hint shows only for a non-null empty list. Null items give null == true, which
            // is false, so the hint is hidden.
            if ((result.data as OrderChildDetail?)?.items?.isEmpty() == true) {
                delegate.viewBinding.tvEmptyHint.visibility = View.VISIBLE
            } else {
                delegate.viewBinding.tvEmptyHint.visibility = View.GONE
            }
        } else {
            delegate.showToast(result.msg)
        }
    }

    /**
     * A successful step submission reloads the whole detail rather than patching one row.
     */
    private fun onRefreshResult(result: InfoResult<*>) {
        delegate.dismissProgress()
        if (result.isSuccess) {
            refreshData()
        } else {
            delegate.showToast(result.msg)
        }
    }

    /**
     * Observes the shared action stream, so a successful reject and a successful confirm-outbound
     * both close the host activity.
     */
    private fun onFinishResult(result: InfoResult<*>) {
        delegate.dismissProgress()
        if (result.isSuccess) {
            requireActivity().finish()
        } else {
            delegate.showToast(result.msg)
        }
    }

    private fun onCancelResult(result: InfoResult<*>) {
        delegate.dismissProgress()
        if (result.isSuccess) {
            requireActivity().finish()
        } else {
            delegate.showToast(result.msg)
        }
    }

    /**
     * On success the attachment URL, which may be null, is submitted for the business recorded in
     * currentBusinessId. Its result then flows to onRefreshResult.
     */
    private fun onUploadResult(result: InfoResult<*>) {
        delegate.dismissProgress()
        if (result.isSuccess) {
            currentBusinessId?.let {
                saleManagerModel.businessDeal(orderType, it, (result.data as Attach?)?.url)
            }
        } else {
            delegate.showToast(result.msg)
        }
    }

    private fun onUpdateFlagChanged(result: Boolean) {
        if (result) {
            refreshData()
        }
    }

    fun onScrollStateChange(first: Long, second: Long) {
    }

    private fun onDealFlagChanged(result: Boolean) {
        if (result) {
            refreshData()
        }
    }

    /**
     * Tells BaseFragment which delegate class to build; delegate and its views come from it.
     */
    override fun getDelegateClass(): Class<OnlineOrderFollowListV2Delegate> =
        OnlineOrderFollowListV2Delegate::class.java

    companion object {
        /**
         * These keys link newInstance to the lazy argument fields; renaming one on only one side
         * makes the fields read defaults.
         */
        const val ARG_ORDER_TYPE = "orderType"
        const val ARG_ORDER_ID = "orderId"
        const val ARG_CHILD_ORDER_ID = "childOrderId"
        const val ARG_CATEGORY_TYPE = "categoryType"
        const val ARG_PERMISSION_ENTRY = "permissionForUpdate"
        const val ARG_PERMISSION_ENTRY_DEAL = "permissionForDeal"
        const val ARG_ORDER_FOLLOW_ENTRY_ENUM = "orderFollowEntryEnum"
        /**
         * Gives other code access to the private lazy childOrderId; the first access runs
         * requireArguments.
         */
        fun childOrderIdOf(fragment: OnlineOrderFollowListV2Fragment) = fragment.childOrderId

        /**
         * Puts every argument into the bundle that the lazy fields later read back.
         */
        fun newInstance(
            orderType: String,
            orderId: String,
            childOrderId: String,
            categoryType: String,
            permissionForUpdate: Boolean,
            permissionForDeal: Boolean,
            orderFollowEntryEnum: OrderFollowEntryEnum
        ) =
            OnlineOrderFollowListV2Fragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_ORDER_TYPE, orderType)
                    putString(ARG_ORDER_ID, orderId)
                    putString(ARG_CHILD_ORDER_ID, childOrderId)
                    putString(ARG_CATEGORY_TYPE, categoryType)
                    putBoolean(ARG_PERMISSION_ENTRY, permissionForUpdate)
                    putBoolean(ARG_PERMISSION_ENTRY_DEAL, permissionForDeal)
                    putSerializable(ARG_ORDER_FOLLOW_ENTRY_ENUM, orderFollowEntryEnum)
                }
            }

        private fun showRejectDialog(
            fragment: OnlineOrderFollowListV2Fragment,
            view: View
        ) {
            // The listener is assigned after show. rejectOrder runs only when the dialog reports a
            // reason.
            val dialog = OrderRejectDialog()
            dialog.show(fragment.requireActivity().supportFragmentManager, "OrderRejectDialog")
            dialog.rejectListener = object : OrderRejectDialog.OnRejectListener {
                override fun onReject(reason: String) {
                    rejectOrder(fragment, reason)
                }
            }
        }

        private fun confirmOutbound(
            fragment: OnlineOrderFollowListV2Fragment,
            view: View
        ) {
            // Confirm-outbound sends the parent orderId, while rejectOrder sends childOrderId.
            // Both answer on actionResultData, which reaches onFinishResult.
            fragment.delegate.showProgress(null)
            fragment.qrCodeModel.orderConfirmAndOutBound(fragment.orderId)
        }

        private fun rejectOrder(fragment: OnlineOrderFollowListV2Fragment, reason: String) {
            fragment.delegate.showProgress(null)
            // The progress shown here is dismissed by onFinishResult.
            fragment.qrCodeModel.orderReject(fragment.childOrderId, reason)
        }

        // 有相机权限时直接进入出库扫码，否则先弹出权限说明
        fun startOutboundScan(fragment: OnlineOrderFollowListV2Fragment, orderId: String) {
            // With the camera permission already granted, the scan screen opens at once for the
            // given orderId and entry enum.
            if (ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                OutboundScanActivity.start(
                    fragment.requireActivity(),
                    orderId,
                    0,
                    fragment.orderFollowEntryEnum
                )
            } else {
                // Otherwise a confirm dialog explains the permission first, and
                // OutboundScanDialogListener receives the user's answer together with the fragment
                // and orderId.
                val dialog = ConfirmDialog.show(fragment.requireActivity())
                dialog.title = fragment.getString(R.string.home_scan_auth_permission_title)
                dialog.message = fragment.getString(R.string.home_scan_auth_permission_tips)
                dialog.cancelText = fragment.getString(R.string.app_wx_refuse)
                dialog.confirmText = fragment.getString(R.string.app_wx_agree)
                dialog.listener = OutboundScanDialogListener(fragment, orderId)
            }
        }
    }
}
