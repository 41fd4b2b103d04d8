/*
 * Shared marker symbols for lock outcomes and states, with LOCKED and UNLOCKED also wrapped in
 * Empty.
 */
package app.sync

import kotlinx.coroutines.internal.Symbol

// 锁的状态标记
@JvmField
val LOCK_FAIL = Symbol("LOCK_FAIL")

@JvmField
val UNLOCK_FAIL = Symbol("UNLOCK_FAIL")

@JvmField
val LOCKED = Symbol("LOCKED")

@JvmField
val UNLOCKED = Symbol("UNLOCKED")

@JvmField
val EMPTY_LOCKED = Empty(LOCKED)

@JvmField
val EMPTY_UNLOCKED = Empty(UNLOCKED)
