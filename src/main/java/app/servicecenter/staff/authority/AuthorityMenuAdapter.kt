/*
 * Shows a permission menu as titled groups, each with a two-column grid of checkboxes for its
 * sub-menus. The outer adapter binds a group's title and gives it a fresh ChildAdapter.
 * ChildAdapter is an inner class, so every grid reads and writes the outer adapter's checkedIds
 * and selectedIds, and a tick in one group shows in the shared lists. Callers fill checkedIds
 * before binding and read the lists back afterwards.
 */
package app.servicecenter.staff.authority

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.lorneno.merchant.R
import com.lorneno.merchant.api.AuthorityMenuInfo
import app.ui.binding2.MenuCheckItemBinding
import app.ui.binding2.MenuListBinding
import app.recycler.ItemAdapter
import app.recycler.ItemViewHolder

class AuthorityMenuAdapter(context: Context) : ItemAdapter<AuthorityMenuInfo>(context, R.layout.authority_menu_item) {
    override fun getBinderClass(viewType: Int): Class<MenuListBinding>? {
        return MenuListBinding::class.java
    }

    var checkedIds = ArrayList<String>()
    var selectedIds = ArrayList<String>()
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val binding = holder.boundData as MenuListBinding
        val data = getItem(position)
        binding.tvMenuName.text = data.title
        // A new child adapter is made on each bind, so a recycled group row never keeps the
        // previous group's items.
        val adapter = ChildAdapter(context)
        binding.rvMenu.apply {
            layoutManager = GridLayoutManager(context, 2)
            this.adapter = adapter
        }
        adapter.items = data.subMenu

    }

    inner class ChildAdapter(context: Context) : ItemAdapter<AuthorityMenuInfo>(context, R.layout.authority_menu_child_item) {
        override fun getBinderClass(viewType: Int): Class<MenuCheckItemBinding>? {
            return MenuCheckItemBinding::class.java
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val item = getItem(position)
            (holder.boundData as MenuCheckItemBinding).apply {
                cbMenu.text = item.title
                // The listener is cleared before isChecked is set, so restoring the box from
                // checkedIds does not fire the previous row's listener.
                cbMenu.setOnCheckedChangeListener(null)
                cbMenu.isChecked = checkedIds.contains(item.id)
                if (checkedIds.contains(item.id)) {
                    selectedIds.add(item.id)
                }
                cbMenu.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        checkedIds.add(item.id)
                        selectedIds.add(item.id)
                    } else {
                        checkedIds.remove(item.id)
                        selectedIds.remove(item.id)
                    }
                }
            }
        }

    }
}
