/*
 * Drives each job reachable from the Mine tab through its screens against the backend, signed in
 * as OWNER after setUp clears the preferences. Robolectric only records started activities, so
 * every step reads the intent the current screen recorded and builds the next screen with launch.
 * Results go back by hand with receiveResult. The private helpers find views by their shown text,
 * walking the whole tree through all, and find list rows with row. tapRow, swipeLeft and pick act
 * as a finger would. The assertions rely on the backend's seeded data, such as two addresses, two
 * devices and two members.
 */
package com.lorneno.merchant.ui.user

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import backend.MerchantBackend
import com.alipay.sdk.app.PayTask
import com.lorneno.merchant.R
import com.lorneno.merchant.base.api.AppModel
import com.lorneno.merchant.base.framework.InfoResult
import com.lorneno.merchant.model.AuthModel
import com.lorneno.merchant.ui.common.input.InputActivity
import com.lorneno.merchant.ui.user.ad.AdListActivity
import com.lorneno.merchant.ui.user.ad.add.AdAddActivity
import com.lorneno.merchant.ui.user.address.AddressDetailActivity
import com.lorneno.merchant.ui.user.address.AddressListActivity
import com.lorneno.merchant.ui.user.commission.CommissionListActivity
import com.lorneno.merchant.ui.user.equipment.EquipmentListActivity
import com.lorneno.merchant.ui.user.equipment.add.EquipmentAddActivity
import com.lorneno.merchant.ui.user.equipment.detail.EquipmentDetailActivity
import com.lorneno.merchant.ui.user.login.SignInActivity
import com.lorneno.merchant.ui.user.member.MemberListActivity
import com.lorneno.merchant.ui.user.member.detail.MemberDetailActivity
import com.lorneno.merchant.ui.user.setting.SettingActivity
import com.lorneno.merchant.ui.user.vip.VipActivity
import com.lorneno.merchant.ui.user.vip.success.VipBuySuccessActivity
import com.lorneno.merchant.util.LocalStorage
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/** The Mine tab's jobs: VIP, addresses, devices and their adverts, members, commission, cancellation. */
@RunWith(RobolectricTestRunner::class)
class UserJobsTest {

    @Before
    fun setUp() {
        Host.dropNestedMainLoop()
        Host.startBackend()
        LocalStorage.getPreferences().edit().clear().commit()
        // Every test starts signed in as OWNER. The cancellation test calls signIn again at its
        // end to see the refusal.
        signIn(OWNER)
    }

    @After
    fun tearDown() {
        MerchantBackend.stop()
        LocalStorage.getPreferences().edit().clear().commit()
    }

    @Test
    fun vipOpensSuccessOnlyWhenPaidAndTheServerReportsVip() {
        // launch sets the class on the intent, so an empty Intent is enough to open the screen.
        val vip = launch<VipActivity>(Intent())
        Host.run(1500)
        assertShows(vip.window.decorView, "月度会员", "¥99/月", "年度会员", "¥899/年")
        val pay = vip.v<View>(R.id.btnPay)

        Host.tap(pay) // the Alipay stand-in answers "user cancelled"
        Host.run(1500)
        assertEquals(vip.getString(R.string.vip_pay_cancel), ShadowToast.getTextOfLatestToast())
        // A null nextStartedActivity shows that the cancelled payment opened no success screen.
        assertNull(shadowOf(vip).nextStartedActivity)

        PayTask.answerNextWith("9000") // paid, as Alipay says, but the server has no payment
        Host.tap(pay)
        Host.run(1500)
        // The answer 9000 alone is not enough: without a payment on the server, the screen only
        // toasts that payment is not confirmed.
        assertEquals(vip.getString(R.string.vip_pay_not_confirmed), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(vip).nextStartedActivity)

        // The order id comes from the latest prepay response in AuthModel. ViewModelProvider(vip)
        // returns the same activity-scoped instance the screen uses, and the !! chain fails the
        // test if no prepay response was stored.
        MerchantBackend.markPaid(ViewModelProvider(vip)[AuthModel::class.java].prePayLive.value!!.data!!.orderId!!)
        PayTask.answerNextWith("9000")
        Host.tap(pay)
        Host.run(1500)
        val opened = shadowOf(vip).nextStartedActivity
        assertEquals(VipBuySuccessActivity::class.java.name, opened.component!!.className)
        val success = launch<VipBuySuccessActivity>(opened)
        Host.run(1000)
        val today = SimpleDateFormat("yyyy.MM.dd").format(Date())
        // Only the start of the validity line is matched: today's date in yyyy.MM.dd followed by a
        // dash. The end date is left unchecked.
        assertTrue(texts(success.window.decorView).any { it.startsWith("会员有效期：$today-") })
    }

    @Test
    fun addressesAreAddedWithTheRegionPickerEditedMadeDefaultAndDeleted() {
        val list = launch<AddressListActivity>(Intent().putExtra("isCheck", true))
        Host.run(1000)
        assertShows(list.window.decorView, "张店长", "广东省深圳市南山区示例路8号", "钱二", "广东省深圳市宝安区仓储路2号")

        Host.tap(list.v<View>(R.id.vAdd))
        val add = launch<AddressDetailActivity>(shadowOf(list).nextStartedActivity)
        add.v<EditText>(R.id.etReceiver).setText("周华")
        add.v<EditText>(R.id.etPhone).setText("13900000009")
        add.v<EditText>(R.id.etAddress).setText("长安街1号")
        Host.run(500)
        Host.tap(add.v<View>(R.id.tvRegion))
        Host.run(500)
        // Every NumberPicker in the region dialog is read in tree order, and their shown entries
        // are joined with no separator. That joined text is what the region field must show after
        // confirming.
        val picker = all(add.window.decorView).filterIsInstance<NumberPicker>()
        val region = picker.joinToString("") { it.displayedValues[it.value] }
        Host.tap(find(add.window.decorView, add.getString(R.string.address_detail_area_pick_confirm)))
        assertEquals(region, add.v<TextView>(R.id.tvRegion).text.toString())
        Host.tap(add.v<View>(R.id.btnSave))
        Host.run(1000)
        assertTrue(add.isFinishing)
        // The new row shows the region text directly followed by the street, so the expected
        // address is the joined picker text plus the street typed above.
        assertShows(list.window.decorView, "周华", "${region}长安街1号")

        val rows = list.v<RecyclerView>(R.id.rvAddressList)
        // row climbs from the name's TextView to the RecyclerView's direct child, the whole row,
        // and findViewById then reaches that row's edit control.
        tapRow(row(find(rows, "周华")).findViewById(R.id.vEdit))
        val edit = launch<AddressDetailActivity>(shadowOf(list).nextStartedActivity)
        edit.v<EditText>(R.id.etAddress).setText("长安街9号")
        // Ticking cbDefault makes the edited address the default. The two tvDefault checks below
        // show that only that row carries the badge and the former default lost it.
        Host.tap(edit.v<View>(R.id.cbDefault))
        Host.tap(edit.v<View>(R.id.btnSave))
        Host.run(1000)
        assertShows(list.window.decorView, "${region}长安街9号")
        assertEquals(View.VISIBLE, row(find(rows, "周华")).findViewById<View>(R.id.tvDefault).visibility)
        assertEquals(View.GONE, row(find(rows, "张店长")).findViewById<View>(R.id.tvDefault).visibility)

        // The delete control sits in the row's swipe menu, so the row is slid left first. The row
        // is then looked up again by its text before tapping.
        swipeLeft(row(find(rows, "周华")))
        Host.tap(row(find(rows, "周华")).findViewById<View>(R.id.vDelete))
        confirmDialog(list)
        assertFalse("周华" in texts(list.window.decorView))
        assertShows(list.window.decorView, "张店长", "钱二")
    }

    @Test
    fun devicesAreListedAddedAndOpenedWithTheirAdverts() {
        val list = launch<EquipmentListActivity>(Intent())
        Host.run(1000)
        assertShows(list.window.decorView, "门店广告屏", "在线", "仓库广告屏", "离线")

        Host.tap(list.v<View>(R.id.btnAddDevice))
        val add = launch<EquipmentAddActivity>(shadowOf(list).nextStartedActivity)
        // EQ1001 is already bound in the backend's data, so this first try must end with the
        // already-bound toast. The second code, EQ2001, is accepted.
        add.v<EditText>(R.id.etCode).setText("EQ1001")
        Host.tap(add.v<View>(R.id.btnAddDevice))
        Host.run(800)
        assertEquals("该设备已绑定", ShadowToast.getTextOfLatestToast())
        add.v<EditText>(R.id.etCode).setText("EQ2001")
        Host.tap(add.v<View>(R.id.btnAddDevice))
        Host.run(1000)
        assertTrue(add.isFinishing)
        // The newly added device is listed by its code next to the two seeded devices.
        assertShows(list.window.decorView, "门店广告屏", "仓库广告屏", "EQ2001")

        val rows = list.v<RecyclerView>(R.id.rvEquipmentList)
        tapRow(row(find(rows, "门店广告屏")))
        val detail = launch<EquipmentDetailActivity>(shadowOf(list).nextStartedActivity)
        Host.run(1000)
        assertShows(detail.window.decorView, "门店广告屏", "在线", "张店长", "13800000001", "深圳市南山区示例路8号")
        // A progress of 60 is the volume the backend reports for this device.
        assertEquals(60, detail.v<android.widget.SeekBar>(R.id.sbVolume).progress)

        Host.tap(detail.v<View>(R.id.btnAdvertise))
        val ads = launch<AdListActivity>(shadowOf(detail).nextStartedActivity)
        Host.run(1000)
        assertShows(ads.window.decorView, "2024-06-01 至 2099-12-31", "投放中")

        Host.tap(ads.v<View>(R.id.btnAddAd))
        // The for-result request is kept so the add screen's result can be delivered back to the
        // advert list once it finishes.
        val addAdIntent = shadowOf(ads).nextStartedActivityForResult
        val addAd = launch<AdAddActivity>(addAdIntent.intent)
        Host.tap(addAd.v<View>(R.id.btnAddAd))
        // Tapping add before a picture is chosen only toasts the pick-picture message and does not
        // finish the screen.
        assertEquals(addAd.getString(R.string.ad_add_pick_picture), ShadowToast.getTextOfLatestToast())
        Host.tap(addAd.v<View>(R.id.ivCover))
        // A picture in the phone's gallery (one of the stand-in's plain pictures).
        val picture = File.createTempFile("advert", ".png").apply { writeBytes(URL("${AppModel.baseUrl}/art/gallery/ad.png").readBytes()) }
        // The ivCover tap recorded a pick request, which is answered here with the temp file's Uri
        // as RESULT_OK.
        shadowOf(addAd).receiveResult(shadowOf(addAd).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().setData(Uri.fromFile(picture)))
        Host.run(1000)
        assertShows(addAd.window.decorView, addAd.getString(R.string.ad_add_upload_status_success))
        assertTrue("the uploaded picture shows", addAd.v<ImageView>(R.id.ivCover).drawable is BitmapDrawable)
        // row(it, R.id.vDay) climbs from the today label to its day cell. Tapping that cell picks
        // today for the advert, which the list later shows as today 至 today.
        tapRow(find(addAd.window.decorView, addAd.getString(R.string.ad_add_calendar_today)).let { row(it, R.id.vDay) })
        Host.tap(addAd.v<View>(R.id.btnAddAd))
        Host.run(1000)
        assertTrue(addAd.isFinishing)
        // The add screen's result code and intent are passed to the list by hand, and the list
        // then shows the new advert next to the seeded one.
        shadowOf(ads).receiveResult(addAdIntent.intent, shadowOf(addAd).resultCode, shadowOf(addAd).resultIntent)
        Host.run(1000)
        val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
        assertShows(ads.window.decorView, "2024-06-01 至 2099-12-31", "$today 至 $today")
    }

    @Test
    fun membersAreListedAndARemarkEditedOnTheInputScreenIsSavedAndListed() {
        val list = launch<MemberListActivity>(Intent())
        Host.run(1000)
        // Each member is listed as remark（name）, or as the plain name when there is no remark.
        assertShows(list.window.decorView, "共1位会员", "老客户（李明）", "王芳")

        val rows = list.v<RecyclerView>(R.id.rvVipList)
        tapRow(row(find(rows, "王芳")))
        val detail = launch<MemberDetailActivity>(shadowOf(list).nextStartedActivity)
        assertShows(detail.window.decorView, "王芳")
        Host.tap(detail.v<View>(R.id.vEditRemark))
        val inputIntent = shadowOf(detail).nextStartedActivityForResult.intent
        val input = launch<InputActivity>(inputIntent)
        input.v<EditText>(R.id.etInput).setText("小王")
        Host.tap(input.v<View>(R.id.btnConfirm))
        // The input screen's result is handed back to the detail screen's request by hand,
        // carrying the typed remark.
        shadowOf(detail).receiveResult(inputIntent, shadowOf(input).resultCode, shadowOf(input).resultIntent)
        Host.run(1500)
        assertShows(detail.window.decorView, "小王（王芳）")
        // The list, still alive under the detail screen, shows the new remark as well, without
        // being opened again.
        assertShows(list.window.decorView, "小王（王芳）", "老客户（李明）")
    }

    @Test
    fun commissionListShowsTheMonthPickedOnTheYearMonthPicker() {
        // customerId is put as an explicit null String extra.
        val list = launch<CommissionListActivity>(Intent().putExtra("customerId", null as String?))
        Host.run(1000)
        assertEquals(SimpleDateFormat("yyyy-MM").format(Date()), list.v<TextView>(R.id.tvStartTime).text.toString())
        assertEquals("¥0.00", list.v<TextView>(R.id.tvTotalCommissionAmount).text.toString())
        // The field starts at the current month, where the backend has no orders, so the total
        // reads ¥0.00 and the empty text shows.
        assertShows(list.window.decorView, list.getString(R.string.common_empty)) // no orders this month

        Host.tap(list.v<View>(R.id.vStartTime))
        // Only shown pickers are taken, so wheels[0] and wheels[1] are the open dialog's year and
        // month wheels.
        val wheels = all(list.window.decorView).filterIsInstance<NumberPicker>().filter { it.isShown }
        pick(wheels[0], "2024年")
        pick(wheels[1], "06月")
        Host.tap(find(list.window.decorView, "确定"))
        Host.run(1000)
        assertEquals("2024-06", list.v<TextView>(R.id.tvStartTime).text.toString())
        // In 2024-06 the backend's orders total ¥6.00 and all belong to 王芳, so 李明 must not appear.
        assertEquals("¥6.00", list.v<TextView>(R.id.tvTotalCommissionAmount).text.toString())
        assertShows(list.window.decorView, "王芳")
        assertFalse("李明" in texts(list.window.decorView))
    }

    @Test
    fun aSuccessfulCancellationSignsOutAndTheAccountCanNoLongerSignIn() {
        val settings = launch<SettingActivity>(Intent())
        Host.tap(settings.v<View>(R.id.llCancellation))
        Host.run(300)
        Host.tap(Host.openDialog(settings).findViewById<View>(R.id.tv_cancel)) // the red button cancels the account
        Host.run(1000)
        // If the cancellation failed, no activity would be started, next would be null and the
        // component read would fail the test.
        val next = shadowOf(settings).nextStartedActivity
        assertEquals(SignInActivity::class.java.name, next.component!!.className)
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertNull(LocalStorage.getString("key_token"))
        // Signing in again gives a result whose msg is the backend's refusal for a cancelled
        // account.
        assertEquals("该账号已注销", signIn(OWNER).msg)
    }

    /**
     * The !! turns a null result from Host.signIn into a failure at the call, rather than a later
     * null dereference.
     */
    private fun signIn(phone: String): InfoResult<*> = Host.signIn(phone)!!

    /** Turns a picker wheel to the entry showing text, as a finger would (its listener hears the change). */
    private fun pick(wheel: NumberPicker, text: String) {
        val old = wheel.value
        // Setting value does not notify the change listener, so the private mOnValueChangeListener
        // field is read by reflection and called with the old and new value. indexOf gives -1 for
        // a text that is not on the wheel.
        wheel.value = wheel.displayedValues.indexOf(text)
        val listener = NumberPicker::class.java.getDeclaredField("mOnValueChangeListener").apply { isAccessible = true }
        (listener.get(wheel) as NumberPicker.OnValueChangeListener).onValueChange(wheel, old, wheel.value)
    }

    /**
     * Gives the dialog time to open, taps its confirm button, then waits for the request it
     * starts.
     */
    private fun confirmDialog(activity: FragmentActivity) {
        Host.run(300)
        Host.tap(Host.openDialog(activity).findViewById<View>(R.id.tvConfirm))
        Host.run(1000)
    }

    /** Taps a list row or a control in it, once scrolled into view as a finger would. */
    private fun tapRow(target: View) {
        Host.tapInSight(target)
        Host.run(600) // past the lists' 500 ms repeat-tap guard
    }

    /** Slides a swipe row left with a finger to show its menu. */
    private fun swipeLeft(row: View) {
        // y is the row's vertical middle in window coordinates. The x values are in dp and are
        // multiplied by the density, so the finger slides from 300 dp to 100 dp, 200 dp to the
        // left.
        val at = IntArray(2).also(row::getLocationInWindow)
        val y = at[1] + row.height / 2f
        val time = SystemClock.uptimeMillis()
        val steps = listOf(MotionEvent.ACTION_DOWN to 300f, MotionEvent.ACTION_MOVE to 250f,
            MotionEvent.ACTION_MOVE to 100f, MotionEvent.ACTION_UP to 100f)
        steps.forEachIndexed { i, (action, x) ->
            row.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 20L, action, x * row.resources.displayMetrics.density, y, 0))
        }
        Host.run(100)
    }

    /**
     * The view type is inferred at the call site and not checked, so a wrong type fails there with
     * a cast error.
     */
    private fun <T : View> Activity.v(id: Int): T = window.decorView.findViewById(id)

    private inline fun <reified T : Activity> launch(intent: Intent): T =
        Robolectric.buildActivity(T::class.java, intent.setClass(RuntimeEnvironment.getApplication(), T::class.java)).setup().get()

    /** The list row (a direct child of a RecyclerView) holding the view, or its nearest parent with the id. */
    private fun row(view: View, id: Int = View.NO_ID): View =
        if (if (id == View.NO_ID) view.parent is RecyclerView else view.id == id) view else row(view.parent as View, id)

    /**
     * first throws when no shown TextView has exactly this text, so a missing label fails the test
     * at the lookup.
     */
    private fun find(root: View, text: String): View = all(root).first { it is TextView && it.isShown && it.text.toString() == text }

    /**
     * Pre-order walk: the view itself first, then each child's subtree in child order.
     */
    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    private fun assertShows(root: View, vararg wanted: String) {
        // The failure message lists every text found. Order and extra texts on the screen do not
        // matter.
        assertTrue("shown: ${texts(root)}", texts(root).containsAll(wanted.toList()))
    }

    /**
     * EditTexts are left out so typed input does not count as shown text, and blank texts are
     * dropped.
     */
    private fun texts(root: View): List<String> = all(root).filter { it.isShown && it is TextView && it !is EditText }
        .map { (it as TextView).text.toString() }.filter { it.isNotBlank() }

    private companion object {
        const val OWNER = "13800000001"
    }
}
