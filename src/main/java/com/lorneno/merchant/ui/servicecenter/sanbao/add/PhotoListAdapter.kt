/*
 * Lists photo paths, showing each null or empty entry as an add button and every other entry as a
 * Glide-loaded thumbnail with a delete control. The selector turns a string into a type code, and
 * both the layout and getBinderClass are chosen from that same code, so the three must stay in
 * step.
 */
package com.lorneno.merchant.ui.servicecenter.sanbao.add

import android.content.Context
import com.lorneno.merchant.R
import app.ui.binding2.PhotoAddItemLayoutBinding
import app.ui.binding2.ItemDeleteImageBinding
import app.recycler.ItemViewHolder
import app.recycler.LayoutSelector
import app.recycler.SelectorAdapter
import com.bumptech.glide.Glide

class PhotoListAdapter(context: Context) :
    SelectorAdapter<String>(context, object : LayoutSelector<String>() {
        override fun getItemType(data: String?, position: Int): Int {
            // For example "" yields type 1 (the add slot), while a file path yields type 0 (a
            // photo).
            return if (data.isNullOrEmpty()) {
                ItemTypeEnum.PhotoAdd.type
            } else {
                ItemTypeEnum.PhotoItem.type
            }
        }

        override fun getLayoutRes(viewType: Int): Int {
            return if (ItemTypeEnum.PhotoItem.type == viewType) {
                R.layout.photo_item_layout
            } else {
                R.layout.photo_add_item_layout
            }
        }

    }
) {

    override fun getBinderClass(viewType: Int): Class<out Any> {
        return if (ItemTypeEnum.PhotoItem.type == viewType) {
            ItemDeleteImageBinding::class.java
        } else
            PhotoAddItemLayoutBinding::class.java
    }

    enum class ItemTypeEnum(val type: Int) {
        PhotoItem(0), PhotoAdd(1)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        // The type is worked out again here so the cast to ItemDeleteImageBinding happens only on
        // photo rows.
        if (selector.getItemType(getItem(position), position) == ItemTypeEnum.PhotoItem.type) {
            val binding = holder.boundData as ItemDeleteImageBinding
            // loads the photo into the item's image view
            Glide.with(context).load(item).into(binding.icon)
            // Taps are reported by view id: llDelete for a photo row, btnAdd for the add slot.
            holder.addClickId(R.id.llDelete)
        }else{
            holder.addClickId(R.id.btnAdd)
        }
    }
}
