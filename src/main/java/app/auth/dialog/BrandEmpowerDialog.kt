/*
 * Looks up the dialog_brand_empower views once in onInitialize and keeps the brand, city, area and
 * date views in lateinit fields for other code to fill in. The brand-empower layout, close icon
 * and confirm view are held only in locals, so nothing is attached to them here.
 */
package app.auth.dialog

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.base.BaseSimplePage
import com.lorneno.merchant.R

class BrandEmpowerDialog : BaseSimplePage() {

    /**
     * Reading any of these fields before onInitialize has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var authCityLayout: LinearLayout
    lateinit var authAreaLayout: LinearLayout
    lateinit var brandView: TextView
    lateinit var cityEmpowerView: TextView
    lateinit var areaEmpowerView: TextView
    lateinit var beginDateView: TextView
    lateinit var endDateView: TextView

    override fun getLayoutId(): Int = R.layout.dialog_brand_empower

    override fun onInitialize() {
        brandView = findView(R.id.tvBrand)
        authCityLayout = findView(R.id.llAuthCity)
        val authBrandLayout: LinearLayout = findView(R.id.llBrandEmpower)
        cityEmpowerView = findView(R.id.tvCityEmpower)
        areaEmpowerView = findView(R.id.tvAreaEmpower)
        authAreaLayout = findView(R.id.llAuthArea)
        beginDateView = findView(R.id.tvBeginDate)
        endDateView = findView(R.id.tvEndDate)
        val closeDialogView: ImageView = findView(R.id.ivClose)
        val confirmView: TextView = findView(R.id.tvConfirm)
    }
}
