/*
 * Drives the service-center screens under Robolectric against a local backend that setUp starts
 * and tearDown stops for every test, so each test begins from the seeded data. Each test first
 * signs in by phone number and then launches an activity directly with the intent the app would
 * build. It taps views through Host.tapInSight, lets time pass with Host.run, and then reads the
 * visible text of the view tree. The private helpers share one view walk: all flattens the tree
 * depth-first, texts keeps the shown, non-blank TextView text, find picks the first exact match,
 * and row climbs to the RecyclerView child that holds it.
 */
package com.lorneno.merchant.ui.servicecenter

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.servicecenter.ServiceCenterFragment
import backend.MerchantBackend
import com.google.gson.Gson
import com.lorneno.merchant.R
import com.lorneno.merchant.api.AddCustomerRequest
import com.lorneno.merchant.api.StockScanQuery
import com.lorneno.merchant.base.framework.InfoResult
import com.lorneno.merchant.model.AuthModel
import com.lorneno.merchant.model.MerchantTabEnum
import com.lorneno.merchant.model.addReal
import com.lorneno.merchant.model.QrCodeModel
import com.lorneno.merchant.model.StockOperationEnum
import com.lorneno.merchant.ui.scan.QrCodeActivity
import com.lorneno.merchant.ui.scan.list.ScanGoodsDetailActivity
import com.lorneno.merchant.ui.servicecenter.customer.CustomerManagerActivity
import com.lorneno.merchant.ui.servicecenter.customer.add.CustomerAdd2Activity
import com.lorneno.merchant.ui.servicecenter.staff.StaffManagerActivity
import com.lorneno.merchant.ui.servicecenter.stockquery.StockQueryActivity
import com.lorneno.merchant.ui.servicecenter.warehouse.location.WareHouseLocationManagerActivity
import com.lorneno.merchant.ui.tab.MainTabActivity
import kotlinx.coroutines.runBlocking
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

/** Service center: the menu grid, customers, staff, warehouse locations, stock query, stock-in scans. */
@RunWith(RobolectricTestRunner::class)
class ServiceCenterJobsTest {

    @Before
    fun setUp() {
        Host.dropNestedMainLoop()
        // The backend starts fresh here and stops in tearDown, so a change made by one test, such
        // as a frozen account or a renamed location, never reaches the next one.
        Host.startBackend()
    }

    /**
     * This runs even when a test fails, so no backend is left running for the next test class.
     */
    @After
    fun tearDown() = MerchantBackend.stop()

    @Test
    fun gridShowsTheSignInMenusAndStockQueryOpensTheShopsStock() {
        assertTrue(signIn("13800000003").isSuccess) // 钱二, role 库管: warehouse menus without 批发采购
        val main = launch<MainTabActivity>(Intent())
        // Tab index 2 must be the service-center tab, because the next lookup requires a
        // ServiceCenterFragment and throws if the tap did not add one.
        tap(main.delegate.viewBinding.tabLayout.getTabAt(2)!!.view)
        Host.run(500)
        val grid = main.supportFragmentManager.fragments.first { it is ServiceCenterFragment }.requireView()
        // The tab's own title is also found in the grid's texts, so it is filtered out. The
        // expected list repeats 仓库管理 and checks the order, since texts follows view-tree order.
        assertEquals(listOf("仓库管理", "商品入库", "商品出库", "库存查询", "仓库管理", "生成库存码"),
            texts(grid).filter { it != main.getString(R.string.main_tab_server_center) })

        // find returns the label TextView, and row climbs to the whole grid cell so the tap
        // reaches the cell's click handler.
        tap(row(find(grid, "库存查询")))
        // Robolectric records started activities instead of running them, so the intent is taken
        // from the shadow and launched by hand with its extras.
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(StockQueryActivity::class.java.name, opened.component!!.className)
        val query = launch<StockQueryActivity>(opened)
        Host.run(1500)
        // The summary line reflects the seeded stock: 2 kinds of goods, 1 occupied and 2
        // available.
        assertShows(query.window.decorView, "共2种商品，占用1，可用2", "行云 XY-150T 踏板车", "规格：珍珠白")
    }

    @Test
    fun customerListShowsCustomersAndReloadsWithAnAddedOne() {
        signIn(OWNER)
        // The type extra must carry MerchantTabEnum.CustomerManager for the list to open in
        // customer mode.
        val list = launch<CustomerManagerActivity>(Intent().putExtra("type", MerchantTabEnum.CustomerManager))
        Host.run(1000)
        assertShows(list.window.decorView, "李明", "王芳")

        tap(list.window.decorView.findViewById(R.id.btnAddCustomer))
        // The add form is launched from the exact intent the list started, so any extras the list
        // put in are kept.
        val add = launch<CustomerAdd2Activity>(shadowOf(list).nextStartedActivity)
        tap(add.window.decorView.findViewById(R.id.btnSave))
        // Without the invoice photo the form is refused before anything is sent.
        assertEquals(add.getString(R.string.common_invoice_photo_tips), ShadowToast.getTextOfLatestToast())

        // The form's own save call (the stand-in's OCR reads no invoice fields, so the form can't fill them).
        val request = Gson().fromJson("""{"customerName":"周华","phone":"13900000009","sex":"1","birthday":"",
            "type":"retail","origin":"arrival","tag":""}""", AddCustomerRequest::class.java)
        // The request is parsed from JSON and passed straight to the form's customerModel, which
        // bypasses the empty fields. runBlocking waits for the suspend call and returns its
        // result.
        assertTrue(runBlocking { add.customerModel.addReal(request) }.isSuccess)
        Host.run(1000)
        // containsAll ignores order, so this checks only that the list reloaded with the new
        // customer next to the two seeded ones.
        assertShows(list.window.decorView, "周华", "李明", "王芳")
    }

    @Test
    fun freezingAStaffMemberStopsTheirSignIn() {
        signIn(OWNER)
        val staff = launch<StaffManagerActivity>(Intent())
        Host.run(1000)
        // single() fails unless the staff row holds exactly one CompoundButton, which makes sure
        // the right toggle is tapped.
        val row = row(find(staff.window.decorView, "钱二"))
        val switch = all(row).filterIsInstance<CompoundButton>().single()
        // An active account starts checked. After the tap and the wait, the switch must read
        // unchecked.
        assertTrue(switch.isChecked)
        tap(switch)
        Host.run(800)
        assertFalse(switch.isChecked)

        // Once frozen, the same account's sign-in returns a failed result that carries the
        // backend's message.
        val refused = signIn("13800000003")
        assertFalse(refused.isSuccess)
        assertEquals("该账号已被冻结", refused.msg)
    }

    @Test
    fun warehouseLocationsAreAddedRenamedAndDeleted() {
        signIn(OWNER)
        val screen = launch<WareHouseLocationManagerActivity>(Intent())
        Host.run(1000)
        // Three seeded locations must be listed before any change is made.
        assertShows(screen.window.decorView, "A区-01", "A区-02", "B区-01")

        // The add button opens a name dialog, and confirmName fills it in and confirms.
        tap(screen.window.decorView.findViewById(R.id.btnAddLocation))
        confirmName(screen, "C区-01")
        assertTrue("C区-01" in texts(screen.window.decorView))

        val list = screen.window.decorView.findViewById<RecyclerView>(R.id.rv)
        // clEdit is tapped through tapRow so the wait passes the repeat-tap guard before the
        // dialog is handled.
        tapRow(row(find(list, "C区-01")).findViewById(R.id.clEdit))
        confirmName(screen, "C区-09")
        assertTrue("C区-09" in texts(screen.window.decorView))
        // The rename replaces the entry instead of adding a second one, so the old name must be
        // gone.
        assertFalse("C区-01" in texts(screen.window.decorView))

        // The delete button lives in the row's swipe menu, so the row is dragged open first and
        // then looked up again.
        swipeOpen(row(find(list, "C区-09")))
        tap(row(find(list, "C区-09")).findViewById<View>(R.id.vDelete))
        // Only after the confirm dialog is accepted does the delete take effect.
        confirmDialog(screen)
        assertFalse("C区-09" in texts(screen.window.decorView))

        // A location that still holds stock is kept, and the server's reason is shown.
        swipeOpen(row(find(list, "A区-01")))
        tap(row(find(list, "A区-01")).findViewById<View>(R.id.vDelete))
        confirmDialog(screen)
        assertEquals("库位中还有库存，不能删除", ShadowToast.getTextOfLatestToast())
        // A refused delete leaves the row in the list.
        assertTrue("A区-01" in texts(screen.window.decorView))
    }

    @Test
    fun aScannedStockCodeJoinsThePendingListAndIsStockedIn() {
        signIn(OWNER)
        // The WH operation extra selects the mode whose location sheet and pending list this test
        // walks through.
        val scanner = launch<QrCodeActivity>(Intent().putExtra("stockOperationEnum", StockOperationEnum.WH))
        val code = scanner.window.decorView.findViewById<EditText>(R.id.etContent)
        code.setText("SC0006") // 安途 全盔 AT-H01, in transit
        // Firing IME_ACTION_SEARCH on the code field submits the typed code just as a scan result
        // would.
        code.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        Host.run(1500)
        // The scan result shows a DialogFragment tagged ScanGoodsCodeDialog. Its views live in the
        // dialog's own window, so they are read from there and not from the activity.
        val sheet = scanner.supportFragmentManager.findFragmentByTag("ScanGoodsCodeDialog") as DialogFragment
        val sheetView = sheet.dialog!!.window!!.decorView
        assertShows(sheetView, "B区-01")
        val locations = sheetView.findViewById<RecyclerView>(R.id.rv)
        // tapRow waits past the list's guard after the location row is picked, and only then is
        // the sheet confirmed.
        tapRow(row(find(locations, "B区-01")))
        tap(sheetView.findViewById(R.id.btnConfirm))
        Host.run(1000)
        // The sheet is removed once the scanned unit is accepted with its location.
        assertFalse(sheet.isAdded)

        // ll_right opens the pending list, which is launched from the intent it started.
        tap(scanner.window.decorView.findViewById(R.id.ll_right))
        val pending = launch<ScanGoodsDetailActivity>(shadowOf(scanner).nextStartedActivity)
        Host.run(1000)
        // The scanned unit is listed under the equipment tab, so that tab is selected before the
        // check.
        tap(pending.window.decorView.findViewById(R.id.rbEquipment))
        Host.run(1000)
        assertTrue("安途 全盔 AT-H01" in texts(pending.window.decorView))
        // cbAll selects every pending unit, so a single confirm stocks them all in, and the unit
        // then leaves the pending list.
        tap(pending.window.decorView.findViewById(R.id.cbAll))
        tap(pending.window.decorView.findViewById(R.id.btnConfirm))
        Host.run(1500)
        assertFalse("安途 全盔 AT-H01" in texts(pending.window.decorView))

        // The server now holds the unit in stock at the picked location.
        val check = QrCodeModel()
        // A fresh QrCodeModel queries the backend directly, apart from the screens, so the check
        // reads the server's state.
        check.stockInCarUniqueCode("SC0006")
        Host.run(800)
        // The cast is unchecked. The LiveData must hold an InfoResult whose data is non-null for
        // this code.
        val unit = (check.stockScanResultData.value as InfoResult<StockScanQuery>).data!!
        // The unit is expected to be available at the very location picked in the sheet.
        assertEquals("available" to "B区-01", unit.state to unit.locationName)
    }

    /**
     * The !! turns a null result from Host.signIn into an immediate test failure.
     */
    private fun signIn(phone: String): InfoResult<*> = Host.signIn(phone)!!

    /**
     * This waits for the dialog, types the name, confirms, and then waits for the list to reload.
     */
    private fun confirmName(activity: FragmentActivity, name: String) {
        Host.run(300)
        val dialog = Host.openDialog(activity)
        dialog.findViewById<EditText>(R.id.etName).setText(name)
        tap(dialog.findViewById(R.id.tvConfirm))
        Host.run(1000)
    }

    /**
     * This waits for the confirm dialog, accepts it, and then waits for the request to finish.
     */
    private fun confirmDialog(activity: FragmentActivity) {
        Host.run(300)
        tap(Host.openDialog(activity).findViewById(R.id.tvConfirm))
        Host.run(1000)
    }

    private fun tap(view: View) = Host.tapInSight(view)

    /** Drags a list row leftwards through its window, as a finger opens the row's swipe menu. */
    private fun swipeOpen(row: View) {
        // The row is first brought into view so that the window coordinates below land on it.
        row.requestRectangleOnScreen(Rect(0, 0, row.width, row.height), true)
        val at = IntArray(2).also(row::getLocationInWindow)
        // The finger goes down at 80% of the width and half the height. For example, a 500 px row
        // at window x 0 is touched at x=400.
        val x = at[0] + row.width * 0.8f
        val y = at[1] + row.height / 2f
        val time = SystemClock.uptimeMillis()
        // Events are sent to the root view, so normal dispatch routes them to whatever sits under
        // the point, as with a real finger.
        row.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        for (step in 1..10)
            // Ten moves of 20 px, 16 ms apart, drag the finger 200 px to the left. The up event
            // lands at that same x-200.
            row.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 16L, MotionEvent.ACTION_MOVE, x - step * 20f, y, 0))
        row.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, x - 200f, y, 0))
        // This lets the swipe menu settle open before its delete button is tapped.
        Host.run(300)
    }

    /** Taps a list row or a view inside it, past the lists' 500 ms repeat-tap guard. */
    private fun tapRow(view: View) {
        tap(view)
        // The 600 ms wait exceeds the 500 ms guard, so a following tap is accepted.
        Host.run(600)
    }

    /**
     * setClass points any intent at T, so both a bare Intent() and one captured from
     * nextStartedActivity launch T. setup() takes the activity through create, start and resume.
     */
    private inline fun <reified T : Activity> launch(intent: Intent): T =
        Robolectric.buildActivity(T::class.java, intent.setClass(RuntimeEnvironment.getApplication(), T::class.java)).setup().get()

    /** The list row (a direct child of a RecyclerView) holding the view. */
    private fun row(view: View): View = if (view.parent is RecyclerView) view else row(view.parent as View)

    /**
     * This throws NoSuchElementException when no TextView has exactly this text. When the text
     * repeats, the first depth-first match wins.
     */
    private fun find(root: View, text: String): View = all(root).first { it is TextView && it.text.toString() == text }

    /**
     * Parents come before their children, so results keep view-tree order.
     */
    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    private fun assertShows(root: View, vararg wanted: String) {
        // The failure message lists every visible text, which shows what was on screen instead.
        assertTrue("shown: ${texts(root)}", texts(root).containsAll(wanted.toList()))
    }

    /**
     * Only shown views count, so hidden rows and dialogs are ignored. EditText is left out so that
     * typed input is not taken as displayed text.
     */
    private fun texts(root: View): List<String> = all(root).filter { it.isShown && it is TextView && it !is EditText }
        .map { (it as TextView).text.toString() }.filter { it.isNotBlank() }

    private companion object {
        /**
         * This is the owner account used by every test except the one that signs in with a
         * restricted role.
         */
        const val OWNER = "13800000001"
    }
}
