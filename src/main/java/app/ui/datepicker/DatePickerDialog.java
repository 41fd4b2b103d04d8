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

import f.d.a.g.a;
import f.d.a.j.f_2;

import java.util.Calendar;
import java.util.Date;

/**
 * Bottom-anchored date picker bound to the activity's content view. Both selection and cancel go
 * to a single Callback.
 */
public class DatePickerDialog {
    public f_2 picker;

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
        a pickerOptions = new a(2);
        pickerOptions.Q = activity;
        pickerOptions.b = timeSelectListener;
        pickerOptions.c_3 = new CancelClickListener(callback);
        // Only the first two columns are shown.
        pickerOptions.t = new boolean[]{true, true, false, false, false, false};
        pickerOptions.S = "取消";
        com.lorneno.merchant.R = "确定";
        pickerOptions.U = ContextCompat.getColor(activity, R.color.c_1366ff);
        pickerOptions.V = ContextCompat.getColor(activity, R.color.c_999999);
        pickerOptions.Y = ContextCompat.getColor(activity, R.color.c_ffffff);
        pickerOptions.W = ContextCompat.getColor(activity, R.color.c_333333);
        pickerOptions.X = ContextCompat.getColor(activity, R.color.c_ffffff);
        pickerOptions.d0 = ContextCompat.getColor(activity, R.color.c_333333);
        pickerOptions.a0 = 16;
        pickerOptions.Z = 14;
        pickerOptions.g0 = 2.0f;
        pickerOptions.c0 = ContextCompat.getColor(activity, R.color.c_999999);
        pickerOptions.e0 = ContextCompat.getColor(activity, R.color.c_ffffff);
        // The start and end bound the selectable range, and currentDate is the initial position.
        // All three are passed through unchecked.
        pickerOptions.v = startDate;
        pickerOptions.w = endDate;
        pickerOptions.u = currentDate;
        pickerOptions.i0 = true;
        View decorView = activity.getWindow().getDecorView();
        // The picker is attached to the activity's content root, so the activity must already have
        // a window with content set.
        pickerOptions.O = ((ViewGroup) decorView.findViewById(android.R.id.content));
        this.picker = new f_2(pickerOptions);
        Dialog dialog = this.picker.l;
        // The layout and window tweaks apply only when the picker built a dialog. Otherwise it is
        // left as configured.
        if (dialog != null) {
            // Full width and wrap height, pinned to the bottom, so the picker sits as a bottom
            // sheet inside the dialog.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            this.picker.b_3.setLayoutParams(params);
            Window dialogWindow = dialog.getWindow();
            // getWindow can return null before the dialog is attached. Skipping it keeps the
            // default animation, gravity and dim.
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }
}
