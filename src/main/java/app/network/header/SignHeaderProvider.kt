/*
 * Builds the headers for outgoing requests: a millisecond timestamp, a fixed device type, the
 * stored token when one exists, and a signature. Each call to getHeaders produces a new timestamp
 * and a matching signature.
 */
package app.network.header

import android.text.TextUtils
import com.lorneno.merchant.util.LocalStorage
import lib.convert.net.http.header.BaseHeaderProvider
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class SignHeaderProvider : BaseHeaderProvider() {

    override fun getHeaders(): Map<String, String> {
        val time = System.currentTimeMillis().toString()
        val type = "Android"
        val secret = "SIGN_SALT_PLACEHOLDER"
        val headers: MutableMap<String, String> = mutableMapOf()
        headers["API-TIMESTAMP"] = time
        headers["API-DEVICE"] = type
        // The Authorization header is added only when LocalStorage returns a non-null value for
        // key_token.
        LocalStorage.instance.getString("key_token")?.also {
            headers["Authorization"] = it
        }
        // The signature is the MD5 of timestamp, device type and secret joined with no separators.
        // The same string can be rebuilt from the API-TIMESTAMP and API-DEVICE headers plus the
        // secret.
        headers["API-SIGN"] = md5("$time$type$secret")
        return headers
    }

    /** Lower-case hex MD5 of [value]; empty for empty input or when MD5 is unavailable. */
    private fun md5(value: String): String {
        if (TextUtils.isEmpty(value)) {
            return ""
        }
        try {
            val bytes = MessageDigest.getInstance("MD5").digest(value.toByteArray())
            val builder = StringBuilder()
            for (b in bytes) {
                // Masking with 0xff maps the signed byte to 0..255, and a single digit is padded
                // with a zero, so each byte gives exactly two hex characters.
                var hex = Integer.toHexString(b.toInt() and 0xff)
                if (hex.length == 1) {
                    hex = "0$hex"
                }
                builder.append(hex)
            }
            return builder.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return ""
    }
}
