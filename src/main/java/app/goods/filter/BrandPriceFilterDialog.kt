/*
 * Shows the brand and price filter as a dialog fragment whose content is handled by
 * BrandPriceFilterDelegate. Callers open it only through showBrandPriceFilter. That method packs
 * the current price bounds, checked brand codes and brand list into the fragment arguments under
 * the keys minPrice, maxPrice, checkedBrandCodeList and brandList. initDialog then sizes the
 * dialog as a side panel.
 */
package app.goods.filter

import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import app.ui.base.BaseDialogFragment
import com.lorneno.merchant.api.Brand
import com.lorneno.merchant.ui.goods.filter.BrandPriceFilterDelegate
import java.io.Serializable

class BrandPriceFilterDialog : BaseDialogFragment<BrandPriceFilterDelegate>() {
    override fun initDialog() {
        super.initDialog()
        // Right-aligned panel covering 87% of the width and the full height
        setLayout(0.87f, 1.0f, Gravity.RIGHT)
    }

    override fun getDelegateClass(): Class<BrandPriceFilterDelegate> {
        return BrandPriceFilterDelegate::class.java
    }

    companion object {
        @JvmStatic
        fun showBrandPriceFilter(
            host: FragmentActivity,
            minPrice: String?,
            maxPrice: String?,
            checkedBrandCodeList: ArrayList<String>,
            brandList: List<Brand>?,
        ) {
            // The arguments are attached before the transaction, so they are present whenever the
            // fragment is created or restored.
            val dialog = BrandPriceFilterDialog()
            val args = Bundle()
            args.putString("minPrice", minPrice)
            args.putString("maxPrice", maxPrice)
            args.putStringArrayList("checkedBrandCodeList", checkedBrandCodeList)
            // The cast throws ClassCastException if brandList is a List that isn't
            // Serializable.
            args.putSerializable("brandList", brandList as Serializable?)
            dialog.arguments = args
            // Container id 0 adds the fragment without a parent view. The tag lets it be found
            // again by name. commit() only schedules the add, and throws IllegalStateException if
            // the activity state is already saved.
            host.supportFragmentManager.beginTransaction()
                .add(0, dialog, "BrandPriceFilterDialog")
                .commit()
        }
    }
}
