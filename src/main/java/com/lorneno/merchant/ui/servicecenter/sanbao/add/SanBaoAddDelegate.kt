package com.lorneno.merchant.ui.servicecenter.sanbao.add

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.lorneno.merchant.R
import com.lorneno.merchant.api.CustomerResponse
import com.lorneno.merchant.api.IdNameBean
import app.ui.base.BaseTitlePage
import com.lorneno.merchant.databinding.SanBaoAddActivityBinding
import app.torreria.add.IntentionGoodsAdapter
import app.ui.sanbao.fault.FaultEditAdapter
import com.lorneno.merchant.util.ScrollLinearLayoutManager
import f.d.a.g.a
import f.d.a.h.e_2
import f.d.a.j.d_2

/**
 * Page for adding or editing a three-guarantee record; lists share one scroll parent, so their own
 * scrolling is turned off.
 */
class SanBaoAddDelegate : BaseTitlePage() {

    /**
     * Lazy so the divider and layout manager are attached exactly once, on first access, after the
     * view exists.
     */
    val faultAdapter by lazy {
        val spaceTenDecoration = RecyclerViewDivider.c.a(getPageContext())
            .apply {
                e(getPageResources().getDimensionPixelSize(R.dimen.dp_10))
                e = true
            }.a()
        val rvFault = viewBinding.rvFault
        spaceTenDecoration.d(rvFault)

        FaultEditAdapter(getPageContext()).also {
            viewBinding.rvFault.apply {
                // Scrolling disabled so the list expands inside the page's scroll container
                // instead of competing with it.
                layoutManager = ScrollLinearLayoutManager(getPageContext()).apply { scrollEnabled = false }
                adapter = it
            }
        }
    }

    val carAdapter by lazy {
        IntentionGoodsAdapter(getPageContext()).also {
            viewBinding.rvCar.apply {
                layoutManager = ScrollLinearLayoutManager(getPageContext()).apply { scrollEnabled = false }
                adapter = it
            }
            val spaceDecoration =
                RecyclerViewDivider.c.a(
                    getPageContext()
                ).apply {
                    e(getPageResources().getDimensionPixelSize(R.dimen.dp_0_5))
                    b(ContextCompat.getColor(getPageContext(), R.color.c_e9e9e9))
                    c()
                }.a()
            val rvCar = viewBinding.rvCar
            spaceDecoration.d(rvCar)
        }
    }

    val viewBinding: SanBaoAddActivityBinding by lazy {
        // Reuses a binding cached by the base page; only binds reflectively against the root's
        // first child when none exists, so the layout's root view must be the bound layout.
        var binding = cachedBinding as SanBaoAddActivityBinding?
        if (binding == null) {
            binding = SanBaoAddActivityBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, getRootLayout().getChildAt(0)) as SanBaoAddActivityBinding
            cachedBinding = binding
        }
        binding
    }

    fun setFullAddress(prov: String?, city: String?, district: String?) {
        // Null parts are dropped rather than printed, e.g. ("A", null, "C") gives "AC"; with no
        // separator the pieces run together.
        val string = (prov ?: "") + (city ?: "") + (district ?: "")
        viewBinding.cllRegion.setEditText(string)
    }

    /**
     * The position indexes faultAdapter.items and the picked index indexes data, so both lists
     * must not change while the picker is open.
     */
    fun showSolutionTypePicker(activity: Activity, position: Int, data: List<IdNameBean>, view: TextView) {
        showOptionsPicker(activity, data, e_2 { options1, _, _, _ ->
            faultAdapter.items[position].setSolutionType(data[options1].id)
            view.text = data[options1].name
        })
    }

    fun showDutyTypePicker(activity: Activity, position: Int, data: List<IdNameBean>, view: TextView) {
        showOptionsPicker(activity, data, e_2 { options1, _, _, _ ->
            faultAdapter.items[position].setDutyType(data[options1].id)
            view.text = data[options1].name
        })
    }

    fun showOptionsPicker(
        activity: Activity,
        options1Items: List<IdNameBean>,
        optionsSelectListener: e_2
    ) {
        // The picker is attached to the activity's content view, so it lays over this page rather
        // than opening a separate window.
        val pickerOptions = a(1)
        pickerOptions.Q = activity
        pickerOptions.a = optionsSelectListener
        com.lorneno.merchant.R = activity.getString(R.string.address_detail_area_pick_confirm)
        pickerOptions.S = activity.getString(R.string.address_detail_area_pick_cancel)
        pickerOptions.U = ContextCompat.getColor(activity, R.color.c_1366ff)
        pickerOptions.V = ContextCompat.getColor(activity, R.color.c_999999)
        pickerOptions.Z = 16
        pickerOptions.Y = ContextCompat.getColor(activity, R.color.c_ffffff)
        pickerOptions.X = ContextCompat.getColor(activity, R.color.c_ffffff)
        pickerOptions.c0 = ContextCompat.getColor(activity, R.color.c_999999)
        pickerOptions.d0 = ContextCompat.getColor(activity, R.color.c_1366ff)
        pickerOptions.g0 = 2f
        pickerOptions.b0 = 18
        pickerOptions.e0 = ContextCompat.getColor(activity, R.color.c_1366ff)
        pickerOptions.i0 = true
        pickerOptions.O = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)
        val optionsPickerView = d_2<IdNameBean>(pickerOptions)
        // Only the first column is filled; the null second and third lists give a single-column
        // picker.
        optionsPickerView.i(options1Items, null, null)
        optionsPickerView.h()
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        // An empty or absent order id means a new record; otherwise the title switches to edit
        // mode.
        val orderId = intent.getStringExtra("orderId")
        val customer = intent.getParcelableExtra<CustomerResponse>("customer")
        // Customer fields are filled only when a customer was passed; name and phone are locked
        // either way.
        if (customer != null) {
            viewBinding.apply {
                celName.setEditText(customer.customerName)
                celPhone.setEditText(customer.phone)
                celAddress.setEditText(customer.address)
            }
        }

        val titleRes =
            if (TextUtils.isEmpty(orderId)) R.string.three_bao_add else R.string.three_bao_edit
        titleView.setText(titleRes)
        viewBinding.celName.editText.isEnabled = false
        viewBinding.celPhone.editText.isEnabled = false
    }

    override fun getLayoutId(): Int = R.layout.san_bao_add_activity
}
