/*
 * Names five loading states as singletons, so checks can use a when over the sealed type.
 */
package app.livedata

sealed class LoadState {

    object Success : LoadState()

    object Failure : LoadState()

    object Loading : LoadState()

    object Empty : LoadState()

    object Idle : LoadState()
}
