/*
 * Holds view references and listener slots for the scanned goods dialog layout. onInitialize looks
 * up only the goods name, spec and cover views. The in-transit view and the listener fields start
 * null and must be assigned from outside.
 */
package ui.scan.goods

import android.widget.ImageView
import android.widget.TextView
import app.ui.base.BaseSimplePage
import com.lorneno.merchant.R
import com.lorneno.merchant.ui.scan.dialog.widget.StockAvailableView
import com.lorneno.merchant.ui.scan.dialog.widget.StockCarOccupyView
import com.lorneno.merchant.ui.scan.dialog.widget.StockEquAndPartsOccupyView
import com.lorneno.merchant.ui.scan.dialog.widget.StockInTransitView
import com.lorneno.merchant.ui.scan.dialog.widget.StockOutView

class ScanGoodsCodeContent : BaseSimplePage() {

    var goodsNameView: TextView? = null
    var goodsCoverView: ImageView? = null
    var specView: TextView? = null

    /**
     * Not set in onInitialize, so it stays null until something assigns it.
     */
    var inTransitView: StockInTransitView? = null

    /**
     * There is one slot for each stock state view: in transit, stock out, car occupied, equipment
     * and parts occupied, and available.
     */
    var inTransitListener: StockInTransitView.StockInTransitViewListener? = null
    var stockOutListener: StockOutView.StockOutViewListener? = null
    var carOccupyListener: StockCarOccupyView.StockCarOccupyViewListener? = null
    var equAndPartsListener: StockEquAndPartsOccupyView.StockEquAndPartsOccupyViewListener? = null
    var availableListener: StockAvailableView.StockAvailableViewListener? = null

    override fun getLayoutId(): Int = R.layout.dialog_scan_goods_code

    override fun onInitialize() {
        findView<ImageView>(R.id.ivClose)
        goodsNameView = findView(R.id.tvGoodsName)
        specView = findView(R.id.tvSpec)
        goodsCoverView = findView(R.id.ivGoodsCover)
    }
}
