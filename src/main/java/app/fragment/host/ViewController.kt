/*
 * Fills one container inside the delegate's root with its own inflated layout, removing whatever
 * the container held, and registers with the delegate. String, activity and click helpers all
 * forward to that delegate.
 */
package app.fragment.host

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes

/**
 * 视图控制器
 */

abstract class ViewController {

    var extra: Any? = null

    val appDelegate: BasePageDelegate

    val view: View

    /**
     * The delegate's createContextView must already have run, and containerId must exist under its
     * root. getLayoutId is called here before subclass fields are initialised, so it must not
     * depend on them.
     */
    constructor(appDelegate: BasePageDelegate, containerId: Int) {
        this.appDelegate = appDelegate
        var container = appDelegate.getContainer()
        var baseContainer = container.findViewById<ViewGroup>(containerId)

        val inflater = LayoutInflater.from(baseContainer.context)
        view = inflater.inflate(getLayoutId(), null, false)
        baseContainer.removeAllViews()
        baseContainer.addView(view)
        appDelegate.viewControllers.add(this)
    }

    abstract fun getLayoutId(): Int

    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> getActivity(): T = appDelegate.getActivity<T>() as T

    fun getString(@StringRes id: Int): String = appDelegate.getActivity<Activity>().getString(id)

    fun getFormattedString(@StringRes id: Int, vararg args: Any): String {
        return appDelegate.getFormattedString(id, *args)
    }

    fun setClickListeners(listener: View.OnClickListener?, vararg views: Int) {
        appDelegate.setClickListeners(listener, *views)
    }
}
