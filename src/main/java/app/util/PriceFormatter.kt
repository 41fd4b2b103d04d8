/*
 * All three overloads funnel into the BigDecimal one, so every input type shares one rounding
 * rule.
 */
package app.util

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Money shown with two decimals, rounded half up: 12.5 -> "12.50"; null or a blank or
 * unparsable text shows as "0.00".
 */
object PriceFormatter {

    /**
     * valueOf goes through the double's shortest decimal text, so 2.675 formats as "2.68", not
     * "2.67".
     */
    @JvmStatic
    fun format(price: Double?): String = format(price?.let { BigDecimal.valueOf(it) })

    @JvmStatic
    fun format(price: String?): String = format(price?.trim()?.toBigDecimalOrNull())

    @JvmStatic
    fun format(price: BigDecimal?): String =
        (price ?: BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP).toPlainString()
}
