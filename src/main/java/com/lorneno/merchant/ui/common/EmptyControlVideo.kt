package com.lorneno.merchant.ui.common

import android.content.Context
import android.util.AttributeSet
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * Video player of the banner pages: the standard GSY player without its control bar; the banner
 * starts it and listens for the end of playback.
 */
class EmptyControlVideo @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : StandardGSYVideoPlayer(context, attrs)
