/*
 * Hosts the main tabbed screen, using the pager and tab bar that MainTabDelegate builds. On ready
 * it registers for Aria download callbacks, observes cart-count and version results, then asks the
 * models to load both. A newer version opens an update dialog, and confirming it starts an APK
 * download. Progress callbacks then feed the dialog, and on completion the file goes to the
 * package installer. Leaving the screen takes a second back press within 500 ms.
 */
package com.lorneno.merchant.ui.tab

import app.util.AndroidUtils
import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.KeyEvent
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.arialyy.annotations.Download
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.task.DownloadTask
import com.lorneno.merchant.R
import com.lorneno.merchant.api.Version
import com.lorneno.merchant.base.framework.InfoResult
import com.lorneno.merchant.model.CartModel
import com.lorneno.merchant.model.CommonModel
import app.state.flags.CartCountLiveData
import app.ui.base.BaseActivity
import app.ui.keys.VersionUpdateDialog
import app.util.BackPressGuard
import app.util2.Logger
import app.view.ToastHelper
import base.lifecycle.InfoResultObserver
import java.io.File
import java.util.Locale

class MainTabActivity : BaseActivity<MainTabDelegate>() {

    private val cartModel: CartModel by lazy { AndroidUtils.getViewModel(this, CartModel::class.java) as CartModel }
    private val commonModel: CommonModel by lazy { AndroidUtils.getViewModel(this, CommonModel::class.java) as CommonModel }
    private var versionDialog: VersionUpdateDialog? = null


    override fun onReady() {
        super.onReady()
        // Registering routes Aria's download events to the @Download-annotated methods below.
        // Without it the dialog gets no progress and the installer never opens.
        Aria.download(this).register()

        // 购物车角标
        CartCountLiveData.observe(this,
            InfoResultObserver(this, Observer {
                updateCartBadge(it)
            })
        )

        // 获取版本信息
        commonModel.versionResult.observe(this, InfoResultObserver(this, Observer {
            onVersionResult(it)
        }))
        commonModel.versionCheck()

        // 更新购物车状态
        cartModel.cartNum()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent or a missing extra falls back to tab 1.
        val tabIndex = intent?.getIntExtra("tabIndex", 1) ?: 1
        switchTab(tabIndex)
    }

    fun switchTab(tabIndex: Int) {
        with(delegate.viewBinding.vp) {
            setCurrentItem(tabIndex, false)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A first press, or one more than 500 ms after the last, records the time, shows a
            // hint and consumes the key. A second press within 500 ms reaches super. The time is
            // stored in BackPressGuard, so it is shared beyond this activity.
            if (System.currentTimeMillis() - BackPressGuard.lastClickTime > 500) {
                BackPressGuard.lastClickTime = System.currentTimeMillis()
                ToastHelper.showToast(this, getString(R.string.home_back_tips))
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun updateCartBadge(cartCount: Int) {
        // Index 3 is the cart tab in the order MainTabDelegate builds. A missing tab or custom
        // view skips the update.
        with(delegate.viewBinding.tabLayout.getTabAt(3)?.customView?.findViewById<TextView>(R.id.tvCartNum)) {
            // 购物车
            this?.run {
                // Zero or negative counts hide the badge, though its text is still set.
                isVisible = cartCount > 0
                text = "$cartCount"
            }
        }
    }

    private fun onVersionResult(result: InfoResult<Version>) {
        if (!result.isSuccess) return
        try {
            with(result.data?.latestVersion ?: return) {
                // Dots are stripped and the rest parsed, so "1.9" gives 19, which passes the check
                // against 18 below. A non-numeric string throws and is caught at the end, and null
                // data or a null version returns early.
                val versionNumber = replace(".", "").toInt()

                if (18 < versionNumber) {
                    //版本号大于当前版本号才更新
                    VersionUpdateDialog().apply {
                        show(supportFragmentManager, "VersionUpdateDialog")
                        updateType = result.data?.isForceUpdate
                        versionDialog = this
                        onConfirmCallback = {
                            val url = result.data!!.url
                            if (url != null) {
                                // The file goes in the app's external downloads folder. It is
                                // named from the parsed number and the current milliseconds, for
                                // example app_version19_ followed by the time and .apk, so each
                                // attempt gets a new file.
                                Aria.download(this@MainTabActivity)
                                    .load(url)
                                    .setFilePath(File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), String.format(Locale.getDefault(), "app_version%1\$d_%2\$d.apk", versionNumber, System.currentTimeMillis())).path)
                                    .create()
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Download.onTaskRunning
    fun onTaskRunning(task: DownloadTask) {
        Logger.logError("version-progress", "正在下载${task.percent}")
        // Aria's percent drives the dialog's progress while the download runs.
        versionDialog?.setProgress(task.percent)
    }

    @Download.onTaskComplete
    fun onTaskComplete(task: DownloadTask) {
        Logger.logError("version-progress", "下载完成")
        // The dialog is filled to 100 and closed before the installer opens.
        versionDialog?.setProgress(100)
        versionDialog?.dismiss()
        val file = File(task.downloadEntity.filePath)
        if (file.exists()) {
            var fileUri = Uri.fromFile(file)
            // From Android N on, the file URI is replaced by a FileProvider content URI under the
            // authority com.lorneno.merchant.android7.fileprovider. Since Uri.fromFile yields a
            // file scheme, the path is taken from the URI itself.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                var fileSavePath: String? = null
                if (fileUri != null) {
                    when (fileUri.scheme) {
                        null -> fileSavePath = fileUri.path
                        ContentResolver.SCHEME_FILE -> fileSavePath = fileUri.path
                        ContentResolver.SCHEME_CONTENT -> {
                            val contentResolver = contentResolver
                            val cursor = contentResolver.query(fileUri, arrayOf(MediaStore.Images.ImageColumns.DATA), null, null, null)
                            if (cursor != null) {
                                if (cursor.moveToFirst()) {
                                    val columnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                                    if (columnIndex > -1) {
                                        fileSavePath = cursor.getString(columnIndex)
                                    }
                                }
                                cursor.close()
                            }
                        }
                    }
                }
                fileUri = FileProvider.getUriForFile(applicationContext, String.format("%s.android7.fileprovider", "com.lorneno.merchant"), File(fileSavePath!!))
            }

            val intent = Intent(Intent.ACTION_VIEW)
            // NEW_TASK plus the read grant let the installer open the content URI from its own
            // task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(fileUri, "application/vnd.android.package-archive")
            startActivity(intent)
        }
    }

    override fun getDelegateClass(): Class<MainTabDelegate> {
        return MainTabDelegate::class.java
    }

}
