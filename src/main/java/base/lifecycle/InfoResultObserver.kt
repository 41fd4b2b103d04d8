/*
 * Wraps another Observer and checks the owner's current lifecycle state on every change.
 */
package base.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/**
 * Observer of a screen's result LiveData (InfoResult values): hands each value to the screen's
 * observer while the owner (activity or fragment) is not destroyed.
 */
class InfoResultObserver<T>(
    private val owner: LifecycleOwner,
    private val observer: Observer<T>
) : Observer<T> {

    override fun onChanged(value: T) {
        // Only DESTROYED ranks below INITIALIZED, so values are forwarded even in CREATED, before
        // the screen has started.
        if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            observer.onChanged(value)
        }
    }
}
