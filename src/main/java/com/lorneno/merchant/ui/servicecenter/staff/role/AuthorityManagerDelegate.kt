/*
 * View side of the role authority screen: it binds the layout, sets up the menu list on first use
 * and labels the title and confirm button. The activity reads viewBinding and menuListAdapter
 * directly, and handleIntent applies the same empty-id create or edit rule as the activity.
 */
package com.lorneno.merchant.ui.servicecenter.staff.role

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding2.AuthorityManagerActivityBinding
import app.servicecenter.staff.authority.AuthorityMenuAdapter
import app.ui.base.BaseTitlePage
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.lorneno.merchant.R
import app.recycler.EmptyTouchDispatcher

class AuthorityManagerDelegate : BaseTitlePage() {

    // 优先复用已缓存的绑定，否则反射调用 bind 绑定根布局的第一个子视图
    val viewBinding: AuthorityManagerActivityBinding by lazy {
        // pendingData must be null or this binding type; any other value makes the cast throw.
        pendingData as AuthorityManagerActivityBinding? ?: (AuthorityManagerActivityBinding::class.java
            .getMethod("bind", View::class.java)
            .invoke(null, contentView.getChildAt(0)) as AuthorityManagerActivityBinding).also { pendingData = it }
    }

    /**
     * Lazy, so the layout manager, the 0.5dp divider, the adapter and the touch listener are
     * attached to rv only once, at the activity's first access.
     */
    val menuListAdapter: AuthorityMenuAdapter by lazy {
        viewBinding.rv.run {
            layoutManager = LinearLayoutManager(getActivity())
            val new = RecyclerViewDivider.with(getActivity())

            new.run {
                size(resources2.getDimensionPixelSize(R.dimen.dp_0_5))
                color(ContextCompat.getColor(getActivity(), R.color.c_D6DCE6))
            }
            new.build().addTo(viewBinding.rv)

            val menuAdapter = AuthorityMenuAdapter(getActivity()).also { adapter = it }

            addOnItemTouchListener(object : EmptyTouchDispatcher() {
                override fun onItemClick(v: View?, position: Int) {
                    // do nothing
                }
            })
            menuAdapter
        }
    }

    override fun getRootLayoutId() = R.layout.authority_manager_activity

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        val id = intent.getStringExtra("id")
        titleView.setText(R.string.service_center_authority_manager)
        // A missing or empty id labels the button for adding, any other id for editing.
        if (TextUtils.isEmpty(id)) {
            viewBinding.confirmButton.text = getString(R.string.staff_add_confirm)
        } else {
            viewBinding.confirmButton.text = getString(R.string.staff_add_confirm_edit)
        }
    }
}
