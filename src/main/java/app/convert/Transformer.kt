/*
 * Declares tests on sources and on items, plus a suspending take of the next item.
 */
package app.convert

interface Transformer<S, D> {

    fun accepts(source: S): Boolean

    fun admits(item: D): Boolean

    suspend fun takeNext(): D
}
