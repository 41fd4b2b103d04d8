/*
 * Binds one entry of a trace list whose root is a TraceItemLayout, exposing a dot image, top and
 * bottom line views, and text views for the station, date and time. bind resolves eight IDs in
 * order, from ivDot to vTopLine, and throws a NullPointerException naming the first one missing.
 * Once every child is found the root is cast to TraceItemLayout, so a root of another type fails
 * with ClassCastException.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorneno.merchant.R;
import com.lorneno.merchant.ui.order.logistics.TraceItemLayout;

public final class TraceItemBinding {

    @NonNull
    public final ImageView dot;

    @NonNull
    public final TextView acceptStation;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView time;

    /**
     * bottomLine and topLine are plain Views, so any view class at vBottomLine and vTopLine is
     * accepted.
     */
    @NonNull
    public final View bottomLine;

    @NonNull
    public final View topLine;

    public TraceItemBinding(@NonNull TraceItemLayout rootView, @NonNull ImageView dot,
                            @NonNull LinearLayout dateTimeLayout, @NonNull LinearLayout lineLayout,
                            @NonNull TextView acceptStation, @NonNull TextView date, @NonNull TextView time,
                            @NonNull View bottomLine, @NonNull View topLine) {
        this.dot = dot;
        this.acceptStation = acceptStation;
        this.date = date;
        this.time = time;
        this.bottomLine = bottomLine;
        this.topLine = topLine;
    }

    @NonNull
    public static TraceItemBinding bind(@NonNull View rootView) {
        // If, say, tvDate is absent, id still equals R.id.tvDate when the nesting unwinds, and
        // tvTime, vBottomLine and vTopLine are never searched.
        int id;
        id = R.id.ivDot;
        ImageView dot = rootView.findViewById(R.id.ivDot);
        if (dot != null) {
            id = R.id.llDateTime;
            // llDateTime and llLine must exist and be LinearLayouts for bind to succeed, although
            // the holder exposes neither of them.
            LinearLayout dateTimeLayout = rootView.findViewById(R.id.llDateTime);
            if (dateTimeLayout != null) {
                id = R.id.llLine;
                LinearLayout lineLayout = rootView.findViewById(R.id.llLine);
                if (lineLayout != null) {
                    id = R.id.tvAcceptStation;
                    TextView acceptStation = rootView.findViewById(R.id.tvAcceptStation);
                    if (acceptStation != null) {
                        id = R.id.tvDate;
                        TextView date = rootView.findViewById(R.id.tvDate);
                        if (date != null) {
                            id = R.id.tvTime;
                            TextView time = rootView.findViewById(R.id.tvTime);
                            if (time != null) {
                                id = R.id.vBottomLine;
                                View bottomLine = rootView.findViewById(R.id.vBottomLine);
                                if (bottomLine != null) {
                                    id = R.id.vTopLine;
                                    View topLine = rootView.findViewById(R.id.vTopLine);
                                    if (topLine != null) {
                                        return new TraceItemBinding((TraceItemLayout) rootView, dot, dateTimeLayout,
                                                lineLayout, acceptStation, date, time, bottomLine, topLine);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the integer ID into its resource name so the exception message identifies the view
        // in readable form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
