/*
 * @JvmField makes this a plain static field for Java callers; it starts at 0L.
 */
package app.util

/**
 * Time of the last back press that was held back on the main tabs; a second press within 500 ms
 * of it leaves the app.
 */
object BackPressGuard {
    @JvmField
    var lastClickTime: Long = 0L
}
