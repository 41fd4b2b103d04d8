/*
 * Lists roles with a name and a checkbox that marks the default role. Ticking the box is passed to
 * checkListener, and a tap on the name is registered so RoleClickHandler can open that role's
 * authority screen.
 */
package app.servicecenter.staff.role

import android.content.Context
import com.lorneno.merchant.R
import com.lorneno.merchant.api.RoleInfo
import app.ui.binding2.DefaultNameItemBinding
import app.recycler.ItemAdapter
import app.recycler.ItemViewHolder

class RoleAdapter(context: Context) : ItemAdapter<RoleInfo>(context, R.layout.role_manager_item) {
    override fun getBinderClass(viewType: Int): Class<DefaultNameItemBinding>? {
        return DefaultNameItemBinding::class.java
    }

    var checkListener: ((RoleInfo, Int) -> Unit)? = null

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        (holder.boundData as DefaultNameItemBinding)
                .apply {
                    nameText.text = item.roleName
                    // Checked only when state is exactly "on"; a recycled row still holds the
                    // previous row's listener, so it is removed before this assignment.
                    defaultCheckBox.setOnCheckedChangeListener(null)
                    defaultCheckBox.isChecked = item.state == "on"
                    // The new checked value is dropped: the callback gets only the role and its
                    // bind-time position, so the receiver works out the new state itself.
                    defaultCheckBox.setOnCheckedChangeListener { buttonView, _ ->
                        checkListener?.invoke(item, position)
                    }
                    holder.addClickId(R.id.tvName)

                }

    }
}
