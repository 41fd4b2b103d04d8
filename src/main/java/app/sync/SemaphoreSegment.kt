/*
 * One linked segment of a coroutines segment list, keyed by id, holding SEGMENT_SIZE atomically
 * updated cells.
 */
package app.sync

import kotlinx.coroutines.internal.Segment
import java.util.concurrent.atomic.AtomicReferenceArray
import kotlinx.coroutines.sync.SEGMENT_SIZE

class SemaphoreSegment(id: Long, prev: SemaphoreSegment?, pinCnt: Int) : Segment<SemaphoreSegment>(id, prev, pinCnt) {
    override fun toString(): String = "SemaphoreSegment[id=$id, hashCode=${hashCode()}]"
    var cells: AtomicReferenceArray<Any?> = AtomicReferenceArray(SEGMENT_SIZE)
}
