/*
 * Drives the customer, merchant, marketing, coupon, role and staff screens under Robolectric, as a
 * user taps them. It keeps its own stack of activity controllers. launch pauses and stops the top
 * screen before building the next one. back checks that the top screen finished, destroys it, and
 * restarts and resumes the one beneath. tearDown destroys what is left, newest first. setUp strips
 * every observer from four app-wide refresh events before each test. Outcomes are read both from
 * visible text and from fresh model data.
 */
package com.lorneno.merchant.ui.servicecenter

import android.Manifest
import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Environment
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.state.flags.CustomerRefreshEvent
import app.state.flags.MerchantRefreshEvent
import app.state.flags.RoleRefreshEvent
import app.state.flags.StaffRefreshEvent
import backend.MerchantBackend
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.huawei.hms.hmsscankit.RemoteView
import com.lorneno.merchant.R
import com.lorneno.merchant.model.AuthModel
import com.lorneno.merchant.model.CustomerModel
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
import com.lorneno.merchant.widget.CommonLableLayout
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testsupport.Host
import java.io.File

/** Service center people screens: customers, merchants, brand authorisation, marketing, coupons, roles, staff. */
@RunWith(RobolectricTestRunner::class)
class PeopleJobsTest {

    @Before
    fun setUp() {
        Host.dropNestedMainLoop()
        Host.startBackend()
        // Screens that other test classes leave open still observe the app-wide one-shot refresh events and would take them.
        val observers = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }
        for (event in listOf(CustomerRefreshEvent, MerchantRefreshEvent, RoleRefreshEvent, StaffRefreshEvent) as List<LiveData<Any?>>)
            (observers.get(event) as Iterable<Map.Entry<Observer<Any?>, *>>).map { it.key }.forEach(event::removeObserver)
    }

    @After
    fun tearDown() {
        // Screens left open would keep taking the app-wide one-shot refresh events in later tests.
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        MerchantBackend.stop()
    }

    /**
     * Controllers in launch order, with the last one as the top screen. launch adds to it and back
     * removes from it.
     */
    private val screens = mutableListOf<ActivityController<out Activity>>()

    @Test
    fun aCustomerAddedThroughTheInvoiceFormShowsInTheList() {
        signIn()
        val list = launch<CustomerManagerActivity>(Intent().putExtra("type", MerchantTabEnum.CustomerManager))
        Host.run(1000)
        tap(list.window.decorView.findViewById(R.id.btnAddCustomer))
        val add = launch<CustomerAdd2Activity>(shadowOf(list).nextStartedActivity)

        // The invoice photo comes back from the album; the OCR stand-in reads a plain-text picture.
        tap(add.window.decorView.findViewById(R.id.ivInvoice))
        // The album request is kept so the picked photo can be routed back to the form.
        val album = shadowOf(add).nextStartedActivityForResult.intent
        val invoice = File(add.cacheDir, "invoice.txt").apply {
            // The written text holds the invoice fields that are expected back on the form.
            writeText("purchaserName: 周华\ninvoiceNumber: 04400123\ninvoiceDate: 2024-06-01\nvinCode: LXYT150A00000123\nengineNumber: E150A0123")
        }
        // Wrapped as an EasyPhotos Photo with a jpeg MIME type, even though the file is text.
        val photo = Photo(invoice.name, Uri.fromFile(invoice), invoice.path, 0, 0, 0, invoice.length(), 0, "image/jpeg")
        // Delivered under keyOfEasyPhotosResult as a list with one item.
        shadowOf(add).receiveResult(album, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", arrayListOf(photo)))
        Host.run(2000)
        // Invoice number and date show as text, while the name and VIN land in their own fields.
        assertShows(add.window.decorView, "04400123", "2024-06-01")
        assertEquals("周华", edit(add, R.id.celName).text.toString())
        assertEquals("LXYT150A00000123", add.window.decorView.findViewById<TextView>(R.id.tvCarVin).text.toString())

        edit(add, R.id.celPhone).setText("13900000009")
        tap(add.window.decorView.findViewById(R.id.rbRetail))
        tap(add.window.decorView.findViewById(R.id.rbArrival))
        tap(add.window.decorView.findViewById(R.id.cllBirthDay))
        tap(find(add.window.decorView, add.getString(R.string.address_detail_area_pick_confirm)))
        // The birthday is read back rather than fixed in the test, then compared with the saved
        // record.
        val birthday = add.window.decorView.findViewById<CommonLableLayout>(R.id.cllBirthDay).value
        assertTrue(birthday.isNotEmpty())
        tap(add.window.decorView.findViewById(R.id.btnSave))
        Host.run(1500)
        // back first checks that the form closed itself after the save.
        back(add)
        assertShows(list.window.decorView, "周华", "李明", "王芳")
        val customers = CustomerModel().apply { list(1, 50, "周华") }
        Host.run(500)
        // single() requires exactly one customer to match the name before its detail is loaded.
        val added = CustomerModel().apply { detail(customers.listData.value!!.data!!.records!!.single().id) }
        Host.run(500)
        assertEquals(birthday, added.detailData.value!!.data!!.birthday) // the picked birthday is the one saved
    }

    @Test
    fun editingACustomerStartsFromTheSavedValues() {
        signIn()
        val list = launch<CustomerManagerActivity>(Intent().putExtra("type", MerchantTabEnum.CustomerManager))
        Host.run(1000)
        // Taps the row's clDetail child, not the name.
        tapIn(list.window.decorView, "李明", R.id.clDetail)
        val detail = launch<CustomerDetailActivity>(shadowOf(list).nextStartedActivity)
        Host.run(1000)
        assertShows(detail.window.decorView, "李明", "13900000001")

        tap(detail.window.decorView.findViewById(R.id.llDetail))
        val edit = launch<CustomerAddActivity>(shadowOf(detail).nextStartedActivity)
        Host.run(1000)
        assertEquals("李明", edit(edit, R.id.celName).text.toString())
        assertEquals("13900000001", edit(edit, R.id.celPhone).text.toString())
        // The ID number is shown as saved, alongside the name and phone.
        assertEquals("440305199005010011", edit(edit, R.id.celIdNumber).text.toString())
        assertTrue(edit.window.decorView.findViewById<CompoundButton>(R.id.rbRetail).isChecked)
        assertTrue(edit.window.decorView.findViewById<CompoundButton>(R.id.rbArrival).isChecked)

        edit(edit, R.id.celName).setText("李明远")
        tap(edit.window.decorView.findViewById(R.id.btnSave))
        Host.run(1500)
        back(edit)
        assertShows(detail.window.decorView, "李明远")
        val saved = CustomerModel().apply { detail("C1") }
        Host.run(500)
        assertEquals("1990-05-01", saved.detailData.value!!.data!!.birthday) // the birthday stays; the ID number is not written over it
    }

    @Test
    fun customersAreHandedOverToAPickedStaffMember() {
        signIn()
        val list = launch<CustomerManagerActivity>(Intent().putExtra("type", MerchantTabEnum.CustomerTransfer))
        Host.run(1000)
        // Holds on the row before the transfer button is tapped.
        longPress(list.window.decorView, "王芳")
        tap(list.window.decorView.findViewById(R.id.btnTransferCustomer))
        Host.run(1000)
        // The staff sheet is expected as the open dialog after the transfer tap.
        val staff = Host.openDialog(list)
        staff.findViewById<EditText>(R.id.etSearch).setText("钱") // the search narrows the staff list by name
        tap(staff.findViewById(R.id.tvSearch))
        Host.run(1000)
        // The name search leaves one staff member out of the sheet.
        assertFalse("赵一" in texts(staff))
        tapIn(staff, "钱二")
        // A second dialog, the confirmation, names the customer being handed over.
        val confirm = Host.openDialog(list)
        assertShows(confirm, "王芳")
        tap(confirm.findViewById(R.id.btnConfirm))
        Host.run(1000)
        assertEquals(list.getString(R.string.merchant_transfer_merchant_success_tips), ShadowToast.getTextOfLatestToast())

        // Tapping search reloads the list, so the row shows its new sales person.
        tap(list.window.decorView.findViewById(R.id.tvSearch))
        Host.run(1000)
        val row = row(find(list.window.decorView, "王芳"))
        assertEquals("钱二", row.findViewById<TextView>(R.id.tvSaleName).text.toString())
    }

    @Test
    fun merchantsAreListedAddedWithARegionAndOpened() {
        // Signs in as an agent, whose list holds merchants.
        signIn(agent = true)
        val list = launch<MerchantManagerActivity>(Intent().putExtra("type", MerchantTabEnum.MerchantManager))
        Host.run(1000)
        assertShows(list.window.decorView, "城东车行", "城西摩配")

        tap(list.window.decorView.findViewById(R.id.btnAddCustomer))
        val add = launch<MerchantAddActivity>(shadowOf(list).nextStartedActivity)
        Host.run(800)
        edit(add, R.id.celName).setText("城北车行")
        edit(add, R.id.celPhone).setText("13700000003")
        edit(add, R.id.celAddress).setText("城北路3号")
        tap(add.window.decorView.findViewById(R.id.cllRegion))
        Host.run(500)
        pick(add) // 北京市 北京市 东城区; without a region the form is refused
        tap(add.window.decorView.findViewById(R.id.btnSave))
        Host.run(300)
        // The dialog that appears after save is confirmed.
        tap(Host.openDialog(add).findViewById(R.id.tvConfirm)) // saved without a brand authorisation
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
        // The detail is opened directly, with merchant and owner extras instead of a list tap.
        val detail = launch<CustomerDetailActivity>(Intent().putExtra("merchantId", "MC2")
            .putExtra("ownerId", "A1").putExtra("ownerName", "张店长"))
        Host.run(1000)
        // With null text, tapIn finds the first view with id btnAdd and taps it.
        tapIn(detail.window.decorView, null, R.id.btnAdd)
        val sheet = Host.openDialog(detail)
        tap(sheet.findViewById(R.id.llBrandEmpower))
        Host.run(1000)
        // The brand list opens as a further dialog over the sheet.
        tapIn(Host.openDialog(detail), "风驰")
        tap(sheet.findViewById(R.id.tvCityEmpower))
        Host.run(800)
        pick(detail) // 广东省
        tap(sheet.findViewById(R.id.tvAreaEmpower))
        Host.run(800)
        pick(detail, 1) // 深圳市 (after 不限)
        tap(sheet.findViewById(R.id.tvBeginDate))
        Host.run(300)
        pick(detail, null) // today, and the end date follows
        assertShows(sheet, "风驰", "广东省", "深圳市")
        tap(sheet.findViewById(R.id.tvConfirm))
        Host.run(1500)
        // The confirmed authorisation shows as one text with a line break between region and
        // brand.
        assertShows(detail.window.decorView, "区域：广东省深圳市\n品牌：风驰")
    }

    @Test
    fun marketingMaterialsFilterByTypeAndOpenTheirDetail() {
        signIn()
        val screen = launch<MarketingExtensionActivity>(Intent())
        Host.run(1000)
        assertShows(screen.window.decorView, "XY-150T 新品上市", "刹车片更换教程")
        tap(screen.window.decorView.findViewById(R.id.llMaterial))
        Host.run(300)
        // Picking the video type in rvMaterialType hides the picture material.
        tap(row(find(screen.findViewById(R.id.rvMaterialType), "视频")))
        Host.run(1000)
        assertFalse("XY-150T 新品上市" in texts(screen.window.decorView))

        tapIn(screen.window.decorView, "刹车片更换教程")
        val detail = launch<MarketingExtensionDetailActivity>(shadowOf(screen).nextStartedActivity)
        Host.run(1000)
        assertShows(detail.window.decorView, "刹车片更换教程")
    }

    @Test
    fun aSharedPictureMaterialIsCountedWhenWeChatIsMissing() {
        signIn()
        val screen = launch<MarketingExtensionActivity>(Intent())
        Host.run(1000)
        tapIn(screen.window.decorView, "XY-150T 新品上市")
        val detail = launch<MarketingExtensionDetailActivity>(shadowOf(screen).nextStartedActivity)
        Host.run(1000)
        tap(detail.findViewById(R.id.btnShare))
        Host.run(2000)
        assertEquals(detail.getString(R.string.app_wx_not_available), ShadowToast.getTextOfLatestToast())
        // The share count shows 4 after the failed share attempt.
        assertEquals("4", (detail.findViewById(R.id.tvShareCount) as TextView).text.toString())
    }

    @Test
    fun allDownloadSavesEachMaterialToTheGalleryOnceStorageIsAllowed() {
        signIn()
        // A device has the shared Download folder, and INTERNET is granted at install.
        val downloads = File(Environment.getExternalStorageDirectory(), "Download").apply { mkdirs() }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET)
        val screen = launch<MarketingExtensionActivity>(Intent())
        Host.run(1000)
        val resolver = screen.contentResolver
        val saved = mutableListOf<File>()
        // The picture is downloaded twice; the second batch saves its own copy.
        val picture = Triple("XY-150T 新品上市", "xy150t.jpg", "image/jpeg")
        // Three downloads in order: the video, then the same picture twice.
        for ((title, name, type) in listOf(Triple("刹车片更换教程", "brake.mp4", "video/mp4"), picture, picture)) {
            tapIn(screen.window.decorView, title)
            val detail = launch<MarketingExtensionDetailActivity>(shadowOf(screen).nextStartedActivity)
            Host.run(1000)
            tap(detail.findViewById(R.id.btnDownload))
            // The prompt is denied first (nothing downloads), then allowed, which stays.
            if (name == "brake.mp4") {
                Host.answerPermissionPrompt(detail, false)
                Host.run(3000)
                // After the denial, no file exists under Download.
                assertFalse(downloads.walk().any { it.isFile })
                tap(detail.findViewById(R.id.btnDownload))
                Host.answerPermissionPrompt(detail, true)
            }
            Host.run(3000)
            assertEquals(detail.getString(R.string.sale_manager_download_finish), ShadowToast.getTextOfLatestToast())
            // single() requires exactly one file with this name that is not yet in saved. The
            // second picture must therefore add its own file, and it is then added to saved.
            val file = downloads.walk().single { it.isFile && it.name == name && it !in saved }.also { saved += it }
            // Videos are looked up in the video table; everything else goes to images.
            val table = if (type.startsWith("video")) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val columns = arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.MIME_TYPE)
            // Reads every row of that table as (id, name, MIME type).
            val rows = resolver.query(table, columns, null, null, null)!!.use { row ->
                generateSequence { if (row.moveToNext()) Triple(row.getLong(0), row.getString(1), row.getString(2)) else null }.toList() }
            // One gallery row a download, of its type, the newest holding this download's bytes.
            val named = rows.filter { it.second == name }
            // The gallery's rows with this name must equal the files saved with it so far: 1 after
            // the first picture, 2 after the second.
            assertEquals(saved.count { it.name == name }, named.size)
            // The newest row is taken as the one with the largest id.
            val (id, _, mime) = named.maxBy { it.first }
            assertEquals(type, mime)
            assertTrue(file.length() > 0)
            // The file and the gallery entry must match byte for byte.
            assertTrue(file.readBytes().contentEquals(resolver.openInputStream(ContentUris.withAppendedId(table, id))!!.use { it.readBytes() }))
            // vBack closes the detail, and back checks that it finished before resuming the
            // materials list.
            tap(detail.findViewById(R.id.vBack))
            back(detail)
        }
    }

    @Test
    fun aScannedCouponIsWrittenOffAndCountedInTheTotal() {
        signIn()
        // The camera is denied first, so the scan icon has to ask.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA)
        val screen = launch<DiscountVerificationActivity>(Intent())
        Host.run(1000)
        val root = screen.window.decorView
        assertShows(root, "核销总额：¥50.00", "CN0002")

        // Without the camera permission the scan icon asks first; agreeing opens the scanner.
        tap(root.findViewById(R.id.v_right))
        Host.run(300)
        val ask = Host.openDialog(screen)
        assertShows(ask, screen.getString(R.string.service_qrcode_verification_permission_tips))
        tap(ask.findViewById(R.id.tvConfirm))
        // Granted after the confirm tap and before the scanner is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val request = shadowOf(screen).nextStartedActivityForResult.intent
        // The scanner is built straight from the request, outside launch, so it is never on the
        // screens stack.
        val scanner = Robolectric.buildActivity(QrCodeCommonActivity::class.java, request).setup().get()
        // The scanner's single RemoteView is handed the QR text. The check needs deliver to return
        // true.
        assertTrue(all(scanner.window.decorView).filterIsInstance<RemoteView>().single().deliver("QR-CN0003"))
        shadowOf(screen).receiveResult(request, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        Host.run(1500)
        // The total rises from 50.00 to 150.00, so the new coupon adds 100.00.
        assertShows(root, "核销总额：¥150.00", "CN0003", "CN0002")
        // Each coupon's count shows in the strip, side by side.
        assertTrue(listOf("保养抵扣券：", "头盔兑换券：").all { type ->
            all(root).any { it is TextView && it.text.toString() == type && it.getGlobalVisibleRect(Rect()) } })

        // The coupon filter narrows the list and the total to the picked coupon ...
        tap(root.findViewById(R.id.llCoupon))
        Host.run(1000)
        // tapRow waits a further 600 ms after the tap.
        tapRow(row(find(root.findViewById(R.id.rvCoupon), "头盔兑换券")))
        Host.run(1000)
        assertShows(root, "核销总额：¥100.00", "CN0003")
        assertFalse("券码：CN0002" in texts(root))
        // ... and the shop filter to the picked shop, where none was written off.
        tap(root.findViewById(R.id.llShop))
        Host.run(1000)
        tapRow(row(find(root.findViewById(R.id.rvShop), "示例车行二店")))
        Host.run(1000)
        // The shop filter leaves a total of 0.00 and shows the empty-list message.
        assertShows(root, "核销总额：¥0.00", screen.getString(R.string.sale_manager_empty_discount_verification))
        assertFalse("券码：CN0003" in texts(root))

        // The same code again is refused with the server's reason.
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, Intent().putExtra("result", "QR-CN0003"))
        Host.run(1000)
        assertShows(Host.openDialog(screen), "该券已核销")
    }

    @Test
    fun rolesAreSwitchedOffAndTheirPermissionsEdited() {
        signIn()
        val roles = launch<RoleManagerActivity>(Intent())
        Host.run(1000)
        // single() requires exactly one switch in the row.
        val switch = all(row(find(roles.window.decorView, "库管"))).filterIsInstance<CompoundButton>().single()
        assertTrue(switch.isChecked)
        // Switching the role off is what keeps it out of the staff form's role wheel below.
        tap(switch)
        Host.run(800)
        // A new role joins the top of the list, so the reload binds each row to the role below it.
        tap(roles.window.decorView.findViewById(R.id.btnConfirm))
        val added = launch<AuthorityManagerActivity>(shadowOf(roles).nextStartedActivity)
        Host.run(1000)
        added.window.decorView.findViewById<EditText>(R.id.etRoleName).setText("质检")
        // Ticks one permission by its box label.
        tap(all(added.window.decorView).filterIsInstance<CompoundButton>().first { it.text == "库存查询" })
        tap(added.window.decorView.findViewById(R.id.btnConfirm))
        Host.run(1000)
        back(added)
        val staffEdit = launch<StaffAddActivity>(Intent())
        Host.run(800)
        tap(staffEdit.window.decorView.findViewById(R.id.cllRole))
        Host.run(300)
        assertEquals(setOf("质检", "销售"), wheel().displayedValues.toSet()) // only enabled roles are offered
        // The staff form is finished by hand so that back can pop it.
        back(staffEdit.also { it.finish() })

        tapIn(roles.window.decorView, "销售", R.id.tvName)
        val editor = launch<AuthorityManagerActivity>(shadowOf(roles).nextStartedActivity)
        Host.run(1000)
        assertEquals("销售", editor.window.decorView.findViewById<EditText>(R.id.etRoleName).text.toString())
        val boxes = all(editor.window.decorView).filterIsInstance<CompoundButton>()
        assertTrue(boxes.first { it.text == "销售开单" }.isChecked)
        // Ticks the permission that is expected to be saved.
        tap(boxes.first { it.text == "商品入库" })
        tap(editor.window.decorView.findViewById(R.id.btnConfirm))
        Host.run(1000)
        back(editor)

        // Reopened by id R1 to check that the ticked permission was saved.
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
        val role = add.window.decorView.findViewById<CommonLableLayout>(R.id.cllRole)
        tap(role)
        Host.run(300)
        // Index 1 is picked on the role wheel.
        pick(add, 1)
        assertTrue(role.editText.isShown && role.editText.text.toString() == "库管") // the picked role shows in its row
        tap(add.window.decorView.findViewById(R.id.btnConfirm))
        Host.run(1000)
        back(add)
        Host.run(800)
        assertShows(staff.window.decorView, "李四", "13800000005", "库管")

        // Taps the row's root child to open the member for editing.
        tapIn(staff.window.decorView, "李四", R.id.root)
        val edit = launch<StaffAddActivity>(shadowOf(staff).nextStartedActivity)
        Host.run(800)
        assertEquals("李四", edit(edit, R.id.celName).text.toString())
        edit(edit, R.id.celName).setText("李思")
        tap(edit.window.decorView.findViewById(R.id.btnConfirm))
        Host.run(1000)
        back(edit)
        Host.run(800)
        assertShows(staff.window.decorView, "李思")
        assertFalse("李四" in texts(staff.window.decorView))
        // Through the add and both reloads, the frozen 孙三 stays frozen and the others stay on.
        fun on(name: String) = all(row(find(staff.window.decorView, name))).filterIsInstance<CompoundButton>().single().isChecked
        assertEquals(listOf(true, false, true, true), listOf("李思", "孙三", "钱二", "赵一").map(::on))
    }

    /**
     * With agent set, switches the account type and then signs in again with agent false, so the
     * recursion stops after one round.
     */
    private fun signIn(phone: String = "13800000001", agent: Boolean = false) {
        Host.signIn(phone)
        if (agent) { // an account of both kinds switches to the agent one, whose customers are merchants
            AuthModel().changeDistributorType("agent")
            Host.run(500)
            signIn(phone)
        }
    }

    /**
     * Returns the inner EditText of a CommonEditLayout.
     */
    private fun edit(activity: Activity, id: Int): EditText = activity.window.decorView.findViewById<CommonEditLayout>(id).editText

    /** Sets the picker's first wheel (unless null) and confirms it. */
    private fun pick(activity: Activity, index: Int? = 0) {
        // Uses the most recent dialog. A null index leaves the wheel as it was before confirming.
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        if (index != null) wheel().value = index
        tap(find(picker, activity.getString(R.string.address_detail_area_pick_confirm)))
        Host.run(800)
    }

    /**
     * The first NumberPicker in the latest dialog.
     */
    private fun wheel(): NumberPicker =
        all(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<NumberPicker>().first()

    /**
     * Delegates to Host.tapInSight with no extra wait.
     */
    private fun tap(view: View) = Host.tapInSight(view)

    /**
     * Waits 600 ms after the tap for the list to reload.
     */
    private fun tapRow(view: View) {
        tap(view)
        Host.run(600)
    }

    /** Taps the list row holding the text (or its child with the id), past the lists' 500 ms repeat-tap guard. */
    private fun tapIn(root: View, text: String?, childId: Int = 0) {
        // With null text, the row is found from the first view with childId. A childId of 0 means
        // the row itself is tapped.
        val row = if (text != null) row(find(root, text)) else row(all(root).first { it.id == childId })
        tap(if (childId == 0) row else row.findViewById(childId))
        Host.run(600)
    }

    /** Holds a finger on the list row holding the text, through its window, until it counts as a long press. */
    private fun longPress(root: View, text: String) {
        // The row is scrolled into view and must be shown with a height above zero.
        val row = row(find(root, text))
        row.requestRectangleOnScreen(Rect(0, 0, row.width, row.height), true)
        assertTrue(row.isShown && row.height > 0)
        // Down and up are sent at the row's centre in window coordinates, through the root view.
        val at = IntArray(2).also(row::getLocationInWindow)
        val x = at[0] + row.width / 2f
        val y = at[1] + row.height / 2f
        val time = SystemClock.uptimeMillis()
        row.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        // Waits the long-press timeout plus 200 ms, so the press counts as long. Both events share
        // the down time.
        Host.run(ViewConfiguration.getLongPressTimeout() + 200L)
        row.rootView.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        Host.run(600)
    }

    /** Starts a screen over the current one, which stops as on a device. */
    private inline fun <reified T : Activity> launch(intent: Intent): T {
        // The current top is paused and stopped but stays on the stack, so back can resume it.
        screens.lastOrNull()?.pause()?.stop()
        return Robolectric.buildActivity(T::class.java, intent.setClass(RuntimeEnvironment.getApplication(), T::class.java))
            .setup().also { screens += it }.get()
    }

    /** The top screen has closed itself; the one beneath comes back. */
    private fun back(top: Activity) {
        // If the screen is still open, the message shows the latest toast to explain why.
        assertTrue("still open: ${ShadowToast.getTextOfLatestToast()}", top.isFinishing)
        // The top controller is removed and destroyed, then the one beneath is restarted and
        // resumed.
        screens.removeAt(screens.size - 1).pause().stop().destroy()
        screens.last().restart().resume()
        Host.run(1000)
    }

    /**
     * Climbs the parents to a RecyclerView's direct child. If the window root is reached first,
     * the cast throws.
     */
    private fun row(view: View): View = if (view.parent is RecyclerView) view else row(view.parent as View)

    /**
     * Matches only shown TextViews with exactly this text. first throws NoSuchElementException if
     * none matches.
     */
    private fun find(root: View, text: String): View = all(root).first { it is TextView && it.isShown && it.text.toString() == text }

    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    private fun assertShows(root: View, vararg wanted: String) {
        // Matches by substring, so a wanted text may be part of a longer visible one.
        assertTrue("shown: ${texts(root)}", wanted.all { w -> texts(root).any { it.contains(w) } })
    }

    /**
     * Counts only shown, non-blank TextViews that are not EditTexts, so typed values never match.
     */
    private fun texts(root: View): List<String> = all(root).filter { it.isShown && it is TextView && it !is EditText }
        .map { (it as TextView).text.toString() }.filter { it.isNotBlank() }
}
