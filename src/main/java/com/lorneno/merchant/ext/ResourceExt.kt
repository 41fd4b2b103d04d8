package com.lorneno.merchant.ext

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import com.lorneno.merchant.AppDroid

/** The colour of this colour resource id, from the app's resources. */
fun @receiver:ColorRes Int.colorValue(): Int = ContextCompat.getColor(AppDroid.sInstance, this)

/** This dimension resource id in whole pixels (rounded, at least 1 px when non-zero). */
fun @receiver:DimenRes Int.dimenPixelSize(): Int = AppDroid.sInstance.resources.getDimensionPixelSize(this)

/** This dimension resource id in pixels, truncated. */
fun @receiver:DimenRes Int.dimenPx(): Int = AppDroid.sInstance.resources.getDimension(this).toInt()
