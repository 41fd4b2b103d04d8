/*
 * Fills an order detail page, built on BaseTitlePage, from either an OnlineQuoteOrderDetail or a
 * SaleOrderDetail. handleIntent sets the title and writes zero placeholders into both pairs of
 * total views. bindOnlineQuoteOrder or bindSaleOrder then overwrites the header, the equipment,
 * car and parts sections, and one pair of totals. bindSaleOrder also calls setOrderState and sets
 * the reject reasons and action buttons. All views go through one lazily created binding, and the
 * three section lists share one divider. Both bind methods catch exceptions, so a failure partway
 * leaves every later view unchanged.
 */
package com.lorneno.merchant.ui.servicecenter.torreria.detail_v2

import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.base.BaseTitlePage
import app.state.flags.DistributorRoleFlag
import app.torreria.detail.OrderGoodsDetailAdapter
import app.util.PriceFormatter
import app.util.TextStyleUtils
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.lorneno.merchant.R
import com.lorneno.merchant.api.OnlineQuoteOrderDetail
import com.lorneno.merchant.api.SaleOrderDetail
import app.ui.binding2.TorreRiaDetailV2ActivityBinding
import com.lorneno.merchant.model.BillingTypeEnum
import com.lorneno.merchant.model.CategoryTypeEnum
import com.lorneno.merchant.model.CustomerOriginTypeEnum
import com.lorneno.merchant.model.DiscountTypeEnum
import com.lorneno.merchant.model.OrderFollowEntryEnum
import com.lorneno.merchant.model.OrderFollowTypeEnum
import com.lorneno.merchant.model.OrderStateEnum
import com.lorneno.merchant.model.ReadTypeEnum
import com.lorneno.merchant.model.SaleOrderTypeEnum
import com.lorneno.merchant.model.SexTypeEnum
import com.lorneno.merchant.util.ScrollLinearLayoutManager

/**
 * 线上订单详情
 */
class TorreRiaDetailV2Delegate : BaseTitlePage() {

    /**
     * Binds contentView's first child, so the first access must come after that child exists. The
     * binding is created once and reused by every method here, including the lazy adapters below.
     */
    val viewBinding by lazy {
        TorreRiaDetailV2ActivityBinding.bind(contentView.getChildAt(0))
    }

    /**
     * Read once on first use; the activity must be TorreRiaDetailV2Activity and the extra
     * must be present, otherwise the cast throws.
     */
    private val orderFollowEntryEnum by lazy {
        (getActivity() as TorreRiaDetailV2Activity).intent.getSerializableExtra("orderFollowEntryEnum") as OrderFollowEntryEnum
    }

    /**
     * A single divider is shared by the equipment, car and parts lists: 0.5dp tall in the c_e9e9e9
     * color. It is built on first use by whichever adapter is touched first and then added to each
     * RecyclerView through addTo.
     */
    private val recyclerViewDivider: RecyclerViewDivider by lazy {
        RecyclerViewDivider.with(getActivity()).apply {
            size(resources2.getDimensionPixelSize(R.dimen.dp_0_5))
            color(ContextCompat.getColor(getActivity(), R.color.c_e9e9e9))
        }.build()
    }

    /**
     * The first access creates the adapter and also wires rvEquipment: a ScrollLinearLayoutManager
     * with scrolling turned off, this adapter, and the shared divider. Because the delegate is
     * lazy, the wiring runs only once, however many times a bind method runs. The list is never
     * attached if the equipment section is never filled.
     */
    private val equipmentAdapter by lazy {
        // also returns the adapter itself, so the RecyclerView setup is a side effect of the first
        // read rather than a separate init step.
        OrderGoodsDetailAdapter(getActivity()).also {
            viewBinding.layoutEquipment.rvEquipment.layoutManager = ScrollLinearLayoutManager(getActivity()).apply {
                setScrollEnabled(false)
            }
            viewBinding.layoutEquipment.rvEquipment.adapter = it
            recyclerViewDivider.addTo(viewBinding.layoutEquipment.rvEquipment)
        }
    }

    /**
     * Same lazy wiring as equipmentAdapter, but for rvCar inside layoutCar. Its first use is in
     * the car section of either bind method.
     */
    private val carAdapter by lazy {
        OrderGoodsDetailAdapter(getActivity()).also {
            viewBinding.layoutCar.rvCar.layoutManager = ScrollLinearLayoutManager(getActivity()).apply {
                setScrollEnabled(false)
            }
            viewBinding.layoutCar.rvCar.adapter = it
            recyclerViewDivider.addTo(viewBinding.layoutCar.rvCar)
        }
    }

    /**
     * Same lazy wiring for rvParts inside layoutParts. bindSaleOrder can make layoutParts visible
     * without touching this adapter when no PARTS sub-order exists, so the list may stay
     * unattached.
     */
    private val partsAdapter by lazy {
        OrderGoodsDetailAdapter(getActivity()).also {
            viewBinding.layoutParts.rvParts.layoutManager = ScrollLinearLayoutManager(getActivity()).apply {
                setScrollEnabled(false)
            }
            viewBinding.layoutParts.rvParts.adapter = it
            recyclerViewDivider.addTo(viewBinding.layoutParts.rvParts)
        }
    }

    /**
     * A null order returns before any view is touched. Otherwise all work runs inside one try
     * block, so an exception stops at the failing line: fields set before it keep their new
     * values, and fields after it keep whatever they showed before.
     */
    fun bindOnlineQuoteOrder(onlineQuoteOrder: OnlineQuoteOrderDetail?) {
        onlineQuoteOrder ?: return
        try {
            // The share icon on the title bar is set only on this path; bindSaleOrder never calls
            // setRightVisibility or showRightIcon.
            setRightVisibility(View.VISIBLE)
            showRightIcon(R.drawable.ic_share)
            // 填入基本信息
            viewBinding.orderNoText.text = onlineQuoteOrder.orderNo
            // On this path orderTimeText shows the quote time. bindSaleOrder reuses the same view
            // for the distributor name instead.
            viewBinding.orderTimeText.text = getFormattedString(R.string.service_center_online_quote_time, onlineQuoteOrder.orderTime)
            // Only a viewStatus equal to ReadTypeEnum.Read.type gets the read image. Any other
            // value, including null, gets the unread image. The badge is then made visible
            // unconditionally, unlike the sale path, which shows it only for wholesale orders.
            viewBinding.stateImage.setImageResource(
                if (onlineQuoteOrder.viewStatus == ReadTypeEnum.Read.type) R.drawable.online_detail_read else R.drawable.online_detail_unread
            )
            viewBinding.stateImage.visibility = View.VISIBLE
            // orEmpty turns a null customerName into an empty string, so the formatted line shows
            // just the label.
            viewBinding.customerNameText.text = getFormattedString(R.string.service_center_customer_name_s, onlineQuoteOrder.customerName.orEmpty())
            viewBinding.wechatText.text = getFormattedString(
                R.string.service_center_wechant_name_s,
                TextStyleUtils.valueOrDefault(onlineQuoteOrder.nickName, getString(R.string.common_no))
            )
            // A null sex is passed as an empty string to findByState. The lookup result is
            // nullable, so ?.desc yields null for an unmatched code before valueOrDefault is
            // applied.
            val sexTypeEnum = SexTypeEnum.findByState(onlineQuoteOrder.sex ?: "")
            viewBinding.sexText.text = getFormattedString(
                R.string.service_center_sex,
                TextStyleUtils.valueOrDefault(sexTypeEnum?.desc, getString(R.string.common_no))
            )
            viewBinding.phoneText.text = getFormattedString(R.string.equipment_detail_charge_phone_value, onlineQuoteOrder.phone.orEmpty())
            // A non-empty sourceName wins; TextUtils.isEmpty is true for both null and "". Only
            // otherwise is the numeric or coded source looked up in CustomerOriginTypeEnum and its
            // description passed through valueOrNone.
            val sourceName = if (!TextUtils.isEmpty(onlineQuoteOrder.sourceName)) {
                onlineQuoteOrder.sourceName
            } else TextStyleUtils.valueOrNone(CustomerOriginTypeEnum.findByState(onlineQuoteOrder.source)?.desc.toString())
            // sourceName is typed nullable because of the first branch, so orEmpty is needed
            // before formatting.
            viewBinding.sourceText.text = getFormattedString(R.string.service_center_customer_from_value, sourceName.orEmpty())
            // redTimeText carries the read time here. bindSaleOrder writes the order creation time
            // into the same view.
            viewBinding.redTimeText.text = getFormattedString(
                R.string.service_center_read_time,
                TextStyleUtils.valueOrDefault(onlineQuoteOrder.viewDate, getString(R.string.common_no))
            )
            // 整机项
            if (onlineQuoteOrder.goodsCategory?.contains(CategoryTypeEnum.EQUIPMENT.id) == true) {
                // The section is shown whenever goodsCategory contains the EQUIPMENT id, even if
                // no sub-order of that category exists. In that case the chain below stops at
                // takeIf and the section keeps its previous contents.
                viewBinding.layoutEquipment.root.visibility = View.VISIBLE
                // Sub-orders are filtered by category and only the first match is shown. Further
                // sub-orders of the same category are ignored.
                onlineQuoteOrder.orders
                    ?.filter { it.goodsCategory == CategoryTypeEnum.EQUIPMENT.id }
                    ?.takeIf { it.isNotEmpty() }
                    ?.let {
                        it[0].run {
                            // notifyDataSetChanged redraws the whole list after setItems replaces
                            // the items; touching equipmentAdapter here is also what first
                            // attaches it to rvEquipment.
                            equipmentAdapter.setItems(items)
                            equipmentAdapter.notifyDataSetChanged()
                            // descRes from the matched DiscountTypeEnum goes through valueOrNone.
                            // An unknown discountType gives a null argument.
                            viewBinding.layoutEquipment.discountTypeText.text =
                                TextStyleUtils.valueOrNone(DiscountTypeEnum.findByType(discountType)?.descRes)
                            // DiscountTypeEnum.DirectReduction shows discountAmount as money in
                            // the goods_price_unit_fu format. Every other discountType, including
                            // an unknown one, shows the rate instead: a discount of 8.5 is passed
                            // as the string "8.5" into goods_price_discount.
                            if (discountType == DiscountTypeEnum.DirectReduction.type) {
                                // 优惠金额
                                viewBinding.layoutEquipment.discountLabelText.text = getString(R.string.online_order_discount_amount)
                                viewBinding.layoutEquipment.discountValueText.text =
                                    getFormattedString(R.string.goods_price_unit_fu, PriceFormatter.format(discountAmount))
                            } else {
                                // 折扣
                                viewBinding.layoutEquipment.discountLabelText.text = getString(R.string.online_order_discount)
                                viewBinding.layoutEquipment.discountValueText.text =
                                    getFormattedString(R.string.goods_price_discount, discount.toString())
                            }
                            // amount is the sub-order's own total. The pay amount below comes from
                            // its getPayAmount method rather than a stored field.
                            viewBinding.layoutEquipment.amountText.text = getFormattedString(R.string.goods_price_unit, PriceFormatter.format(amount))
                            viewBinding.layoutEquipment.payAmountText.text =
                                getFormattedString(R.string.goods_price_unit, PriceFormatter.format(getPayAmount()))
                        }
                    }
            } else viewBinding.layoutEquipment.root.visibility = View.GONE
            // 车项
            if (onlineQuoteOrder.goodsCategory?.contains(CategoryTypeEnum.CAR.id) == true) {
                // Same visibility rule as the equipment section: the CAR id in goodsCategory shows
                // the section, and only the first CAR sub-order fills it.
                viewBinding.layoutCar.root.visibility = View.VISIBLE
                onlineQuoteOrder.orders
                    ?.filter { it.goodsCategory == CategoryTypeEnum.CAR.id }
                    ?.takeIf { it.isNotEmpty() }
                    ?.let {
                        // Besides the item list, the car section has seven fee rows. Each fee is
                        // formatted with PriceFormatter.format and placed into its own
                        // colon-suffixed label, before the same discount and amount rows used by
                        // the other sections.
                        it[0].run {
                            carAdapter.setItems(items)
                            carAdapter.notifyDataSetChanged()
                            // 试车费
                            viewBinding.layoutCar.drivingTestFeeText.text =
                                getFormattedString(
                                    R.string.online_quotation_driving_test_fee_colon, PriceFormatter.format(drivingTestFee))
                            viewBinding.layoutCar.bareCarPriceText.text =
                                getFormattedString(
                                    R.string.online_quotation_bare_car_price_colon, PriceFormatter.format(bareCarPrice))
                            viewBinding.layoutCar.taxesFeeText.text =
                                getFormattedString(R.string.online_quotation_taxes_colon, PriceFormatter.format(taxesFee))
                            viewBinding.layoutCar.insurancePremiumText.text =
                                getFormattedString(
                                    R.string.online_quotation_insurance_premium_colon, PriceFormatter.format(insuranceExpensesFee)
                                )
                            viewBinding.layoutCar.insuranceAgencyFeeText.text =
                                getFormattedString(
                                    R.string.online_quotation_insurance_agency_fee_colon, PriceFormatter.format(insuranceAgencyFee))
                            viewBinding.layoutCar.tempLicensingAgencyFeeText.text =
                                getFormattedString(
                                    R.string.online_quotation_temp_licensing_agency_fee_colon,
                                    PriceFormatter.format(temporaryLicensingAgencyFee)
                                )
                            viewBinding.layoutCar.licenseAgencyFeeText.text =
                                getFormattedString(
                                    R.string.online_quotation_license_agency_fee_colon, PriceFormatter.format(licensingAgencyFee))
                            viewBinding.layoutCar.otherFeeText.text =
                                getFormattedString(R.string.online_quotation_other_fee_colon, PriceFormatter.format(otherFee))
                            // The discount rows repeat the equipment section's rule:
                            // DirectReduction shows an amount, any other type shows the rate.
                            viewBinding.layoutCar.discountTypeText.text = TextStyleUtils.valueOrNone(DiscountTypeEnum.findByType(discountType)?.descRes)
                            if (discountType == DiscountTypeEnum.DirectReduction.type) {
                                // 优惠金额
                                viewBinding.layoutCar.discountLabelText.text = getString(R.string.online_order_discount_amount)
                                viewBinding.layoutCar.discountValueText.text = getFormattedString(R.string.goods_price_unit_fu, PriceFormatter.format(discountAmount))
                            } else {
                                // 折扣
                                viewBinding.layoutCar.discountLabelText.text = getString(R.string.online_order_discount)
                                viewBinding.layoutCar.discountValueText.text = getFormattedString(R.string.goods_price_discount, discount.toString())
                            }
                            viewBinding.layoutCar.amountText.text = getFormattedString(R.string.goods_price_unit, PriceFormatter.format(amount))
                            viewBinding.layoutCar.payAmountText.text = getFormattedString(R.string.goods_price_unit, PriceFormatter.format(getPayAmount()))
                        }

                    }
            } else viewBinding.layoutCar.root.visibility = View.GONE
            // 配件项
            if (onlineQuoteOrder.goodsCategory?.contains(CategoryTypeEnum.PARTS.id) == true) {
                // Parts section for online quotes. Unlike bindSaleOrder, it depends only on the
                // PARTS id and has no working-hours row.
                viewBinding.layoutParts.root.visibility = View.VISIBLE
                onlineQuoteOrder.orders
                    ?.filter { it.goodsCategory == CategoryTypeEnum.PARTS.id }
                    ?.takeIf { it.isNotEmpty() }
                    ?.let {
                        it[0].run {
                            partsAdapter.setItems(items)
                            partsAdapter.notifyDataSetChanged()
                            viewBinding.layoutParts.discountTypeText.text = TextStyleUtils.valueOrNone(DiscountTypeEnum.findByType(discountType)?.descRes)
                            if (discountType == DiscountTypeEnum.DirectReduction.type) {
                                // 优惠金额
                                viewBinding.layoutParts.discountLabelText.text = getString(R.string.online_order_discount_amount)
                                viewBinding.layoutParts.discountValueText.text = getFormattedString(R.string.goods_price_unit_fu, PriceFormatter.format(discountAmount))
                            } else {
                                // 折扣
                                viewBinding.layoutParts.discountLabelText.text = getString(R.string.online_order_discount)
                                viewBinding.layoutParts.discountValueText.text = getFormattedString(R.string.goods_price_discount, discount.toString())
                            }
                            // amountText and payAmountText follow the same split as the other
                            // sections: the stored amount versus getPayAmount.
                            viewBinding.layoutParts.amountText.text = getFormattedString(R.string.goods_price_unit, PriceFormatter.format(amount))
                            viewBinding.layoutParts.payAmountText.text = getFormattedString(R.string.goods_price_unit, PriceFormatter.format(getPayAmount()))
                        }
                    }
            } else viewBinding.layoutParts.root.visibility = View.GONE

            // 合计：￥0.00，金额部分标红
            val totalTag = getString(R.string.cart_total_price)
            // The order total is formatted by PriceFormatter alone, whereas bindSaleOrder wraps
            // its totals in goods_price_unit.
            val totalAmount = PriceFormatter.format(onlineQuoteOrder.amount)
            // The span runs from the end of the tag to the end of the whole string, so only the
            // amount is colored. For example, a 3-character tag followed by "1,200.00" colors
            // indices 3 to 11. Because the tag comes from getString, its length follows the
            // current locale. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of
            // the span.
            SpannableStringBuilder(String.format("%s%s", totalTag, totalAmount)).apply {
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(viewBinding.tvTotalPrice.context, R.color.c_ff484f)),
                    totalTag.length, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }.run { viewBinding.tvTotalPrice.text = this }

            // 应收：￥0.00，金额部分标红
            val receiveTag = getString(R.string.cart_retail_price)
            // The receivable figure is read from receivableAmount as stored. The sale path instead
            // computes it with saleOrderDetail.getPayAmount().
            val receiveAmount = PriceFormatter.format(onlineQuoteOrder.receivableAmount)
            SpannableStringBuilder(String.format("%s%s", receiveTag, receiveAmount)).apply {
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(viewBinding.tvTotalPrice.context, R.color.c_ff484f)),
                    receiveTag.length, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }.run { viewBinding.tvRetailPrice.text = this }

            // 优惠金额 ￥0.00
            viewBinding.discountPriceText.text = getFormattedString(R.string.cart_discount_price, PriceFormatter.format(onlineQuoteOrder.discountAmount))
        } catch (e: Exception) {
            // The exception is only printed; nothing tells the user that the page was filled
            // partially.
            e.printStackTrace()
        }
    }

    /**
     * The state layout is made visible before the state is looked up, so it shows even for an
     * unknown state. A null orderState is looked up as an empty string.
     */
    fun setOrderState(orderState: String?) {
        viewBinding.orderStateLayout.visibility = View.VISIBLE
        var textDesc = ""
        var imgRes = 0
        // Several states share images or texts. WaitStockOut and WaitReceive reuse the
        // wait_write_off image. Closed, Reject and Cancel share the closed image, and Cancel also
        // shows the closed text. Received and WaitReceive both show order_state_wait_receive.
        when (OrderStateEnum.findByState(orderState ?: "")) {
            OrderStateEnum.WaitWriteOff -> {
                imgRes = R.drawable.order_detail_state_wait_write_off
                textDesc = this.getString(R.string.order_state_wait_write_off)
            }
            OrderStateEnum.WaitPay -> {
                imgRes = R.drawable.order_detail_state_wait_pay
                textDesc = this.getString(R.string.order_state_wait_pay)
            }
            OrderStateEnum.WaitDelivery -> {
                imgRes = R.drawable.order_detail_state_wait_delivery
                textDesc = this.getString(R.string.order_state_wait_delivery)
            }
            OrderStateEnum.WaitStockOut -> {
                imgRes = R.drawable.order_detail_state_wait_write_off
                textDesc = this.getString(R.string.order_state_wait_stock_out)
            }
            OrderStateEnum.Received -> {
                imgRes = R.drawable.order_detail_state_wait_receive
                textDesc = this.getString(R.string.order_state_wait_receive)
            }
            OrderStateEnum.Complete -> {
                imgRes = R.drawable.order_detail_state_complete
                textDesc = this.getString(R.string.order_state_complete)
            }
            OrderStateEnum.Closed -> {
                imgRes = R.drawable.order_detail_state_closed
                textDesc = this.getString(R.string.order_state_closed)
            }
            OrderStateEnum.Reject -> {
                imgRes = R.drawable.order_detail_state_closed
                textDesc = this.getString(R.string.user_order_reject)
            }
            OrderStateEnum.WaitReceive -> {
                imgRes = R.drawable.order_detail_state_wait_write_off
                textDesc = this.getString(R.string.order_state_wait_receive)
            }
            OrderStateEnum.Cancel -> {
                imgRes = R.drawable.order_detail_state_closed
                textDesc = this.getString(R.string.order_state_closed)
            }
            else -> {
            }
        }
        // For an unmatched state, imgRes is still 0 and textDesc is empty. setImageResource(0)
        // leaves the ImageView with no drawable, so the layout shows an empty image and empty
        // text.
        viewBinding.orderStateImage.setImageResource(imgRes)
        viewBinding.orderStateText.text = textDesc
    }

    /**
     * Runs the base handling first, then sets the title and writes "￥0.00" placeholders into all
     * four total views. Whichever pair the later bind call does not fill keeps these zeros.
     */
    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)

        titleView.setText(R.string.order_detail_title)

        // 合计：￥0.00，金额部分标红
        val totalTag = "合计："
        // Both tags here are fixed 3-character strings. That is why the retail spans below, which
        // start at totalTag.length, still begin right after "应收：". Changing either tag's length
        // would shift those spans.
        val retailTag = "应收："
        val total = "￥0.00"
        // With the tag at indices 0 to 2 and "￥0.00" at 3 to 7, each span here covers indices 3 to
        // 8, which is exactly the placeholder amount.
        val saleTotal = String.format("%s%s", totalTag, total)
        viewBinding.tvTotalPrice.text = SpannableStringBuilder(saleTotal).apply {
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(viewBinding.tvTotalPrice.context, R.color.c_ff484f)),
                totalTag.length,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        val retail = String.format("%s%s", retailTag, total)
        viewBinding.tvRetailPrice.text = SpannableStringBuilder(retail).apply {
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(viewBinding.tvTotalPrice.context, R.color.c_ff484f)),
                totalTag.length,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // The sale pair, tvSaleTotalPrice and tvSaleRetailPrice, gets the same placeholders.
        // bindSaleOrder fills that pair for SaleBilling and the first pair for any other billing
        // type.
        viewBinding.tvSaleTotalPrice.text = SpannableStringBuilder(saleTotal).apply {
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(viewBinding.tvTotalPrice.context, R.color.c_ff484f)),
                totalTag.length,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        viewBinding.tvSaleRetailPrice.text = SpannableStringBuilder(retail).apply {
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(viewBinding.tvTotalPrice.context, R.color.c_ff484f)),
                totalTag.length,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * billingTypeEnum decides whether the parts section is forced visible and whether working
     * hours are shown. It also decides which pair of total views is filled and whether reject
     * reasons and buttons are updated. A null detail returns before anything is touched, including
     * the order state.
     */
    fun bindSaleOrder(
        billingTypeEnum: BillingTypeEnum,
        saleOrderDetail: SaleOrderDetail?
    ) {
        saleOrderDetail ?: return
        try {
            // Runs first, so the state banner is updated even if a later line throws inside the
            // try.
            setOrderState(saleOrderDetail.state)
            // 填入基本信息
            viewBinding.orderNoText.text = saleOrderDetail.orderNo
            // orderTypeText is set only on this path; bindOnlineQuoteOrder leaves it untouched.
            viewBinding.orderTypeText.text = getString(R.string.service_center_order_no)
            // On this path orderTimeText holds the distributor name in the
            // online_order_list_create_user_name format. The order time moves to redTimeText
            // below.
            viewBinding.orderTimeText.text =
                getFormattedString(R.string.online_order_list_create_user_name, TextStyleUtils.valueOrDefault(saleOrderDetail.distributorName, getString(R.string.common_no)))
            // The wholesale badge image is always assigned, but it is visible only when the order
            // type equals SaleOrderTypeEnum.WholesaleOrder.state. Every other type hides it.
            viewBinding.stateImage.setImageResource(R.drawable.online_quotation_wholesale)
            viewBinding.stateImage.visibility = if (saleOrderDetail.type == SaleOrderTypeEnum.WholesaleOrder.state) View.VISIBLE else View.GONE
            // The customer line uses merchantName here, while the online path uses customerName.
            viewBinding.customerNameText.text = getFormattedString(R.string.service_center_customer_name_s, saleOrderDetail.merchantName)
            viewBinding.wechatText.text =
                getFormattedString(R.string.service_center_wechant_name_s, TextStyleUtils.valueOrDefault(saleOrderDetail.nickName, getString(R.string.common_no)))
            viewBinding.sexText.text = getFormattedString(R.string.service_center_sex, TextStyleUtils.valueOrDefault(SexTypeEnum.findByState(saleOrderDetail.sex ?: "")?.desc, getString(R.string.common_no)))
            // The phone gets valueOrDefault with the common_no text. The online path only applies
            // orEmpty.
            viewBinding.phoneText.text = getFormattedString(R.string.equipment_detail_charge_phone_value, TextStyleUtils.valueOrDefault(saleOrderDetail.phone, getString(R.string.common_no)))
            val sourceName = if (!TextUtils.isEmpty(saleOrderDetail.sourceName)) {
                saleOrderDetail.sourceName
            } else TextStyleUtils.valueOrNone(CustomerOriginTypeEnum.findByState(saleOrderDetail.source)?.desc.toString())
            viewBinding.sourceText.text = getFormattedString(R.string.service_center_customer_from_value, sourceName.orEmpty())
            // The order creation time goes into the view that bindOnlineQuoteOrder uses for the
            // read time.
            viewBinding.redTimeText.text = getFormattedString(R.string.service_center_create_order_time, saleOrderDetail.orderTime)
            // 整机项
            if (saleOrderDetail.goodsCategory?.contains(CategoryTypeEnum.EQUIPMENT.id) == true) {
                // Equipment section for sale orders. It follows the same first-matching-sub-order
                // and discount rules as the online path.
                viewBinding.layoutEquipment.root.visibility = View.VISIBLE
                saleOrderDetail.orders
                    ?.filter { it.goodsCategory == CategoryTypeEnum.EQUIPMENT.id }
                    ?.takeIf { it.isNotEmpty() }
                    ?.let {
                        it[0].run {
                            equipmentAdapter.setItems(this.items)
                            equipmentAdapter.notifyDataSetChanged()
                            viewBinding.layoutEquipment.discountTypeText.text =
                                TextStyleUtils.valueOrNone(DiscountTypeEnum.findByType(this.discountType)?.descRes)
                            if (this.discountType == DiscountTypeEnum.DirectReduction.type) {
                                // 优惠金额
                                viewBinding.layoutEquipment.discountLabelText.text = getString(R.string.online_order_discount_amount)
                                viewBinding.layoutEquipment.discountValueText.text =
                                    getFormattedString(R.string.goods_price_unit_fu, PriceFormatter.format(this.discountAmount))
                            } else {
                                // 折扣
                                viewBinding.layoutEquipment.discountLabelText.text = getString(R.string.online_order_discount)
                                viewBinding.layoutEquipment.discountValueText.text =
                                    getFormattedString(R.string.goods_price_discount, this.discount.toString())
                            }
                            viewBinding.layoutEquipment.amountText.text = getFormattedString(R.string.goods_price_unit, PriceFormatter.format(this.amount))
                            viewBinding.layoutEquipment.payAmountText.text =
                                getFormattedString(R.string.goods_price_unit, PriceFormatter.format(this.getPayAmount()))
                        }
                    }
            } else viewBinding.layoutEquipment.root.visibility = View.GONE
            // 车项
            if (saleOrderDetail.goodsCategory?.contains(CategoryTypeEnum.CAR.id) == true) {
                // Car section for sale orders, with the same seven fee rows and discount rule as
                // the online path.
                viewBinding.layoutCar.root.visibility = View.VISIBLE
                saleOrderDetail.orders
                    ?.filter { it.goodsCategory == CategoryTypeEnum.CAR.id }
                    ?.takeIf { it.isNotEmpty() }
                    ?.let {
                        it[0].run {
                            carAdapter.setItems(this.items)
                            carAdapter.notifyDataSetChanged()
                            // 试车费
                            viewBinding.layoutCar.drivingTestFeeText.text =
                                getFormattedString(
                                    R.string.online_quotation_driving_test_fee_colon, PriceFormatter.format(this.drivingTestFee)
                                )
                            viewBinding.layoutCar.bareCarPriceText.text =
                                getFormattedString(
                                    R.string.online_quotation_bare_car_price_colon, PriceFormatter.format(this.bareCarPrice)
                                )
                            viewBinding.layoutCar.taxesFeeText.text =
                                getFormattedString(R.string.online_quotation_taxes_colon, PriceFormatter.format(this.taxesFee))
                            viewBinding.layoutCar.insurancePremiumText.text =
                                getFormattedString(
                                    R.string.online_quotation_insurance_premium_colon, PriceFormatter.format(this.insuranceExpensesFee)
                                )
                            viewBinding.layoutCar.insuranceAgencyFeeText.text =
                                getFormattedString(R.string.online_quotation_insurance_agency_fee_colon, PriceFormatter.format(this.insuranceAgencyFee))
                            viewBinding.layoutCar.tempLicensingAgencyFeeText.text =
                                getFormattedString(
                                    R.string.online_quotation_temp_licensing_agency_fee_colon, PriceFormatter.format(this.temporaryLicensingAgencyFee)
                                )
                            viewBinding.layoutCar.licenseAgencyFeeText.text =
                                getFormattedString(R.string.online_quotation_license_agency_fee_colon, PriceFormatter.format(this.licensingAgencyFee))
                            viewBinding.layoutCar.otherFeeText.text =
                                getFormattedString(R.string.online_quotation_other_fee_colon, PriceFormatter.format(this.otherFee))
                            viewBinding.layoutCar.discountTypeText.text = TextStyleUtils.valueOrNone(DiscountTypeEnum.findByType(this.discountType)?.descRes)
                            if (this.discountType == DiscountTypeEnum.DirectReduction.type) {
                                // 优惠金额
                                viewBinding.layoutCar.discountLabelText.text = getString(R.string.online_order_discount_amount)
                                viewBinding.layoutCar.discountValueText.text = getFormattedString(R.string.goods_price_unit_fu, PriceFormatter.format(this.discountAmount))
                            } else {
                                // 折扣
                                viewBinding.layoutCar.discountLabelText.text = getString(R.string.online_order_discount)
                                viewBinding.layoutCar.discountValueText.text = getFormattedString(R.string.goods_price_discount, this.discount.toString())
                            }
                            viewBinding.layoutCar.amountText.text = getFormattedString(R.string.goods_price_unit, PriceFormatter.format(this.amount))
                            viewBinding.layoutCar.payAmountText.text = getFormattedString(R.string.goods_price_unit, PriceFormatter.format(this.getPayAmount()))
                        }

                    }
            } else viewBinding.layoutCar.root.visibility = View.GONE
            // 配件项
            // 类型为配件或者是售后单显示配件项
            if (saleOrderDetail.goodsCategory?.contains(CategoryTypeEnum.PARTS.id) == true
                || billingTypeEnum == BillingTypeEnum.AfterSalesBilling
            ) {
                // The section is also shown for AfterSalesBilling when goodsCategory has no PARTS
                // id. If no PARTS sub-order exists, the chain stops at takeIf and the section
                // shows its earlier or default contents.
                viewBinding.layoutParts.root.visibility = View.VISIBLE
                saleOrderDetail.orders
                    ?.filter { it.goodsCategory == CategoryTypeEnum.PARTS.id }
                    ?.takeIf { it.isNotEmpty() }
                    ?.let {
                        it[0].run {
                            partsAdapter.setItems(this.items)
                            partsAdapter.notifyDataSetChanged()
                            viewBinding.layoutParts.discountTypeText.text = TextStyleUtils.valueOrNone(DiscountTypeEnum.findByType(this.discountType)?.descRes)
                            if (this.discountType == DiscountTypeEnum.DirectReduction.type) {
                                // 优惠金额
                                viewBinding.layoutParts.discountLabelText.text = getString(R.string.online_order_discount_amount)
                                viewBinding.layoutParts.discountValueText.text = getFormattedString(R.string.goods_price_unit_fu, PriceFormatter.format(this.discountAmount))
                            } else {
                                // 折扣
                                viewBinding.layoutParts.discountLabelText.text = getString(R.string.online_order_discount)
                                viewBinding.layoutParts.discountValueText.text = getFormattedString(R.string.goods_price_discount, this.discount.toString())
                            }
                            viewBinding.layoutParts.amountText.text = getFormattedString(R.string.goods_price_unit, PriceFormatter.format(this.amount))
                            viewBinding.layoutParts.payAmountText.text = getFormattedString(R.string.goods_price_unit, PriceFormatter.format(this.getPayAmount()))
                            // 售后开单需要展示工时费
                            if (billingTypeEnum == BillingTypeEnum.AfterSalesBilling) {
                                // The working-hours fee is workingHours multiplied by
                                // workingHoursPrice; for example, 2 and 50.0 give 100.0 before
                                // formatting. This method only ever turns the row on and never
                                // hides it.
                                viewBinding.layoutParts.workingHoursLayout.visibility = View.VISIBLE
                                viewBinding.layoutParts.workingHoursPriceText.text =
                                    getFormattedString(R.string.goods_price_unit, PriceFormatter.format(this.workingHours * this.workingHoursPrice))
                            }
                        }
                    }
            } else viewBinding.layoutParts.root.visibility = View.GONE

            // SaleBilling fills tvSaleTotalPrice, tvSaleRetailPrice and saleDiscountPriceText, and
            // it alone updates the reject reasons and the edit, cancel and handle buttons. The
            // handle button shows for permissionForUpdate with WaitWriteOff. It also shows for
            // permissionForDeal with WaitDelivery, WaitStockOut or WaitReceive.
            if (billingTypeEnum == BillingTypeEnum.SaleBilling) {
                // 合计：￥0.00，金额部分标红
                val totalTag = getString(R.string.cart_total_price)
                // Unlike the online path, the formatted amount is wrapped in goods_price_unit
                // before the tag is prepended. The span still starts at the tag's length.
                val totalAmount = getFormattedString(R.string.goods_price_unit, PriceFormatter.format(saleOrderDetail.amount))
                SpannableStringBuilder(String.format("%s%s", totalTag, totalAmount)).apply {
                    setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(viewBinding.tvSaleTotalPrice.context, R.color.c_ff484f)), totalTag.length, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }.run { viewBinding.tvSaleTotalPrice.text = this }

                // 应收：￥0.00，金额部分标红
                val receiveTag = getString(R.string.cart_retail_price)
                // The receivable amount is computed by saleOrderDetail.getPayAmount() rather than
                // read from a stored receivable field.
                val receiveAmount = getFormattedString(R.string.goods_price_unit, PriceFormatter.format(saleOrderDetail.getPayAmount()))
                SpannableStringBuilder(String.format("%s%s", receiveTag, receiveAmount)).apply {
                    setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(viewBinding.tvSaleRetailPrice.context, R.color.c_ff484f)), receiveTag.length, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }.run { viewBinding.tvSaleRetailPrice.text = this }

                // 优惠金额 ￥0.00
                viewBinding.saleDiscountPriceText.text = getFormattedString(R.string.cart_discount_price, PriceFormatter.format(saleOrderDetail.discountAmount))

                // Only a Reject state shows the reason block. Any other state hides it, even if
                // sub-orders carry reasons.
                if (saleOrderDetail.state == OrderStateEnum.Reject.state) {
                    // Reasons from each sub-order with a non-empty rejectReason are joined in list
                    // order. Wholesale sub-orders are appended with no separator, while other
                    // sub-orders get a newline first once the builder has text. For example,
                    // retail "x", wholesale "y" and retail "z" give "x", then "xy", then "xy\nz".
                    val rejectReason = StringBuilder()
                    saleOrderDetail.orders?.forEach {
                        if (it.type == SaleOrderTypeEnum.WholesaleOrder.state) {
                            if (!TextUtils.isEmpty(it.rejectReason)) {
                                rejectReason.append(it.rejectReason)
                            }
                        } else {
                            if (!TextUtils.isEmpty(it.rejectReason)) {
                                if (rejectReason.isNotEmpty()) rejectReason.append("\n")
                                rejectReason.append(it.rejectReason)
                            }
                        }
                    }
                    // The StringBuilder is set as the text directly. If no sub-order had a reason,
                    // the layout below is still shown, with empty text.
                    viewBinding.rejectReasonText.text = rejectReason
                    viewBinding.rejectReasonLayout.visibility = View.VISIBLE
                } else {
                    viewBinding.rejectReasonLayout.visibility = View.GONE
                }

                // 销售单跟进入口权限控制编辑、取消按钮
                if (orderFollowEntryEnum == OrderFollowEntryEnum.SalesOrderFollow
                    && saleOrderDetail.type != OrderFollowTypeEnum.WaitStockOut.type
                    && (saleOrderDetail.type == SaleOrderTypeEnum.RetailOrder.state || saleOrderDetail.type == SaleOrderTypeEnum.WholesaleOrder.state)
                    && (saleOrderDetail.state == OrderFollowTypeEnum.WaitWriteOff.type || saleOrderDetail.state == OrderFollowTypeEnum.WaitDelivery.type || saleOrderDetail.state == OrderFollowTypeEnum.Reject.type)
                    && saleOrderDetail.permissionForUpdate
                ) {
                    // 批发单校验是否支持编辑批发单
                    if (DistributorRoleFlag.wholesaleEditable.value == false
                        && saleOrderDetail.type == SaleOrderTypeEnum.WholesaleOrder.state
                    ) {
                        // Edit and cancel require all of the following: the SalesOrderFollow
                        // entry, a type other than the WaitStockOut follow type, a retail or
                        // wholesale type, a state of WaitWriteOff, WaitDelivery or Reject, and
                        // permissionForUpdate. Reading orderFollowEntryEnum here is its first use,
                        // so a missing extra or another activity throws into the outer catch. The
                        // edit button is hidden only when wholesaleEditable is explicitly false
                        // and the order is wholesale; a null flag value keeps it visible.
                        viewBinding.saleEditButton.visibility = View.GONE
                    } else {
                        viewBinding.saleEditButton.visibility = View.VISIBLE
                    }
                    // Cancel needs no wholesale check: it shows whenever the combined condition
                    // above holds.
                    viewBinding.saleCancelButton.visibility = View.VISIBLE
                } else {
                    // When the condition fails, both buttons are hidden together. The handle
                    // button below is decided independently of them.
                    viewBinding.saleEditButton.visibility = View.GONE
                    viewBinding.saleCancelButton.visibility = View.GONE
                }

                // 销售单权限控制处理按钮：待核销，待发货，待出库，待收货
                viewBinding.saleHandleButton.visibility =
                    if ((saleOrderDetail.permissionForUpdate
                                && saleOrderDetail.state == OrderFollowTypeEnum.WaitWriteOff.type)
                        || (saleOrderDetail.permissionForDeal
                                && (saleOrderDetail.state == OrderFollowTypeEnum.WaitDelivery.type
                                || saleOrderDetail.state == OrderFollowTypeEnum.WaitStockOut.type
                                || saleOrderDetail.state == OrderFollowTypeEnum.WaitReceive.type))
                    ) View.VISIBLE else View.GONE
            } else {
                // 合计：￥0.00，金额部分标红
                val totalTag = getString(R.string.cart_total_price)
                // Every billing type other than SaleBilling writes the same total views as the
                // online path. The reject reasons, the edit, cancel and handle buttons, and the
                // sale total pair keep what they already showed.
                val totalAmount = getFormattedString(R.string.goods_price_unit, PriceFormatter.format(saleOrderDetail.amount))
                SpannableStringBuilder(String.format("%s%s", totalTag, totalAmount)).apply {
                    setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(viewBinding.tvTotalPrice.context, R.color.c_ff484f)), totalTag.length, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }.run { viewBinding.tvTotalPrice.text = this }

                // 应收：￥0.00，金额部分标红
                val receiveTag = getString(R.string.cart_retail_price)
                // The receivable amount is computed the same way as in the SaleBilling branch.
                // Only the target view and the color context differ.
                val receiveAmount = getFormattedString(R.string.goods_price_unit, PriceFormatter.format(saleOrderDetail.getPayAmount()))
                SpannableStringBuilder(String.format("%s%s", receiveTag, receiveAmount)).apply {
                    setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(viewBinding.tvRetailPrice.context, R.color.c_ff484f)), receiveTag.length, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }.run { viewBinding.tvRetailPrice.text = this }
                // 优惠金额 ￥0.00
                viewBinding.discountPriceText.text = getFormattedString(R.string.cart_discount_price, PriceFormatter.format(saleOrderDetail.discountAmount))
            }
        } catch (e: Exception) {
            // As in bindOnlineQuoteOrder, the exception is only printed, and every view after the
            // failing line keeps its previous value.
            e.printStackTrace()
        }
    }

    /**
     * viewBinding binds contentView's first child as a TorreRiaDetailV2ActivityBinding, so the
     * root of this layout has to hold every view that binding refers to.
     */
    override fun getLayoutId(): Int = R.layout.online_quotation_detail_v2_activity
}
