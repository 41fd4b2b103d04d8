/*
 * Drives a form page that creates or edits a record, with customer fields, a region field, a fault
 * list and a car list. The binding is resolved once and cached in pendingData, and each adapter
 * sets up its RecyclerView and spacing decoration the first time it is read. handleIntent fills
 * the customer fields from the "customer" extra, picks the add or edit title from whether
 * "orderId" is empty, and locks the name and phone inputs. Both type pickers go through
 * showOptionsPicker and write the chosen id into the fault item at the given position.
 */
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
import app.ui.binding2.SanBaoAddActivityBinding
import app.torreria.add.IntentionGoodsAdapter
import app.ui.sanbao.fault.FaultEditAdapter
import com.lorneno.merchant.util.ScrollLinearLayoutManager
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener

class SanBaoAddDelegate : BaseTitlePage() {

    /**
     * Built lazily on first access, so the decoration and layout manager are added to rvFault
     * once; it reads viewBinding, which needs the inflated content view.
     */
    val faultAdapter by lazy {
        val spaceTenDecoration = RecyclerViewDivider.with(context)
            .apply {
                size(resources2.getDimensionPixelSize(R.dimen.dp_10))
                asSpace()
            }.build()
        val rvFault = viewBinding.rvFault
        spaceTenDecoration.addTo(rvFault)

        FaultEditAdapter(getActivity()).also {
            viewBinding.rvFault.apply {
                layoutManager = ScrollLinearLayoutManager(context).apply { setScrollEnabled(false) }
                adapter = it
            }
        }
    }

    val carAdapter by lazy {
        IntentionGoodsAdapter(context).also {
            viewBinding.rvCar.apply {
                layoutManager = ScrollLinearLayoutManager(context).apply { setScrollEnabled(false) }
                adapter = it
            }
            val spaceDecoration =
                RecyclerViewDivider.with(
                    context
                ).apply {
                    size(resources2.getDimensionPixelSize(R.dimen.dp_0_5))
                    color(ContextCompat.getColor(context, R.color.c_e9e9e9))
                    // Leaves out the divider after the last car row, so the 0.5dp lines appear
                    // only between rows.
                    hideLastDivider()
                }.build()
            val rvCar = viewBinding.rvCar
            spaceDecoration.addTo(rvCar)
        }
    }

    val viewBinding: SanBaoAddActivityBinding by lazy {
        // A binding already held in pendingData is reused; otherwise the binding class's static
        // bind(View) is called by reflection on the first child of contentView and stored for
        // later reads.
        var binding = pendingData as SanBaoAddActivityBinding?
        if (binding == null) {
            binding = SanBaoAddActivityBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, contentView.getChildAt(0)) as SanBaoAddActivityBinding
            pendingData = binding
        }
        binding
    }

    fun setFullAddress(prov: String?, city: String?, district: String?) {
        // Null parts become empty and no separator is added, so ("A", null, "C") gives "AC".
        val string = (prov ?: "") + (city ?: "") + (district ?: "")
        viewBinding.cllRegion.setEditText(string)
    }

    fun showSolutionTypePicker(activity: Activity, position: Int, data: List<IdNameBean>, view: TextView) {
        // options1 is the index of the picked row in data; the fault item is changed in place, and
        // only the tapped TextView is updated on screen.
        showOptionsPicker(activity, data, OnOptionsSelectListener { options1, _, _, _ ->
            faultAdapter.items[position].solutionType = data[options1].id
            view.text = data[options1].name
        })
    }

    fun showDutyTypePicker(activity: Activity, position: Int, data: List<IdNameBean>, view: TextView) {
        showOptionsPicker(activity, data, OnOptionsSelectListener { options1, _, _, _ ->
            faultAdapter.items[position].dutyType = data[options1].id
            view.text = data[options1].name
        })
    }

    fun showOptionsPicker(
        activity: Activity,
        options1Items: List<IdNameBean>,
        optionsSelectListener: OnOptionsSelectListener
    ) {
        val optionsPickerView = OptionsPickerBuilder(activity, optionsSelectListener)
            .setSubmitText(activity.getString(R.string.address_detail_area_pick_confirm))
            .setCancelText(activity.getString(R.string.address_detail_area_pick_cancel))
            .setSubmitColor(ContextCompat.getColor(activity, R.color.c_1366ff))
            .setCancelColor(ContextCompat.getColor(activity, R.color.c_999999))
            .setSubCalSize(16)
            .setTitleBgColor(ContextCompat.getColor(activity, R.color.c_ffffff))
            .setBgColor(ContextCompat.getColor(activity, R.color.c_ffffff))
            .setTextColorOut(ContextCompat.getColor(activity, R.color.c_999999))
            .setTextColorCenter(ContextCompat.getColor(activity, R.color.c_1366ff))
            .setLineSpacingMultiplier(2f)
            .setContentTextSize(18)
            .setDividerColor(ContextCompat.getColor(activity, R.color.c_1366ff))
            .setOutSideCancelable(true)
            .setDecorView(activity.window.decorView.findViewById<ViewGroup>(android.R.id.content))
            .build<IdNameBean>()
        // Only one column is used, as the second and third option lists are null.
        optionsPickerView.setPicker(options1Items, null, null)
        optionsPickerView.show()
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        val orderId = intent.getStringExtra("orderId")
        val customer = intent.getParcelableExtra<CustomerResponse>("customer")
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
        // Name and phone stay read-only whether or not a customer extra was supplied.
        viewBinding.celName.editText.isEnabled = false
        viewBinding.celPhone.editText.isEnabled = false
    }

    override fun getLayoutId(): Int = R.layout.san_bao_add_activity
}
