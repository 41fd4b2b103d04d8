/*
 * Drives the stock screens end to end under Robolectric, against a backend started fresh for each
 * test and signed in as one owner account. Each test launches an activity with the intent extras
 * its calling screen would pass. It advances the main looper with Host.run, taps through Host, and
 * reads back the visible TextView texts. Some tests then query the backend through a model to
 * confirm the server state changed. The label-printing test adds a loopback socket that plays the
 * printer, connected through DeviceConnFactoryManager slot 0, which tearDown resets along with the
 * backend.
 */
package com.lorneno.merchant.ui.servicecenter

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.printer.conn.PrinterConnectHelper
import app.state.flags.PrinterConnectStateLiveData
import backend.MerchantBackend
import com.google.android.material.tabs.TabLayout
import com.lorneno.merchant.R
import com.lorneno.merchant.api.StockScanQuery
import com.lorneno.merchant.api.WarehouseLocation
import com.lorneno.merchant.base.framework.InfoResult
import com.lorneno.merchant.model.AuthModel
import com.lorneno.merchant.model.CategoryTypeEnum
import com.lorneno.merchant.model.QrCodeModel
import com.lorneno.merchant.model.StockFlowingWaterStateEnum
import com.lorneno.merchant.model.StockTypeEnum
import com.lorneno.merchant.model.WarehouseModel
import com.lorneno.merchant.ui.servicecenter.stockcode.StockCodeActivity
import com.lorneno.merchant.ui.servicecenter.stockcode.connprinter.StockCodeConnectPrinterActivity
import com.lorneno.merchant.ui.servicecenter.stockcode.connprinter.util.DeviceConnFactoryManager
import com.lorneno.merchant.ui.servicecenter.stockquery.StockQueryActivity
import com.lorneno.merchant.ui.servicecenter.stockquery.detail.StockDetailActivity
import com.lorneno.merchant.ui.servicecenter.stockquery.distribution.StockDistributionActivity
import com.lorneno.merchant.ui.servicecenter.stockquery.distribution.list.StockDistributionListFragment
import com.lorneno.merchant.ui.servicecenter.stockquery.flowingwater.StockFlowingWaterActivity
import com.lorneno.merchant.ui.servicecenter.stockquery.flowingwater.list.StockFlowingWaterListFragment
import com.lorneno.merchant.ui.servicecenter.warehouse.WareHouseManagerActivity
import com.lorneno.merchant.ui.servicecenter.warehouse.intransit.StockIntransitActivity
import com.lorneno.merchant.ui.servicecenter.warehouse.location.WareHouseLocationManagerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.Host
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.nio.charset.Charset
import kotlin.concurrent.thread

/** Stock codes and label printing, stock detail and movement log, stock by location, in-transit stock, the warehouse dashboard. */
@RunWith(RobolectricTestRunner::class)
class StockJobsTest {

    /**
     * Every test starts on a freshly started backend, signed in as OWNER; the backend is started
     * before the sign-in call.
     */
    @Before
    fun setUp() {
        Host.dropNestedMainLoop()
        Host.startBackend()
        Host.signIn(OWNER)
    }

    @After
    fun tearDown() {
        // The safe call covers tests that never opened a printer, where slot 0 is null; clearing
        // the slot afterwards makes the next test's connect build a new manager.
        DeviceConnFactoryManager.deviceConnFactoryManagers[0]?.disconnect(0)
        DeviceConnFactoryManager.deviceConnFactoryManagers[0] = null
        PrinterConnectStateLiveData.value = 0 // the process-wide printer state, back to disconnected
        // Stops the backend started in setUp, so seed data changed by one test does not leak into
        // the next.
        MerchantBackend.stop()
    }

    @Test
    fun pickedGoodsGetStockCodesPrintedOnLabels() {
        // The fake printer binds a free loopback port, and the config points a WIFI connection at
        // it in slot 0, the same slot tearDown clears.
        val printer = LabelPrinter()
        DeviceConnFactoryManager.ConnConfig().apply {
            connMethod = DeviceConnFactoryManager.CONN_METHOD.WIFI; ip = "127.0.0.1"; port = printer.port; id = 0
        }.connect()
        // openPort runs on the helper's executor, not the test thread, so Host.run gives it time
        // to finish before isConnected is read.
        PrinterConnectHelper.getInstance().execute { DeviceConnFactoryManager.deviceConnFactoryManagers[0].openPort() }
        Host.run(800)
        assertTrue(DeviceConnFactoryManager.deviceConnFactoryManagers[0].isConnected)

        // The code screen opens with the printer already connected, which its connection-state
        // text must show.
        val screen = launch<StockCodeActivity>(Intent().putExtra("equipmentCode", ""))
        Host.run(500)
        val root = screen.window.decorView
        assertShows(root, screen.getString(R.string.str_conn_state_connected))
        tap(root.findViewById(R.id.tvAddGoods))
        Host.run(1500)
        val picker = Host.openDialog(screen)
        val goods = picker.findViewById<RecyclerView>(R.id.rv)
        // Two plus taps on the same spec row set its quantity to two, which is why exactly two
        // codes are expected on the labels later.
        tapRow(row(find(goods, "规格：M码")).findViewById(R.id.ivPlus))
        tapRow(row(find(goods, "规格：M码")).findViewById(R.id.ivPlus))
        tap(picker.findViewById(R.id.tvConfirm))
        Host.run(500)
        assertShows(root, "安途 全盔 AT-H01", "规格：M码")

        // Selecting all rows before printing sends every added goods line to the printer.
        tap(root.findViewById(R.id.cbAll))
        tap(root.findViewById(R.id.btnPrintCode))
        Host.run(2000)
        // One label per code, each carrying its code in the text line and the goods name.
        val labels = printer.text()
        // Pulls the code, SC followed by digits, out of each label's text command; the printed
        // bytes are read back through LabelPrinter.text.
        val codes = Regex("TEXT 26,41,\"TSS24.BF2\",0,1,1,\"产品库存码：(SC\\d+)\"").findAll(labels).map { it.groupValues[1] }.toList()
        // The whole printed text is the failure message, so a count mismatch shows exactly what
        // the printer received.
        assertEquals(labels, 2, codes.size)
        assertTrue(labels.contains("商品名称：安途 全盔 AT-H01") && labels.contains("PRINT 1,1"))
        // The printed goods leave the list, and the server holds each code as an awaited unit.
        assertFalse("安途 全盔 AT-H01" in texts(root))
        val check = QrCodeModel()
        for (code in codes.distinct()) {
            check.stockInCarUniqueCode(code)
            Host.run(600)
            // The model posts its answer to stockScanResultData, which is read after Host.run lets
            // the request complete.
            val unit = (check.stockScanResultData.value as InfoResult<StockScanQuery>).data!!
            assertEquals("ATH01-M" to "onTheWay", unit.goodsSpecCode to unit.state)
        }
        assertEquals(2, codes.distinct().size)
        // Closes only the listening socket; the connection's reader thread ends when the client
        // side closes or errors.
        printer.close()
        // The printer-type probe's timer thread ends once its steps are done.
        val probeThreads = { Thread.getAllStackTraces().keys.count { it.name == "ThreadFactoryBuilder_Timer_1" } }
        val deadline = System.currentTimeMillis() + 10_000
        while (probeThreads() > 0 && System.currentTimeMillis() < deadline) Thread.sleep(200)
        assertEquals(0, probeThreads())
    }

    @Test
    fun withoutGoodsOrPrinterTheListOffersToConnectOne() {
        // No goods are added and no printer is connected before the connect action is tapped.
        val screen = launch<StockCodeActivity>(Intent().putExtra("equipmentCode", ""))
        Host.run(500)
        tap(screen.window.decorView.findViewById(R.id.tvConnectPrinter))
        // Robolectric records started activities instead of launching them, so the test reads the
        // next started intent's component.
        assertEquals(StockCodeConnectPrinterActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun stockDetailShowsTheSpecsFigures() {
        val query = launch<StockQueryActivity>(Intent())
        Host.run(1500)
        // The row is found by its spec text, and tapping it makes the query screen start the
        // detail screen.
        tap(row(find(query.window.decorView, "规格：珍珠白")))
        // Reusing the intent the query screen started gives the detail screen exactly the extras
        // the app would pass.
        val detail = launch<StockDetailActivity>(shadowOf(query).nextStartedActivity)
        Host.run(1000)
        val root = detail.window.decorView
        assertEquals("行云 XY-150T 踏板车", root.findViewById<TextView>(R.id.tvGoodsName).text.toString())
        // The five figures are read in order: total, available, occupied, on the way, and cost.
        assertEquals(listOf("2", "2", "0", "0", "¥21200.00"), listOf(R.id.tvTotalStock, R.id.tvAvailableStock, R.id.tvOccupyStock,
            R.id.tvOnTheWayStock, R.id.tvStockCost).map { root.findViewById<TextView>(it).text.toString() })
        assertTrue(root.findViewById<View>(R.id.llControl).isShown)
    }

    @Test
    fun movementLogListsStockInAndStockOutOnTheirTabs() {
        // As the detail screen's movement-log button opens it, for the sold FC-250S.
        val log = launch<StockFlowingWaterActivity>(Intent().putExtra("goodsSpecId", "FC250S-RD")
            .putExtra("stockFlowingWaterStateEnum", StockFlowingWaterStateEnum.WareHousing))
        Host.run(1500)
        // The activity holds one list fragment per direction; partition splits them by state, and
        // single() demands exactly one on each side.
        val pages = log.supportFragmentManager.fragments.filterIsInstance<StockFlowingWaterListFragment>()
        val (inPage, outPage) = pages.partition { it.stockFlowingWaterStateEnum == StockFlowingWaterStateEnum.WareHousing }
        assertShows(inPage.single().requireView(), "SC0004", "供应商：示例代理商")
        // The out-side customer line must not appear on the in-side page.
        assertFalse("客户名称：城东车行" in texts(inPage.single().requireView()))
        // Tapping the second tab moves the pager to index 1, which the next assertion confirms.
        tap(log.window.decorView.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.view)
        Host.run(500)
        assertEquals(1, log.window.decorView.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp).currentItem)
        assertShows(outPage.single().requireView(), "SC0004", "客户名称：城东车行")
    }

    @Test
    fun stockByLocationMovesAnItemToAnotherLocation() {
        // As the detail screen's distribution button opens it.
        val screen = launch<StockDistributionActivity>(Intent().putExtra("distributorId", "D1").putExtra("specCode", "XY150T-WH")
            .putExtra("categoryId", "").putExtra("stockType", StockTypeEnum.StockDistribution))
        Host.run(1500)
        // The bracketed count on the page tracks its items: two codes here, one after the move.
        assertShows(screen.window.decorView, "共3个库位", "A区-01", "A区-02", "B区-01", "全部(2)")
        // Picks the page whose location argument has id L1, the page that lists both codes.
        val page = locationPage(screen, "L1")
        val list = page.requireView().findViewById<RecyclerView>(R.id.rv)
        assertShows(list, "SC0001", "SC0002")

        // The row's action opens a bottom sheet, and the view with the same id inside that sheet
        // opens the transfer dialog.
        tapRow(row(find(list, "SC0001")).findViewById(R.id.tvLocationTransfer))
        tap(page.bottomSheetDialog!!.contentView.findViewById(R.id.tvLocationTransfer))
        Host.run(300)
        val transfer = Host.openDialog(screen)
        // The dialog opens with the origin already filled from the row's location.
        assertEquals("A区-01", transfer.findViewById<TextView>(R.id.tvOriginName).text.toString())
        tap(transfer.findViewById(R.id.tvTransferName))
        chooseLocation(screen, "B区-01")
        tap(transfer.findViewById(R.id.tvConfirm))
        Host.run(1500)
        // The location pages are built again with the new figures.
        val after = locationPage(screen, "L1")
        assertShows(after.requireParentFragment().requireView(), "全部(1)", "SC0002")
        assertFalse("SC0001" in texts(after.requireView()))

        // Asks the server for location L3's stock page, where the moved code is expected to be
        // listed.
        val check = WarehouseModel()
        check.stockPageList(1, 10, "D1", "", "", "L3", "")
        Host.run(600)
        assertTrue(check.stockPage.value!!.data!!.records!!.any { it.stockNoShow == "SC0001" })
    }

    @Test
    fun movingAllStockOfALocationEmptiesIt() {
        // The location manager screen starts the transfer with no origin chosen.
        val screen = launch<WareHouseLocationManagerActivity>(Intent())
        Host.run(1000)
        tap(screen.window.decorView.findViewById(R.id.btnTransferLocation))
        Host.run(300)
        val transfer = Host.openDialog(screen)
        tap(transfer.findViewById(R.id.tvOriginName))
        chooseLocation(screen, "A区-01")
        tap(transfer.findViewById(R.id.tvTransferName))
        chooseLocation(screen, "A区-01")
        tap(transfer.findViewById(R.id.tvConfirm))
        // The same location on both sides is refused before anything is sent.
        assertEquals("原始库位与转移库位不能为同一个库位~", ShadowToast.getTextOfLatestToast())

        // Only the destination is changed; the origin chosen earlier is kept.
        tap(transfer.findViewById(R.id.tvTransferName))
        chooseLocation(screen, "B区-01")
        tap(transfer.findViewById(R.id.tvConfirm))
        Host.run(1500)
        // Checks every dialog fragment on the screen, so no chooser or progress dialog may remain
        // open after the transfer.
        assertTrue("no dialog or spinner stays over the screen",
            screen.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().none { it.dialog?.isShowing == true })
        val list = screen.window.decorView.findViewById<RecyclerView>(R.id.rv)
        // After the move, the origin row shows zero and the destination row holds all five units.
        assertEquals("0", row(find(list, "A区-01")).findViewById<TextView>(R.id.tvTotalStock).text.toString())
        assertEquals("5", row(find(list, "B区-01")).findViewById<TextView>(R.id.tvTotalStock).text.toString())
    }

    @Test
    fun inTransitStockIsCountedAndListedByCategory() {
        // As the dashboard's in-transit tile opens it.
        val screen = launch<StockIntransitActivity>(Intent().putExtra("state", StockTypeEnum.StockInTransit)
            .putExtra("categoryId", CategoryTypeEnum.CAR.id))
        Host.run(1500)
        val root = screen.window.decorView
        // Each tab label carries its in-transit count in brackets; the car tab has none.
        assertEquals(listOf("装备(1)", "整车", "配件(1)"), listOf(R.id.rbEquipment, R.id.rbCar, R.id.rbParts)
            .map { root.findViewById<TextView>(it).text.toString() })
        assertShows(root, screen.getString(R.string.common_empty)) // no car on the way
        // Switching to the equipment tab loads that category's list.
        tap(root.findViewById(R.id.rbEquipment))
        Host.run(1000)
        assertShows(root, "安途 全盔 AT-H01", "规格：L码")
    }

    @Test
    fun warehouseDashboardShowsTheShopsFigures() {
        // Only the header figures are checked, against the seed described beside the assertion.
        val screen = launch<WareHouseManagerActivity>(Intent())
        Host.run(1000)
        val root = screen.window.decorView
        // Seed: 7 units in stock (1 sold-in-waiting), 2 on the way, 5 below their warning level.
        assertEquals(listOf("7", "1", "2", "32345", "5"), listOf(R.id.tvTotalStock, R.id.tvOccupyStock, R.id.tvOnTheWayStock,
            R.id.tvStockCost, R.id.tvWarningStock).map { root.findViewById<TextView>(it).text.toString() })
    }

    /** A label printer on a loopback port: answers the first probe, keeps every byte it is sent. */
    private class LabelPrinter : AutoCloseable {
        /**
         * Port 0 lets the system pick a free port; the server listens on loopback only, with a
         * backlog of one.
         */
        private val server = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        private val received = ByteArrayOutputStream()
        val port = server.localPort

        init {
            // One connection is accepted on a daemon thread, so the JVM can exit even if that
            // thread is still blocked.
            thread(isDaemon = true) {
                // runCatching swallows the exception raised when close() shuts the socket under a
                // blocked accept or read.
                runCatching {
                    server.accept().use { socket ->
                        val buffer = ByteArray(8192)
                        // After the first read, a single zero byte is written back once, as the
                        // answer to the connection probe.
                        var answered = false
                        while (true) {
                            val n = socket.getInputStream().read(buffer)
                            // read returns -1 when the client closes its side, which ends the
                            // loop.
                            if (n < 0) break
                            // The lock is shared with text(), which reads the buffer from the test
                            // thread while this thread writes.
                            synchronized(received) { received.write(buffer, 0, n) }
                            if (!answered) socket.getOutputStream().write(0).also { answered = true }
                        }
                    }
                }
            }
        }

        /**
         * Decodes everything received so far as GB2312, so the Chinese label text can be compared
         * with the test's strings.
         */
        fun text(): String = synchronized(received) { String(received.toByteArray(), Charset.forName("GB2312")) }

        override fun close() = server.close()
    }

    private fun locationPage(screen: FragmentActivity, locationId: String) =
        screen.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<StockDistributionListFragment>()
            .first { it.requireArguments().getParcelable<WarehouseLocation>("warehouseLocation")!!.id == locationId }

    /**
     * Waits for the chooser dialog to open, taps the named row, and confirms the choice.
     */
    private fun chooseLocation(activity: FragmentActivity, name: String) {
        Host.run(1000)
        val chooser = Host.openDialog(activity)
        val locations = chooser.findViewById<RecyclerView>(R.id.rv)
        tapRow(row(find(locations, name)))
        tap(chooser.findViewById(R.id.btnConfirm))
        Host.run(300)
    }

    /**
     * Every tap goes through Host.tapInSight.
     */
    private fun tap(view: View) = Host.tapInSight(view)

    /** Taps a list row or a view inside it, past the lists' 500 ms repeat-tap guard. */
    private fun tapRow(view: View) {
        tap(view)
        Host.run(600)
    }

    /**
     * Sets the target class on the given intent, so callers pass only extras; setup() drives the
     * activity through create, start and resume.
     */
    private inline fun <reified T : Activity> launch(intent: Intent): T =
        Robolectric.buildActivity(T::class.java, intent.setClass(RuntimeEnvironment.getApplication(), T::class.java)).setup().get()

    /**
     * Climbs parents until the view is a direct child of a RecyclerView, so taps land on the row
     * itself.
     */
    private fun row(view: View): View = if (view.parent is RecyclerView) view else row(view.parent as View)

    /**
     * Matches the whole text exactly and returns the first match in depth-first order.
     */
    private fun find(root: View, text: String): View = all(root).first { it is TextView && it.text.toString() == text }

    /**
     * Pre-order walk: each parent is listed before its children.
     */
    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    /**
     * The failure message lists every text that was shown, to make a miss easy to read.
     */
    private fun assertShows(root: View, vararg wanted: String) {
        assertTrue("shown: ${texts(root)}", texts(root).containsAll(wanted.toList()))
    }

    /**
     * Hidden views, edit fields and blank texts are dropped, so assertions see only what a user
     * would read on screen.
     */
    private fun texts(root: View): List<String> = all(root).filter { it.isShown && it is TextView && it !is EditText }
        .map { (it as TextView).text.toString() }.filter { it.isNotBlank() }

    private companion object {
        /**
         * The account every test signs in with in setUp.
         */
        const val OWNER = "13800000001"
    }
}
