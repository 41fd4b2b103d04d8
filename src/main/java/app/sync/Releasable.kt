/*
 * Declares a single release operation for freeing what an object holds.
 */
package app.sync

interface Releasable{
    /**
     * 释放
     */
    fun release()
}
