/*
 * Binds the device-detail screen by resolving seventeen children of the root in a fixed order.
 * Each lookup is nested inside the previous non-null check, so the first absent view aborts the
 * walk. The title bar include is converted through TitleBarBinding.bind as soon as it is found,
 * while the chart, seek bar, layouts and text views are collected as locals. When all are present,
 * the root is cast to LinearLayout and the constructor exposes the chart, volume bar, scroll view,
 * title bar and several text views. Otherwise the missing ID's resource name is thrown.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.lorneno.merchant.R;

import app.ui.binding.TitleBarBinding;
import library.common.framework.ui.widget.ListenableScrollView;

public final class DeviceDetailBinding {
    public final TextView address;

    public final LineChart chart;

    public final TextView contact;

    public final TextView contactPhone;

    /**
     * Bound from R.id.tvStatus.
     */
    public final TextView meIsOnline;

    public final TextView name;

    public final ListenableScrollView scrollView;

    public final TitleBarBinding titleBar;

    /**
     * Bound from R.id.sbVolume. bind returns it as found, without setting a range or listener.
     */
    public final SeekBar volumeBar;

    public DeviceDetailBinding(LinearLayout liLayout, Button advertiseButton, LineChart chart, TitleBarBinding titleBarBinding, ImageView logo, ImageView topBg, SeekBar volumeBar, ListenableScrollView scrollView, TextView address, TextView adjustVolume, TextView contact, TextView contactPhone, TextView name, TextView onlineTime, TextView meIsOnline, View divider, TableLayout infoLayout, LinearLayout volumeLayout) {
        this.chart = chart;
        this.titleBar = titleBarBinding;
        this.volumeBar = volumeBar;
        this.scrollView = scrollView;
        this.address = address;
        this.contact = contact;
        this.contactPhone = contactPhone;
        this.name = name;
        this.meIsOnline = meIsOnline;
    }

    public static DeviceDetailBinding bind(View view) {
        // key is reassigned before each lookup, so after a null it names the view that was missing
        // rather than the last one found.
        int key = R.id.btnAdvertise;
        Button advertiseButton = ((Button)view.findViewById(key));
        if (advertiseButton != null) {
            key = R.id.chart;
            LineChart chart = ((LineChart)view.findViewById(key));
            if (chart != null) {
                key = R.id.includeTitle;
                View titleBar = view.findViewById(key);
                if (titleBar != null) {
                    // Any exception from the nested TitleBarBinding.bind propagates before the
                    // logo and later views are checked.
                    TitleBarBinding titleBarBinding = TitleBarBinding.bind(titleBar);
                    key = R.id.ivLogo;
                    ImageView logo = ((ImageView)view.findViewById(key));
                    if (logo != null) {
                        key = R.id.ivTopBg;
                        ImageView topBg = ((ImageView)view.findViewById(key));
                        if (topBg != null) {
                            key = R.id.sbVolume;
                            SeekBar volumeBar = ((SeekBar)view.findViewById(key));
                            if (volumeBar != null) {
                                key = R.id.scrollView;
                                // The type is inferred from findViewById's generic return, so a
                                // view of another type under this ID throws ClassCastException
                                // here.
                                ListenableScrollView scrollView = view.findViewById(key);
                                if (scrollView != null) {
                                    key = R.id.tvAddress;
                                    TextView address = ((TextView)view.findViewById(key));
                                    if (address != null) {
                                        key = R.id.tvAdjustVolume;
                                        TextView adjustVolume = ((TextView)view.findViewById(key));
                                        if (adjustVolume != null) {
                                            key = R.id.tvContact;
                                            TextView contact = ((TextView)view.findViewById(key));
                                            if (contact != null) {
                                                key = R.id.tvContactPhone;
                                                TextView contactPhone = ((TextView)view.findViewById(key));
                                                if (contactPhone != null) {
                                                    key = R.id.tvName;
                                                    TextView name = ((TextView)view.findViewById(key));
                                                    if (name != null) {
                                                        key = R.id.tvOnlineTime;
                                                        TextView onlineTime = ((TextView)view.findViewById(key));
                                                        if (onlineTime != null) {
                                                            key = R.id.tvStatus;
                                                            TextView meIsOnline = ((TextView)view.findViewById(key));
                                                            if (meIsOnline != null) {
                                                                key = R.id.vDivider;
                                                                // The divider is looked up as a plain View, so any
                                                                // view type under R.id.vDivider passes this check.
                                                                View divider = view.findViewById(key);
                                                                if (divider != null) {
                                                                    key = R.id.vInfo;
                                                                    // The cast is to TableLayout, so a view of another
                                                                    // type with this ID throws ClassCastException
                                                                    // instead of the missing-view error.
                                                                    TableLayout infoLayout = (TableLayout)view.findViewById(key);
                                                                    if (infoLayout != null) {
                                                                        key = R.id.vVoume;
                                                                        LinearLayout volumeLayout = ((LinearLayout)view.findViewById(key));
                                                                        if (volumeLayout != null)
                                                                            return new DeviceDetailBinding((LinearLayout)view, advertiseButton, chart, titleBarBinding, logo, topBg, volumeBar, scrollView, address, adjustVolume, contact, contactPhone, name, onlineTime, meIsOnline, divider, infoLayout, volumeLayout);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if tvOnlineTime exists but tvStatus does not, key is R.id.tvStatus and the
        // message carries that resource's full name. getResourceName throws
        // Resources.NotFoundException for an ID it cannot resolve.
        String missingId = view.getResources().getResourceName(key);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
