/*
 * Extends the UCrop cropping screen: after UCrop's own setup, the toolbar and a white color are
 * passed to helper calls.
 */
package com.lorneno.merchant.ui.common

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.yalantis.ucrop.UCropActivity
import com.lorneno.merchant.R
import f.o.a.b
import i.n.m_2

class FixStatusBarUCropActivity : UCropActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // UCrop sets its layout here, so this must run before the toolbar lookup below.
        super.onCreate(savedInstanceState)
        b.f(this, 0, findViewById(R.id.toolbar))
        b.c(this, ContextCompat.getColor(this, R.color.c_ffffff), 0)
        m_2.z0(this)
    }
}
