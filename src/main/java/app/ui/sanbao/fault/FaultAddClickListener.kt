/*
 * Forwards taps on the add-photo button in a fault row's photo grid to the owning adapter's
 * listener, with that row's position.
 */
package app.ui.sanbao.fault

import android.view.View
import app.recycler.EmptyTouchDispatcher
import com.lorneno.merchant.R

class FaultAddClickListener(val owner: FaultEditAdapter, val position: Int): EmptyTouchDispatcher() {
    override fun onChildClick(view: View?, childPosition: Int) {
        if (view?.id == R.id.btnAdd) {//添加图片
            owner.listener?.onAddPhoto(position)
        }
    }
}
