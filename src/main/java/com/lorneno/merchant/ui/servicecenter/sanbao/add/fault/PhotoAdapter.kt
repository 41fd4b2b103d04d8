/*
 * Shows image URLs as read-only thumbnails, loading each string item into the icon with Glide.
 */
package com.lorneno.merchant.ui.servicecenter.sanbao.add.fault

import android.content.Context
import android.view.View
import app.recycler.ItemAdapter
import app.recycler.ItemViewHolder
import app.ui.binding2.ItemDeleteImageBinding
import com.lorneno.merchant.R
import com.bumptech.glide.Glide

class PhotoAdapter(context: Context
) : ItemAdapter<String>(context, R.layout.photo_item_layout) {
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.boundData as ItemDeleteImageBinding

        Glide.with(context).load(item).into(binding.icon)
        // The delete overlay is hidden on every bind, so rows in this grid offer no removal
        // control.
        binding.deleteLayout.visibility = View.GONE
    }

    override fun getBinderClass(position: Int): Class<ItemDeleteImageBinding> {
        return ItemDeleteImageBinding::class.java
    }
}
