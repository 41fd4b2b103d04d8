/*
 * Turns a chart axis value into a date label by treating the value as a day of the current month
 * and formatting it with the delegate's short date format.
 */
package equipment.detail

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter
import com.lorneno.merchant.ui.user.equipment.detail.EquipmentDetailDelegate
import java.util.Calendar

class DateAxisFormatter(private val delegate: EquipmentDetailDelegate) : ValueFormatter() {
  override fun getAxisLabel(value: Float, axis: AxisBase?): String {
    val calendar = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, value.toInt()) }
    return this.delegate.shortDateFormat.format(calendar.time)
  }
}
