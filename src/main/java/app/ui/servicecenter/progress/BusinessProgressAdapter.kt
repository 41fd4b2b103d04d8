/*
 * Shows business progress as a numbered checklist: each row gets its 1-based index, the business
 * name, a handled or not-handled state, and a divider except on the last row.
 */
package app.ui.servicecenter.progress

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import app.recycler.ItemAdapter
import app.recycler.ItemViewHolder
import app.ui.binding2.CheckItemBinding
import com.lorneno.merchant.R
import com.lorneno.merchant.api.BusinessesResponse

class BusinessProgressAdapter(context: Context) :
    ItemAdapter<BusinessesResponse>(context, R.layout.business_progress_item) {

    override fun getBinderClass(position: Int) = CheckItemBinding::class.java

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.boundData as CheckItemBinding
        // Numbering is 1-based, so position 0 shows 1.
        binding.tvNo.text = "${position + 1}"
        binding.tvName.text = item.businessName

        // Only handled equal to 0 counts as not handled, which greys the name and hides the check
        // mark; every other value shows the handled state.
        if (item.handled == 0) {
            binding.tvState.text = context.getString(R.string.service_center_no_handle)
            binding.tvName.setTextColor(ContextCompat.getColor(context, R.color.c_666666))
            binding.ivChecked.visibility = View.GONE
        } else {
            binding.tvState.text = context.getString(R.string.service_center_handled)
            binding.tvName.setTextColor(ContextCompat.getColor(context, R.color.c_333333))
            binding.ivChecked.visibility = View.VISIBLE
        }
        // The divider is hidden on the last row
        binding.line.visibility = if (items.size - 1 != position) View.VISIBLE else View.GONE
    }
}
