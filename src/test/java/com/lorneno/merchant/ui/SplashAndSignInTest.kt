/*
 * Drives the splash screen and the SMS sign-in screen under Robolectric against a local
 * MerchantBackend, checking where each start routes and what gets stored. setUp starts the backend
 * and wipes LocalStorage so every test begins as a fresh install; tearDown stops the backend and
 * wipes it again. Tests build activities, reach the consent dialog through its fragment tag, tap
 * through Host and advance time with Host.run before asserting on the started intent, the
 * finishing flag and stored keys. A token written by sign-in is read by a later splash in the same
 * test, so the order of steps inside a test matters.
 */
package com.lorneno.merchant.ui

import android.view.View
import backend.MerchantBackend
import com.lorneno.merchant.R
import com.lorneno.merchant.ui.tab.MainTabActivity
import com.lorneno.merchant.ui.user.login.SignInActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.Host

/** The start (consent, banners, routing by token) and sign-in by SMS code. */
@RunWith(RobolectricTestRunner::class)
class SplashAndSignInTest {

    @Before
    fun setUp() {
        Host.dropNestedMainLoop()
        Host.startBackend()
        // LocalStorage keeps one store for the JVM: each test starts as a fresh install and leaves none.
        LocalStorage.getPreferences().edit().clear().commit()
    }

    @After
    fun tearDown() {
        MerchantBackend.stop()
        LocalStorage.getPreferences().edit().clear().commit()
    }

    /**
     * setup() drives the activity to resumed; the consent dialog is only looked up after a further
     * Host.run.
     */
    private fun splash() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    /**
     * The cast throws if no fragment is tagged PrivacyDialog yet, which is why each test advances
     * 300 ms before calling this.
     */
    private fun privacyDialog(splash: SplashActivity) =
        (splash.supportFragmentManager.findFragmentByTag("PrivacyDialog") as PrivacyDialog).requireDialog()

    @Test
    fun firstStartAsksConsentShowsStartBannerThenGoesToSignIn() {
        val splash = splash()
        // Gives the splash 300 ms to add the consent dialog before it is looked up.
        Host.run(300)
        Host.tap(privacyDialog(splash).findViewById(R.id.tvConfirm))
        Host.run(1000)
        assertTrue(LocalStorage.getBoolean("key_agree_privacy"))
        assertEquals(View.GONE, splash.findViewById(R.id.placeholder).visibility)
        // Timing: 1000 ms have passed since consent, so nothing is started yet; the next 3500 ms
        // bring the total to 4500 ms, past the banner's stay.
        assertNull("the last banner page stays 3 s", shadowOf(splash).nextStartedActivity)
        Host.run(3500)
        // Robolectric only records the started intent, so the route is read from its component's
        // class name.
        assertEquals(SignInActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun declinedConsentClosesWithoutRoutingAndStaleTokenGoesToSignIn() {
        val declined = splash()
        Host.run(300)
        Host.tap(privacyDialog(declined).findViewById(R.id.tvCancel))
        Host.run(300)
        // Declining finishes the splash, stores no consent flag and starts nothing.
        assertTrue(declined.isFinishing)
        assertFalse(LocalStorage.getBoolean("key_agree_privacy"))
        assertNull(shadowOf(declined).nextStartedActivity)

        // With consent stored there is no dialog; a token the backend does not know must still
        // route to sign-in once the server has checked it.
        LocalStorage.putBoolean("key_agree_privacy", true)
        LocalStorage.putString("key_token", "unknown-to-server")
        val stale = splash()
        // 5000 ms covers the banner stay plus the token check.
        Host.run(5000)
        assertEquals(SignInActivity::class.java.name, shadowOf(stale).nextStartedActivity.component!!.className)
    }

    @Test
    fun signInWithSmsCodeOpensMainTabsAndNextStartSkipsSignIn() {
        val signIn = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        val steps = signIn.delegate.viewBinding
        // The same phone number the scan and billing tests sign in as, so the backend knows it.
        steps.step1.etPhone.setText("13800000001")
        Host.tap(steps.step1.cbAgree)
        Host.tap(signIn.findViewById(R.id.vNext))
        Host.run(1000)
        assertEquals(View.VISIBLE, steps.step2.root.visibility)
        assertEquals("验证码已发送至 13800000001", steps.step2.sendTipText.text.toString())
        // The code the backend issued for this phone is typed one digit per box; no button is
        // tapped, so filling the last box is what submits it.
        MerchantBackend.lastCode("13800000001").forEachIndexed { i, c -> signIn.delegate.codeInputs[i].setText(c.toString()) }
        Host.run(1000)
        assertEquals(MainTabActivity::class.java.name, shadowOf(signIn).nextStartedActivity.component!!.className)

        // The stored token is accepted by the server on the next start.
        LocalStorage.putBoolean("key_agree_privacy", true)
        // Consent is set by hand because this part never went through the splash's dialog.
        val splash = splash()
        Host.run(5000)
        assertEquals(MainTabActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun signInNeedsAgreementAndShowsServerMessageForWrongCode() {
        val signIn = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        val steps = signIn.delegate.viewBinding
        steps.step1.etPhone.setText("13800000001")
        // cbAgree is left unticked, so Next must answer with the agreement toast and keep step 2
        // hidden.
        Host.tap(signIn.findViewById(R.id.vNext))
        Host.run(500)
        assertEquals("请先阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, steps.step2.root.visibility)

        Host.tap(steps.step1.cbAgree)
        Host.tap(signIn.findViewById(R.id.vNext))
        Host.run(1000)
        // Picks a six-digit code sure to differ from the issued one: if the issued code is 000000,
        // 111111 is typed instead.
        val wrong = if (MerchantBackend.lastCode("13800000001") == "000000") "111111" else "000000"
        wrong.forEachIndexed { i, c -> signIn.delegate.codeInputs[i].setText(c.toString()) }
        Host.run(1000)
        assertEquals("验证码错误或已失效", ShadowToast.getTextOfLatestToast())
        // A rejected code clears every box, starts nothing and stores no token.
        assertTrue(signIn.delegate.codeInputs.all { it.text.isEmpty() })
        assertNull(shadowOf(signIn).nextStartedActivity)
        assertNull(LocalStorage.getString("key_token"))
    }
}
