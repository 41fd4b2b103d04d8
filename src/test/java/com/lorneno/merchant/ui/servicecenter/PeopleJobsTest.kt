package com.lorneno.merchant.ui.servicecenter

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.state.flags.SingleEventFlagF
import app.state.flags.SingleEventFlagJ
import app.state.flags.SingleEventFlagP
import app.state.flags.SingleEventFlagS
import backend.MerchantBackend
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.huawei.hms.hmsscankit.RemoteView
import com.lorneno.merchant.R
import com.lorneno.merchant.model.AuthModel
import com.lorneno.merchant.model.MerchantTabEnum
import com.lorneno.merchant.ui.scan.common.QrCodeCommonActivity
import com.lorneno.merchant.ui.servicecenter.customer.CustomerManagerActivity
import com.lorneno.merchant.ui.servicecenter.customer.add.CustomerAdd2Activity
import com.lorneno.merchant.ui.servicecenter.customer.add.CustomerAddActivity
import com.lorneno.merchant.ui.servicecenter.customer.detail.CustomerDetailActivity
import com.lorneno.merchant.ui.servicecenter.marketing.MarketingExtensionActivity
import com.lorneno.merchant.ui.servicecenter.marketing.detail.MarketingExtensionDetailActivity
import com.lorneno.merchant.ui.servicecenter.merchant.MerchantManagerActivity
import com.lorneno.merchant.ui.servicecenter.merchant.add.MerchantAddActivity
import com.lorneno.merchant.ui.servicecenter.staff.StaffManagerActivity
import com.lorneno.merchant.ui.servicecenter.staff.add.StaffAddActivity
import com.lorneno.merchant.ui.servicecenter.staff.power.RoleManagerActivity
import com.lorneno.merchant.ui.servicecenter.staff.role.AuthorityManagerActivity
import com.lorneno.merchant.ui.servicecenter.verification.DiscountVerificationActivity
import com.lorneno.merchant.widget.CommonEditLayout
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testsupport.Host
import java.io.File

/** Service center people screens (issue 7): customers, merchants, brand authorisation, marketing, coupons, roles, staff. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2400dp")
class PeopleJobsTest {

    @Before
    fun setUp() {
        Host.dropNestedMainLoop()
        Host.startBackend()
        // Screens that other test classes leave open still observe the app-wide one-shot refresh events and would take them.
        val observers = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }
        for (event in listOf(SingleEventFlagF, SingleEventFlagJ, SingleEventFlagP, SingleEventFlagS) as List<LiveData<Any?>>)
            (observers.get(event) as Iterable<Map.Entry<Observer<Any?>, *>>).map { it.key }.forEach(event::removeObserver)
    }

    @After
    fun tearDown() {
        // Screens left open would keep taking the app-wide one-shot refresh events in later tests.
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        MerchantBackend.stop()
    }

    private val screens = mutableListOf<ActivityController<out Activity>>()

    @Test
    fun aCustomerAddedThroughTheInvoiceFormShowsInTheList() {
        signIn()
        val list = launch<CustomerManagerActivity>(Intent().putExtra("type", MerchantTabEnum.CustomerManager))
        Host.run(1000)
        list.window.decorView.findViewById<View>(R.id.btnAddCustomer).performClick()
        val add = launch<CustomerAdd2Activity>(shadowOf(list).nextStartedActivity)

        // The invoice photo comes back from the album; the OCR stand-in reads a plain-text picture.
        add.window.decorView.findViewById<View>(R.id.ivInvoice).performClick()
        val album = shadowOf(add).nextStartedActivityForResult.intent
        val invoice = File(add.cacheDir, "invoice.txt").apply {
            writeText("purchaserName: 周华\ninvoiceNumber: 04400123\ninvoiceDate: 2024-06-01\nvinCode: LXYT150A00000123\nengineNumber: E150A0123")
        }
        val photo = Photo(invoice.name, Uri.fromFile(invoice), invoice.path, 0, 0, 0, invoice.length(), 0, "image/jpeg")
        shadowOf(add).receiveResult(album, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", arrayListOf(photo)))
        Host.run(2000)
        assertShows(add.window.decorView, "04400123", "2024-06-01")
        assertEquals("周华", edit(add, R.id.celName).text.toString())
        assertEquals("LXYT150A00000123", add.window.decorView.findViewById<TextView>(R.id.tvCarVin).text.toString())

        edit(add, R.id.celPhone).setText("13900000009")
        add.window.decorView.findViewById<View>(R.id.rbRetail).performClick()
        add.window.decorView.findViewById<View>(R.id.rbArrival).performClick()
        add.window.decorView.findViewById<View>(R.id.btnSave).performClick()
        Host.run(1500)
        back(add)
        assertShows(list.window.decorView, "周华", "李明", "王芳")
    }

    @Test
    fun editingACustomerStartsFromTheSavedValues() {
        signIn()
        val list = launch<CustomerManagerActivity>(Intent().putExtra("type", MerchantTabEnum.CustomerManager))
        Host.run(1000)
        tapIn(list.window.decorView, "李明", R.id.clDetail)
        val detail = launch<CustomerDetailActivity>(shadowOf(list).nextStartedActivity)
        Host.run(1000)
        assertShows(detail.window.decorView, "李明", "13900000001")

        detail.window.decorView.findViewById<View>(R.id.llDetail).performClick()
        val edit = launch<CustomerAddActivity>(shadowOf(detail).nextStartedActivity)
        Host.run(1000)
        assertEquals("李明", edit(edit, R.id.celName).text.toString())
        assertEquals("13900000001", edit(edit, R.id.celPhone).text.toString())
        assertEquals("440305199005010011", edit(edit, R.id.celIdNumber).text.toString())
        assertTrue(edit.window.decorView.findViewById<CompoundButton>(R.id.rbRetail).isChecked)
        assertTrue(edit.window.decorView.findViewById<CompoundButton>(R.id.rbArrival).isChecked)

        edit(edit, R.id.celName).setText("李明远")
        edit.window.decorView.findViewById<View>(R.id.btnSave).performClick()
        Host.run(1500)
        back(edit)
        assertShows(detail.window.decorView, "李明远")
    }

    @Test
    fun customersAreHandedOverToAPickedStaffMember() {
        signIn()
        val list = launch<CustomerManagerActivity>(Intent().putExtra("type", MerchantTabEnum.CustomerTransfer))
        Host.run(1000)
        longPress(list.window.decorView, "王芳")
        list.window.decorView.findViewById<View>(R.id.btnTransferCustomer).performClick()
        Host.run(1000)
        val staff = openDialog(list)
        tapIn(staff, "钱二")
        val confirm = openDialog(list)
        assertShows(confirm, "王芳")
        confirm.findViewById<View>(R.id.btnConfirm).performClick()
        Host.run(1000)
        assertEquals(list.getString(R.string.merchant_transfer_merchant_success_tips), ShadowToast.getTextOfLatestToast())

        list.window.decorView.findViewById<View>(R.id.tvSearch).performClick()
        Host.run(1000)
        val row = row(find(list.window.decorView, "王芳"))
        assertEquals("钱二", row.findViewById<TextView>(R.id.tvSaleName).text.toString())
    }

    @Test
    fun merchantsAreListedAddedWithARegionAndOpened() {
        signIn(agent = true)
        val list = launch<MerchantManagerActivity>(Intent().putExtra("type", MerchantTabEnum.MerchantManager))
        Host.run(1000)
        assertShows(list.window.decorView, "城东车行", "城西摩配")

        list.window.decorView.findViewById<View>(R.id.btnAddCustomer).performClick()
        val add = launch<MerchantAddActivity>(shadowOf(list).nextStartedActivity)
        Host.run(800)
        edit(add, R.id.celName).setText("城北车行")
        edit(add, R.id.celPhone).setText("13700000003")
        edit(add, R.id.celAddress).setText("城北路3号")
        add.window.decorView.findViewById<View>(R.id.cllRegion).performClick()
        Host.run(500)
        pick(add) // 北京市 北京市 东城区; without a region the form is refused
        add.window.decorView.findViewById<View>(R.id.btnSave).performClick()
        Host.run(300)
        openDialog(add).findViewById<View>(R.id.tvConfirm).performClick() // saved without a brand authorisation
        Host.run(1500)
        back(add)
        assertShows(list.window.decorView, "城北车行")

        tapIn(list.window.decorView, "城东车行", R.id.clDetail)
        val detail = launch<CustomerDetailActivity>(shadowOf(list).nextStartedActivity)
        Host.run(1000)
        assertShows(detail.window.decorView, "城东车行", "13700000001", "行云")
    }

    @Test
    fun theBrandSheetAuthorisesABrandForAMerchant() {
        signIn(agent = true)
        val detail = launch<CustomerDetailActivity>(Intent().putExtra("merchantId", "MC2")
            .putExtra("ownerId", "A1").putExtra("ownerName", "张店长"))
        Host.run(1000)
        tapIn(detail.window.decorView, null, R.id.btnAdd)
        val sheet = openDialog(detail)
        sheet.findViewById<View>(R.id.llBrandEmpower).performClick()
        Host.run(1000)
        tapIn(openDialog(detail), "风驰")
        sheet.findViewById<View>(R.id.tvCityEmpower).performClick()
        Host.run(800)
        pick(detail) // 广东省
        sheet.findViewById<View>(R.id.tvAreaEmpower).performClick()
        Host.run(800)
        pick(detail, 1) // 深圳市 (after 不限)
        sheet.findViewById<View>(R.id.tvBeginDate).performClick()
        Host.run(300)
        pick(detail, null) // today, and the end date follows
        assertShows(sheet, "风驰", "广东省", "深圳市")
        sheet.findViewById<View>(R.id.tvConfirm).performClick()
        Host.run(1500)
        assertShows(detail.window.decorView, "区域：广东省深圳市\n品牌：风驰")
    }

    @Test
    fun marketingMaterialsFilterByTypeAndOpenTheirDetail() {
        signIn()
        val screen = launch<MarketingExtensionActivity>(Intent())
        Host.run(1000)
        assertShows(screen.window.decorView, "XY-150T 新品上市", "刹车片更换教程")
        screen.window.decorView.findViewById<View>(R.id.llMaterial).performClick()
        Host.run(300)
        row(find(screen.findViewById(R.id.rvMaterialType), "视频")).performClick()
        Host.run(1000)
        assertFalse("XY-150T 新品上市" in texts(screen.window.decorView))

        tapIn(screen.window.decorView, "刹车片更换教程")
        val detail = launch<MarketingExtensionDetailActivity>(shadowOf(screen).nextStartedActivity)
        Host.run(1000)
        assertShows(detail.window.decorView, "刹车片更换教程")
    }

    @Test
    fun aScannedCouponIsWrittenOffAndCountedInTheTotal() {
        signIn()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val screen = launch<DiscountVerificationActivity>(Intent())
        Host.run(1000)
        assertShows(screen.window.decorView, "核销总额：¥50.00", "CN0002")

        screen.window.decorView.findViewById<View>(R.id.v_right).performClick()
        val request = shadowOf(screen).nextStartedActivityForResult.intent
        val scanner = Robolectric.buildActivity(QrCodeCommonActivity::class.java, request).setup().get()
        assertTrue(all(scanner.window.decorView).filterIsInstance<RemoteView>().single().deliver("QR-CN0003"))
        shadowOf(screen).receiveResult(request, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        Host.run(1500)
        assertShows(screen.window.decorView, "核销总额：¥150.00", "CN0003", "CN0002")

        // The same code again is refused with the server's reason.
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, Intent().putExtra("result", "QR-CN0003"))
        Host.run(1000)
        assertShows(openDialog(screen), "该券已核销")
    }

    @Test
    fun rolesAreSwitchedOffAndTheirPermissionsEdited() {
        signIn()
        val roles = launch<RoleManagerActivity>(Intent())
        Host.run(1000)
        val switch = all(row(find(roles.window.decorView, "库管"))).filterIsInstance<CompoundButton>().single()
        assertTrue(switch.isChecked)
        switch.performClick()
        Host.run(800)
        val staffEdit = launch<StaffAddActivity>(Intent())
        Host.run(800)
        staffEdit.window.decorView.findViewById<View>(R.id.cllRole).performClick()
        Host.run(300)
        assertEquals(listOf("销售"), wheel().displayedValues.toList()) // only enabled roles are offered

        tapIn(roles.window.decorView, "销售", R.id.tvName)
        val editor = launch<AuthorityManagerActivity>(shadowOf(roles).nextStartedActivity)
        Host.run(1000)
        assertEquals("销售", editor.window.decorView.findViewById<EditText>(R.id.etRoleName).text.toString())
        val boxes = all(editor.window.decorView).filterIsInstance<CompoundButton>()
        assertTrue(boxes.first { it.text == "销售开单" }.isChecked)
        boxes.first { it.text == "商品入库" }.performClick()
        editor.window.decorView.findViewById<View>(R.id.btnConfirm).performClick()
        Host.run(1000)
        back(editor)

        val again = launch<AuthorityManagerActivity>(Intent().putExtra("id", "R1"))
        Host.run(1000)
        assertTrue(all(again.window.decorView).filterIsInstance<CompoundButton>().first { it.text == "商品入库" }.isChecked)
    }

    @Test
    fun staffAreAddedAndEdited() {
        signIn()
        val staff = launch<StaffManagerActivity>(Intent())
        Host.run(1000)
        val add = launch<StaffAddActivity>(Intent())
        Host.run(800)
        edit(add, R.id.celName).setText("李四")
        edit(add, R.id.celPhone).setText("13800000005")
        add.window.decorView.findViewById<View>(R.id.cllRole).performClick()
        Host.run(300)
        pick(add, 1)
        add.window.decorView.findViewById<View>(R.id.btnConfirm).performClick()
        Host.run(1000)
        back(add)
        Host.run(800)
        assertShows(staff.window.decorView, "李四", "13800000005", "库管")

        tapIn(staff.window.decorView, "李四", R.id.root)
        val edit = launch<StaffAddActivity>(shadowOf(staff).nextStartedActivity)
        Host.run(800)
        assertEquals("李四", edit(edit, R.id.celName).text.toString())
        edit(edit, R.id.celName).setText("李思")
        edit.window.decorView.findViewById<View>(R.id.btnConfirm).performClick()
        Host.run(1000)
        back(edit)
        Host.run(800)
        assertShows(staff.window.decorView, "李思")
        assertFalse("李四" in texts(staff.window.decorView))
    }

    private fun signIn(phone: String = "13800000001", agent: Boolean = false) {
        Host.signIn(phone)
        if (agent) { // an account of both kinds switches to the agent one, whose customers are merchants
            AuthModel().changeDistributorType("agent")
            Host.run(500)
            signIn(phone)
        }
    }

    private fun edit(activity: Activity, id: Int): EditText = activity.window.decorView.findViewById<CommonEditLayout>(id).editText

    /** Sets the picker's first wheel (unless null) and confirms it. */
    private fun pick(activity: Activity, index: Int? = 0) {
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        if (index != null) wheel().value = index
        find(picker, activity.getString(R.string.address_detail_area_pick_confirm)).performClick()
        Host.run(800)
    }

    private fun wheel(): NumberPicker =
        all(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<NumberPicker>().first()

    private fun openDialog(activity: FragmentActivity): View =
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last { it.dialog?.isShowing == true }
            .dialog!!.window!!.decorView

    /** A tap on a list row holding the text (or on its child with the id), as the lists' touch listeners see it. */
    private fun tapIn(root: View, text: String?, childId: Int = 0) {
        val row = if (text != null) row(find(root, text)) else row(all(root).first { it.id == childId })
        touch(row.parent as RecyclerView, if (childId == 0) row else row.findViewById(childId), false)
    }

    private fun longPress(root: View, text: String) {
        val row = row(find(root, text))
        touch(row.parent as RecyclerView, row, true)
    }

    private fun touch(list: RecyclerView, target: View, long: Boolean) {
        val at = IntArray(2).also(target::getLocationOnScreen)
        val origin = IntArray(2).also(list::getLocationOnScreen)
        val x = (at[0] + target.width / 2).toFloat()
        val y = (at[1] + target.height / 2).toFloat()
        val time = SystemClock.uptimeMillis()
        fun send(action: Int, eventTime: Long) = list.dispatchTouchEvent(MotionEvent.obtain(time, eventTime, action, x, y, 0)
            .apply { offsetLocation(-origin[0].toFloat(), -origin[1].toFloat()) })
        send(MotionEvent.ACTION_DOWN, time)
        if (long) Host.run(ViewConfiguration.getLongPressTimeout() + 200L)
        send(MotionEvent.ACTION_UP, SystemClock.uptimeMillis())
        Host.run(600)
    }

    /** Starts a screen over the current one, which stops as on a device. */
    private inline fun <reified T : Activity> launch(intent: Intent): T {
        screens.lastOrNull()?.pause()?.stop()
        return Robolectric.buildActivity(T::class.java, intent.setClass(RuntimeEnvironment.getApplication(), T::class.java))
            .setup().also { screens += it }.get()
    }

    /** The top screen has closed itself; the one beneath comes back. */
    private fun back(top: Activity) {
        assertTrue("still open: ${ShadowToast.getTextOfLatestToast()}", top.isFinishing)
        screens.removeAt(screens.size - 1).pause().stop().destroy()
        screens.last().restart().resume()
        Host.run(1000)
    }

    private fun row(view: View): View = if (view.parent is RecyclerView) view else row(view.parent as View)

    private fun find(root: View, text: String): View = all(root).first { it is TextView && it.isShown && it.text.toString() == text }

    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    private fun assertShows(root: View, vararg wanted: String) {
        assertTrue("shown: ${texts(root)}", wanted.all { w -> texts(root).any { it.contains(w) } })
    }

    private fun texts(root: View): List<String> = all(root).filter { it.isShown && it is TextView && it !is EditText }
        .map { (it as TextView).text.toString() }.filter { it.isNotBlank() }
}
