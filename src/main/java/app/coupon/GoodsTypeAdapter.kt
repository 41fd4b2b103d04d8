/*
 * Shows a single-choice list of IdNameBean types. The row at selectedPosition gets bold text and
 * the check icon. Tapping a row moves the selection, redraws the rows, then passes the tapped bean
 * to onItemSelectedListener.
 */
package app.coupon

import android.content.Context
import android.view.View
import app.ui.binding2.CheckedTypeBinding
import com.lorneno.merchant.R
import com.lorneno.merchant.api.IdNameBean
import app.recycler.ItemAdapter
import app.recycler.ItemViewHolder

class GoodsTypeAdapter(context: Context) : ItemAdapter<IdNameBean>(context, R.layout.goods_item_type) {

    /**
     * Starts at 0, so the first row looks selected before any tap.
     */
    var selectedPosition = 0

    var onItemSelectedListener: ((IdNameBean) -> Unit)? = null

    override fun getBinderClass(position: Int): Class<CheckedTypeBinding> =
        CheckedTypeBinding::class.java

    private fun  onItemClick(position: Int, bean: IdNameBean, view: View) {
        selectedPosition = position
        // A full refresh is needed because the row that was selected before must also lose its
        // bold text and icon.
        notifyDataSetChanged()
        onItemSelectedListener?.invoke(bean)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        (holder.binding as CheckedTypeBinding).apply {
            val item = getItem(position)
            tvType.text = getItem(position).name
            tvType.paint.isFakeBoldText = selectedPosition == position
            // Passing resource 0 leaves the check icon empty on rows that are not selected.
            ivChecked.setImageResource(
                if (selectedPosition == position) R.drawable.goods_list_type_checked
                else 0
            )

            rootView.setOnClickListener { onItemClick(position, item, it) }
        }
    }
}
