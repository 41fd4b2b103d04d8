/*
 * Runs the order confirmation screen. It fetches an order preview for the order type and wholesale
 * items passed in the intent, shows the default or a picked shipping address, and submits the
 * order. Results come back through LiveData observers on OrderModel, AddressModel and
 * VipStatusFlag, each wrapped in InfoResultObserver, and these call into OrderSubmitDelegate to
 * update the view. addressId is the shared state linking address selection to submission, and a
 * submit does nothing while it is null. A VIP status change reloads the preview, and a successful
 * submit opens the success screen and closes this one.
 */
package com.lorneno.merchant.ui.order.submit

import app.util.AndroidUtils
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import app.state.flags.VipStatusFlag
import app.ui.base.BaseActivity
import app.util.PriceFormatter
import base.lifecycle.InfoResultObserver
import com.google.gson.Gson
import com.lorneno.merchant.R
import com.lorneno.merchant.api.AddressInfo
import com.lorneno.merchant.api.MerchantInfo
import com.lorneno.merchant.api.OrderPreview
import com.lorneno.merchant.api.WholesaleOrdersRequest
import com.lorneno.merchant.base.framework.InfoResult
import com.lorneno.merchant.model.AddressModel
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.lorneno.merchant.model.OrderCreateTypeEnum
import com.lorneno.merchant.model.OrderModel
import com.lorneno.merchant.ui.user.address.AddressListActivity
import com.lorneno.merchant.ui.user.vip.VipActivity
import com.lorneno.merchant.util.LocalStorage
import java.io.Serializable
import java.math.BigDecimal

class OrderSubmitActivity : BaseActivity<OrderSubmitDelegate>() {

    companion object {
        /**
         * Both extras are read back lazily under the same keys; the list is cast to Serializable,
         * so its runtime class must implement it.
         */
        fun start(context: Context, type: OrderCreateTypeEnum, wholesaleOrder: List<WholesaleOrdersRequest>) {
            val intent = Intent(context, OrderSubmitActivity::class.java)
                .putExtra("type",type)
                .putExtra("wholesaleOrder",wholesaleOrder as Serializable)

            context.startActivity(intent)
        }
    }

    override fun getDelegateClass(): Class<OrderSubmitDelegate> = OrderSubmitDelegate::class.java

    private val orderCreateType by lazy {
        intent.getSerializableExtra("type") as OrderCreateTypeEnum
    }
    private val wholesaleOrders by lazy {
        intent.getSerializableExtra("wholesaleOrder") as List<WholesaleOrdersRequest>
    }

    /**
     * Set by the default-address load or by an address picked in AddressListActivity, whichever
     * arrives last; null blocks submission.
     */
    private var addressId: String? = null

    private val orderModel by lazy { AndroidUtils.getViewModel(this, OrderModel::class.java) as OrderModel }
    private val addressModel by lazy { AndroidUtils.getViewModel(this, AddressModel::class.java) as AddressModel }

    override fun onReady() {
        super.onReady()

        // 返回
        viewDelegate.setClickListeners(this::onBackClick, R.id.v_left)
        // 开通VIP
        viewDelegate.setClickListeners(this::onVipClick, R.id.vBuyVip)
        // 提交订单
        viewDelegate.setClickListeners(this::onSubmitClick, R.id.btnSubmit)
        // 地址管理
        viewDelegate.setClickListeners(this::onAddressClick, R.id.vAddress)

        // 加载订单预览
        orderModel.preview.observe(this, InfoResultObserver(this, Observer<InfoResult<OrderPreview>> { onPreviewLoaded(it) }))
        // 加载会员成功
        VipStatusFlag.observe(this, InfoResultObserver(this, Observer<Boolean> { onVipStatusChanged(it) }))
        // 提交订单
        orderModel.submit.observe(this, InfoResultObserver(this, Observer<InfoResult<*>> { onSubmitResult(it) }))
        // 加载收货地址信息成功
        addressModel.detailResultLive.observe(this, InfoResultObserver(this, Observer<InfoResult<AddressInfo>> { onDefaultAddressLoaded(it) }))

        loadPreview()

        // 默认收获地址
        lifecycleScope.launch {
            @Suppress("UNCHECKED_CAST")
            onDefaultAddressLoaded(addressModel.default() as InfoResult<AddressInfo>)
        }
    }

    /**
     * A null result throws at the !!; a result without data clears addressId and shows the address
     * prompt.
     */
    private fun onDefaultAddressLoaded(it: InfoResult<AddressInfo>?) {
        addressId = it?.data?.id
        viewDelegate.showAddress(it!!.data)
    }

    /**
     * Clears the loading state first; on failure the error view gets loadPreview as its callback,
     * so the request can be repeated.
     */
    private fun onPreviewLoaded(it: InfoResult<OrderPreview>?) {
        viewDelegate.restoreView()
        if (it!!.isSuccess) {
            viewDelegate.setTransparentStatusBar(this)
            it.data!!.apply {
                viewDelegate.orderGoodsView.bindOrderSummary(this)
                viewDelegate.viewBinding.finalPayAmount.text = viewDelegate.getFormattedString(R.string.goods_price_unit, PriceFormatter.format(payAmount))
                // VIP state is read from the user info stored as JSON under key_user_info; if it
                // is missing or not VIP, the buy-VIP row shows the possible saving.
                val userInfo = Gson().fromJson(LocalStorage.kv.getString("key_user_info", ""), MerchantInfo::class.java)
                if (userInfo != null && userInfo.isVip) {
                    // 已是VIP时隐藏开通VIP栏
                    viewDelegate.viewBinding.buyVipLayout.visibility = View.GONE

                } else {
                    viewDelegate.viewBinding.buyVipLayout.visibility = View.VISIBLE
                    // The saving is the wholesale total minus the VIP wholesale total, computed
                    // with BigDecimal. For example, 120.5 − 100 = 20.5, which is shown with the
                    // price unit.
                    val value = BigDecimal(totalWholesPrice).subtract(BigDecimal(totalVipWholesPrice))
                    viewDelegate.viewBinding.vipDiscountAmount.text = viewDelegate.getFormattedString(R.string.goods_price_unit, PriceFormatter.format(value.toDouble()))
                }
            }
        } else {
            viewDelegate.showError(it.msg) {
                loadPreview()
            }
        }
    }

    /**
     * Always dismisses the progress shown by onSubmitClick, then either opens the success screen
     * and finishes, or shows the server message.
     */
    private fun onSubmitResult(it: InfoResult<*>?) {
        viewDelegate.dismissProgress()
        if (it!!.isSuccess) {
            startActivity(Intent(this, OrderSubmitSuccessActivity::class.java))
            finish()
        } else {
            viewDelegate.showToast(it.msg)
        }
    }

    /**
     * The flag's value is ignored; any VIP change refetches the preview so the prices match the
     * new status.
     */
    private fun onVipStatusChanged(it: Boolean?) {
        loadPreview()
    }

    /**
     * Resets the status bar style and shows loading before each request; onPreviewLoaded restores
     * the view.
     */
    private fun loadPreview() {
        viewDelegate.setStatusBarStyle(this)
        viewDelegate.showLoading()
        orderModel.preview(orderCreateType, wholesaleOrders)
    }

    fun onAddressClick(view: View) {
        addressResultLauncher.launch(
            Intent(
                this,
                AddressListActivity::class.java
            ), null
        )
    }

    /**
     * Registered in a property initializer, so it exists before the activity starts, as the
     * activity result API requires.
     */
    private val addressResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), this::onAddressPicked)
    private fun onAddressPicked(result: ActivityResult) {
        // A cancelled pick leaves the shown address and addressId unchanged.
        if (result.resultCode != RESULT_OK) {
            return
        }
        // The !! and the cast throw if an OK result carries no AddressInfo under "addressInfo".
        val addressInfo = result.data!!.getParcelableExtra<Parcelable>("addressInfo") as AddressInfo
        viewDelegate.showAddress(addressInfo)
        addressId = addressInfo.id
    }

    fun onVipClick(view: View) {
        // 开通VIP
        startActivity(Intent(this, VipActivity::class.java))
    }

    fun onBackClick(view: View) = finish()

    /**
     * Without an addressId the tap is ignored and the user gets no message.
     */
    fun onSubmitClick(view: View) {
        addressId?.let {
            // 提交订单
            viewDelegate.showProgress(null)
            orderModel.submit(it, orderCreateType, wholesaleOrders)
        }
    }

}
