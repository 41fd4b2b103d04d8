/*
 * Binds the views of one inflated item layout by id. The static bind looks up nine child views in
 * a fixed order. Once every lookup succeeds, it hands them to the constructor, which keeps them in
 * public final fields for callers to fill. A lookup that returns null stops the walk and ends in a
 * NullPointerException that names that view's resource, so a caller gets either a complete binding
 * or an exception.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorneno.merchant.R;
import library.common.framework.ui.widget.DashLine;

public final class CheckPhotoItemBinding {
  /**
   * Looked up under R.id.ivChecked.
   */
  public final ImageView checkedImageView;

  public final DashLine dottedLine;

  public final TextView photoCheckTextView;

  public final TextView dealTextView;

  public final TextView nameTextView;

  /**
   * Looked up under R.id.tvNo.
   */
  public final TextView numberTextView;

  public final TextView reUpdateTextView;

  public final TextView stateTextView;

  public final TextView uploadTextView;

  /**
   * Arguments are stored as given, with no null checks; bind guarantees that each one is non-null
   * before it calls this constructor.
   */
  public CheckPhotoItemBinding(LinearLayout rootView, ImageView checkedImageView,
      DashLine dottedLine, TextView photoCheckTextView, TextView dealTextView,
      TextView nameTextView, TextView numberTextView, TextView reUpdateTextView,
      TextView stateTextView, TextView uploadTextView) {
    this.checkedImageView = checkedImageView;
    this.dottedLine = dottedLine;
    this.photoCheckTextView = photoCheckTextView;
    this.dealTextView = dealTextView;
    this.nameTextView = nameTextView;
    this.numberTextView = numberTextView;
    this.reUpdateTextView = reUpdateTextView;
    this.stateTextView = stateTextView;
    this.uploadTextView = uploadTextView;
  }

  public static CheckPhotoItemBinding bind(View rootView) {
    // id is reassigned before each lookup, so when a lookup fails the code after the labeled block
    // knows which view was missing.
    int id;
    // The labeled block is left either by the return inside the innermost check or by falling
    // through to the break, and only the break path reaches the throw below. Checks run in order,
    // so only the first missing view is reported: with tvDeal and tvName both absent, id is still
    // R.id.tvDeal when the walk stops.
    missingId: {
      id = R.id.ivChecked;
      ImageView checkedImageView = rootView.findViewById(R.id.ivChecked);
      if (checkedImageView != null) {
        // The id is the generic name line, but the view found must be a DashLine; if another
        // view type holds that id, the assignment throws ClassCastException instead of reporting a
        // missing view.
        id = R.id.line;
        DashLine dottedLine = rootView.findViewById(R.id.line);
        if (dottedLine != null) {
          id = R.id.tvCheckPhoto;
          TextView photoCheckTextView = rootView.findViewById(R.id.tvCheckPhoto);
          if (photoCheckTextView != null) {
            id = R.id.tvDeal;
            TextView dealTextView = rootView.findViewById(R.id.tvDeal);
            if (dealTextView != null) {
              id = R.id.tvName;
              TextView nameTextView = rootView.findViewById(R.id.tvName);
              if (nameTextView != null) {
                id = R.id.tvNo;
                TextView numberTextView = rootView.findViewById(R.id.tvNo);
                if (numberTextView != null) {
                  id = R.id.tvReUpdate;
                  TextView reUpdateTextView = rootView.findViewById(R.id.tvReUpdate);
                  if (reUpdateTextView != null) {
                    id = R.id.tvState;
                    TextView stateTextView = rootView.findViewById(R.id.tvState);
                    if (stateTextView != null) {
                      id = R.id.tvUpload;
                      TextView uploadTextView = rootView.findViewById(R.id.tvUpload);
                      if (uploadTextView != null) {
                        // The root is cast to LinearLayout only here, after every child has been
                        // found, so a root of another type throws ClassCastException rather than
                        // the missing-view error.
                        return new CheckPhotoItemBinding((LinearLayout) rootView, checkedImageView, dottedLine, photoCheckTextView, dealTextView, nameTextView, numberTextView, reUpdateTextView, stateTextView, uploadTextView);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      break missingId;
    }
    // getResourceName turns the int id back into its package:type/entry name for the message; it
    // throws Resources.NotFoundException if the id is not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
