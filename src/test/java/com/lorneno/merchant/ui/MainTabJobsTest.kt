/*
 * Drives the main tab activity, the splash screen, the web view and the customer detail screen
 * under Robolectric against the local test backend, signed in with emptied preferences before each
 * test. Each test builds an activity, lets queued work run through Host.run, taps views as a user
 * would, and reads the outcome from views, the toast shadow or the next started intent. Started
 * intents come off the application shadow's queue one per started() call, in launch order. Dialogs
 * are found as the last showing DialogFragment in the fragment manager.
 */
package com.lorneno.merchant.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.servicecenter.ServiceCenterFragment
import backend.MerchantBackend
import category.list.CategoryMultipleFragment
import com.lorneno.merchant.R
import com.lorneno.merchant.model.AuthModel
import com.lorneno.merchant.ui.cart.CartFragment
import com.lorneno.merchant.ui.common.webview.WebViewActivity
import com.lorneno.merchant.ui.home.HomeFragment
import com.lorneno.merchant.ui.servicecenter.customer.detail.CustomerDetailActivity
import com.lorneno.merchant.ui.tab.MainTabActivity
import com.lorneno.merchant.ui.user.UserFragment
import com.lorneno.merchant.ui.user.privacy.PrivacyDialog
import com.lorneno.merchant.util.LocalStorage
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
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import testsupport.Host

/** The main tab screen, version check, banner links, web view and the shared dialogs. */
@RunWith(RobolectricTestRunner::class)
class MainTabJobsTest {

    @Before
    fun setUp() {
        Host.dropNestedMainLoop()
        Host.startBackend()
        // Cleared before signing in so stored flags such as key_agree_privacy start unset in every
        // test; tearDown clears them again.
        LocalStorage.getPreferences().edit().clear().commit()
        Host.signIn(PHONE)
    }

    @After
    fun tearDown() {
        MerchantBackend.stop()
        LocalStorage.getPreferences().edit().clear().commit()
    }

    @Test
    fun theFiveTabsSwitchThePagerAndGoodsDetailReturnsToTheCart() {
        // Kept as a controller rather than just the activity so newIntent can reach the same
        // instance at the end.
        val controller = Robolectric.buildActivity(MainTabActivity::class.java, Intent()).setup()
        val main = controller.get()
        Host.run(1500)
        val tabs = main.delegate.viewBinding.tabLayout
        assertEquals(listOf("首页", "分类", "服务中心", "购物车", "我的"),
            (0 until 5).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tvTab).text.toString() })
        val pages = listOf(HomeFragment::class, CategoryMultipleFragment::class, ServiceCenterFragment::class,
            CartFragment::class, UserFragment::class)
        // Taps the tabs from last to first. After each tap exactly one fragment must report
        // userVisibleHint, and it must be the page class at that index, because single throws on
        // zero or two.
        for (i in listOf(4, 3, 2, 1, 0)) {
            Host.tap(tabs.getTabAt(i)!!.view)
            assertEquals(i, main.delegate.viewBinding.vp.currentItem)
            assertTrue(pages[i].isInstance(main.supportFragmentManager.fragments.single { it.userVisibleHint }))
        }
        // GoodsDetailActivity's "to cart" brings the tabs back with tabIndex 3.
        controller.newIntent(Intent().putExtra("tabIndex", 3))
        assertEquals(3, tabs.selectedTabPosition)
    }

    @Test
    fun backOnceShowsTheHintAndTwiceWithinHalfASecondLeaves() {
        val main = Robolectric.buildActivity(MainTabActivity::class.java, Intent()).setup().get()
        Host.run(1000)
        pressBack(main)
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        // 700 ms is past the half-second window, so the next press only shows the hint again and
        // restarts the window. The press after it has no run in between, falls inside the window
        // and finishes the activity.
        Host.run(700)
        pressBack(main)
        assertFalse("a press after the half second counts as a first one", main.isFinishing)
        pressBack(main)
        assertTrue(main.isFinishing)
    }

    @Test
    fun aNewerServerVersionDownloadsAndHandsTheFileToTheInstaller() {
        val current = Robolectric.buildActivity(MainTabActivity::class.java, Intent()).setup().get()
        Host.run(1500)
        assertNull("the seed's 1.8 is the installed version", current.supportFragmentManager.findFragmentByTag("VersionUpdateDialog"))

        // Published before a second activity is built, so that activity's check finds 1.9 above
        // the installed 1.8 and shows VersionUpdateDialog.
        MerchantBackend.publishVersion("android", "1.9", 0, MerchantBackend.releaseUrl("merchant-1.9.apk"))
        val main = Robolectric.buildActivity(MainTabActivity::class.java, Intent()).setup().get()
        Host.run(1500)
        val update = openDialog(main)
        assertEquals(main.getString(R.string.shop_version_update_title), update.findViewById<TextView>(R.id.tvTitle).text.toString())
        // INTERNET is granted at install on a device.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET)
        // The device's storage has room (Robolectric's file system reports none unless told).
        ShadowStatFs.registerStats(main.getExternalFilesDir(null), 100_000, 100_000, 100_000)
        // Confirming raises a permission prompt; once it is answered, the dialog switches to its
        // downloading title and shows the progress row.
        Host.tap(update.findViewById(R.id.btnConfirm))
        // The user allows what the prompt asks for.
        Host.answerPermissionPrompt(main, true)
        assertEquals("正在下载…", update.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertTrue(update.findViewById<View>(R.id.llProgress).isShown)
        Host.run(4000)
        // By now the download has finished, so the progress reads 100% and the installer intent
        // has been started.
        assertEquals("100%", update.findViewById<TextView>(R.id.tvProgress).text.toString())
        val install = started()
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The APK reaches the installer as a FileProvider content URI; its authority is checked
        // here, and its last path segment must name the one file in the app's Downloads folder.
        assertEquals("com.lorneno.merchant.android7.fileprovider", install.data!!.authority)
        val apk = main.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.listFiles()!!.single()
        assertEquals(install.data!!.lastPathSegment, apk.name)
        // The saved file must be exactly 256 × 1024 = 262,144 bytes, so a partial or padded write
        // fails here.
        assertEquals(256 * 1024L, apk.length())
    }

    @Test
    fun aStartBannerWebLinkOpensTheWebViewOnItsUrl() {
        // Set first so the splash starts as it does for a user who already agreed; the privacy
        // test below leaves it unset and gets PrivacyDialog.
        LocalStorage.putBoolean("key_agree_privacy", true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        Host.run(1000)
        Host.tap(Host.clickableImage(splash.findViewById(R.id.banner))!!)
        val opened = started()
        assertEquals(WebViewActivity::class.java.name, opened.component!!.className)

        // Robolectric only records started intents, so the recorded one is fed into a new
        // WebViewActivity to see what it loads.
        val web = Robolectric.buildActivity(WebViewActivity::class.java, opened).setup().get()
        assertEquals("https://shop.example/activity/summer.html", shadowOf(web.v<WebView>(R.id.webView)).lastLoadedUrl)
        assertEquals("夏季活动", web.v<TextView>(R.id.tv_title).text.toString())
    }

    @Test
    fun callCustomerDialogDialsTheShownNumberOnceCallingIsAllowed() {
        val detail = Robolectric.buildActivity(CustomerDetailActivity::class.java, Intent().putExtra("merchantId", "C1")
            .putExtra("ownerId", "A1").putExtra("ownerName", "张店长")).setup().get()
        Host.run(1000)
        Host.tap(detail.v(R.id.btnConnect))
        Host.run(300)
        // The short run lets the tapped button's dialog show before openDialog looks for it.
        val tel = openDialog(detail)
        assertEquals("13900000001", tel.findViewById<TextView>(R.id.tvCustomerPhone).text.toString())
        Host.tap(tel.findViewById(R.id.btnTel))
        Host.run(300)
        // The rationale first; agreeing leads to the system request.
        Host.tap(openDialog(detail).findViewById(R.id.tvConfirm))
        Host.run(300)
        // The activity shadow records the last runtime request, which must ask for CALL_PHONE and
        // nothing else.
        assertEquals(listOf(Manifest.permission.CALL_PHONE), shadowOf(detail).lastRequestedPermission.requestedPermissions.toList())
        Host.answerPermissionPrompt(detail, true)
        Host.run(300)
        val call = started()
        assertEquals(Intent.ACTION_CALL, call.action)
        // The number dialled is the one the dialog showed, as a tel: URI under ACTION_CALL, which
        // places the call without a dialer step.
        assertEquals("tel:13900000001", call.dataString)
    }

    @Test
    fun privacyDialogLinksOpenTheServersAgreementPages() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        Host.run(300)
        val message = (splash.supportFragmentManager.findFragmentByTag("PrivacyDialog") as PrivacyDialog)
            .requireDialog().findViewById<TextView>(R.id.tvMessage)
        val text = message.text as Spanned
        // Each ClickableSpan is clicked in text order; for each one, the started intent is rebuilt
        // into a WebViewActivity and the span text, title extra and page heading are collected.
        val pages = text.getSpans(0, text.length, ClickableSpan::class.java).map { link ->
            link.onClick(message)
            Host.run(1000)
            val opened = started()
            assertEquals(WebViewActivity::class.java.name, opened.component!!.className)
            val web = Robolectric.buildActivity(WebViewActivity::class.java, opened).setup().get()
            // These pages arrive through loadDataWithBaseURL, so the HTML is read from the shadow
            // instead of from a loaded URL.
            val data = shadowOf(web.v<WebView>(R.id.webView)).lastLoadDataWithBaseURL.data
            Triple(text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString(),
                opened.getStringExtra("title"), data.substringAfter("<body>").substringBefore("</h3>"))
        }
        assertEquals(listOf(Triple("《隐私政策》", "隐私政策", "<h3>隐私政策"), Triple("《用户协议》", "用户协议", "<h3>用户服务协议")), pages)
    }

    private fun pressBack(activity: Activity) {
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
    }

    private fun openDialog(activity: FragmentActivity): View =
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last { it.dialog?.isShowing == true }
            .dialog!!.window!!.decorView


    private fun <T : View> Activity.v(id: Int): T = window.decorView.findViewById(id)

    /**
     * nextStartedActivity removes the intent it returns, so each call reads the next launch in
     * order and gets null once none is left.
     */
    private fun started(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    private companion object {
        const val PHONE = "13800000001"
    }
}
