/*
 * Builds a bottom-anchored TimePickerView that lets the user pick a year and month within
 * startDate and endDate. It opens on currentDate. DateSelectListener reports confirmed dates
 * through Callback.onDateSelected, and CancelClickListener reports cancel through onCancel.
 * Constructing the object does not show the picker. The caller shows it through the public picker
 * field.
 */
package app.ui.datepicker;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.lorneno.merchant.R;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;
import java.util.Date;

public class DatePickerDialog {
    public TimePickerView picker;

    public interface Callback {
        void onDateSelected(Date date);

        void onCancel();
    }

    public DatePickerDialog(Activity activity,
                            Calendar startDate,
                            Calendar endDate,
                            Calendar currentDate,
                            Callback callback) {
        DateSelectListener timeSelectListener = new DateSelectListener(callback);
        PickerOptions pickerOptions = new PickerOptions(PickerOptions.TYPE_PICKER_TIME);
        pickerOptions.context = activity;
        pickerOptions.timeSelectListener = timeSelectListener;
        pickerOptions.cancelListener = new CancelClickListener(callback);
        // The flags are year, month, day, hour, minute and second. Only year and month wheels
        // appear.
        pickerOptions.type = new boolean[]{true, true, false, false, false, false};
        // These are the labels on the cancel and confirm buttons.
        pickerOptions.textContentCancel = "取消";
        pickerOptions.textContentConfirm = "确定";
        pickerOptions.textColorConfirm = ContextCompat.getColor(activity, R.color.c_1366ff);
        pickerOptions.textColorCancel = ContextCompat.getColor(activity, R.color.c_999999);
        pickerOptions.bgColorWheel = ContextCompat.getColor(activity, R.color.c_ffffff);
        pickerOptions.textColorTitle = ContextCompat.getColor(activity, R.color.c_333333);
        pickerOptions.bgColorTitle = ContextCompat.getColor(activity, R.color.c_ffffff);
        pickerOptions.textColorCenter = ContextCompat.getColor(activity, R.color.c_333333);
        pickerOptions.textSizeTitle = 16;
        pickerOptions.textSizeSubmitCancel = 14;
        // The text height is multiplied by 2.0 to space the wheel rows.
        pickerOptions.lineSpacingMultiplier = 2.0f;
        pickerOptions.textColorOut = ContextCompat.getColor(activity, R.color.c_999999);
        // Dividers use the same color as the wheel background.
        pickerOptions.dividerColor = ContextCompat.getColor(activity, R.color.c_ffffff);
        pickerOptions.startDate = startDate;
        pickerOptions.endDate = endDate;
        pickerOptions.date = currentDate;
        pickerOptions.cancelable = true;
        View decorView = activity.getWindow().getDecorView();
        // The picker is attached to the activity's content view.
        pickerOptions.decorView = ((ViewGroup) decorView.findViewById(android.R.id.content));
        this.picker = new TimePickerView(pickerOptions);
        // The layout and window tweaks apply only when the picker has a dialog. Otherwise this
        // block is skipped.
        Dialog dialog = this.picker.getDialog();
        if (dialog != null) {
            // The container spans the full width with no side margins and sits at the bottom.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            this.picker.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                // This dims the screen behind the picker only slightly.
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }
}
