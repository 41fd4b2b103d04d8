/*
 * Shows the merchant's equipment as a paged list. Each page request from the lazily built page
 * helper is launched on EquipmentModel with mutableListResult as its target. onReady observes
 * listResult and hands each page or error message to the delegate. A full reload runs at start and
 * again every time EquipmentListRefreshEvent emits. The add button opens EquipmentAddActivity.
 */
package com.lorneno.merchant.ui.user.equipment

import app.util.AndroidUtils
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import com.lorneno.merchant.R
import com.lorneno.merchant.api.Equipment
import com.lorneno.merchant.base.api.PageResponse
import com.lorneno.merchant.base.framework.InfoResult
import app.ui.base.BaseActivity
import com.lorneno.merchant.model.EquipmentModel
import app.state.flags.EquipmentListRefreshEvent
import com.lorneno.merchant.ui.user.equipment.add.EquipmentAddActivity
import base.lifecycle.InfoResultObserver

class EquipmentListActivity : BaseActivity<EquipmentListDelegate>() {

    override fun getDelegateClass(): Class<EquipmentListDelegate> {
        return EquipmentListDelegate::class.java
    }

    private val equipmentModel: EquipmentModel by lazy {
        AndroidUtils.getViewModel(this, EquipmentModel::class.java)
    }

    /**
     * Built on first access, which also builds the delegate's binding and adapter because
     * initRefresh receives both.
     */
    private val pageHelper by lazy {
        delegate.run {
            initRefresh(equipmentListAdapter, viewBinding.refreshLayout, { pageNum, pageSize ->
                // The model's request is a suspend call; its result goes to listResult.
                equipmentModel.launch(equipmentModel.mutableListResult) {
                    // pageNum and pageSize are forwarded unchanged to the model's list call.
                    equipmentModel.list(pageNum, pageSize)
                }
            }, false)
        }
    }

    override fun onReady() {
        super.onReady()

        equipmentModel.run {
            listResult.observe(this@EquipmentListActivity, InfoResultObserver(this@EquipmentListActivity,
                Observer<InfoResult<PageResponse<Equipment>>> {
                    if (it.isSuccess()) {
                        delegate.onPageLoaded(it.data)
                    } else {
                        delegate.showError(it.msg)
                    }
                }))
        }

        // Reload the list whenever the equipment list changes elsewhere
        EquipmentListRefreshEvent.observe(this, InfoResultObserver(this, Observer<Boolean> {
            // The emitted Boolean is not read; any emission shows loading and runs the same reload
            // used at start.
            delegate.showLoading()
            pageHelper.loadNext(true)
        }))

        // The empty view reaches the same add screen through its own btnAddDevice.
        delegate.setClickListeners(View.OnClickListener {
            startActivity(Intent(this, EquipmentAddActivity::class.java))
        }, R.id.btnAddDevice)

        // The first load starts after both observers above are registered.
        delegate.showLoading()
        pageHelper.loadNext(true)
    }
}
