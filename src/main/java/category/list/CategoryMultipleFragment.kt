/*
 * Hosts the search bar above the child category fragments and pushes search values into them.
 * SearchTextWatcher keeps searchText current as the user types. The keyboard search action and the
 * clear button both call applyChildFilters, which writes searchText and searchCode into each
 * attached Equ, Car or Parts child and makes it reload. The scan button opens the QR scanner at
 * once when camera permission is already granted; otherwise it opens the scanner only after the
 * user agrees in a confirmation dialog. applyEquFilter pushes price and brand filters to Equ
 * children only.
 */
package category.list

import android.Manifest
import android.view.inputmethod.EditorInfo
import app.ui.base.BaseFragment
import app.ui.dialog.ConfirmDialog
import app.util2.AppUtils
import app.view.ToastHelper
import com.lorneno.merchant.R
import com.lorneno.merchant.model.StockOperationEnum
import com.lorneno.merchant.ui.category.CategoryMultipleDelegate
import com.lorneno.merchant.ui.category.car.CategoryCarFragment
import com.lorneno.merchant.ui.category.equ.CategoryEquFragment
import com.lorneno.merchant.ui.category.parts.CategoryPartsFragment
import com.lorneno.merchant.ui.scan.QrCodeActivity
import androidx.fragment.app.DialogFragment
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class CategoryMultipleFragment : BaseFragment<CategoryMultipleDelegate>() {

    /**
     * Holds the latest trimmed search text, written by SearchTextWatcher. It stays null until the
     * first text change.
     */
    var searchText: String? = null
    /**
     * In this class searchCode is only ever reset to an empty string by the clear button. It is
     * passed to each child together with searchText.
     */
    var searchCode: String? = null

    override fun getDelegateClass(): Class<CategoryMultipleDelegate> = CategoryMultipleDelegate::class.java

    override fun dispatchCreate() {
        super.dispatchCreate()

        viewDelegate.viewBinding.etSearch.apply {
            addTextChangedListener(SearchTextWatcher(this@CategoryMultipleFragment))
            // Returning true consumes the search action. Any other action returns false, so the
            // editor's default handling still applies.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    applyChildFilters()
                    true
                } else false
            }
        }
        // setText(null) also fires SearchTextWatcher, which hides the clear button. Both values
        // are then emptied before the children reload.
        viewDelegate.setClickListeners({
            viewDelegate.viewBinding.etSearch.setText(null)
            searchText = ""
            searchCode = ""
            applyChildFilters()
        }, R.id.vClearSearch)

        viewDelegate.setClickListeners({
            // The permission is only checked here, never requested. Agreeing in the dialog makes
            // the same scanner call as the granted path.
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                QrCodeActivity.start(requireActivity(), StockOperationEnum.WH, 0)
            } else {
                val confirmDialog = ConfirmDialog.show(requireActivity())
                confirmDialog.title = getString(R.string.home_scan_auth_permission_title)
                confirmDialog.message = getString(R.string.home_scan_auth_permission_tips)
                confirmDialog.cancelText = getString(R.string.app_wx_refuse)
                confirmDialog.confirmText = getString(R.string.app_wx_agree)
                confirmDialog.listener = object : ConfirmDialog.ConfirmCallback {
                    override fun onConfirm(dialog: DialogFragment) {
                        dialog.dismiss()
                        QrCodeActivity.start(requireActivity(), StockOperationEnum.WH, 0)
                    }

                    override fun onCancel(dialog: DialogFragment) {
                        dialog.dismiss()
                    }
                }
            }
        }, R.id.ivScan)

        viewDelegate.setClickListeners({
            ToastHelper.showToast(activity, "功能开发中…")
        }, R.id.ivOrder)
    }

    fun applyEquFilter(
        minPrice: String?,
        maxPrice: String?,
        checkedBrandCodeList: ArrayList<String>
    ) {
        // Only Equ fragments currently attached to childFragmentManager are updated. Each one
        // reloads immediately with the new price bounds and brand list.
        childFragmentManager.fragments
            .filterIsInstance<CategoryEquFragment>()
            .forEach {
                it.minPrice = minPrice
                it.maxPrice = maxPrice
                it.checkedBrandCodes = checkedBrandCodeList
                it.loadGoodsList()
            }
    }

    /**
     * The keyboard is hidden and the field loses focus before any child starts reloading.
     */
    fun applyChildFilters() {
        AppUtils.hideKeyboard(activity)
        viewDelegate.viewBinding.etSearch.clearFocus()
        // Each child type stores the two search values in different fields. Equ children reload
        // through loadGoodsList, while Car and Parts children use refreshGoodsList. Fragments of
        // any other type are skipped.
        childFragmentManager.fragments.forEach {
            when (it) {
                is CategoryEquFragment -> {
                    it.categoryId = searchText
                    it.brandId = searchCode
                    it.loadGoodsList()
                }
                is CategoryCarFragment -> {
                    it.modelId = searchText
                    it.yearId = searchCode
                    it.refreshGoodsList()
                }
                is CategoryPartsFragment -> {
                    it.seriesId = searchText
                    it.modelId = searchCode
                    it.refreshGoodsList()
                }
            }
        }
    }
}
