/*
 * Adjusts an equipment's volume from a seek bar: the position is recorded on the activity when a
 * drag starts, and only when the drag ends is progress shown and the adjustment launched.
 */
package equipment.detail

import android.widget.SeekBar
import com.lorneno.merchant.ui.user.equipment.detail.EquipmentDetailActivity

class VolumeSeekListener(
  private val activity: EquipmentDetailActivity
) : SeekBar.OnSeekBarChangeListener {
  override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
    // nothing to do
  }

  override fun onStartTrackingTouch(seekBar: SeekBar) {
    activity.savedProgress = seekBar.progress
  }

  override fun onStopTrackingTouch(seekBar: SeekBar) {
    activity.delegate.showProgress(null)
    activity.equipmentModel.launch(activity.equipmentModel.mutableAdjustResult) {
      activity.equipmentModel.adjustVolume(activity.equipmentCode, seekBar.progress)
    }
  }
}
