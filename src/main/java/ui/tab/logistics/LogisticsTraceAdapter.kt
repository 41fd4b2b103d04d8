/*
 * Binds logistics trace entries to rows drawn as a timeline. Each row splits the entry's accept
 * time into a date label and a time label, and shows its station. The first row is highlighted
 * with an enabled dot and blue text and has no line above it. Later rows are grey, and the last
 * row has no line below it.
 */
package ui.tab.logistics

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.binding2.TraceItemBinding
import com.lorneno.merchant.R
import com.lorneno.merchant.api.LogisticsTrace
import app.recycler.ItemAdapter
import app.recycler.ItemViewHolder
import java.text.SimpleDateFormat
import java.util.Locale

class LogisticsTraceAdapter(context: Context) : ItemAdapter<LogisticsTrace>(context, R.layout.logistics_item_trace) {
    /**
     * acceptTime is parsed with this full pattern. The result is then formatted through the two
     * shorter patterns, so one timestamp becomes a date label and a time label.
     */
    private val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    private val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.boundData as TraceItemBinding

        // If parsing fails, time and date keep whatever a recycled row last showed.
        runCatching { dateTimeFormat.parse(item.acceptTime) }.getOrNull()?.let {
            binding.time.text = timeFormat.format(it)
            binding.date.text = dateFormat.format(it)
        }
        binding.acceptStation.text = item.acceptStation
        // Colors, the dot state and line visibility are set in every branch because holders are
        // reused across positions.
        if (position == 0) { // 第一个
            binding.dot.isEnabled = true
            binding.time.setTextColor(ContextCompat.getColor(context, R.color.c_2873ff))
            binding.date.setTextColor(ContextCompat.getColor(context, R.color.c_2873ff))
            binding.acceptStation.setTextColor(ContextCompat.getColor(context, R.color.c_2873ff))

            binding.topLine.visibility = View.INVISIBLE
            binding.bottomLine.visibility = View.VISIBLE
        } else {
            binding.dot.isEnabled = false
            binding.time.setTextColor(ContextCompat.getColor(context, R.color.c_999999))
            binding.date.setTextColor(ContextCompat.getColor(context, R.color.c_999999))
            binding.acceptStation.setTextColor(ContextCompat.getColor(context, R.color.c_666666))

            // With a single item, position 0 takes the first branch, so that row keeps its bottom
            // line visible.
            if (position == itemCount - 1) { // 最后一个
                binding.topLine.visibility = View.VISIBLE
                binding.bottomLine.visibility = View.INVISIBLE
            } else {
                binding.topLine.visibility = View.VISIBLE
                binding.bottomLine.visibility = View.VISIBLE
            }
        }
    }

    override fun getBinderClass(viewType: Int) = TraceItemBinding::class.java
}
