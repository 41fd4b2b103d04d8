package app.ui.marketing.share

import android.os.Environment
import com.arialyy.aria.core.Aria
import com.lorneno.merchant.R
import com.lorneno.merchant.ui.servicecenter.marketing.detail.MarketingExtensionDetailActivity
import permission.fragment.PermissionRequester
import app.view.ToastHelper

class MarketingDownloadCallback(val activity: MarketingExtensionDetailActivity): PermissionRequester.PermissionCallback {
    /**
     * Runs after storage permission is granted; queued tasks are removed first so only this batch
     * downloads.
     */
    override fun onGranted() {
        ToastHelper.showToast(activity, activity.getString(R.string.sale_manager_downloading))

        // 开始下载
        Aria.download(this)
            // 删除以前的任务
            .removeAllTask(false)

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

            Aria.download(activity)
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
