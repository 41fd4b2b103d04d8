/*
 * Signs a phone number in against the locally started backend, opens the main tabs and checks the
 * Mine tab against the profile the server returns, then follows its settings button to sign out.
 * setUp and tearDown both clear the stored preferences, so each test starts with no token and
 * leaves none behind. The backend is also stopped after every test. The second test taps the
 * avatar and answers the gallery request with a picture fetched from the backend. It then compares
 * one pixel of the shown avatar with the same picture's own pixel.
 */
package com.lorneno.merchant.ui.user

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import backend.MerchantBackend
import com.lorneno.merchant.R
import com.lorneno.merchant.base.api.AppModel
import com.lorneno.merchant.model.AuthModel
import com.lorneno.merchant.ui.tab.MainTabActivity
import com.lorneno.merchant.ui.user.login.SignInActivity
import com.lorneno.merchant.ui.user.setting.SettingActivity
import com.lorneno.merchant.util.LocalStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testsupport.Host
import java.io.File
import java.net.URL

/** The Mine tab's profile and signing out from settings. */
@RunWith(RobolectricTestRunner::class)
class MineAndSignOutTest {

    @Before
    fun setUp() {
        Host.dropNestedMainLoop()
        Host.startBackend()
        // Clearing the preferences here drops any token an earlier test stored, so the signIn call
        // in each test is the only source of one.
        LocalStorage.getPreferences().edit().clear().commit()
    }

    @After
    fun tearDown() {
        MerchantBackend.stop()
        LocalStorage.getPreferences().edit().clear().commit()
    }

    @Test
    fun mineShowsServerProfileAndSettingsSignOutReturnsToSignIn() {
        Host.signIn("13800000001")
        val main = Robolectric.buildActivity(MainTabActivity::class.java).setup().get()
        Host.run(500)
        // Tab index 4 holds the Mine screen. The lookup below uses single(), which throws when
        // there is no UserFragment or more than one.
        Host.tap(main.delegate.viewBinding.tabLayout.getTabAt(4)!!.view)
        Host.run(1500)
        val mine = main.supportFragmentManager.fragments.filterIsInstance<UserFragment>().single()
        mine.delegate.viewBinding.run {
            assertEquals("张店长", name.text.toString())
            assertEquals("13800000001", phone.text.toString())
            assertEquals("您还不是会员", storeVip.text.toString())
            assertEquals(View.VISIBLE, changeRoleLayout.visibility)
        }

        // Robolectric only records the started activity, so the test reads the recorded intent and
        // builds SettingActivity from it itself.
        Host.tap(mine.requireView().findViewById(R.id.iv_right))
        val settingsIntent = shadowOf(main).nextStartedActivity
        assertEquals(SettingActivity::class.java.name, settingsIntent.component!!.className)
        val settings = Robolectric.buildActivity(SettingActivity::class.java, settingsIntent).setup().get()
        Host.tap(settings.findViewById(R.id.btnLogout))
        val next = shadowOf(settings).nextStartedActivity
        assertEquals(SignInActivity::class.java.name, next.component!!.className)
        // A set FLAG_ACTIVITY_CLEAR_TASK means the sign-in screen replaces the whole task. The
        // null check then shows that signing out removed the stored token.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertNull(LocalStorage.getString("key_token"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aNewAvatarPickedFromTheGalleryIsUploadedAndShown() {
        Host.signIn("13800000001")
        val main = Robolectric.buildActivity(MainTabActivity::class.java).setup().get()
        // switchTab(4) selects the Mine tab directly, instead of tapping its tab view as the first
        // test does.
        main.switchTab(4)
        Host.run(1500)
        val mine = main.supportFragmentManager.fragments.filterIsInstance<UserFragment>().single()
        Host.tap(mine.requireView().findViewById(R.id.ivAvatar))
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // A picture in the phone's gallery (one of the stand-in's plain pictures).
        val bytes = URL("${AppModel.baseUrl}/art/gallery/picked.png").readBytes()
        val picture = File(main.cacheDir, "picked.png").apply { writeBytes(bytes) }
        // The file's Uri is handed back as the RESULT_OK answer to the recorded pick request, just
        // as the gallery would return it.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        Host.run(3000)
        val shown = (mine.delegate.viewBinding.avatar.drawable as BitmapDrawable).bitmap
        // The source's top-left pixel is compared with the centre pixel of the shown bitmap. They
        // match only because the picture is plain, so cropping or scaling the avatar does not
        // change the check.
        assertEquals(BitmapFactory.decodeByteArray(bytes, 0, bytes.size).getPixel(0, 0), shown.getPixel(shown.width / 2, shown.height / 2))
    }
}
