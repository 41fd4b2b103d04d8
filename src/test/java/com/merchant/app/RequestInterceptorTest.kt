/*
 * Checks the headers RequestInterceptor adds by running it inside a real OkHttpClient. A last
 * interceptor captures the request and answers it, so no connection is ever made. Without a stored
 * token there is no Authorization header, yet the timestamp, device and sign headers are still
 * set. After a token is stored, it is sent unchanged.
 */
package com.merchant.app

import com.lorneno.merchant.util.LocalStorage
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigInteger
import java.security.MessageDigest

/** Every call to the server carries the signed headers; the token only once one is stored. */
@RunWith(RobolectricTestRunner::class)
class RequestInterceptorTest {

    private fun send(): Request {
        var sent: Request? = null
        // The recording interceptor is added after RequestInterceptor, so it sees the request with
        // the added headers. It ends the chain with its own 200 response.
        val client = OkHttpClient.Builder()
            .addInterceptor(RequestInterceptor())
            .addInterceptor(Interceptor { chain ->
                sent = chain.request()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body("{}".toResponseBody()).build()
            })
            .build()
        client.newCall(Request.Builder().url("http://127.0.0.1:9/cm-client/v2/api/userInfo").build()).execute().close()
        return sent!!
    }

    @Test
    fun signsEveryRequestAndSendsTheTokenOnlyWhenStored() {
        LocalStorage.remove("key_token")
        val anonymous = send()
        assertNull(anonymous.header("Authorization"))
        val time = anonymous.header("API-TIMESTAMP")!!
        assertEquals("Android", anonymous.header("API-DEVICE"))
        // The expected sign is the MD5 of the timestamp, then Android, then the salt text.
        // BigInteger(1, …) reads the digest as positive, and %032x prints 32 lowercase hex digits,
        // keeping leading zeros.
        val md5 = MessageDigest.getInstance("MD5").digest("${time}AndroidSIGN_SALT_PLACEHOLDER".toByteArray())
        assertEquals(String.format("%032x", BigInteger(1, md5)), anonymous.header("API-SIGN"))

        LocalStorage.putString("key_token", "t-123")
        // The stored token goes into Authorization exactly as stored, with no scheme prefix.
        assertEquals("t-123", send().header("Authorization"))
    }
}
