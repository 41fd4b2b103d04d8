/*
 * Holds final references to the add-advert screen's views. bind looks each id up in a fixed order
 * inside a labeled block. The first lookup that returns null breaks out with id still holding that
 * id, which becomes a resource name in a NullPointerException. Only when all nine views are found
 * is the root cast to LinearLayout and the binding built.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorneno.merchant.R;

import library.common.framework.ui.widget.RoundImageView;

/**
 * Views of the add-advert screen (layout ad_add_activity, root a LinearLayout) that AdAddDelegate
 * and AdAddActivity use; AdUploadBinding binds the same layout but drops the label and the
 * progress group.
 */
public final class AdAddActivityBinding {
  public final @NonNull LinearLayout rootView;
  public final @NonNull Button btnAddAd;
  public final @NonNull ConstraintLayout progressLayout;
  public final @NonNull RoundImageView cover;
  public final @NonNull ProgressBar progressBar;
  public final @NonNull RecyclerView calendarList;
  public final @NonNull TextView advertiseLabel;
  public final @NonNull TextView progressText;
  public final @NonNull TextView uploadStatus;
  public final @NonNull TextView uploadSuccess;

  public AdAddActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddAd,
      @NonNull ConstraintLayout progressLayout, @NonNull RoundImageView cover,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView calendarList,
      @NonNull TextView advertiseLabel, @NonNull TextView progressText,
      @NonNull TextView uploadStatus, @NonNull TextView uploadSuccess) {
    this.rootView = rootView;
    this.btnAddAd = btnAddAd;
    this.progressLayout = progressLayout;
    this.cover = cover;
    this.progressBar = progressBar;
    this.calendarList = calendarList;
    this.advertiseLabel = advertiseLabel;
    this.progressText = progressText;
    this.uploadStatus = uploadStatus;
    this.uploadSuccess = uploadSuccess;
  }

  public static @NonNull AdAddActivityBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it names the view that was missing; the views
    // found earlier are dropped.
    int id;
    missingId: {
      id = R.id.btnAddAd;
      // findViewById searches rootView and all its descendants, so these ids may sit at any depth
      // of the layout.
      Button btnAddAd = rootView.findViewById(id);
      if (btnAddAd == null) break missingId;
      // Ids and fields differ in name: clProgress fills progressLayout, ivCover fills cover,
      // pbUpload fills progressBar and rvCalender fills calendarList.
      id = R.id.clProgress;
      ConstraintLayout progressLayout = rootView.findViewById(id);
      if (progressLayout == null) break missingId;
      id = R.id.ivCover;
      RoundImageView cover = rootView.findViewById(id);
      if (cover == null) break missingId;
      id = R.id.pbUpload;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) break missingId;
      id = R.id.rvCalender;
      RecyclerView calendarList = rootView.findViewById(id);
      if (calendarList == null) break missingId;
      id = R.id.tvAdvertiseLabel;
      TextView advertiseLabel = rootView.findViewById(id);
      if (advertiseLabel == null) break missingId;
      id = R.id.tvProgress;
      TextView progressText = rootView.findViewById(id);
      if (progressText == null) break missingId;
      id = R.id.tvUploadStatus;
      TextView uploadStatus = rootView.findViewById(id);
      if (uploadStatus == null) break missingId;
      id = R.id.tvUploadSuccess;
      TextView uploadSuccess = rootView.findViewById(id);
      if (uploadSuccess == null) break missingId;
      // A root that is not a LinearLayout throws ClassCastException here, not the missing-view
      // exception.
      return new AdAddActivityBinding((LinearLayout) rootView, btnAddAd, progressLayout, cover,
          progressBar, calendarList, advertiseLabel, progressText, uploadStatus, uploadSuccess);
    }
    // getResourceName gives package:id/entry, so a missing tvProgress gives a message ending in
    // ":id/tvProgress".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
