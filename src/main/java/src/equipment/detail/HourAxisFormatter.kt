/*
 * Labels chart axis values as hours: the value is truncated to an integer and suffixed with h, so
 * 7.9 becomes 7h.
 */
package equipment.detail

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

class HourAxisFormatter : ValueFormatter() {
  override fun getAxisLabel(value: Float, axis: AxisBase?): String {
    return StringBuilder()
      .append(value.toInt())
      .append('h')
      .toString()
  }
}
