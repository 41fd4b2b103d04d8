/*
 * Wraps each server reply; success is a plain string comparison of code with "200", and data is
 * read as T or, through getData, cast to another type.
 */
package com.lorneno.merchant.base.framework

/**
 * The server's answer to every call: {code, msg, data}. The client itself only makes "-1"
 * (a call that threw).
 */
class InfoResult<T>(
    val code: String,
    val msg: String = "",
    var data: T? = null
) {
    var extra: Any? = null

    /** Read as a property by most callers; [isSuccess] () serves the others. */
    val isSuccess: Boolean
        @JvmName("success") get() = code == SUCCESS_CODE

    fun isSuccess(): Boolean = isSuccess

    /**
     * The cast is unchecked, so a wrong D fails only where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmName("dataAs")
    fun <D> getData(): D? = data as D?

    companion object {
        const val SUCCESS_CODE = "200"
    }
}
