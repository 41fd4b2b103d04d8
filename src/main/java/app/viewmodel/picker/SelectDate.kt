package app.viewmodel.picker

import java.util.Calendar

/**
 * 包含年月及其选中日期
 */
data class SelectDate(
    val yearMonth: Calendar,
    val days: List<Calendar?>,
)
