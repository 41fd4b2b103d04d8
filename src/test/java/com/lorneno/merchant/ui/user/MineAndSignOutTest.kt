package com.lorneno.merchant.ui.user

import android.content.Intent
import android.view.View
import backend.MerchantBackend
import com.lorneno.merchant.R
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
import testsupport.Host

/** Issue 10: the Mine tab's profile and signing out from settings. */
@RunWith(RobolectricTestRunner::class)
class MineAndSignOutTest {

    @Before
    fun setUp() {
        Host.dropNestedMainLoop()
        Host.startBackend()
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
        Host.tap(main.delegate.viewBinding.tabLayout.getTabAt(4)!!.view)
        Host.run(1500)
        val mine = main.supportFragmentManager.fragments.filterIsInstance<UserFragment>().single()
        mine.delegate.viewBinding.run {
            assertEquals("张店长", name.text.toString())
            assertEquals("13800000001", phone.text.toString())
            assertEquals("您还不是会员", storeVip.text.toString())
            assertEquals(View.VISIBLE, changeRoleLayout.visibility)
        }

        Host.tap(mine.requireView().findViewById(R.id.iv_right))
        val settingsIntent = shadowOf(main).nextStartedActivity
        assertEquals(SettingActivity::class.java.name, settingsIntent.component!!.className)
        val settings = Robolectric.buildActivity(SettingActivity::class.java, settingsIntent).setup().get()
        Host.tap(settings.findViewById(R.id.btnLogout))
        val next = shadowOf(settings).nextStartedActivity
        assertEquals(SignInActivity::class.java.name, next.component!!.className)
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertNull(LocalStorage.getString("key_token"))
    }
}
