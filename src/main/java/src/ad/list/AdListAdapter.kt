/*
 * Binds each ad into a row with its cover image, a status badge and its period text. The status
 * comes from comparing the current time with a window that runs from midnight of the start date to
 * 23:59:59 of the end date, so both dates count as whole days.
 */
package ad.list

import android.content.Context
import com.lorneno.merchant.R
import com.lorneno.merchant.api.AdInfo
import app.recycler.ItemAdapter
import app.recycler.ItemViewHolder
import app.ui.binding2.CoverStatusItemBinding
import app.image.glide.ImageLoader
import java.text.SimpleDateFormat
import java.util.Calendar

class AdListAdapter(context: Context) : ItemAdapter<AdInfo>(context, R.layout.ad_list_item) {
  /**
   * Both startTime and endTime must follow this pattern; text that does not begin with it makes
   * parse throw.
   */
  private val dateFormat = SimpleDateFormat("yyyy-MM-dd")

  override fun getBinderClass(position: Int): Class<CoverStatusItemBinding> {
    return CoverStatusItemBinding::class.java
  }

  override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
    with(getItem(position)) {
      with(holder.boundData as CoverStatusItemBinding) {
        ImageLoader(null).load(context, cover, url, 0, 0)

        val fromCalendar = Calendar.getInstance()
          .apply {
            time = dateFormat.parse(startTime)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
          }

        val toCalendar = Calendar.getInstance()
          .apply {
            time = dateFormat.parse(endTime)
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
          }

        val now = Calendar.getInstance()

        // Valid is tested first; only a time before the start shows not-begun, so everything else,
        // including any time past the end, shows expired.
        if(now.after(fromCalendar) && now.before(toCalendar)) {
          status.setText(R.string.ad_list_status_valid)
          status.setBackgroundResource(R.drawable.ad_status_valid)
        } else if(now.before(fromCalendar)) {
          status.setText(R.string.ad_list_status_not_begin)
          status.setBackgroundResource(R.drawable.ad_status_not_begin)
        } else {
          status.setText(R.string.ad_list_status_expired)
          status.setBackgroundResource(R.drawable.ad_status_expired)
        }

        period.text = context.getString(R.string.ad_list_period, startTime, endTime)
      }
    }
  }
}
