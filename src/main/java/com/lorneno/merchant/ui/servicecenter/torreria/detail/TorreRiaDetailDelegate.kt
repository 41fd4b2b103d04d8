/*
 * Fills an order detail page from two kinds of order data: an online quote through
 * bindOnlineQuoteDetail, and a sale order through bindSaleOrderDetail, which first calls
 * bindOrderState for the status banner. Both follow the same path: header and customer rows, then
 * the equipment, car and parts sections, then a price summary whose amount is coloured with a
 * span. A goods section is shown or hidden by whether the order's goodsCategory contains that
 * category id. The three goods lists share one divider and get their adapters lazily, so a list is
 * attached to its RecyclerView only when a bind method first gives it items. handleIntent sets the
 * title and zero placeholders on every price row, and each bind method runs inside a catch-all, so
 * a failure part-way leaves earlier views updated and later ones unchanged.
 */
package com.lorneno.merchant.ui.servicecenter.torreria.detail

import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.torreria.detail.OrderGoodsDetailAdapter
import app.ui.base.BaseTitlePage
import app.ui.binding2.TorreRiaDetailActivityBinding
import app.util.PriceFormatter
import app.util.TextStyleUtils
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.lorneno.merchant.R
import com.lorneno.merchant.api.OnlineQuoteOrderDetail
import com.lorneno.merchant.api.SaleOrderDetail
import com.lorneno.merchant.model.BillingTypeEnum
import com.lorneno.merchant.model.CategoryTypeEnum
import com.lorneno.merchant.model.CustomerOriginTypeEnum
import com.lorneno.merchant.model.DiscountTypeEnum
import com.lorneno.merchant.model.OrderFollowTypeEnum
import com.lorneno.merchant.model.OrderStateEnum
import com.lorneno.merchant.model.ReadTypeEnum
import com.lorneno.merchant.model.SaleOrderTypeEnum
import com.lorneno.merchant.model.SexTypeEnum
import com.lorneno.merchant.util.ScrollLinearLayoutManager

/**
 * Page object whose views all come from viewBinding. It owns the three goods adapters and the
 * shared divider, and callers push data into it through the bind methods.
 */
class TorreRiaDetailDelegate : BaseTitlePage() {

    // Binds the first child of the content view once and caches the binding
    val viewBinding: TorreRiaDetailActivityBinding by lazy {
        // The reflective bind call needs the content view's first child to be the root of the
        // order detail layout. Any other view makes the bind or the cast throw on first access.
        var binding = pendingData as TorreRiaDetailActivityBinding?
        if (binding == null) {
            // bind is a static method on the generated binding class, hence the null receiver
            // passed to invoke. contentView must already hold the inflated layout when viewBinding
            // is first read.
            binding = TorreRiaDetailActivityBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, contentView.getChildAt(0)) as TorreRiaDetailActivityBinding
            pendingData = binding
        }
        binding
    }

    /**
     * One divider, half a dp thick and coloured c_e9e9e9, is built on first use and added to each
     * of the three goods lists, so all sections share the same separator.
     */
    private val recyclerViewDivider: RecyclerViewDivider by lazy {
        RecyclerViewDivider.with(context).run {
            size(resources2.getDimensionPixelSize(R.dimen.dp_0_5))
            color(ContextCompat.getColor(context, R.color.c_e9e9e9))
            build()
        }
    }

    /**
     * Creating this adapter has side effects: the first read attaches it to rvEquipment with a
     * non-scrolling layout manager and adds the divider. That read happens only inside an
     * equipment branch of a bind method, so the list stays unconfigured until an equipment child
     * order is bound.
     */
    private val equipmentAdapter: OrderGoodsDetailAdapter by lazy {
        OrderGoodsDetailAdapter(context).apply {
            viewBinding.equipmentInfo.rvEquipment.run {
                layoutManager = ScrollLinearLayoutManager(context).apply {
                    setScrollEnabled(false)
                }
                // Inside run, this is the RecyclerView, so the label reaches back to the new
                // adapter being built.
                adapter = this@apply
            }
        }.also {
            // Because the lazy block runs once, the divider is added to this list once, even when
            // the page is bound again with new data.
            recyclerViewDivider.addTo(viewBinding.equipmentInfo.rvEquipment)
        }
    }

    /**
     * Same wiring as equipmentAdapter, but for rvCar; its first read happens only in a car branch.
     */
    private val carAdapter: OrderGoodsDetailAdapter by lazy {
        OrderGoodsDetailAdapter(context).apply {
            viewBinding.carInfo.rvCar.run {
                layoutManager = ScrollLinearLayoutManager(context).apply {
                    setScrollEnabled(false)
                }
                adapter = this@apply
            }
        }.also {
            recyclerViewDivider.addTo(viewBinding.carInfo.rvCar)
        }
    }

    /**
     * Same wiring, for rvParts. In bindSaleOrderDetail under after-sales billing, it can be first
     * read even when goodsCategory lacks parts, as long as a parts child order exists.
     */
    private val partsAdapter: OrderGoodsDetailAdapter by lazy {
        OrderGoodsDetailAdapter(context).apply {
            viewBinding.partsInfo.rvParts.run {
                layoutManager = ScrollLinearLayoutManager(context).apply {
                    setScrollEnabled(false)
                }
                adapter = this@apply
            }
        }.also {
            recyclerViewDivider.addTo(viewBinding.partsInfo.rvParts)
        }
    }

    /**
     * Sets the title and puts a zero total and a zero receivable on both price pairs: the shared
     * totalPrice/retailPrice pair and the sale pair. The summary therefore shows coloured zeros
     * until a bind call replaces them.
     */
    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        titleView.setText(R.string.order_detail_title)
        viewBinding.totalPrice.run {
            text = SpannableStringBuilder(
                "%s%s".format(
                    "合计：",
                    "￥0.00"
                )
            ).apply {
                // The span starts at 3 because the prefix is three characters long. The content is
                // 3 + 5 = 8 characters, so indices 3 to 8 colour only the amount with its currency
                // sign. A prefix of another length would need this index changed.
                setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            this@run.context,
                            R.color.c_ff484f
                        )
                    ),
                    3,
                    length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        viewBinding.retailPrice.run {
            text = SpannableStringBuilder(
                "%s%s".format(
                    "应收：",
                    "￥0.00"
                )
            ).apply {
                // The colour is read through totalPrice's context instead of this view's own. The
                // same colour resource is used for all four placeholders.
                setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            viewBinding.totalPrice.context,
                            R.color.c_ff484f
                        )
                    ),
                    3,
                    length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        // Placeholders for the sale pair, which bindSaleOrderDetail fills only under SaleBilling.
        // Under every other billing type these zeros stay in place.
        viewBinding.saleTotalPrice.run {
            text = SpannableStringBuilder(
                "%s%s".format(
                    "合计：",
                    "￥0.00"
                )
            ).apply {
                setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            viewBinding.totalPrice.context,
                            R.color.c_ff484f
                        )
                    ),
                    3,
                    length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        viewBinding.saleRetailPrice.run {
            text = SpannableStringBuilder(
                "%s%s".format(
                    "应收：",
                    "￥0.00"
                )
            ).apply {
                setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            viewBinding.totalPrice.context,
                            R.color.c_ff484f
                        )
                    ),
                    3,
                    length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.online_quotation_detail_activity
    }

    /**
     * Fills the page from an online quote: header, customer rows, the three goods sections, then
     * totals. Unlike the sale path, it shows the share icon, a read/unread badge and the read
     * time, and it does not call bindOrderState.
     */
    fun bindOnlineQuoteDetail(detail: OnlineQuoteOrderDetail?) {
        // A null detail returns at once and leaves every view as it was, including the
        // handleIntent placeholders.
        detail ?: return

        // Everything below runs in one catch-all. An exception stops binding at that row, and it
        // is only printed.
        try {
            viewBinding.run {

                // Only this method turns on the share icon on the title bar; the sale path leaves
                // it alone.
                setRightVisibility(View.VISIBLE)
                showRightIcon(R.drawable.ic_share)

                orderNo.text = detail.orderNo
                orderTime.text = getFormattedString(R.string.service_center_online_quote_time, detail.orderTime)

                // The read badge appears only when viewStatus equals ReadTypeEnum.Read's type. Any
                // other value, null included, shows the unread image.
                stateIcon.setImageResource(
                    if (detail.viewStatus == ReadTypeEnum.Read.type) R.drawable.online_detail_read else R.drawable.online_detail_unread
                )

                stateIcon.visibility = View.VISIBLE
                // A null customer name becomes an empty string instead of a fallback text. The
                // phone row below is handled the same way.
                customerName.text = getFormattedString(R.string.service_center_customer_name_s, detail.customerName.orEmpty())
                wechat.text = getFormattedString(R.string.service_center_wechant_name_s, TextStyleUtils.valueOrDefault(detail.nickName, getString(R.string.common_no)))
                // A null sex is looked up as an empty string. When the lookup gives null, desc is
                // null and the common_no text is passed to valueOrDefault as the fallback.
                sex.text =
                    getFormattedString(R.string.service_center_sex, TextStyleUtils.valueOrDefault(SexTypeEnum.findByState(detail.sex ?: "")?.desc, getString(R.string.common_no)))

                phone.text =
                    getFormattedString(R.string.equipment_detail_charge_phone_value, detail.phone.orEmpty())
                // A non-empty sourceName wins; otherwise the enum description is used. toString on
                // a null desc gives the text "null", so valueOrNone receives that string, not
                // null, when the source has no match.
                source.text = getFormattedString(
                    R.string.service_center_customer_from_value,
                    if (!detail.sourceName.isNullOrEmpty()) detail.sourceName else TextStyleUtils.valueOrNone(
                        CustomerOriginTypeEnum.findByState(detail.source)?.desc.toString()
                    )
                )

                redTime.text = getFormattedString(R.string.service_center_read_time, TextStyleUtils.valueOrDefault(detail.viewDate, getString(R.string.common_no)))

                // 设备信息
                if (detail.goodsCategory?.contains(CategoryTypeEnum.EQUIPMENT.id) == true) {
                    // Shown only when goodsCategory contains the equipment id. The == true test
                    // also hides the section when goodsCategory is null.
                    equipmentInfo.root.visibility = View.VISIBLE

                    // Only the first child order of this category is shown; any further ones are
                    // ignored. If none match, or orders is null, the section stays visible with
                    // whatever its list and labels held before.
                    detail.orders?.filter { it.goodsCategory == CategoryTypeEnum.EQUIPMENT.id }?.run {
                        if (isNotEmpty()) {
                            val orderChildDetail = this[0]
                            // This read of equipmentAdapter creates and attaches it on the first
                            // bind. The full refresh redraws the list after its items are
                            // replaced.
                            equipmentAdapter.items = orderChildDetail.items
                            equipmentAdapter.notifyDataSetChanged()

                            equipmentInfo.tvDiscountType.text =
                                TextStyleUtils.valueOrNone(DiscountTypeEnum.findByType(orderChildDetail.discountType)?.descRes)
                            // Direct reduction shows a money amount under the amount label using
                            // goods_price_unit_fu. Any other type, including an unknown one, shows
                            // the raw discount value under the discount label using
                            // goods_price_discount.
                            if (orderChildDetail.discountType == DiscountTypeEnum.DirectReduction.type) {
                                equipmentInfo.tvDiscountLabel.text = getString(R.string.online_order_discount_amount)
                                equipmentInfo.tvDiscount.text = getFormattedString(
                                    R.string.goods_price_unit_fu,
                                    PriceFormatter.format(orderChildDetail.discountAmount)
                                )
                            } else {
                                equipmentInfo.tvDiscountLabel.text = getString(R.string.online_order_discount)
                                equipmentInfo.tvDiscount.text = getFormattedString(
                                    R.string.goods_price_discount,
                                    orderChildDetail.discount.toString()
                                )
                            }

                            // tvAmount shows the child order's amount field, while tvPayAmount
                            // shows getPayAmount(), computed on the child order.
                            equipmentInfo.tvAmount.text = getFormattedString(
                                R.string.goods_price_unit,
                                PriceFormatter.format(orderChildDetail.amount)
                            )
                            equipmentInfo.tvPayAmount.text = getFormattedString(
                                R.string.goods_price_unit,
                                PriceFormatter.format(orderChildDetail.getPayAmount())
                            )
                        }
                    }
                }
                else {
                    equipmentInfo.root.visibility = View.GONE
                }

                // 车辆信息
                if (detail.goodsCategory?.contains(CategoryTypeEnum.CAR.id) == true) {
                    // The car section follows the same rules as equipment, but also fills eight
                    // fee rows before the discount rows.
                    carInfo.root.visibility = View.VISIBLE

                    detail.orders?.filter { it.goodsCategory == CategoryTypeEnum.CAR.id }?.run {
                        if (isNotEmpty()) {
                            val orderChildDetail = this[0]
                            carAdapter.items = orderChildDetail.items
                            carAdapter.notifyDataSetChanged()

                            carInfo.tvDrivingTestFee.text = getFormattedString(
                                R.string.online_quotation_driving_test_fee_colon,
                                PriceFormatter.format(orderChildDetail.drivingTestFee)
                            )
                            carInfo.tvBareCarPrice.text = getFormattedString(
                                R.string.online_quotation_bare_car_price_colon,
                                PriceFormatter.format(orderChildDetail.bareCarPrice)
                            )
                            carInfo.tvTaxes.text = getFormattedString(
                                R.string.online_quotation_taxes_colon,
                                PriceFormatter.format(orderChildDetail.taxesFee)
                            )
                            carInfo.tvInsurancePremium.text = getFormattedString(
                                R.string.online_quotation_insurance_premium_colon,
                                PriceFormatter.format(orderChildDetail.insuranceExpensesFee)
                            )
                            carInfo.tvInsuranceAgencyFee.text = getFormattedString(
                                R.string.online_quotation_insurance_agency_fee_colon,
                                PriceFormatter.format(orderChildDetail.insuranceAgencyFee)
                            )
                            carInfo.tvTempLicensingAgencyFee.text = getFormattedString(
                                R.string.online_quotation_temp_licensing_agency_fee_colon,
                                PriceFormatter.format(orderChildDetail.temporaryLicensingAgencyFee)
                            )
                            carInfo.tvLicenseAgencyFee.text = getFormattedString(
                                R.string.online_quotation_license_agency_fee_colon,
                                PriceFormatter.format(orderChildDetail.licensingAgencyFee)
                            )
                            carInfo.tvOtherFee.text = getFormattedString(
                                R.string.online_quotation_other_fee_colon,
                                PriceFormatter.format(orderChildDetail.otherFee)
                            )

                            carInfo.tvDiscountType.text =
                                TextStyleUtils.valueOrNone(DiscountTypeEnum.findByType(orderChildDetail.discountType)?.descRes)
                            if (orderChildDetail.discountType == DiscountTypeEnum.DirectReduction.type) {
                                carInfo.tvDiscountLabel.text = getString(R.string.online_order_discount_amount)
                                carInfo.tvDiscount.text = getFormattedString(
                                    R.string.goods_price_unit_fu,
                                    PriceFormatter.format(orderChildDetail.discountAmount)
                                )
                            } else {
                                carInfo.tvDiscountLabel.text = getString(R.string.online_order_discount)
                                carInfo.tvDiscount.text = getFormattedString(
                                    R.string.goods_price_discount,
                                    orderChildDetail.discount.toString()
                                )
                            }

                            carInfo.tvAmount.text = getFormattedString(
                                R.string.goods_price_unit,
                                PriceFormatter.format(orderChildDetail.amount)
                            )

                            carInfo.tvPayAmount.text = getFormattedString(
                                R.string.goods_price_unit,
                                PriceFormatter.format(orderChildDetail.getPayAmount())
                            )
                        }
                    }
                }
                else {
                    carInfo.root.visibility = View.GONE
                }

                // 配件信息
                if (detail.goodsCategory?.contains(CategoryTypeEnum.PARTS.id) == true) {
                    // The parts section uses the same first-match and discount rules. In this path
                    // there is no working-hours row.
                    partsInfo.root.visibility = View.VISIBLE
                    detail.orders?.filter { it.goodsCategory == CategoryTypeEnum.PARTS.id }?.run {
                        if (isNotEmpty()) {
                            val orderChildDetail = this[0]
                            partsAdapter.items = orderChildDetail.items
                            partsAdapter.notifyDataSetChanged()

                            partsInfo.tvDiscountType.text =
                                TextStyleUtils.valueOrNone(DiscountTypeEnum.findByType(orderChildDetail.discountType)?.descRes)
                            if (orderChildDetail.discountType == DiscountTypeEnum.DirectReduction.type) {
                                partsInfo.tvDiscountLabel.text = getString(R.string.online_order_discount_amount)
                                partsInfo.tvDiscount.text = getFormattedString(
                                    R.string.goods_price_unit_fu,
                                    PriceFormatter.format(orderChildDetail.discountAmount)
                                )
                            } else {
                                partsInfo.tvDiscountLabel.text = getString(R.string.online_order_discount)
                                partsInfo.tvDiscount.text = getFormattedString(
                                    R.string.goods_price_discount,
                                    orderChildDetail.discount.toString()
                                )
                            }

                            partsInfo.tvAmount.text = getFormattedString(
                                R.string.goods_price_unit,
                                PriceFormatter.format(orderChildDetail.amount)
                            )
                            partsInfo.tvPayAmount.text = getFormattedString(
                                R.string.goods_price_unit,
                                PriceFormatter.format(orderChildDetail.getPayAmount())
                            )
                        }
                    }
                } else {
                    partsInfo.root.visibility = View.GONE
                }

                // The span starts at prefix.length, so only the amount is coloured whatever the
                // prefix length. With a three-character prefix and a six-character suffix, content
                // is 9 long and indices 3 to 9 are coloured.
                totalPrice.run {
                    val prefix = getString(R.string.cart_total_price)
                    val suffix = PriceFormatter.format(detail.amount)
                    val content = "$prefix$suffix"
                    text = SpannableStringBuilder(content).apply {
                        setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    this@run.context,
                                    R.color.c_ff484f
                                )
                            ),
                            prefix.length,
                            length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                // The receivable line here shows detail.receivableAmount, while the sale path
                // shows getPayAmount().
                retailPrice.run {
                    val prefix = getString(R.string.cart_retail_price)
                    val suffix = PriceFormatter.format(detail.receivableAmount)
                    val content = "$prefix$suffix"
                    text = SpannableStringBuilder(content).apply {
                        setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    viewBinding.totalPrice.context,
                                    R.color.c_ff484f
                                )
                            ),
                            prefix.length,
                            length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }

                // The discount total is plain text without a colour span.
                discountPrice.text =
                    getFormattedString(R.string.cart_discount_price, PriceFormatter.format(detail.discountAmount))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the status banner for a sale order by mapping the state string to a label and an icon.
     * The banner is made visible first, so it appears even when the state has no match.
     */
    fun bindOrderState(state: String?) {
        viewBinding.orderStateLayout.visibility = View.VISIBLE
        var stateText = ""
        var stateIcon = 0
        // A null state is looked up as an empty string. The else branch covers any value that none
        // of the listed cases match, including a null result from findByState.
        when (OrderStateEnum.findByState(state ?: "")) {
            OrderStateEnum.WaitWriteOff -> {
                stateText = getString(R.string.order_state_wait_write_off)
                stateIcon = R.drawable.order_detail_state_wait_write_off
            }
            OrderStateEnum.WaitPay -> {
                stateText = getString(R.string.order_state_wait_pay)
                stateIcon = R.drawable.order_detail_state_wait_pay
            }
            OrderStateEnum.WaitDelivery -> {
                stateText = getString(R.string.order_state_wait_delivery)
                stateIcon = R.drawable.order_detail_state_wait_delivery
            }
            // Received uses the wait-to-receive label and icon; WaitReceive below uses the same
            // label.
            OrderStateEnum.Received -> {
                stateText = getString(R.string.order_state_wait_receive)
                stateIcon = R.drawable.order_detail_state_wait_receive
            }
            OrderStateEnum.Complete -> {
                stateText = getString(R.string.order_state_complete)
                stateIcon = R.drawable.order_detail_state_complete
            }
            OrderStateEnum.Closed -> {
                stateText = getString(R.string.order_state_closed)
                stateIcon = R.drawable.order_detail_state_closed
            }
            // WaitStockOut and WaitReceive borrow the wait-write-off icon, and Cancel shares both
            // text and icon with Closed, so these pairs look alike on screen.
            OrderStateEnum.WaitStockOut -> {
                stateText = getString(R.string.order_state_wait_stock_out)
                stateIcon = R.drawable.order_detail_state_wait_write_off
            }
            OrderStateEnum.WaitReceive -> {
                stateText = getString(R.string.order_state_wait_receive)
                stateIcon = R.drawable.order_detail_state_wait_write_off
            }
            OrderStateEnum.Cancel -> {
                stateText = getString(R.string.order_state_closed)
                stateIcon = R.drawable.order_detail_state_closed
            }
            else -> Unit
        }

        // With no match, the icon id stays 0 and the text empty. Both are still written, replacing
        // whatever the banner showed before.
        viewBinding.orderStateIcon.setImageResource(stateIcon)
        viewBinding.orderStateText.text = stateText
    }

    /**
     * Fills the page from a sale order. billingTypeEnum decides whether the parts section and its
     * working-hours row appear, and which summary views receive the totals. Under SaleBilling it
     * also shows or hides the edit, cancel and handle buttons from the order's type, state and
     * permissions.
     */
    fun bindSaleOrderDetail(billingTypeEnum: BillingTypeEnum, detail: SaleOrderDetail?) {
        detail ?: return

        try {
            viewBinding.run {
                // The banner is bound first and inside the try, so an error there skips every row
                // below.
                bindOrderState(detail.state)
                orderNo.text = detail.orderNo
                orderTypeText.text = getString(R.string.service_center_order_no)
                // The orderTime view is reused here for the distributor name; redTime further down
                // holds the creation time.
                orderTime.text =
                    getFormattedString(R.string.online_order_list_create_user_name, TextStyleUtils.valueOrDefault(detail.distributorName, getString(R.string.common_no)))
                stateIcon.setImageResource(R.drawable.online_quotation_wholesale)
                // The wholesale badge image is always set, but it is visible only when type
                // matches WholesaleOrder's state; every other type hides it.
                stateIcon.visibility =
                    if (detail.type == SaleOrderTypeEnum.WholesaleOrder.state) View.VISIBLE else View.GONE
                // merchantName is passed as is, without the fallback used for the other customer
                // rows.
                customerName.text = getFormattedString(R.string.service_center_customer_name_s, detail.merchantName)
                wechat.text = getFormattedString(R.string.service_center_wechant_name_s, TextStyleUtils.valueOrDefault(detail.nickName, getString(R.string.common_no)))
                sex.text =
                    getFormattedString(R.string.service_center_sex, TextStyleUtils.valueOrDefault(SexTypeEnum.findByState(detail.sex ?: "")?.desc, getString(R.string.common_no)))
                phone.text =
                    getFormattedString(R.string.equipment_detail_charge_phone_value, TextStyleUtils.valueOrDefault(detail.phone, getString(R.string.common_no)))
                source.text = getFormattedString(
                    R.string.service_center_customer_from_value,
                    if (!detail.sourceName.isNullOrEmpty()) detail.sourceName else TextStyleUtils.valueOrNone(
                        CustomerOriginTypeEnum.findByState(detail.source)?.desc.toString()
                    )
                )
                // The creation time is passed straight through, with no fallback for null.
                redTime.text = getFormattedString(R.string.service_center_create_order_time, detail.orderTime)

                // 设备信息
                if (detail.goodsCategory?.contains(CategoryTypeEnum.EQUIPMENT.id) == true) {
                    // The equipment and car sections below follow the same first-match and
                    // discount rules as in bindOnlineQuoteDetail.
                    equipmentInfo.root.visibility = View.VISIBLE

                    detail.orders?.filter { it.goodsCategory == CategoryTypeEnum.EQUIPMENT.id }?.run {
                        if (isNotEmpty()) {
                            val orderChildDetail = this[0]
                            equipmentAdapter.items = orderChildDetail.items
                            equipmentAdapter.notifyDataSetChanged()

                            equipmentInfo.tvDiscountType.text =
                                TextStyleUtils.valueOrNone(DiscountTypeEnum.findByType(orderChildDetail.discountType)?.descRes)
                            if (orderChildDetail.discountType == DiscountTypeEnum.DirectReduction.type) {
                                equipmentInfo.tvDiscountLabel.text = getString(R.string.online_order_discount_amount)
                                equipmentInfo.tvDiscount.text = getFormattedString(
                                    R.string.goods_price_unit_fu,
                                    PriceFormatter.format(orderChildDetail.discountAmount)
                                )
                            } else {
                                equipmentInfo.tvDiscountLabel.text = getString(R.string.online_order_discount)
                                equipmentInfo.tvDiscount.text = getFormattedString(
                                    R.string.goods_price_discount,
                                    orderChildDetail.discount.toString()
                                )
                            }

                            equipmentInfo.tvAmount.text = getFormattedString(
                                R.string.goods_price_unit,
                                PriceFormatter.format(orderChildDetail.amount)
                            )
                            equipmentInfo.tvPayAmount.text = getFormattedString(
                                R.string.goods_price_unit,
                                PriceFormatter.format(orderChildDetail.getPayAmount())
                            )
                        }
                    }
                }
                else {
                    equipmentInfo.root.visibility = View.GONE
                }

                // 车辆信息
                if (detail.goodsCategory?.contains(CategoryTypeEnum.CAR.id) == true) {
                    carInfo.root.visibility = View.VISIBLE

                    detail.orders?.filter { it.goodsCategory == CategoryTypeEnum.CAR.id }?.run {
                        if (isNotEmpty()) {
                            val orderChildDetail = this[0]
                            carAdapter.items = orderChildDetail.items
                            carAdapter.notifyDataSetChanged()

                            carInfo.tvDrivingTestFee.text = getFormattedString(
                                R.string.online_quotation_driving_test_fee_colon,
                                PriceFormatter.format(orderChildDetail.drivingTestFee)
                            )
                            carInfo.tvBareCarPrice.text = getFormattedString(
                                R.string.online_quotation_bare_car_price_colon,
                                PriceFormatter.format(orderChildDetail.bareCarPrice)
                            )
                            carInfo.tvTaxes.text = getFormattedString(
                                R.string.online_quotation_taxes_colon,
                                PriceFormatter.format(orderChildDetail.taxesFee)
                            )
                            carInfo.tvInsurancePremium.text = getFormattedString(
                                R.string.online_quotation_insurance_premium_colon,
                                PriceFormatter.format(orderChildDetail.insuranceExpensesFee)
                            )
                            carInfo.tvInsuranceAgencyFee.text = getFormattedString(
                                R.string.online_quotation_insurance_agency_fee_colon,
                                PriceFormatter.format(orderChildDetail.insuranceAgencyFee)
                            )
                            carInfo.tvTempLicensingAgencyFee.text = getFormattedString(
                                R.string.online_quotation_temp_licensing_agency_fee_colon,
                                PriceFormatter.format(orderChildDetail.temporaryLicensingAgencyFee)
                            )
                            carInfo.tvLicenseAgencyFee.text = getFormattedString(
                                R.string.online_quotation_license_agency_fee_colon,
                                PriceFormatter.format(orderChildDetail.licensingAgencyFee)
                            )
                            carInfo.tvOtherFee.text = getFormattedString(
                                R.string.online_quotation_other_fee_colon,
                                PriceFormatter.format(orderChildDetail.otherFee)
                            )

                            carInfo.tvDiscountType.text =
                                TextStyleUtils.valueOrNone(DiscountTypeEnum.findByType(orderChildDetail.discountType)?.descRes)
                            if (orderChildDetail.discountType == DiscountTypeEnum.DirectReduction.type) {
                                carInfo.tvDiscountLabel.text = getString(R.string.online_order_discount_amount)
                                carInfo.tvDiscount.text = getFormattedString(
                                    R.string.goods_price_unit_fu,
                                    PriceFormatter.format(orderChildDetail.discountAmount)
                                )
                            } else {
                                carInfo.tvDiscountLabel.text = getString(R.string.online_order_discount)
                                carInfo.tvDiscount.text = getFormattedString(
                                    R.string.goods_price_discount,
                                    orderChildDetail.discount.toString()
                                )
                            }

                            carInfo.tvAmount.text = getFormattedString(
                                R.string.goods_price_unit,
                                PriceFormatter.format(orderChildDetail.amount)
                            )

                            carInfo.tvPayAmount.text = getFormattedString(
                                R.string.goods_price_unit,
                                PriceFormatter.format(orderChildDetail.getPayAmount())
                            )
                        }
                    }
                }
                else {
                    carInfo.root.visibility = View.GONE
                }

                // 配件信息
                if (detail.goodsCategory?.contains(CategoryTypeEnum.PARTS.id) != true
                    && billingTypeEnum != BillingTypeEnum.AfterSalesBilling
                ) {
                    // Hidden only when both tests hold: the parts category is absent and the
                    // billing is not AfterSalesBilling. So after-sales billing always shows the
                    // section. For example, goodsCategory without parts plus AfterSalesBilling
                    // makes the first test true and the second false, which lands in the else
                    // branch.
                    partsInfo.root.visibility = View.GONE
                } else {
                    partsInfo.root.visibility = View.VISIBLE
                    // If no parts child order exists, the now visible section keeps its previous
                    // list and labels.
                    detail.orders?.filter { it.goodsCategory == CategoryTypeEnum.PARTS.id }?.run {
                        if (isNotEmpty()) {
                            val orderChildDetail = this[0]
                            partsAdapter.items = orderChildDetail.items
                            partsAdapter.notifyDataSetChanged()

                            partsInfo.tvDiscountType.text =
                                TextStyleUtils.valueOrNone(DiscountTypeEnum.findByType(orderChildDetail.discountType)?.descRes)
                            if (orderChildDetail.discountType == DiscountTypeEnum.DirectReduction.type) {
                                partsInfo.tvDiscountLabel.text = getString(R.string.online_order_discount_amount)
                                partsInfo.tvDiscount.text = getFormattedString(
                                    R.string.goods_price_unit_fu,
                                    PriceFormatter.format(orderChildDetail.discountAmount)
                                )
                            } else {
                                partsInfo.tvDiscountLabel.text = getString(R.string.online_order_discount)
                                partsInfo.tvDiscount.text = getFormattedString(
                                    R.string.goods_price_discount,
                                    orderChildDetail.discount.toString()
                                )
                            }

                            partsInfo.tvAmount.text = getFormattedString(
                                R.string.goods_price_unit,
                                PriceFormatter.format(orderChildDetail.amount)
                            )
                            partsInfo.tvPayAmount.text = getFormattedString(
                                R.string.goods_price_unit,
                                PriceFormatter.format(orderChildDetail.getPayAmount())
                            )

                            // 工价
                            if (billingTypeEnum == BillingTypeEnum.AfterSalesBilling) {
                                // The labour cost is hours times unit price before formatting: 2.5
                                // hours at 80 gives 200. This row is only ever made visible here;
                                // under other billing types it keeps its existing visibility.
                                partsInfo.layoutWorkingHours.visibility = View.VISIBLE
                                partsInfo.tvWorkingHoursPrice.text = getFormattedString(
                                    R.string.goods_price_unit,
                                    PriceFormatter.format(orderChildDetail.workingHours * orderChildDetail.workingHoursPrice)
                                )
                            }
                        }
                    }
                }

                // SaleBilling writes the totals to the sale-specific views and controls the action
                // buttons. Every other billing type writes to the shared totalPrice, retailPrice
                // and discountPrice views and leaves the buttons untouched.
                if (billingTypeEnum == BillingTypeEnum.SaleBilling) {
                    saleTotalPrice.run {
                        val prefix = getString(R.string.cart_total_price)
                        // Unlike the online quote, the amount is wrapped in goods_price_unit
                        // before the prefix is added, so the span from prefix.length colours the
                        // unit text as well.
                        val suffix = getFormattedString(R.string.goods_price_unit, PriceFormatter.format(detail.amount))
                        val content = "$prefix$suffix"
                        text = SpannableStringBuilder(content).apply {
                            setSpan(
                                ForegroundColorSpan(
                                    ContextCompat.getColor(
                                        this@run.context,
                                        R.color.c_ff484f
                                    )
                                ),
                                prefix.length,
                                length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }

                    saleRetailPrice.run {
                        val prefix = getString(R.string.cart_retail_price)
                        // The receivable here is detail.getPayAmount(), computed on the sale order
                        // itself.
                        val suffix = getFormattedString(R.string.goods_price_unit, PriceFormatter.format(detail.getPayAmount()))
                        val content = "$prefix$suffix"
                        text = SpannableStringBuilder(content).apply {
                            setSpan(
                                ForegroundColorSpan(
                                    ContextCompat.getColor(
                                        this@run.context,
                                        R.color.c_ff484f
                                    )
                                ),
                                prefix.length,
                                length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }

                    saleDiscountPrice.text =
                        getFormattedString(R.string.cart_discount_price, PriceFormatter.format(detail.discountAmount))
                    // Edit and cancel appear together only for retail or wholesale orders waiting
                    // for write-off or delivery, and only with update permission. For example, a
                    // retail order in WaitDelivery with permissionForUpdate shows both, and the
                    // same order in WaitStockOut hides both. State is compared with
                    // OrderFollowTypeEnum values here, while the banner uses OrderStateEnum.
                    if ((detail.type == SaleOrderTypeEnum.RetailOrder.state
                                || detail.type == SaleOrderTypeEnum.WholesaleOrder.state)
                        && (detail.state == OrderFollowTypeEnum.WaitWriteOff.type
                                || detail.state == OrderFollowTypeEnum.WaitDelivery.type)
                        && detail.permissionForUpdate
                    ) {
                        saleEditButton.visibility = View.VISIBLE
                        saleCancelButton.visibility = View.VISIBLE
                    } else {
                        saleEditButton.visibility = View.GONE
                        saleCancelButton.visibility = View.GONE
                    }

                    // Handle appears with update permission in WaitWriteOff, or with deal
                    // permission in WaitDelivery, WaitStockOut or WaitReceive. For example,
                    // WaitDelivery with only permissionForUpdate shows edit and cancel but hides
                    // handle; adding permissionForDeal shows handle as well. The order type plays
                    // no part in this test.
                    if ((detail.permissionForUpdate && detail.state == OrderFollowTypeEnum.WaitWriteOff.type)
                        || (detail.permissionForDeal && (
                                detail.state == OrderFollowTypeEnum.WaitDelivery.type
                                        || detail.state == OrderFollowTypeEnum.WaitStockOut.type
                                        || detail.state == OrderFollowTypeEnum.WaitReceive.type)
                                )
                    ) {
                        saleHandleButton.visibility = View.VISIBLE
                    } else {
                        saleHandleButton.visibility = View.GONE
                    }
                }
                else {
                    // Non-sale billing fills the same shared summary views the online quote uses,
                    // but with the unit-wrapped amounts.
                    totalPrice.run {
                        val prefix = getString(R.string.cart_total_price)
                        val suffix = getFormattedString(R.string.goods_price_unit, PriceFormatter.format(detail.amount))
                        val content = "$prefix$suffix"
                        text = SpannableStringBuilder(content).apply {
                            setSpan(
                                ForegroundColorSpan(
                                    ContextCompat.getColor(
                                        this@run.context,
                                        R.color.c_ff484f
                                    )
                                ),
                                prefix.length,
                                length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }

                    retailPrice.run {
                        val prefix = getString(R.string.cart_retail_price)
                        val suffix = getFormattedString(R.string.goods_price_unit, PriceFormatter.format(detail.getPayAmount()))
                        val content = "$prefix$suffix"
                        text = SpannableStringBuilder(content).apply {
                            setSpan(
                                ForegroundColorSpan(
                                    ContextCompat.getColor(
                                        this@run.context,
                                        R.color.c_ff484f
                                    )
                                ),
                                prefix.length,
                                length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }

                    // The discount total is unstyled, as in the online quote path.
                    discountPrice.text =
                        getFormattedString(R.string.cart_discount_price, PriceFormatter.format(detail.discountAmount))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
