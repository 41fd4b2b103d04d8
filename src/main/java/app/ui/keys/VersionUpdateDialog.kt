/*
 * Shows an update dialog that outside touches and key presses cannot close, with a dismiss view
 * shown unless updateType is 1. Tapping confirm first requests storage read and write permissions
 * through PermissionRequester. Only once they are granted does it switch the dialog into its
 * progress layout and call onConfirmCallback. setProgress then updates the bar and the percent
 * label. updateType and onConfirmCallback are read inside initView, so they need to be set before
 * it runs.
 */
package app.ui.keys

import android.Manifest
import android.view.Gravity
import android.view.View
import app.ui.base.BaseDialogFragment
import com.lorneno.merchant.R
import com.lorneno.merchant.ui.tab.update.VersionUpdateDelegate
import permission.fragment.PermissionRequester

class VersionUpdateDialog : BaseDialogFragment<VersionUpdateDelegate>() {
    var updateType: Int? = 0
    var onConfirmCallback: (() -> Unit)? = null
    override fun getDelegateClass(): Class<VersionUpdateDelegate> {
        return VersionUpdateDelegate::class.java
    }

    override fun initView() {
        super.initView()
        setLayout(0f, 0f, Gravity.CENTER)
        dialog?.setCanceledOnTouchOutside(false)
        // consume every key event, Back included, so the dialog stays open
        dialog?.setOnKeyListener { _, _, _ -> true }
        // A null updateType or any value but 1 shows vDismiss; with 1 it is hidden, so the dialog
        // offers no dismiss control.
        presenter.viewBinding.vDismiss.visibility =
            if (updateType == null || updateType != 1) View.VISIBLE else View.GONE
        presenter.setClickListeners({
            val requester = PermissionRequester(this)
            requester.requestPermissions(
                "存储权限",
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                object : PermissionRequester.PermissionCallback {
                    override fun onGranted() {
                        // The title is replaced, and the description and confirm button are hidden
                        // in favour of the progress area, before the callback starts any work.
                        presenter.viewBinding.tvTitle.text = "正在下载…"
                        presenter.viewBinding.tvDesc.visibility = View.GONE
                        presenter.viewBinding.btnConfirm.visibility = View.GONE
                        presenter.viewBinding.llProgress.visibility = View.VISIBLE
                        onConfirmCallback?.invoke()
                    }

                    override fun onDenied() {
                    }

                })
        }, R.id.btnConfirm)
        presenter.setClickListeners({ dismiss() }, R.id.vDismiss)
    }

    /**
     * Does nothing while presenter is null; a progress of 42 shows the bar at 42 and the text
     * "42%", since %% prints a literal percent sign.
     */
    fun setProgress(progress: Int) {
        presenter?.apply {
            viewBinding.progress.progress = progress
            viewBinding.tvProgress.text = String.format("%d%%", progress)
        }
    }
}
