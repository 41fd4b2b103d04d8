/*
 * Runs AuthModel against the local test backend and observes its two LiveData streams to check
 * that each call posts exactly one result. The first test sends a code, then signs in with a code
 * picked to differ from the one the server issued, so the server rejects it. The second test stops
 * the backend before the call, so the request fails and the model posts its -1 result instead of a
 * server answer.
 */
package com.lorneno.merchant.base.api

import backend.MerchantBackend
import com.lorneno.merchant.base.framework.InfoResult
import com.lorneno.merchant.model.AuthModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.Host

/** AppModel.launch: one InfoResult posted per call; a call that throws posts InfoResult("-1", message). */
@RunWith(RobolectricTestRunner::class)
class AppModelTest {
    private val phone = "13800000001"

    @Before
    fun setUp() {
        Host.dropNestedMainLoop()
        Host.startBackend()
    }

    @After
    fun tearDown() = MerchantBackend.stop()

    @Test
    fun eachCallPostsOneResultWithTheServersAnswer() {
        val model = AuthModel()
        val codes = mutableListOf<InfoResult<*>>()
        val signIns = mutableListOf<InfoResult<*>>()
        model.authResultLive.observeForever { codes += it }
        model.merchantInfoLive.observeForever { signIns += it }

        model.sendCode(phone)
        Host.run(1500)
        assertEquals(listOf("200"), codes.map { it.code })
        assertNotNull(MerchantBackend.lastCode(phone))

        // Picks whichever of the two fixed codes is not the one the backend holds, so the sign-in
        // always uses a wrong code.
        model.signIn(phone, "000000".takeIf { it != MerchantBackend.lastCode(phone) } ?: "111111")
        Host.run(1500)
        assertEquals(1, signIns.size)
        assertEquals("500" to "验证码错误或已失效", signIns[0].code to signIns[0].msg)
        // The sign-in posts nothing on authResultLive, so codes still holds only the sendCode
        // result.
        assertEquals(1, codes.size)
    }

    @Test
    fun aCallThatThrowsPostsMinusOneWithTheMessage() {
        MerchantBackend.stop() // the port the model is pointed at is now closed
        val model = AuthModel()
        val posted = mutableListOf<InfoResult<*>>()
        model.authResultLive.observeForever { posted += it }

        model.sendCode(phone)
        Host.run(3000)

        assertEquals(listOf("-1" to "网络连接失败，请检查网络"), posted.map { it.code to it.msg })
    }
}
