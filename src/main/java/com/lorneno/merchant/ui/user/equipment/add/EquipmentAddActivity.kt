/*
 * Lets the user type a device code and add that device. onReady first observes the model's add
 * result and then wires the add button. A tap with a non-blank trimmed code shows progress and
 * launches addEquipment into mutableAddResult. The observer then dismisses progress and either
 * sets the list-refresh flag and finishes, or shows the returned message.
 */
package com.lorneno.merchant.ui.user.equipment.add

import app.util.AndroidUtils
import com.lorneno.merchant.R
import app.ui.base.BaseActivity
import com.lorneno.merchant.model.EquipmentModel
import app.state.flags.EquipmentListRefreshEvent
import base.lifecycle.InfoResultObserver

/**
 * 添加设备页面
 */
class EquipmentAddActivity :
    BaseActivity<EquipmentAddDelegate>() {
    private val equipmentModel by lazy { AndroidUtils.getViewModel(this, EquipmentModel::class.java) }

    override fun getDelegateClass(): Class<EquipmentAddDelegate> {
        return EquipmentAddDelegate::class.java
    }

    override fun onReady() {
        super.onReady()
        equipmentModel.addResult.observe(this, InfoResultObserver(this) { result ->
            delegate.dismissProgress()
            if (result.isSuccess) {
                EquipmentListRefreshEvent.setValue(true)
                finish()
            } else {
                delegate.showToast(result.msg)
            }
        })
        delegate.setClickListeners({
            val code = delegate.viewBinding.etCode.text.toString().trim()
            // A blank or whitespace-only code does nothing: no progress is shown and no request is
            // sent.
            if (code.isNotEmpty()) {
                delegate.showProgress(null)
                equipmentModel.launch(equipmentModel.mutableAddResult) {
                    equipmentModel.addEquipment(code)
                }
            }
        }, R.id.btnAddDevice)
    }
}
