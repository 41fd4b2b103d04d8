/*
 * A banner view typed to the app's Banner items and HomeBannerAdapter that starts with auto-loop
 * off; looping begins only when isAutoLoop(true) is called, as BannerFacade does.
 */
package com.lorneno.merchant.ui.common.banner

import android.content.Context
import android.util.AttributeSet
import com.youth.banner.Banner
import f.w.a.m.f.home.banner.HomeBannerAdapter

open class BaseBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0,
) : Banner<com.lorneno.merchant.api.Banner, HomeBannerAdapter>(context, attrs, defStyleAttr) {
    init {
        isAutoLoop(false)
    }
}
