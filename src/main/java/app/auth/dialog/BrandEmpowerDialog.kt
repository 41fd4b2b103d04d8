package app.auth.dialog

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.base.BaseSimplePage
import com.lorneno.merchant.R

/**
 * Holds the views of the brand empowerment dialog; other classes set these fields from outside.
 */
class BrandEmpowerDialog : BaseSimplePage() {

    lateinit var authCityLayout: LinearLayout
    lateinit var authAreaLayout: LinearLayout
    lateinit var brandView: TextView
    lateinit var cityEmpowerView: TextView
    lateinit var areaEmpowerView: TextView
    lateinit var beginDateView: TextView
    lateinit var endDateView: TextView

    override val layout: Int
        get() = R.layout.dialog_brand_empower

    /**
     * The lateinit fields must be assigned here before any access, or they throw.
     */
    override fun onInitialize() {
        brandView = findViewById(R.id.tvBrand)
        authCityLayout = findViewById(R.id.llAuthCity)
        val authBrandLayout: LinearLayout = findViewById(R.id.llBrandEmpower)
        cityEmpowerView = findViewById(R.id.tvCityEmpower)
        areaEmpowerView = findViewById(R.id.tvAreaEmpower)
        authAreaLayout = findViewById(R.id.llAuthArea)
        beginDateView = findViewById(R.id.tvBeginDate)
        endDateView = findViewById(R.id.tvEndDate)
        // The close and confirm views are looked up but not kept.
        val closeDialogView: ImageView = findViewById(R.id.ivClose)
        val confirmView: TextView = findViewById(R.id.tvConfirm)
    }
}
