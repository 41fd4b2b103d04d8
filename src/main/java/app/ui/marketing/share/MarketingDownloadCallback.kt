package app.ui.marketing.share

import android.os.Environment
import com.arialyy.aria.core.Aria
import com.lorneno.merchant.R
import com.lorneno.merchant.ui.servicecenter.marketing.detail.MarketingExtensionDetailActivity
import permission.fragment.PermissionRequester
import app.view.ToastHelper

class MarketingDownloadCallback(val activity: MarketingExtensionDetailActivity): PermissionRequester.PermissionCallback {
    /**
     * Runs after storage permission is granted; Aria's earlier tasks are cancelled before the batch
     * is created, so only this batch downloads. A group with this batch's URLs is left alone, as
     * Aria takes its record over.
     */
    override fun onGranted() {
        ToastHelper.showToast(activity, activity.getString(R.string.sale_manager_downloading))

        val time = System.currentTimeMillis()
        // A millisecond timestamp gives each batch its own folder and group alias, e.g.
        // material_1700000000000.
        val folderName = "material_${time}"

        val imgList = mutableListOf<String>()
        val imgNameList = mutableListOf<String>()
        // URLs and names are added in pairs, so the nth file is saved under the nth description;
        // with no attachments the group is empty.
        with(activity.goodsModel.marketing.value?.data?.attachList){
            this?.forEach {
                imgList.add(it.url.orEmpty())
                imgNameList.add(it.linkDataDesc.orEmpty())
            }

            // 开始下载
            val download = Aria.download(activity)
            // 删除以前的任务
            download.taskList.orEmpty().forEach { download.load(it.id).cancel(false) }
            download.groupTaskList.orEmpty().filter { it.urls != imgList }.forEach { download.loadGroup(it.id).cancel(false) }
            download
                .loadGroup(imgList)
                .ignoreFilePathOccupy()
                .setDirPath("${Environment.getExternalStorageDirectory()}/Download/$folderName")
                .setSubFileName(imgNameList)
                .setGroupAlias("$folderName")
                .unknownSize()
                .create()
        }

    }

    override fun onDenied() {
    }

}
