package com.lorneno.merchant.ui.user.address

import android.content.Intent
import android.view.View
import app.ui.base.BaseTitlePage
import com.lorneno.merchant.R
import com.lorneno.merchant.databinding.AddressDetailActivityBinding
import i.n.m_2

class AddressDetailDelegate : BaseTitlePage() {

	// reuses the cached binding, otherwise binds the first child of the root layout
	val viewBinding: AddressDetailActivityBinding by lazy {
		var binding = cachedBinding as AddressDetailActivityBinding?
		if (binding == null) {
			binding = AddressDetailActivityBinding::class.java.getMethod("bind", View::class.java)
				.invoke(null, getRootLayout().getChildAt(0)) as AddressDetailActivityBinding
			cachedBinding = binding
		}
		binding
	}

	override fun getLayoutId(): Int = R.layout.address_detail_activity

	override fun handleIntent(intent: Intent) {
		super.handleIntent(intent)
		// Runs the same m_2.J call on each of the four input views before the activity fills them
		// in.
		m_2.J(viewBinding.etReceiver)
		m_2.J(viewBinding.etPhone)
		m_2.J(viewBinding.tvRegion)
		m_2.J(viewBinding.etAddress)
	}

	fun showRegion(province: String, city: String?, region: String?) {
		// Parts are joined with no separator; a null city or region adds nothing.
		viewBinding.tvRegion.text = StringBuilder(province)
			.append(city ?: "")
			.append(region ?: "")
			.toString()
	}
}
