/*
 * Declares a suspending send of any value and a non-suspending cancel taking a value.
 */
package app.sync

public interface Sender {
    public suspend fun send(value: Any?)
    fun cancel(value: Any?)
}
