/*
 * Maps each weather state key to a string resource holding its display text.
 */
package com.lorneno.merchant.model

import com.lorneno.merchant.R

enum class WeatherTypeEnum(val state: String, val desc: Int) {

    Sunny("sunny", R.string.three_bao_sunny_weather),
    OvercastRainy("overcast_rainy", R.string.three_bao_overcast_weather);

    companion object {

    }
}
