/*
 * Turns a list of business steps into numbered progress rows, each showing whether the step is
 * handled and offering the buttons that fit its state. onBindViewHolder hides the optional
 * buttons, styles the row by the handled flag, then switches buttons for the prepayment and
 * invoicing codes. Every click goes through one of the on*Click methods into progressListener,
 * which the owner sets to react by ProgressType.
 */
package com.lorneno.merchant.ui.servicecenter.torreria.follow.list

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.lorneno.merchant.R
import com.lorneno.merchant.api.BusinessesResponse
import app.ui.binding2.CheckPhotoItemBinding
import app.recycler.ItemAdapter
import app.recycler.ItemViewHolder

class OnlineCarProgressAdapter(context: Context) :
    ItemAdapter<BusinessesResponse>(context, R.layout.online_order_follow_progress_item) {

    enum class ProgressType(value: String) {
        Check("check"), Upload("upload"), Deal("deal"),
    }

    /**
     * Called with the click kind and the row's item; while it is null, clicks are ignored.
     */
    var progressListener: ((type: ProgressType, item: BusinessesResponse) -> Unit)? = null

    fun onDealClick(data: BusinessesResponse, view: View) {
        progressListener?.invoke(ProgressType.Deal, data)
    }

    fun onUploadClick(data: BusinessesResponse, view: View) {
        progressListener?.invoke(ProgressType.Upload, data)
    }

    /**
     * The re-upload button reports Upload as well, so a listener cannot tell it apart from a first
     * upload.
     */
    fun onUploadActionClick(data: BusinessesResponse, view: View) {
        progressListener?.invoke(ProgressType.Upload, data)
    }

    fun onCheckClick(data: BusinessesResponse, view: View) {
        progressListener?.invoke(ProgressType.Check, data)
    }

    override fun getBinderClass(position: Int) = CheckPhotoItemBinding::class.java

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val data = getItem(position)
        val binding = holder.binding as CheckPhotoItemBinding
        // Rows are numbered from 1, so position 0 shows 1.
        binding.numberTextView.text = (position + 1).toString()
        binding.nameTextView.text = data.businessName
        // Hiding the three optional buttons first means a recycled view never keeps buttons shown
        // for a previous item; the branches below only switch on the ones this row needs.
        binding.photoCheckTextView.visibility = View.GONE
        binding.reUpdateTextView.visibility = View.GONE
        binding.uploadTextView.visibility = View.GONE
        // Any handled value other than 0 counts as handled.
        if (data.handled == 0) {
            binding.stateTextView.text = context.getString(R.string.service_center_no_handle)
            binding.numberTextView.isEnabled = false
            binding.numberTextView.setTextColor(ContextCompat.getColor(context, R.color.c_666666))
            binding.nameTextView.setTextColor(ContextCompat.getColor(context, R.color.c_666666))
            binding.checkedImageView.visibility = View.GONE
            binding.dealTextView.visibility = View.VISIBLE
            // Prepayment and invoicing rows replace the deal button with upload when unhandled,
            // and with photo check plus re-upload when handled. For other codes the photo,
            // re-upload and upload buttons stay hidden.
            if (data.businessCode == "orderPrepayment" || data.businessCode == "invoicing") {
                binding.dealTextView.visibility = View.GONE
                binding.photoCheckTextView.visibility = View.GONE
                binding.reUpdateTextView.visibility = View.GONE
                binding.uploadTextView.visibility = View.VISIBLE
            }
        } else {
            binding.stateTextView.text = context.getString(R.string.service_center_handled)
            binding.numberTextView.isEnabled = true
            binding.numberTextView.setTextColor(ContextCompat.getColor(context, R.color.c_1366ff))
            binding.nameTextView.setTextColor(ContextCompat.getColor(context, R.color.c_333333))
            binding.checkedImageView.visibility = View.VISIBLE
            binding.dealTextView.visibility = View.GONE
            if (data.businessCode == "orderPrepayment" || data.businessCode == "invoicing") {
                binding.dealTextView.visibility = View.GONE
                binding.photoCheckTextView.visibility = View.VISIBLE
                binding.reUpdateTextView.visibility = View.VISIBLE
                binding.uploadTextView.visibility = View.GONE
            }
        }
        // Listeners are set again on every bind so a click always reports the item currently shown
        // in this row, even after recycling.
        binding.dealTextView.setOnClickListener { onDealClick(data, it) }
        binding.uploadTextView.setOnClickListener { onUploadClick(data, it) }
        binding.reUpdateTextView.setOnClickListener { onUploadActionClick(data, it) }
        binding.photoCheckTextView.setOnClickListener { onCheckClick(data, it) }
        // The connector line is drawn under every row but the last: with 3 items, position 2 hides
        // it.
        binding.dottedLine.visibility = if (items.size - 1 == position) View.GONE else View.VISIBLE
    }

}
