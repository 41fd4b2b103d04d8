/*
 * Wraps the views of a goods item in typed final fields. bind looks up every required child under
 * the root in a fixed order. It stops at the first lookup that returns null and throws a
 * NullPointerException naming that ID. When all of them are found, it builds the binding through
 * the constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorneno.merchant.R;

import library.common.framework.ui.widget.RoundImageView;

public final class GoodsItemBinding {
  /**
   * 商品封面
   */
  public final @NonNull RoundImageView goodsCover;

  /**
   * 类型图标
   */
  public final @NonNull ImageView typeIcon;

  /**
   * 商品名
   */
  public final @NonNull TextView goodsName;

  /**
   * 浏览数
   */
  public final @NonNull TextView seeCount;

  /**
   * 分享数
   */
  public final @NonNull TextView shareCount;

  /**
   * 时间
   */
  public final @NonNull TextView time;

  public GoodsItemBinding(@NonNull ConstraintLayout rootView, @NonNull RoundImageView goodsCover,
      @NonNull ImageView typeIcon, @NonNull RelativeLayout coverLayout,
      @NonNull TextView goodsName, @NonNull TextView seeCount, @NonNull TextView shareCount,
      @NonNull TextView time) {
    this.goodsCover = goodsCover;
    this.typeIcon = typeIcon;
    this.goodsName = goodsName;
    this.seeCount = seeCount;
    this.shareCount = shareCount;
    this.time = time;
  }

  /**
   * Requires a ConstraintLayout root, since the result is created by casting rootView. A view of
   * the wrong class at an ID fails with ClassCastException at its assignment, because the generic
   * result of findViewById is cast to the declared type.
   */
  public static @NonNull GoodsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivGoodsCover;
      RoundImageView goodsCover = rootView.findViewById(id);
      if (goodsCover == null) {
        break missingId;
      }

      id = R.id.ivType;
      ImageView typeIcon = rootView.findViewById(id);
      if (typeIcon == null) {
        break missingId;
      }

      // The cover container is checked like the rest, so its absence also makes bind throw.
      id = R.id.rlCover;
      RelativeLayout coverLayout = rootView.findViewById(id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView goodsName = rootView.findViewById(id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.tvSeeCount;
      TextView seeCount = rootView.findViewById(id);
      if (seeCount == null) {
        break missingId;
      }

      id = R.id.tvShareCount;
      TextView shareCount = rootView.findViewById(id);
      if (shareCount == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      return new GoodsItemBinding((ConstraintLayout) rootView, goodsCover, typeIcon, coverLayout,
          goodsName, seeCount, shareCount, time);
    }
    // id still holds the value from the failed step; if tvSeeCount were missing, the message would
    // name that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
