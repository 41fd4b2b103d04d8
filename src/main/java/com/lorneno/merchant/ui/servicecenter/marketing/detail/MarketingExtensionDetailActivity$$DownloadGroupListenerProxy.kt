/*
 * Handles the completion and failure callbacks of a group download and, on completion, copies each
 * downloaded file into the device gallery. setListener must run before any callback, because obj
 * supplies the context used for toasts, the content resolver and broadcasts. For each sub-entity,
 * a name ending in ".mp4" goes to the video collection with values from getVideoContentValues, and
 * any other name goes to the images collection typed as JPEG. In both cases copyInto writes the
 * bytes into the new row, and a media-scan broadcast then names the downloaded file's own path.
 */
package com.lorneno.merchant.ui.servicecenter.marketing.detail

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.DownloadGroupTask
import com.lorneno.merchant.R
import app.view.ToastHelper
import java.io.File

class `MarketingExtensionDetailActivity$$DownloadGroupListenerProxy` : AptNormalTaskListener<DownloadGroupTask>() {
	/**
	 * Reading this before setListener has run throws UninitializedPropertyAccessException.
	 */
	lateinit var obj: MarketingExtensionDetailActivity

	override fun setListener(listener: Any) {
		// Throws ClassCastException if anything other than the detail activity is registered.
		obj = listener as MarketingExtensionDetailActivity
	}

	/**
	 * The toast appears once for the whole group, before any file is copied, so it shows even when
	 * a later insert or copy fails.
	 */
	override fun onTaskComplete(task: DownloadGroupTask) {
        // 提示“保存完成”
        ToastHelper.showToast(obj, obj.getString(R.string.sale_manager_download_finish))
        // 获得下载的文件列表
        val list = task.entity.subEntities
        // Each sub-entity is handled on its own. An empty list leaves only the toast.
        for (downloadEntity in list) {
            // 文件名称
            val name = downloadEntity.fileName
            // 保存到系统相册
            if (name.endsWith(".mp4")) {
                // 保存视频到相册
                val listener = obj
                Log.e("groupTaskComplete", "执行保存视频相册=${downloadEntity.filePath}")
                val video = File(downloadEntity.filePath)
                // 插入数据库
                val videoName = downloadEntity.fileName
                val localContentResolver = listener.contentResolver
                val localContentValues: ContentValues =
                    getVideoContentValues(listener, video, videoName)
                // The row is named by the file's name, and the downloaded bytes are copied into it.
                copyInto(localContentResolver, localContentResolver.insert(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    localContentValues
                ), video)
                // The scan targets the original download path, not the MediaStore row just
                // created.
                val contentUri = Uri.fromFile(video)
                listener.sendBroadcast(
                    Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).apply {
                        data = contentUri
                    }
                )
            } else {
                // 保存图片到相册
                val listener = obj
                Log.e("groupTaskComplete", "执行保存图片相册=${downloadEntity.filePath}")
                val file = File(downloadEntity.filePath)
                // 插入图库
                val values = ContentValues()
                values.put(MediaStore.Images.Media.DISPLAY_NAME, name)
                // Every non-".mp4" file is labelled JPEG whatever its suffix, for example
                // "poster.png".
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                copyInto(listener.contentResolver, listener.contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    values
                ), file)
                // 通知媒体库扫描文件
                listener.sendBroadcast(
                    Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.parse("file://" + file.absolutePath)
                    )
                )
            }
        }
    }

	override fun onTaskFail(task: DownloadGroupTask?, e: Exception?) {
        if (task != null) {
            // A null task produces no message; otherwise the task name is put into the failure
            // text.
            ToastHelper.showToast(obj, String.format("【%s】任务下载失败", task.taskName))
        }
    }
	
	/** Writes the downloaded file's bytes into the new gallery row, when the row was made. */
	private fun copyInto(resolver: ContentResolver, row: Uri?, file: File) {
        // A null row means the insert made no entry, so there is nothing to write into.
        row ?: return
        // If openOutputStream returns null, nothing is copied. Both streams are closed by use,
        // even when the copy throws.
        resolver.openOutputStream(row)?.use { out -> file.inputStream().use { it.copyTo(out) } }
	}

	/**
	 * Builds the values for a new video row from the file. The name fills both TITLE and
	 * DISPLAY_NAME, and a null name is stored as null.
	 */
	private fun getVideoContentValues(context: Context, paramFile: File, videoName: String?): ContentValues {
        val localContentValues = ContentValues()
        localContentValues.put(
            MediaStore.Video.Media.TITLE,
            videoName
        )
        localContentValues.put(
            MediaStore.Video.Media.DISPLAY_NAME,
            videoName
        )
        // All three date columns come from the current time in milliseconds, each from its own
        // clock read.
        localContentValues.put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis())
        localContentValues.put(MediaStore.Video.Media.DATE_MODIFIED, System.currentTimeMillis())
        localContentValues.put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis())
        // File.length gives the size in bytes, or 0 if the file does not exist at this moment.
        localContentValues.put(MediaStore.Video.Media.SIZE, paramFile.length())
        var mimeType: String? = "video/mp4"
        // The full path is lowercased before the checks. "A.MPEG4" gives video/mp4, "b.3GP" gives
        // video/3gp, and any other ending keeps the default video/mp4.
        val localObject = paramFile.absolutePath.lowercase()
        if (localObject.endsWith("mp4") || localObject.endsWith("mpeg4")) {
            mimeType = "video/mp4"
        } else if (localObject.endsWith("3gp")) {
            mimeType = "video/3gp"
        }
        localContentValues.put(MediaStore.Video.Media.MIME_TYPE, mimeType)
        return localContentValues
    }
}
