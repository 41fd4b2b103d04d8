/*
 * Shows one device's details, a line chart of its daily online hours for the current month, and a
 * volume bar. onReady registers observers for the detail, volume and volume-adjust results, wires
 * the volume bar and the advertise button, and then calls requestData. requestData shows loading
 * and launches both the detail and volume requests for equipmentCode. savedProgress holds the last
 * volume the server confirmed, so a failed adjustment can roll the bar back to it.
 */
package com.lorneno.merchant.ui.user.equipment.detail

import app.util.AndroidUtils
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.lorneno.merchant.R
import com.lorneno.merchant.api.EquipmentDetail
import app.ui.base.BaseActivity
import com.lorneno.merchant.model.EquipmentModel
import com.lorneno.merchant.ui.user.ad.AdListActivity
import equipment.detail.DateAxisFormatter
import equipment.detail.HourAxisFormatter
import equipment.detail.VolumeSeekListener
import java.util.Calendar
import base.lifecycle.InfoResultObserver

/**
 * 设备详情页面
 */
class EquipmentDetailActivity : BaseActivity<EquipmentDetailDelegate>() {
    /**
     * The "equipmentCode" extra must be present, because a missing extra throws on first access.
     */
    val equipmentCode by lazy { intent.getStringExtra("equipmentCode")!! }
    val equipmentModel by lazy { AndroidUtils.getViewModel(this, EquipmentModel::class.java) }
    /**
     * Last confirmed volume; it is set from the volume result and after a successful adjustment,
     * and put back on the bar after a failed one.
     */
    var savedProgress = 0

    override fun getDelegateClass(): Class<EquipmentDetailDelegate> {
        return EquipmentDetailDelegate::class.java
    }

    override fun onReady() {
        super.onReady()
        equipmentModel.detailResult.observe(this, InfoResultObserver(this) { result ->
            if (result.isSuccess) {
                delegate.restoreView()
                val detail = result.data!! as EquipmentDetail
                delegate.viewBinding.name.text = detail.equipmentName
                // Only the exact string "online" counts as online, and any other status shows
                // offline.
                if (detail.status == "online") {
                    delegate.viewBinding.meIsOnline.setText(R.string.equipment_status_online)
                    delegate.viewBinding.meIsOnline.setBackgroundResource(R.drawable.equipment_status_online)
                } else {
                    delegate.viewBinding.meIsOnline.setText(R.string.equipment_status_offline)
                    delegate.viewBinding.meIsOnline.setBackgroundResource(R.drawable.equipment_status_offline)
                }
                delegate.viewBinding.contact.text = detail.contacts
                delegate.viewBinding.contactPhone.text = detail.contactNumber
                delegate.viewBinding.address.text = detail.address

                // With no log data the text fields stay filled, but the chart gets no formatters
                // and no data.
                val logData = detail.logData ?: return@InfoResultObserver
                delegate.viewBinding.chart.xAxis.valueFormatter = DateAxisFormatter(delegate)
                delegate.viewBinding.chart.axisLeft.valueFormatter = HourAxisFormatter()
                // Maps day of month to hours: an entry for the 5th with 90 minutes becomes 5 to
                // 1.5f. If two dates share a day of month, the later entry in the list wins.
                val hours = logData.associate { data ->
                    val calendar = Calendar.getInstance()
                    // The date must match delegate.dateFormat (yyyy-MM-dd), otherwise parse
                    // throws.
                    calendar.time = delegate.dateFormat.parse(data.date)
                    val day = calendar[Calendar.DAY_OF_MONTH]
                    val hour = data.durationMinute / 60f
                    day to hour
                }
                // The left axis gets at most six labels, or fewer when the log has fewer entries.
                delegate.viewBinding.chart.axisLeft.setLabelCount(logData.size.coerceAtMost(6), true)
                val todayDate = Calendar.getInstance()[Calendar.DAY_OF_MONTH]
                // At most seven x labels, and fewer early in the month: on the 3rd there are 3.
                val labelCount = 7.coerceAtMost(todayDate)
                delegate.viewBinding.chart.xAxis.setLabelCount(labelCount, true)
                // Integer division, so on the 20th 20 / 7 = 2 and the chart is zoomed 2x
                // horizontally; before the 14th the factor is 1.
                val xScale = todayDate / labelCount
                delegate.viewBinding.chart.zoom(xScale.toFloat(), 1f, 0f, 0f)
                // One point per day from the 1st to today, and days missing from the log plot as 0
                // hours, so the line has no gaps.
                val entries = (1..todayDate).map { day ->
                    val hour = hours.getOrElse(day) { 0f }
                    Entry(day.toFloat(), hour)
                }
                val dataSet = LineDataSet(entries, null).apply {
                    setDrawValues(false)
                    lineWidth = 2f
                    color = ContextCompat.getColor(delegate.context, R.color.c_1366ff)
                    circleRadius = 4f
                    circleHoleRadius = 2f
                    setCircleColor(ContextCompat.getColor(delegate.context, R.color.c_1366ff))
                    highLightColor = ContextCompat.getColor(delegate.context, R.color.c_e9e9e9)
                    highlightLineWidth = 0.5f
                    form = Legend.LegendForm.NONE
                }
                delegate.viewBinding.chart.marker =
                    LineChartMarkView(
                        delegate.context
                    )
                delegate.viewBinding.chart.isDoubleTapToZoomEnabled = false
                delegate.viewBinding.chart.setPinchZoom(false)
                delegate.viewBinding.chart.data = LineData(dataSet)
                // After the zoom, scrolls the view so that today, the last point, is visible.
                delegate.viewBinding.chart.moveViewToX(todayDate.toFloat())
                delegate.viewBinding.chart.invalidate()
            } else {
                // The retry action calls requestData again, which re-fetches both the detail and
                // the volume.
                delegate.showError(result.msg) { requestData() }
            }
        })
        equipmentModel.volumeResult.observe(this, InfoResultObserver(this) { result ->
            if (result.isSuccess) {
                @Suppress("USELESS_CAST")
                val volume = result.data!! as Int
                savedProgress = volume
                delegate.viewBinding.volumeBar.progress = savedProgress
            }
        })
        equipmentModel.adjustResult.observe(this, InfoResultObserver(this) { result ->
            delegate.dismissProgress()
            if (result.isSuccess) {
                // On success the bar's current position becomes the confirmed volume; on failure
                // the bar snaps back to savedProgress.
                savedProgress = delegate.viewBinding.volumeBar.progress
            } else {
                delegate.viewBinding.volumeBar.progress = savedProgress
                delegate.showToast(result.msg)
            }
        })
        delegate.viewBinding.volumeBar.setOnSeekBarChangeListener(VolumeSeekListener(this))
        delegate.setClickListeners({
            startActivity(Intent(this, AdListActivity::class.java).putExtra("equipmentCode", equipmentCode))
        }, R.id.btnAdvertise)

        requestData()
    }

    private fun requestData() {
        delegate.stateHolder.showBackButton = true
        delegate.showLoading()
        // Both requests are launched here and report to separate observers, one filling the page
        // and one setting the volume bar.
        equipmentModel.launch(equipmentModel.mutableDetailResult) { equipmentModel.equipmentDetail(equipmentCode) }
        equipmentModel.launch(equipmentModel.mutableVolumeResult) { equipmentModel.equipmentVolume(equipmentCode) }
    }
}
