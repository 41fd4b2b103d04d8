/*
 * Swallows child clicks: onChildClick ignores the view and position it receives.
 */
package com.lorneno.merchant.ui.servicecenter.sanbao.add.fault

import android.view.View
import app.recycler.EmptyTouchDispatcher

class NoopTouchListener : EmptyTouchDispatcher() {
    override fun onChildClick(view: View, position: Int) {}
}
