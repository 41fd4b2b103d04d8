/*
 * Wraps one fixed value, shown in text as Empty[value].
 */
package app.sync

class Empty(value: Any?) {
    override fun toString(): String = "Empty[$value]"
    // 初始化的时候就已经设置了 value
    val value: Any? = value
}
