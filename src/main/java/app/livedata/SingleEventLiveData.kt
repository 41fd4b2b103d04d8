/*
 * Delivers each set or posted value at most once. Setting raises a shared pending flag, and a
 * wrapped observer passes the value on only if it clears that flag first.
 */
package app.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 异常信息等只需要通知一次的事件，单独的数据流可以直接用这个
 */
open class SingleEventLiveData<T> : MutableLiveData<T>() {

    private val pending: AtomicBoolean = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { t ->
            notifyIfPending(this, observer, t)
        }
    }

    override fun setValue(value: T) {
        pending.set(true)
        super.setValue(value)
    }

    override fun postValue(value: T) {
        pending.set(true)
        super.postValue(value)
    }

    companion object {

        private fun <T> notifyIfPending(liveData: SingleEventLiveData<T>, observer: Observer<in T>, t: T?) {
            // Only the first wrapped observer to win this compare-and-set gets the value. A second
            // observer, or one that subscribes later, finds the flag false and is skipped.
            val success = liveData.pending.compareAndSet(true, false)
            if (success) {
                @Suppress("UNCHECKED_CAST")
                observer.onChanged(t as T)
            }
        }
    }
}
