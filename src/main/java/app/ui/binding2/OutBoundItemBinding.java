/*
 * Finds the views of one outbound entry under a LinearLayout root and keeps thirteen of them in
 * final fields: two buttons, two images, two inner layouts, a RecyclerView and six TextViews. bind
 * searches the root for each id in declaration order and hands the results to the constructor. If
 * any lookup returns null, the constructor is skipped and a NullPointerException names the first
 * missing id. The returned object holds references only; it never changes the views.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorneno.merchant.R;

import library.common.framework.ui.widget.RoundImageView;

public final class OutBoundItemBinding {
  /**
   * btnConfirm and btnOutBound are both required. bind checks btnConfirm first, so it is the one
   * reported when both are absent.
   */
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnOutBound;

  /**
   * Typed as RoundImageView from the shared widget package, while ivOutBoundLabel below is a plain
   * ImageView. A view of the wrong class under either id throws ClassCastException in bind.
   */
  @NonNull
  public final RoundImageView ivGoodsCover;

  @NonNull
  public final ImageView ivOutBoundLabel;

  @NonNull
  public final LinearLayout llOrderProgress;

  @NonNull
  public final LinearLayout llProductCode;

  /**
   * A nested RecyclerView inside the entry's layout, found under the short id rv. Its adapter and
   * layout manager are left to the caller.
   */
  @NonNull
  public final RecyclerView rv;

  /**
   * The six TextViews are checked last, from tvDeliverNum to tvWaitOutNumber. A missing one is
   * reported only when every button, image and layout before it was found.
   */
  @NonNull
  public final TextView tvDeliverNum;

  @NonNull
  public final TextView tvGoodsCode;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSpec;

  @NonNull
  public final TextView tvWaitOutNumber;

  /**
   * Stores each argument in its field without null checks. Callers other than bind must ensure
   * that every view they pass was actually found.
   */
  public OutBoundItemBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull Button btnOutBound, @NonNull RoundImageView ivGoodsCover,
      @NonNull ImageView ivOutBoundLabel, @NonNull LinearLayout llOrderProgress,
      @NonNull LinearLayout llProductCode, @NonNull RecyclerView rv, @NonNull TextView tvDeliverNum,
      @NonNull TextView tvGoodsCode, @NonNull TextView tvGoodsName, @NonNull TextView tvNumber,
      @NonNull TextView tvSpec, @NonNull TextView tvWaitOutNumber) {
    this.btnConfirm = btnConfirm;
    this.btnOutBound = btnOutBound;
    this.ivGoodsCover = ivGoodsCover;
    this.ivOutBoundLabel = ivOutBoundLabel;
    this.llOrderProgress = llOrderProgress;
    this.llProductCode = llProductCode;
    this.rv = rv;
    this.tvDeliverNum = tvDeliverNum;
    this.tvGoodsCode = tvGoodsCode;
    this.tvGoodsName = tvGoodsName;
    this.tvNumber = tvNumber;
    this.tvSpec = tvSpec;
    this.tvWaitOutNumber = tvWaitOutNumber;
  }

  @NonNull
  public static OutBoundItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each search keeps it equal to the view being looked up, so the error
      // path after the block can name it.
      id = R.id.btnConfirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnOutBound;
      Button btnOutBound = rootView.findViewById(id);
      if (btnOutBound == null) {
        break missingId;
      }

      id = R.id.ivGoodsCover;
      RoundImageView ivGoodsCover = rootView.findViewById(id);
      if (ivGoodsCover == null) {
        break missingId;
      }

      id = R.id.ivOutBoundLabel;
      ImageView ivOutBoundLabel = rootView.findViewById(id);
      if (ivOutBoundLabel == null) {
        break missingId;
      }

      id = R.id.llOrderProgress;
      LinearLayout llOrderProgress = rootView.findViewById(id);
      if (llOrderProgress == null) {
        break missingId;
      }

      id = R.id.llProductCode;
      LinearLayout llProductCode = rootView.findViewById(id);
      if (llProductCode == null) {
        break missingId;
      }

      // findViewById searches the root and all its descendants. If the nested list's own items
      // reuse any of these ids, the first match in traversal order is the one returned.
      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvDeliverNum;
      TextView tvDeliverNum = rootView.findViewById(id);
      if (tvDeliverNum == null) {
        break missingId;
      }

      id = R.id.tvGoodsCode;
      TextView tvGoodsCode = rootView.findViewById(id);
      if (tvGoodsCode == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvSpec;
      TextView tvSpec = rootView.findViewById(id);
      if (tvSpec == null) {
        break missingId;
      }

      id = R.id.tvWaitOutNumber;
      TextView tvWaitOutNumber = rootView.findViewById(id);
      if (tvWaitOutNumber == null) {
        break missingId;
      }

      // The LinearLayout cast comes after every lookup, so a missing view is reported before a
      // wrong root type is detected.
      return new OutBoundItemBinding((LinearLayout) rootView, btnConfirm, btnOutBound, ivGoodsCover,
          ivOutBoundLabel, llOrderProgress, llProductCode, rv, tvDeliverNum, tvGoodsCode,
          tvGoodsName, tvNumber, tvSpec, tvWaitOutNumber);
    }
    // For a missing tvSpec, the message ends in id/tvSpec. getResourceName throws
    // Resources.NotFoundException instead if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
