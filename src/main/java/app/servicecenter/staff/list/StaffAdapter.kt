package app.servicecenter.staff.list

import com.lorneno.merchant.AppDroid

import android.content.Context
import com.lorneno.merchant.R
import com.lorneno.merchant.api.Staff
import app.ui.binding2.MemberItemBinding
import app.recycler.ItemAdapter
import app.recycler.ItemViewHolder

class StaffAdapter(context: Context) : ItemAdapter<Staff>(context, R.layout.staff_manager_item) {
    override fun getBinderClass(viewType: Int): Class<MemberItemBinding>? {
        return MemberItemBinding::class.java
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.boundData as MemberItemBinding
        binding.name.text = item.fullName
        binding.phone.text = item.account
        // An empty or null role name falls back to the staff string resource.
        binding.role.text = if (item.roleName.isNullOrEmpty()) AppDroid.sInstance.getString(R.string.staff) else item.roleName
        // Only the exact state "on" shows as checked; any other value, null included, leaves the
        // box unchecked. A recycled row still holds the previous row's listener, so it is removed
        // first: binding a row calls no listener.
        binding.defaultCheck.setOnCheckedChangeListener(null)
        binding.defaultCheck.isChecked = item.state == "on"
        holder.addClickId(R.id.root)
        // Position is the one captured at bind time.
        binding.defaultCheck.setOnCheckedChangeListener { buttonView, _ ->
            onItemChecked?.invoke(item, position)
        }
    }

    var onItemChecked: ((Staff, Int) -> Unit)? = null
}
