package com.lorneno.merchant.ui.user.address

import android.content.Intent
import android.view.View
import app.ui.base.BaseTitlePage
import com.lorneno.merchant.R
import app.ui.binding2.AddressEditBinding

class AddressDetailDelegate : BaseTitlePage() {

	// reuses the cached binding, otherwise binds the first child of the root layout
	val viewBinding: AddressEditBinding by lazy {
		var binding = pendingData as AddressEditBinding?
		if (binding == null) {
			binding = AddressEditBinding::class.java.getMethod("bind", View::class.java)
				.invoke(null, contentView.getChildAt(0)) as AddressEditBinding
			pendingData = binding
		}
		binding
	}

	override fun getLayoutId(): Int = R.layout.address_detail_activity

	override fun handleIntent(intent: Intent) {
		super.handleIntent(intent)
		// Checks that each of the four input views is bound (Kotlin's not-null check, i.n.m_2.J in
		// the shrunk code) before the activity fills them in.
		checkNotNull(viewBinding.etReceiver)
		checkNotNull(viewBinding.etPhone)
		checkNotNull(viewBinding.tvRegion)
		checkNotNull(viewBinding.etAddress)
	}

	fun showRegion(province: String, city: String?, region: String?) {
		// Parts are joined with no separator; a null city or region adds nothing.
		viewBinding.tvRegion.text = StringBuilder(province)
			.append(city ?: "")
			.append(region ?: "")
			.toString()
	}
}
