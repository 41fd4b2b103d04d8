/*
 * Forwards the lifecycle events of a host activity to a scan RemoteView, so the view starts,
 * resumes, pauses, stops and is destroyed together with its host. attachTo registers the observer
 * and then runs the view's onCreate.
 */
package com.lorneno.merchant.util.qrcode

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.huawei.hms.hmsscankit.RemoteView

/**
 * Every callback uses a safe call, so a null remoteView turns every forwarded event into a no-op.
 */
class RemoteViewManager constructor(val remoteView: RemoteView?) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        remoteView?.onDestroy()
    }

    override fun onStart(owner: LifecycleOwner) {
        remoteView?.onStart()
    }

    override fun onStop(owner: LifecycleOwner) {
        remoteView?.onStop()
    }

    override fun onResume(owner: LifecycleOwner) {
        remoteView?.onResume()
    }

    override fun onPause(owner: LifecycleOwner) {
        remoteView?.onPause()
    }


    fun attachTo(activity: AppCompatActivity, bundle: Bundle?) {
        activity.lifecycle.addObserver(this)
        remoteView?.onCreate(bundle)
    }
}
