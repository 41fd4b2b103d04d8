/*
 * Shows a bottom dialog for a scanned stock item and picks its content from the stock state
 * carried in the scan query. The secondary constructor stores the query and the operation enum in
 * the fragment arguments, and initView reads them back lazily. It fills a shared header with name,
 * spec and cover, then builds one of five content views: in transit, available, car occupied,
 * other occupied, or out. Each content view gets the matching listener object, which was created
 * with this dialog. Three LiveData observers handle the results: the warehouse location list fills
 * the in-transit adapter, and a successful stock-in or stock-out result closes the dialog after
 * its follow-up step.
 */
package com.lorneno.merchant.ui.scan.dialog

import app.util.AndroidUtils
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.ui.base.BaseDialogFragment
import ui.scan.goods.CarOccupyListener
import ui.scan.goods.EquAndPartsOccupyListener
import ui.scan.goods.InTransitListener
import ui.scan.goods.ScanGoodsCodeContent
import ui.scan.goods.StockAvailableListener
import ui.scan.goods.StockOutListener
import app.util.TextStyleUtils.valueOrDefault
import com.bumptech.glide.Glide
import com.lorneno.merchant.R
import com.lorneno.merchant.api.StockScanQuery
import com.lorneno.merchant.model.CategoryTypeEnum
import com.lorneno.merchant.model.QrCodeModel
import com.lorneno.merchant.model.SaleOrderTypeEnum
import com.lorneno.merchant.model.StockOperationEnum
import com.lorneno.merchant.model.StockOrderSaleType
import com.lorneno.merchant.model.StockTypeEnum
import com.lorneno.merchant.model.WarehouseLocationModel
import com.lorneno.merchant.ui.scan.dialog.widget.StockAvailableView
import com.lorneno.merchant.ui.scan.dialog.widget.StockCarOccupyView
import com.lorneno.merchant.ui.scan.dialog.widget.StockEquAndPartsOccupyView
import com.lorneno.merchant.ui.scan.dialog.widget.StockInTransitView
import com.lorneno.merchant.ui.scan.dialog.widget.StockOutView
import com.lorneno.merchant.ui.scan.list.ScanGoodsDetailActivity
import base.lifecycle.InfoResultObserver as FragmentResultObserver
class ScanGoodsCodeDialog() : BaseDialogFragment<ScanGoodsCodeContent>() {
    /**
     * The values go into the arguments, so the system can re-create the dialog through the empty
     * constructor.
     */
    constructor(query: StockScanQuery?, stockEnum: StockOperationEnum) : this() {
        // The keys "query" and "stockEnum" must match the ones read by the lazy properties below;
        // renaming one side alone breaks re-created dialogs.
        arguments = Bundle().apply {
            // A null query is stored as well, so the lazy query property then also yields null.
            putParcelable("query", query)
            putSerializable("stockEnum", stockEnum)
        }
    }

    /**
     * Read lazily from the arguments, so it is not touched before initView runs. requireArguments
     * throws if the dialog was built through the empty constructor and never got arguments.
     */
    val query: StockScanQuery? by lazy { requireArguments().getParcelable<StockScanQuery>("query") }
    /**
     * The cast is to a non-null type, so a missing "stockEnum" entry fails here on first access
     * instead of yielding null.
     */
    private val stockEnum by lazy { requireArguments().getSerializable("stockEnum") as StockOperationEnum }

    /**
     * Invoked only from the stock-in result observer after a success, and only when btn is not
     * null.
     */
    var listener: ((View) -> Unit)? = null

    /**
     * Created lazily on first use, which is the observer registration in initView.
     */
    private val warehouseLocationModel: WarehouseLocationModel by lazy {
        AndroidUtils.getViewModel(this, WarehouseLocationModel::class.java)
    }

    /**
     * Public and also returned by getModel, so code holding this dialog can start the requests
     * whose results the stock-in and stock-out observers below handle.
     */
    val qrCodeModel: QrCodeModel by lazy { AndroidUtils.getViewModel(this, QrCodeModel::class.java) }

    /**
     * The view handed to listener when a stock-in succeeds; while it stays null, that success only
     * dismisses the dialog.
     */
    var btn: View? = null

    override fun initView() {
        super.initView()

        // Anchors the dialog at the bottom of the screen.
        setLayout(1f, 0f, Gravity.BOTTOM)
        // Both calls let the user close the dialog, either by tapping outside or through the
        // system back action.
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)

        presenter?.setClickListeners({
            dismiss()
        }, R.id.ivClose)

        // The listeners are assigned before the content views are built further down, because each
        // view copies its listener from the presenter at creation time; reversing the order would
        // leave those views with null listeners.
        presenter.inTransitListener = InTransitListener(this)
        presenter.stockOutListener = StockOutListener(this)
        presenter.carOccupyListener = CarOccupyListener(this)
        presenter.equAndPartsListener = EquAndPartsOccupyListener(this)
        presenter.availableListener = StockAvailableListener(this)

        // Only the in-transit adapter consumes this list; a failed result is ignored here and
        // leaves the adapter unchanged.
        warehouseLocationModel.listResultLive.observe(this, FragmentResultObserver(this) {
            if (it.isSuccess) {
                // The whole adapter is refreshed because its items are replaced as one list; with
                // no records the adapter receives null.
                presenter.inTransitView?.stockInTransitAdapter?.items = it.data?.records
                presenter.inTransitView?.stockInTransitAdapter?.notifyDataSetChanged()
            }
        })

        // Progress is hidden first in both outcomes. On failure the dialog stays open and shows
        // the message, so the user can retry.
        qrCodeModel.stockInCarResultData.observe(this, FragmentResultObserver(this) {
            presenter.dismissProgress()
            if (it.isSuccess) {
                // Runs before dismiss, so the callback still sees the dialog attached.
                btn?.let { view -> listener?.invoke(view) }
                dismiss()
                return@FragmentResultObserver
            }
            presenter.showToast(it.msg)
        })

        // On success this opens the goods detail screen for outbound, not-sold goods of the
        // scanned category, then closes the dialog. On failure only the message is shown.
        qrCodeModel.stockOutCarResultData.observe(this, FragmentResultObserver(this) {
            presenter.dismissProgress()
            if (it.isSuccess) {
                // Skipped when the fragment is no longer attached to an activity, but the dialog
                // is still dismissed.
                activity?.let { activity ->
                    ScanGoodsDetailActivity.startWithCategory(activity, StockOperationEnum.OB,
                        StockOrderSaleType.NoSold, query?.goodsCategoryId)
                }
                dismiss()
                return@FragmentResultObserver
            }
            presenter.showToast(it.msg)
        })

        presenter?.apply {
            // The header is left empty when there is no query. Glide loads the spec picture only
            // if the cover view exists.
            query?.let {
                goodsNameView?.text = it.goodsName
                specView?.text = getString(R.string.cart_spec, it.spec)
                goodsCoverView?.let { view -> Glide.with(context).load(it.specPic).into(view) }
            }

            // One content view is chosen by query state. A null query, or a state that matches no
            // branch, leaves only the header and the close button.
            when (query?.state) {
                StockTypeEnum.StockInTransit.state -> {
                    // Only this view is kept on the presenter. The warehouse list observer fills
                    // its adapter later, and the others need no updates after creation.
                    inTransitView = StockInTransitView(this@apply, R.id.root).apply {
                        listener = inTransitListener
                        // Here btnAgainScan maps to onConfirmClick and btnConfirm maps to
                        // onSelectedConfirmClick.
                        setClickListeners({ v -> onConfirmClick(v) },
                            R.id.btnAgainScan)
                        setClickListeners({ v -> onSelectedConfirmClick(v) },
                            R.id.btnConfirm)
                    }
                }
                StockTypeEnum.StockAvailable.state -> {
                    StockAvailableView(this@apply, R.id.root).apply {
                        listener = availableListener
                        scanQuery = query
                        scanQuery?.let {
                            // orEmpty turns a null location name into an empty string. The
                            // occupied and out views use the common_no text as their fallback
                            // instead.
                            viewBinding.tvLocationName.text =
                                getFormattedString(R.string.service_center_product_location,
                                    it.locationName.orEmpty())
                            viewBinding.tvLocationNumber.text =
                                getFormattedString(R.string.service_center_stock_number,
                                    it.num.toString())
                        }

                        setClickListeners({ v -> onCancelClick(v) },
                            R.id.btnCancel)
                        setClickListeners({ v -> onConfirmClick(v) },
                            R.id.btnOutBound)

                    }

                }
                StockTypeEnum.StockOccupy.state -> {
                    // Occupied stock splits by category. Only the car category id gets the car
                    // view; any other id, including null, falls to the equipment and parts view.
                    when (query?.goodsCategoryId) {
                        CategoryTypeEnum.CAR.id -> {
                            StockCarOccupyView(this@apply, R.id.root).apply {
                                listener = carOccupyListener
                                scanQuery = query
                                scanQuery?.let {
                                    // The order number line is a span-styled string, not a
                                    // resource format, so only the part after the fixed label gets
                                    // the highlight color.
                                    viewBinding.orderNoText.text =
                                        String.format("\u8ba2\u5355\u7f16\u53f7\uff1a%s", it.linkOrderNo).let { value ->
                                            SpannableStringBuilder(
                                                value).apply {
                                                // highlight only the number after the 5-character label
                                                setSpan(ForegroundColorSpan(ContextCompat.getColor(context,
                                                    R.color.c_1366ff)),
                                                    5,
                                                    length,
                                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                            }
                                        }

                                    viewBinding.createTimeText.text =
                                        getFormattedString(R.string.service_center_create_order_time,
                                            valueOrDefault(it.orderTime, getString(R.string.common_no)))

                                    viewBinding.customerNameText.text =
                                        getFormattedString(R.string.service_center_customer_name_s,
                                            valueOrDefault(it.customerName, getString(R.string.common_no)))

                                    viewBinding.phoneText.text =
                                        getFormattedString(R.string.equipment_detail_charge_phone_value,
                                            valueOrDefault(it.customerPhone, getString(R.string.common_no)))

                                    viewBinding.locationNameText.text =
                                        getFormattedString(R.string.service_center_product_location,
                                            valueOrDefault(it.locationName, getString(R.string.common_no)))


                                    viewBinding.locationNumberText.text =
                                        getFormattedString(R.string.service_center_stock_number,
                                            it.num.toString())

                                    // The business progress list is shown only for retail orders;
                                    // for any other order type the list is hidden and its adapter
                                    // is not touched.
                                    if (it.orderType == SaleOrderTypeEnum.RetailOrder.state) {
                                        viewBinding.recyclerView.visibility = View.VISIBLE
                                        businessProgressAdapter.items = it.businesses
                                        businessProgressAdapter.notifyDataSetChanged()
                                    } else {
                                        viewBinding.recyclerView.visibility = View.GONE
                                    }
                                }
                                // btnBusinessProcess opens the process view, and btnOutBound goes
                                // to the same confirm handler used by the other occupied layout.
                                setClickListeners({ v -> onOpenProcess(v) },
                                    R.id.btnBusinessProcess)

                                setClickListeners({ v -> onConfirmClick(v) },
                                    R.id.btnOutBound)
                            }
                        }
                        else -> {
                            StockEquAndPartsOccupyView(this@apply, R.id.root).apply {
                                listener = equAndPartsListener
                                scanQuery = query
                                scanQuery?.let {
                                    // This is the same highlighted order number as in the car
                                    // branch, but it is bound to this layout's orderNo field.
                                    viewBinding.orderNo.text =
                                        String.format("\u8ba2\u5355\u7f16\u53f7\uff1a%s", it.linkOrderNo).let { value ->
                                            SpannableStringBuilder(
                                                value).apply {
                                                // highlight only the number after the 5-character label
                                                setSpan(ForegroundColorSpan(ContextCompat.getColor(context,
                                                    R.color.c_1366ff)),
                                                    5,
                                                    length,
                                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                            }
                                        }

                                    // Missing fields here show the common_no text, which is passed
                                    // as the default to valueOrDefault.
                                    viewBinding.locationName.text =
                                        getFormattedString(R.string.service_center_product_location,
                                            valueOrDefault(it.locationName, getString(R.string.common_no)))


                                    viewBinding.locationNumber.text =
                                        getFormattedString(R.string.service_center_stock_number,
                                            it.num.toString())

                                    viewBinding.customerName.text =
                                        getFormattedString(R.string.service_center_customer_name_s,
                                            valueOrDefault(it.customerName, getString(R.string.common_no)))

                                    viewBinding.phone.text =
                                        getFormattedString(R.string.equipment_detail_charge_phone_value,
                                            valueOrDefault(it.customerPhone, getString(R.string.common_no)))

                                    viewBinding.createTime.text =
                                        getFormattedString(R.string.service_center_create_order_time,
                                            valueOrDefault(it.orderTime, getString(R.string.common_no)))
                                }
                                // Here btnCancel calls onCancelClick and btnOutBound calls
                                // onConfirmClick.
                                setClickListeners({ v -> onCancelClick(v) },
                                    R.id.btnCancel)

                                setClickListeners({ v -> onConfirmClick(v) },
                                    R.id.btnOutBound)
                            }
                        }
                    }
                }
                StockTypeEnum.StockOut.state -> {
                    StockOutView(this@apply, R.id.root).apply {
                        listener = stockOutListener
                        scanQuery = query
                        scanQuery?.let {
                            // The out view shows the order id rather than the linked order number
                            // used by the occupied views.
                            viewBinding.orderNo.text =
                                String.format("\u8ba2\u5355\u7f16\u53f7\uff1a%s", it.orderId)
                                    .let { value ->
                                        SpannableStringBuilder(value).apply {
                                            // highlight only the number after the 5-character label
                                            setSpan(ForegroundColorSpan(ContextCompat.getColor(context,
                                                R.color.c_1366ff)),
                                                5,
                                                length,
                                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                        }
                                    }
                            viewBinding.vin.text =
                                getFormattedString(R.string.service_center_order_vin,
                                    valueOrDefault(it.vin, getString(R.string.common_no)))

                            viewBinding.enginNo.text =
                                getFormattedString(R.string.service_center_order_engin_no,
                                    valueOrDefault(it.engineNo, getString(R.string.common_no)))

                            // The outbound type is chosen from the order type: a retail order
                            // shows the sales text, and every other order type shows the wholesale
                            // text.
                            viewBinding.outBoundType.text =
                                getFormattedString(R.string.service_center_stock_scan_outbound_type_value,
                                    if (it.orderType == SaleOrderTypeEnum.RetailOrder.state) {
                                        getString(R.string.service_center_sales_out_stock)
                                    } else {
                                        getString(R.string.service_center_wholesale_out_stock)
                                    })

                            // This assignment runs after the highlighted one above and writes the
                            // same orderNo view, so the text set here is what the view holds
                            // afterwards.
                            viewBinding.orderNo.text =
                                getFormattedString(R.string.service_center_stock_scan_order_no_value,
                                    valueOrDefault(it.orderId, getString(R.string.common_no)))

                            viewBinding.customerName.text =
                                getFormattedString(R.string.service_center_customer_name_s,
                                    valueOrDefault(it.customerName, getString(R.string.common_no)))


                            viewBinding.phone.text =
                                getFormattedString(R.string.equipment_detail_charge_phone_value,
                                    valueOrDefault(it.customerPhone, getString(R.string.common_no)))

                            viewBinding.orderTime.text =
                                getFormattedString(R.string.service_center_create_order_time,
                                    valueOrDefault(it.orderTime, getString(R.string.common_no)))
                        }
                        // The confirm handler is bound to btnCheckOrder in this layout, not to
                        // btnOutBound.
                        setClickListeners({ v -> onCancelClick(v) },
                            R.id.btnCancel)

                        setClickListeners({ v -> onConfirmClick(v) },
                            R.id.btnCheckOrder)
                    }
                }
            }
        }
        // The request is sent only after inTransitView has been created above, so the result
        // observer has an adapter to fill. Other states never load the location list.
        if (query?.state == StockTypeEnum.StockInTransit.state) {
            // Page 1 with a page size of Int.MAX_VALUE asks for every location in a single page,
            // so the adapter receives the full list at once.
            warehouseLocationModel.list(1, Int.MAX_VALUE)
        }


    }

    /**
     * Returns the same lazily created instance as the qrCodeModel property.
     */
    fun getModel(): QrCodeModel {
        return qrCodeModel
    }

    /**
     * Callback for code that needs to know when this dialog is destroyed; it receives the dialog
     * itself.
     */
    interface DestroyListener {
        fun onDestroyed(dialog: DialogFragment)
    }

    override fun onDestroy() {
        // The listener is notified before the base class tears the fragment down.
        destroyListener?.onDestroyed(this)
        super.onDestroy()
    }

    /**
     * Gives the base class the presenter type, which matches the ScanGoodsCodeContent type
     * argument of the class.
     */
    override fun getPresenterClass(): Class<ScanGoodsCodeContent> {
        return ScanGoodsCodeContent::class.java
    }

    /**
     * If this stays null, destruction is not reported to anyone.
     */
    var destroyListener: DestroyListener? = null
}
