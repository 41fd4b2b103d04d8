// Stands in for what Aria's annotation processor (me.laoyuyu.aria:compiler, not served) would
// generate for MainTabActivity's @Download methods: Aria looks this class up by name when the
// activity registers, and hands each download event of its tasks on to the annotated method.
package com.lorneno.merchant.ui.tab

import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.DownloadTask

class `MainTabActivity$$DownloadListenerProxy` : AptNormalTaskListener<DownloadTask>() {
    private lateinit var obj: MainTabActivity

    override fun setListener(listener: Any) {
        obj = listener as MainTabActivity
    }

    override fun onTaskRunning(task: DownloadTask) = obj.onTaskRunning(task)

    override fun onTaskComplete(task: DownloadTask) = obj.onTaskComplete(task)
}
