package app.stock.transit.listener

import android.view.View
import app.recycler.EmptyTouchDispatcher

/** No-op item click handler. */
class NoOpItemListener : EmptyTouchDispatcher() {
    /**
     * Clicks are swallowed on purpose so rows stay inert.
     */
    override fun onItemClick(view: View?, position: Int) {
        // do nothing
    }
}
