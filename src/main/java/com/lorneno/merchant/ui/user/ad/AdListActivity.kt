/*
 * Both paths lead to loadData: the first load from onReady, and a RESULT_OK from the add launcher.
 * loadData shows loading and asks EquipmentModel for bannerList, whose result arrives through
 * bannerResult. The observer is registered before the first loadData, so the first result is not
 * missed. On success the view is restored and the adapter's items are replaced. On failure the
 * error is shown with a retry that calls loadData again.
 */
package com.lorneno.merchant.ui.user.ad

import android.app.Activity
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import app.ui.base.BaseActivity
import app.util.AndroidUtils
import base.lifecycle.InfoResultObserver
import com.lorneno.merchant.R
import com.lorneno.merchant.model.EquipmentModel
import com.lorneno.merchant.ui.user.ad.add.AdAddActivity

/**
 * A device's adverts (valid, not begun, expired), opened from the device detail with the
 * equipmentCode extra; the add button opens AdAddActivity and a new advert reloads the list.
 */
class AdListActivity : BaseActivity<AdListDelegate>() {

    /**
     * The !! makes a missing equipmentCode extra throw on first use.
     */
    private val equipmentCode by lazy { intent.getStringExtra("equipmentCode")!! }
    private val equipmentModel by lazy { AndroidUtils.getViewModel(this, EquipmentModel::class.java) }

    /**
     * Registered as a field initialiser, since result launchers must be registered before the
     * activity is started.
     */
    private val addLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) loadData()
    }

    override fun getDelegateClass() = AdListDelegate::class.java

    override fun onReady() {
        super.onReady()
        equipmentModel.bannerResult.observe(this, InfoResultObserver(this) {
            if (it.isSuccess) {
                delegate.restoreView()
                delegate.adListAdapter.items = it.data
                delegate.adListAdapter.notifyDataSetChanged()
            } else {
                delegate.showError(it.msg) { loadData() }
            }
        })
        delegate.setClickListeners({
            addLauncher.launch(Intent(this, AdAddActivity::class.java).putExtra("equipmentCode", equipmentCode))
        }, R.id.btnAddAd)
        loadData()
    }

    private fun loadData() {
        delegate.showLoading()
        equipmentModel.launch(equipmentModel.mutableBannerResult) { equipmentModel.bannerList(equipmentCode) }
    }
}
