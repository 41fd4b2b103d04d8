/*
 * Runs the stock query screen, where the user picks a store, a category and a search keyword and
 * the stock list reloads for them. The store list comes from warehouseModel and fills the
 * delegate's storeAdapter. Store picks, category changes, the search button, the keyboard search
 * action and the clear button all end in reloadList. reloadList copies the current filters into
 * the list fragment and restarts its paging. onReady wires the listeners first, then requests the
 * stores, and creates the fragment last. The scan button opens the QR scanner, first asking
 * through a confirm dialog when camera permission is missing.
 */
package com.lorneno.merchant.ui.servicecenter.stockquery

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import android.content.pm.PackageManager
import com.lorneno.merchant.R
import app.ui.base.BaseActivity
import app.ui.dialog.ConfirmDialog
import app.ui.stockquery.listeners.StockQueryTextWatcher
import com.lorneno.merchant.model.CategoryTypeEnum
import com.lorneno.merchant.model.StockOperationEnum
import com.lorneno.merchant.model.WarehouseModel
import com.lorneno.merchant.ui.scan.QrCodeActivity
import com.lorneno.merchant.ui.servicecenter.stockquery.list.StockQueryListFragment
import com.lorneno.merchant.util.LocalStorage
import base.lifecycle.InfoResultObserver
import app.util.AndroidUtils
class StockQueryActivity : BaseActivity<StockQueryDelegate>() {

    private val warehouseModel by lazy { AndroidUtils.getViewModel(this, WarehouseModel::class.java) }
    var keyword: String? = null
    /**
     * Starts as the stored distributor id, or an empty string when none is stored. A store pick
     * replaces it, and reloadList passes it to the fragment as distributorId.
     */
    var merchantId = LocalStorage.getString("key_distributor_id").orEmpty()
    /**
     * Stays at the car category until a radio button in categoryRadioGroup is checked.
     */
    var categoryId = CategoryTypeEnum.CAR.id
    /**
     * Touching this property reuses a restored fragment or else adds the fragment to
     * R.id.frameLayout, so the first access must come after the layout exists; onReady forces it.
     */
    private val listFragment: StockQueryListFragment by lazy {
        (supportFragmentManager.findFragmentByTag("StockQueryListFragment") as? StockQueryListFragment)?.let { return@lazy it }
        val fragment = StockQueryListFragment()
        fragment.arguments = Bundle()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.frameLayout, fragment, "StockQueryListFragment")
        transaction.commitAllowingStateLoss()
        fragment
    }

    override fun getDelegateClass(): Class<StockQueryDelegate> = StockQueryDelegate::class.java

    override fun onReady() {
        super.onReady()
        viewDelegate.run {
            // Picking a store switches the query to that store, closes the filter list, shows the
            // store's name in the title and reloads.
            storeAdapter.onStoreSelected = {
                merchantId = it.id
                setFilterVisible(false)
                viewBinding.titleTextView.text = it.name
                reloadList()
            }
            setClickListeners(
                { onFilterToggleClick(it) },
                R.id.tv_title
            )
            // Releasing a tap, not a scroll, on the store list closes the filter
            viewBinding.typeRecyclerView.setOnTouchListener { v, event ->
                if (v is RecyclerView && event.action == MotionEvent.ACTION_UP &&
                    v.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    setFilterVisible(false)
                }
                // Returning false leaves the event unconsumed, so the list still scrolls and its
                // items still receive taps.
                false
            }
            viewBinding.categoryRadioGroup.setOnCheckedChangeListener { group, checkedId ->
                onCategoryChecked(group, checkedId)
            }
            with(viewBinding.searchEditText) {
                addTextChangedListener(StockQueryTextWatcher(this@StockQueryActivity))
                setOnEditorActionListener { v, actionId, _ -> onSearchEditorAction(v, actionId) }
                // Inside this block setClickListeners resolves to the delegate. The clear button
                // is handed the search field so the handler can empty it.
                setClickListeners({ onClearSearchClick(this) }, R.id.vClearSearch)
            }
            setClickListeners({ onSearchClick() }, R.id.tvSearch)
            setClickListeners({ onBackClick() }, R.id.v_left)
            setClickListeners({ onScanClick() }, R.id.ivScan)
        }
        with(warehouseModel) {
            // Only a successful result replaces the store items; any other result leaves
            // storeAdapter as it was.
            stockMerchants.observe(this@StockQueryActivity, InfoResultObserver(this@StockQueryActivity, Observer { result ->
                if (result.isSuccess) {
                    viewDelegate.storeAdapter.items = result.data
                }
            }))
            // Requests the store list; the observer above fills storeAdapter when the result
            // arrives.
            stockMerchants()
        }

        // Creating the list fragment adds it to the page
        listFragment
    }

    private fun onClearSearchClick(etSearch: EditText) {
        // Emptying the field goes through the attached text watcher like any other edit, and then
        // the list reloads.
        etSearch.text = null
        reloadList()
    }

    private fun onSearchClick() {
        reloadList()
    }

    private fun onBackClick() {
        finish()
    }

    /**
     * Only the keyboard's search action is consumed. Other actions return false, so their default
     * handling goes on.
     */
    private fun onSearchEditorAction(v: TextView?, actionId: Int): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            reloadList()
            return true
        }
        return false
    }

    /**
     * Every filter change ends here. The fragment takes the current store, category and keyword,
     * shows loading, and loadNext(true) starts paging again. specVisible is true only when the
     * chosen store id equals the stored distributor id, so picking another store turns it false.
     */
    fun reloadList() {
        listFragment.apply {
            distributorId = merchantId
            categoryId = this@StockQueryActivity.categoryId
            keyword = this@StockQueryActivity.keyword
            viewDelegate.stockListAdapter.specVisible = distributorId == LocalStorage.getString("key_distributor_id")
            viewDelegate.showLoading()
            pageWrapper.loadNext(true)
        }
    }

    private fun onScanClick() {
        val context = this@StockQueryActivity
        val permission = Manifest.permission.CAMERA
        // With camera permission already granted, the scanner opens directly with request code 0
        // and the WH operation as an extra.
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {

            val stockOperationEnum = StockOperationEnum.WH
            context.startActivityForResult(
                Intent(context, QrCodeActivity::class.java)
                    .putExtra("stockOperationEnum", stockOperationEnum),
                0
            )
        } else {
            // Without permission, a confirm dialog explains the need first. Agreeing opens the
            // scanner through QrCodeActivity.start, and refusing only dismisses the dialog.
            ConfirmDialog.show(context).let { dialog ->
                dialog.title = getString(R.string.home_scan_auth_permission_title)
                dialog.message = getString(R.string.home_scan_auth_permission_tips)
                dialog.cancelText = getString(R.string.app_wx_refuse)
                dialog.confirmText = getString(R.string.app_wx_agree)
                dialog.listener = object : ConfirmDialog.ConfirmCallback {
                    override fun onConfirm(dialog: DialogFragment) {
                        dialog.dismiss()
                        QrCodeActivity.start(
                            this@StockQueryActivity,
                            StockOperationEnum.WH,
                            0
                        )
                    }

                    override fun onCancel(dialog: DialogFragment) = dialog.dismiss()
                }
            }
        }
    }

    private fun onCategoryChecked(
        group: RadioGroup,
        checkedId: Int
    ) {
        // Any id other than the car or equipment buttons maps to parts. For example, checking
        // rbEquipment sets EQUIPMENT.id and then reloads.
        categoryId = when (checkedId) {
            R.id.rbCar -> CategoryTypeEnum.CAR.id
            R.id.rbEquipment -> CategoryTypeEnum.EQUIPMENT.id
            else -> CategoryTypeEnum.PARTS.id
        }

        reloadList()
    }

    private fun onFilterToggleClick(v: View) {
        viewDelegate.run {
            // Shows the store list when it is GONE or INVISIBLE, and hides it only when it is
            // VISIBLE.
            setFilterVisible(viewBinding.typeRecyclerView.visibility != View.VISIBLE)
        }
    }
}
