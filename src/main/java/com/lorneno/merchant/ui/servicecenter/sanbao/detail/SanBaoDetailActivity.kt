/*
 * Shows the detail of one order, chosen by the "orderId" intent extra, and offers actions whose
 * buttons depend on the role flag and the order's state. onReady wires the buttons, subscribes to
 * the model LiveData and starts the first load. Each click shows progress and launches a model
 * call, and the matching observer dismisses progress and handles the result. A detail result
 * rebuilds the button set and fills every field, a property result opens a phone dialog, and a
 * successful action result closes the screen. A role change reloads the detail so that the buttons
 * follow the new role.
 */
package com.lorneno.merchant.ui.servicecenter.sanbao.detail

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import app.state.flags.DistributorRoleFlag as RoleChangeState
import app.state.flags.DistributorRoleFlag as RoleState
import app.ui.base.BaseActivity
import app.ui.dialog.ConfirmDialog
import app.util.AndroidUtils
import app.util.TextStyleUtils
import app.view.ToastHelper
import base.lifecycle.InfoResultObserver
import com.lorneno.merchant.R
import com.lorneno.merchant.api.Property
import com.lorneno.merchant.api.SanBaoDetail
import com.lorneno.merchant.base.framework.InfoResult
import com.lorneno.merchant.model.CommonModel
import com.lorneno.merchant.model.SanBaoModel
import com.lorneno.merchant.model.SanBaoStateEnum
import com.lorneno.merchant.ui.servicecenter.sanbao.add.SanBaoAddActivity
import com.lorneno.merchant.ui.user.login.TelCustomerDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class SanBaoDetailActivity : BaseActivity<SanBaoDetailDelegate>() {

    /**
     * Read on first use. A missing extra becomes an empty id, which is still passed to every model
     * call.
     */
    private val orderId = lazy { intent.getStringExtra("orderId") ?: "" }
    /**
     * Both view models are fetched lazily through AndroidUtils, so they are first created inside
     * onReady, when the observers are attached.
     */
    private val sanBaoModel = lazy { AndroidUtils.getViewModel(this, SanBaoModel::class.java) }
    private val commonModel = lazy { AndroidUtils.getViewModel(this, CommonModel::class.java) }

    override fun getDelegateClass(): Class<SanBaoDetailDelegate> {
        return SanBaoDetailDelegate::class.java
    }

    override fun onReady() {
        super.onReady()
        // Every button is wired here, but the layout decides their starting visibility.
        // onDetailResult hides them all, then switches buttons to VISIBLE based on role and state.
        delegate.setClickListeners(this::onEditClick, R.id.btnEdit)
        delegate.setClickListeners(this::onCancelClick, R.id.btnCancel)
        delegate.setClickListeners(this::onConnectAgentClick, R.id.btnConnectAgent)
        delegate.setClickListeners(this::onConnectFactoryClick, R.id.btnConnectFactory)
        delegate.setClickListeners(this::onSubmitClick, R.id.btnSubmit)
        delegate.setClickListeners(this::onRejectClick, R.id.btnReject)

        // Each model result goes through InfoResultObserver. The apply (a retailer's submit),
        // approve and cancel results all end in onActionResult, which closes this screen on success.
        sanBaoModel.value.detail.observe(this, InfoResultObserver(this, Observer { onDetailResult(it) }))
        sanBaoModel.value.apply.observe(this, InfoResultObserver(this, Observer { onCancelResult(it) }))
        sanBaoModel.value.approve.observe(this, InfoResultObserver(this, Observer { onRemoveResult(it) }))
        sanBaoModel.value.cancel.observe(this, InfoResultObserver(this, Observer { onRetractResult(it) }))
        // RoleChangeState and RoleState are two aliases of the same DistributorRoleFlag. One
        // supplies the change events, and the other supplies the current flag that is read at
        // click and render time.
        RoleChangeState.roleChangedLiveData.observe(this, InfoResultObserver(this, Observer<Boolean> { onRoleChanged(it) }))
        commonModel.value.propertyResult.observe(this, InfoResultObserver(this, Observer { onPropertyResult(it) }))
        // The first load runs only after every observer is attached, so its result reaches
        // onDetailResult.
        loadDetail()
    }

    /**
     * The Boolean is ignored. The current flag is read again from RoleState when the reloaded
     * detail is rendered.
     */
    private fun onRoleChanged(isManager : Boolean?) {
        loadDetail()
    }

    /**
     * Opens the add screen with the same order id. This screen is not finished and stays beneath
     * it.
     */
    private fun onEditClick(view: View) {
        val orderId = orderId.value
        val intent = Intent(this, SanBaoAddActivity::class.java)
        intent.putExtra("orderId", orderId)
        startActivity(intent)
    }

    /**
     * Sends the cancel request at once with no confirmation, unlike reject. The result comes back
     * through the cancel LiveData.
     */
    private fun onCancelClick(view: View) {
        delegate.showProgress(null)
        lifecycleScope.launch { sanBaoModel.value.cancel(orderId.value) }
    }

    /**
     * Both connect buttons fetch one property by key. The key comes back as propertyKey, and
     * onPropertyResult uses it to choose the dialog title.
     */
    private fun onConnectAgentClick(view: View) {
        delegate.showProgress(null)
        commonModel.value.getProperty("agentServiceMobile")
    }

    private fun onConnectFactoryClick(view: View) {
        delegate.showProgress(null)
        commonModel.value.getProperty("factoryServiceMobile")
    }

    /**
     * A null flag counts as false here, as it does in onDetailResult. The flag chooses between
     * apply and approve with 1, while the reject path sends approve with 0.
     */
    private fun onSubmitClick(view: View) {
        delegate.showProgress(null)
        if (RoleState.roleFlag.value == true) {
            lifecycleScope.launch { sanBaoModel.value.apply(orderId.value) }
        } else {
            lifecycleScope.launch { sanBaoModel.value.approve(orderId.value, 1) }
        }
    }

    /**
     * Only onConfirm sends the request. onCancel just closes the dialog.
     */
    private fun onRejectClick(view: View) {
        val dialog = ConfirmDialog.show(this@SanBaoDetailActivity)
        dialog.title = getString(R.string.common_tips)
        dialog.message = getString(R.string.three_bao_reject_tips)
        dialog.cancelText = getString(R.string.common_cancel)
        dialog.confirmText = getString(R.string.common_confirm)
        dialog.listener = object : ConfirmDialog.ConfirmCallback {
            override fun onConfirm(dialog: DialogFragment) {
                // The request runs in the activity's lifecycleScope, so dismissing the dialog
                // right after launching it does not stop it.
                lifecycleScope.launch { sanBaoModel.value.approve(orderId.value, 0) }
                dialog.dismiss()
            }

            override fun onCancel(dialog: DialogFragment) {
                dialog.dismiss()
            }
        }
    }

    /**
     * Progress is dismissed on every result. On success, null data or a null value gives an empty
     * number, and a key other than the two requested ones shows nothing. On failure, the result
     * message is toasted.
     */
    private fun onPropertyResult(result: InfoResult<Property>) {
        delegate.dismissProgress()
        if (result.isSuccess) {
            val data = result.data
            val phoneStr = data?.propertyValue ?: ""
            val mobileKey = result.data?.propertyKey
            if (mobileKey == "agentServiceMobile") {
                TelCustomerDialog.show(
                    supportFragmentManager,
                    phoneStr,
                    getString(R.string.three_bao_contact_the_agent)
                )
            } else if (mobileKey == "factoryServiceMobile") {
                TelCustomerDialog.show(
                    supportFragmentManager,
                    phoneStr,
                    getString(R.string.three_bao_contact_the_factory)
                )
            }
        } else {
            ToastHelper.showToast(this, result.msg)
        }
    }

    private fun loadDetail() {
        delegate.showProgress(null)
        lifecycleScope.launch { sanBaoModel.value.detail(orderId.value) }
    }

    /**
     * On failure, or on success with null data, only the progress is dismissed, so the buttons and
     * fields keep their earlier content.
     */
    private fun onDetailResult(result: InfoResult<SanBaoDetail>) {
        delegate.dismissProgress()
        if (result.isSuccess) {
            result.data?.let { it ->
                val state = it.state
                // Hiding all six first matters because this runs again after a role-change reload.
                // Without it, buttons from an earlier role or state would stay visible.
                delegate.getViewBinding().btnEdit.visibility = View.GONE
                delegate.getViewBinding().btnCancel.visibility = View.GONE
                delegate.getViewBinding().btnConnectAgent.visibility = View.GONE
                delegate.getViewBinding().btnConnectFactory.visibility = View.GONE
                delegate.getViewBinding().btnSubmit.visibility = View.GONE
                delegate.getViewBinding().btnReject.visibility = View.GONE
                // With the flag true, PENDING_VERIFICATION shows edit and submit. The two review
                // states show cancel and connect agent, and the two rejection states show connect
                // agent only. Any other state leaves every button hidden.
                if (RoleState.roleFlag.value == true) {
                    if (state == SanBaoStateEnum.PENDING_VERIFICATION.type) {
                        delegate.getViewBinding().btnEdit.visibility = View.VISIBLE
                        delegate.getViewBinding().btnSubmit.visibility = View.VISIBLE
                    } else if (state == SanBaoStateEnum.AGENT_REVIEW.type || state == SanBaoStateEnum.FACTORY_REVIEW.type) {
                        delegate.getViewBinding().btnCancel.visibility = View.VISIBLE
                        delegate.getViewBinding().btnConnectAgent.visibility = View.VISIBLE
                    } else if (state == SanBaoStateEnum.FACTORY_REJECTION.type || state == SanBaoStateEnum.AGENT_REJECTION.type) {
                        delegate.getViewBinding().btnConnectAgent.visibility = View.VISIBLE
                    }
                } else {
                    // With the flag false or null, FACTORY_REVIEW and FACTORY_REJECTION show
                    // connect factory, and AGENT_REVIEW shows submit and reject. Any other state,
                    // AGENT_REJECTION included, leaves every button hidden.
                    if (state == SanBaoStateEnum.FACTORY_REVIEW.type) {
                        delegate.getViewBinding().btnConnectFactory.visibility = View.VISIBLE
                    } else if (state == SanBaoStateEnum.AGENT_REVIEW.type) {
                        delegate.getViewBinding().btnSubmit.visibility = View.VISIBLE
                        delegate.getViewBinding().btnReject.visibility = View.VISIBLE
                    } else if (state == SanBaoStateEnum.FACTORY_REJECTION.type) {
                        delegate.getViewBinding().btnConnectFactory.visibility = View.VISIBLE
                    }
                }

                // The id is shown as it is, while most fields below go through valueOrNone before
                // formatting.
                delegate.getViewBinding().tvNo.text = it.id
                delegate.getViewBinding().tvApplyUser.text = delegate.getFormattedString(
                    R.string.three_bao_submit_person_colon,
                    TextStyleUtils.valueOrNone(it.applyUser)
                )
                delegate.getViewBinding().tvApplyTime.text = delegate.getFormattedString(
                    R.string.three_bao_submit_time_colon,
                    TextStyleUtils.valueOrNone(it.applyTime)
                )
                // Any state outside the seven listed maps to 0, and setImageResource(0) leaves the
                // state image empty.
                val stateImg = when (it.state) {
                    SanBaoStateEnum.RETAILER_WITHDRAWAL.type -> R.drawable.ic_retail_withdrawal
                    SanBaoStateEnum.PENDING_VERIFICATION.type -> R.drawable.three_bao_wait_process
                    SanBaoStateEnum.AGENT_REVIEW.type -> R.drawable.ic_agent_review
                    SanBaoStateEnum.AGENT_REJECTION.type -> R.drawable.ic_agent_reject
                    SanBaoStateEnum.FACTORY_REVIEW.type -> R.drawable.ic_factory_review
                    SanBaoStateEnum.FACTORY_REJECTION.type -> R.drawable.ic_factory_reject
                    SanBaoStateEnum.APPROVAL.type -> R.drawable.three_bao_pass
                    else -> 0
                }
                delegate.getViewBinding().ivState.setImageResource(stateImg)

                delegate.getViewBinding().tvCustomerName.text = delegate.getFormattedString(
                    R.string.service_center_customer_name_s,
                    TextStyleUtils.valueOrNone(it.customerName)
                )
                delegate.getViewBinding().tvPhone.text = delegate.getFormattedString(
                    R.string.equipment_detail_charge_phone_value,
                    TextStyleUtils.valueOrNone(it.phone)
                )
                delegate.getViewBinding().tvOfficeCode.text = delegate.getFormattedString(
                    R.string.three_bao_post_office_code_value,
                    TextStyleUtils.valueOrNone(it.postalCode)
                )

                val provinceName = it.province
                val cityName = it.city
                val countyName = it.area
                val addressOther = it.address

                // The four address parts are joined with no separator, and null parts are dropped.
                // For example, province "P", a null city, area "A" and address "12" give "PA12".
                delegate.getViewBinding().tvAddress.text = delegate.getFormattedString(
                    R.string.three_bao_address_value,
                    "${provinceName ?: ""}${cityName ?: ""}${countyName ?: ""}${addressOther ?: ""}"
                )
                delegate.getViewBinding().tvMotorModel.text = delegate.getFormattedString(
                    R.string.three_bao_car_model_value,
                    TextStyleUtils.valueOrNone(it.motorModel)
                )
                delegate.getViewBinding().tvEnginNo.text = delegate.getFormattedString(
                    R.string.service_center_order_engin_no,
                    TextStyleUtils.valueOrNone(it.engineNo)
                )
                delegate.getViewBinding().tvVin.text = delegate.getFormattedString(
                    R.string.service_center_order_vin,
                    TextStyleUtils.valueOrNone(it.vin)
                )
                delegate.getViewBinding().tvPurchaseTime.text = delegate.getFormattedString(
                    R.string.three_bao_vehicle_purchase_time,
                    TextStyleUtils.valueOrNone(it.purchaseTime)
                )
                delegate.getViewBinding().tvMileage.text = delegate.getFormattedString(
                    R.string.three_bao_mileage_value,
                    TextStyleUtils.valueOrNone(it.mileage)
                )
                delegate.getViewBinding().tvRoadType.text = delegate.getFormattedString(
                    R.string.three_bao_use_road_value,
                    TextStyleUtils.valueOrNone(it.roadTypeShow)
                )
                delegate.getViewBinding().tvWeatherType.text = delegate.getFormattedString(
                    R.string.three_bao_use_weather_value,
                    TextStyleUtils.valueOrNone(it.weatherTypeShow)
                )
                delegate.getViewBinding().tvSpeedType.text = delegate.getFormattedString(
                    R.string.three_bao_use_speed_value,
                    TextStyleUtils.valueOrNone(it.speedTypeShow)
                )
                delegate.getViewBinding().tvUseType.text = delegate.getFormattedString(
                    R.string.three_bao_use_purpose_value,
                    TextStyleUtils.valueOrNone(it.useTypeShow)
                )
                // The faults list replaces the adapter items as a whole. The first access to
                // faultAdapterHolder also sets up the RecyclerView.
                delegate.faultAdapterHolder.value.items = it.faults
                delegate.faultAdapterHolder.value.notifyDataSetChanged()
            }
        }
    }


    /**
     * These three handlers differ only in which LiveData feeds them.
     */
    private fun onCancelResult(result: InfoResult<*>) {
        onActionResult(result)
    }

    private fun onRemoveResult(result: InfoResult<*>) {
        onActionResult(result)
    }

    private fun onRetractResult(result: InfoResult<*>) {
        onActionResult(result)
    }

    /**
     * Progress is dismissed either way. Success closes the screen, and failure keeps it open while
     * the delegate shows the message.
     */
    private fun onActionResult(result: InfoResult<*>) {
        delegate.dismissProgress()
        if (result.isSuccess) {
            finish()
        } else {
            delegate.showToast(result.msg)
        }
    }
}
