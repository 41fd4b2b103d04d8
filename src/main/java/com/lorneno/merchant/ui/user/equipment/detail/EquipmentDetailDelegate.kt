/*
 * Builds the detail page's view: it binds the layout lazily, styles the chart axes once in
 * handleIntent, and fades the title bar in as the content scrolls. handleIntent starts the title
 * fully transparent and hooks the scroll view so that each reported position is fed to
 * setTitleAlpha. The activity later fills the chart with data and uses dateFormat to parse log
 * dates.
 */
package com.lorneno.merchant.ui.user.equipment.detail

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.lorneno.merchant.R
import app.ui.binding.TitleBarBinding
import app.ui.base.BaseSimplePage
import app.ui.binding2.DeviceDetailBinding
import java.text.SimpleDateFormat

class EquipmentDetailDelegate : BaseSimplePage() {
    val viewBinding: DeviceDetailBinding by lazy {
        // Reuses the binding cached on the page; binds the content view by reflection on first access.
        var cached = pendingData as DeviceDetailBinding?
        if (cached == null) {
            // bind is applied by reflection to the first child of contentView, so the layout root
            // must be that child.
            cached = DeviceDetailBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, contentView.getChildAt(0)) as DeviceDetailBinding
            pendingData = cached
        }
        cached
    }

    /**
     * Comes from the main binding, so the first access also creates viewBinding.
     */
    val titleViewBinding: TitleBarBinding by lazy { viewBinding.titleBar }

    /**
     * Uses the device's default locale, because no locale is passed.
     */
    val dateFormat = SimpleDateFormat("yyyy-MM-dd")

    val shortDateFormat = SimpleDateFormat("MM-dd")

    override fun getLayoutId(): Int = R.layout.equipment_detail_activity

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        adjustTopPadding(titleViewBinding.rootView)
        setStatusBarStyle(getActivity())
        titleViewBinding.tvTitle.setText(R.string.equipment_detail_title)
        // The title starts invisible until the scroll listener reports a position.
        setTitleAlpha(0f)
        viewBinding.scrollView.refView = titleViewBinding.vTitle
        // The listener's second argument is passed straight to setTitleAlpha as the alpha factor.
        viewBinding.scrollView.scrollListener = { _, y ->
            setTitleAlpha(y)
        }
        val chart = viewBinding.chart
        chart.xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            setDrawGridLines(false)
            textColor = ContextCompat.getColor(context, R.color.c_999999)
            textSize = 12f
            axisLineWidth = resources2.getDimensionPixelSize(R.dimen.dp_1).toFloat()
            axisLineColor = ContextCompat.getColor(context, R.color.c_73000000)
            yOffset = 10f
        }
        chart.axisLeft.apply {
            // Fixed to 0 to 24, the hours in a day, matching the durationMinute / 60 values the
            // activity plots.
            axisMinimum = 0f
            axisMaximum = 24f
            gridColor = ContextCompat.getColor(context, R.color.c_2a000000)
            textColor = ContextCompat.getColor(context, R.color.c_999999)
            textSize = 12f
            axisLineWidth = 0f
            axisLineColor = Color.TRANSPARENT
            xOffset = 7f
        }
        // Only the left axis and the bottom x axis are drawn.
        chart.axisRight.isEnabled = false
        chart.description = Description().apply {
            isEnabled = false
        }
        chart.setDrawBorders(false)
        chart.setDrawGridBackground(false)
    }

    /**
     * Scales only the alpha channel of the background and title colors and keeps their RGB. For
     * example, an opaque color at alpha 0.5 gives 255 * 0.5 = 127.5, which toInt truncates to 127.
     * The product is not clamped, so alpha is expected to lie between 0 and 1.
     */
    fun setTitleAlpha(alpha: Float) {
        val backgroundColor = ContextCompat.getColor(context, R.color.c_ffffff)
        titleViewBinding.rootView.setBackgroundColor(
            Color.argb(
                (Color.alpha(backgroundColor) * alpha).toInt(),
                Color.red(backgroundColor),
                Color.green(backgroundColor),
                Color.blue(backgroundColor)
            )
        )
        val titleColor = ContextCompat.getColor(context, R.color.c_333333)
        titleViewBinding.tvTitle.setTextColor(
            Color.argb(
                (Color.alpha(titleColor) * alpha).toInt(),
                Color.red(titleColor),
                Color.green(titleColor),
                Color.blue(titleColor)
            )
        )
    }
}
