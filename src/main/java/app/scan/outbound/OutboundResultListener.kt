/*
 * Acts on the outbound result dialog's choice: exit finishes the scan activity, while continue
 * clears the content input and resumes continuous scanning when the remote view exists.
 */
package app.scan.outbound

import app.scan.outbound.result.OutboundResultDialog
import com.lorneno.merchant.ui.scan.ob.OutboundScanActivity

class OutboundResultListener(val activity: OutboundScanActivity) :
    OutboundResultDialog.OnResultListener {

    override fun onResult(isExit: Boolean) {
        if (isExit) {
            activity.finish()
        } else {
            // 1.清空输入框(点击继续扫描)
            activity.delegate.viewBinding.contentInput.setText("")
            // 2.继续扫描
            (activity.remoteView)?.resumeContinuouslyScan()
        }
    }
}
