/*
 * Collects the views of an ad upload layout so callers can reach the cover image, the progress bar
 * and its text, the upload status texts and the calendar list without repeated lookups. bind
 * searches the root and its children for ten IDs, one after another. The first absent ID ends the
 * search with a NullPointerException carrying that ID's resource name. Only when all ten are found
 * does it cast the root to LinearLayout and construct the binding.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorneno.merchant.R;

import library.common.framework.ui.widget.RoundImageView;

public final class AdUploadBinding {
  public final RoundImageView cover;

  public final ProgressBar progressBar;

  public final RecyclerView calendarList;

  public final TextView progressText;

  public final TextView uploadStatus;

  public final TextView uploadSuccess;

  /**
   * The constructor stores six of its views as fields. The button, progress container, tip image
   * and label are only required to exist by bind and are not exposed.
   */
  public AdUploadBinding(LinearLayout rootView, Button btnAddAd,
      ConstraintLayout clProgress, RoundImageView ivCover, ImageView ivPicTip, ProgressBar pbUpload,
      RecyclerView rvCalender, TextView tvAdvertiseLabel, TextView tvProgress,
      TextView tvUploadStatus, TextView tvUploadSuccess) {
    this.cover = ivCover;
    this.progressBar = pbUpload;
    this.calendarList = rvCalender;
    this.progressText = tvProgress;
    this.uploadStatus = tvUploadStatus;
    this.uploadSuccess = tvUploadSuccess;
  }

  public static AdUploadBinding bind(View rootView) {
    // The variable id always holds the ID of the lookup being tried, so when a lookup breaks out
    // of the block, the message below names exactly that view.
    int id;
    // Breaking out of this labelled block skips the return and jumps to the error path. When
    // several views are absent, only the first one in this order is reported.
    missingId: {
      id = R.id.btnAddAd;
      Button btnAddAd = rootView.findViewById(id);
      if (btnAddAd == null) {
        break missingId;
      }

      id = R.id.clProgress;
      ConstraintLayout clProgress = rootView.findViewById(id);
      if (clProgress == null) {
        break missingId;
      }

      id = R.id.ivCover;
      // The result is assigned to the declared type, so a view of a different class with this ID
      // throws ClassCastException instead of reaching the null check.
      RoundImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivPicTip;
      ImageView ivPicTip = rootView.findViewById(id);
      if (ivPicTip == null) {
        break missingId;
      }

      id = R.id.pbUpload;
      ProgressBar pbUpload = rootView.findViewById(id);
      if (pbUpload == null) {
        break missingId;
      }

      id = R.id.rvCalender;
      RecyclerView rvCalender = rootView.findViewById(id);
      if (rvCalender == null) {
        break missingId;
      }

      id = R.id.tvAdvertiseLabel;
      TextView tvAdvertiseLabel = rootView.findViewById(id);
      if (tvAdvertiseLabel == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvUploadStatus;
      TextView tvUploadStatus = rootView.findViewById(id);
      if (tvUploadStatus == null) {
        break missingId;
      }

      id = R.id.tvUploadSuccess;
      TextView tvUploadSuccess = rootView.findViewById(id);
      if (tvUploadSuccess == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found, so a wrong root type
      // shows up as ClassCastException rather than as a missing ID.
      return new AdUploadBinding((LinearLayout) rootView, btnAddAd, clProgress, ivCover, ivPicTip,
          pbUpload, rvCalender, tvAdvertiseLabel, tvProgress, tvUploadStatus, tvUploadSuccess);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
