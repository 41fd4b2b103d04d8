/*
 * Binds a filter-bar layout, giving callers the two price arrows, the type icon, the type label
 * and the type RecyclerView as typed final fields. bind checks ten child IDs in a fixed sequence:
 * frameLayout, the three icons, three LinearLayouts, the RecyclerView and two labels. All must be
 * present, or it throws a NullPointerException carrying the resource name of the first gap. The
 * root passed in must be a LinearLayout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorneno.merchant.R;

public final class GoodsFilterBinding {

    @NonNull
    public final ImageView priceDown;

    @NonNull
    public final ImageView priceUp;

    @NonNull
    public final ImageView typeIcon;

    @NonNull
    public final RecyclerView typeList;

    @NonNull
    public final TextView typeText;

    public GoodsFilterBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameLayout,
                              @NonNull ImageView priceDown, @NonNull ImageView priceUp,
                              @NonNull ImageView typeIcon, @NonNull LinearLayout filterLayout,
                              @NonNull LinearLayout priceLayout, @NonNull LinearLayout typeLayout,
                              @NonNull RecyclerView typeList, @NonNull TextView priceText,
                              @NonNull TextView typeText) {
        this.priceDown = priceDown;
        this.priceUp = priceUp;
        this.typeIcon = typeIcon;
        this.typeList = typeList;
        this.typeText = typeText;
    }

    @NonNull
    public static GoodsFilterBinding bind(@NonNull View rootView) {
        // Updated before every lookup so that, on failure, it holds exactly the ID that returned
        // null. If all ten resolve, it is never read.
        int id;
        id = R.id.frameLayout;
        FrameLayout frameLayout = rootView.findViewById(R.id.frameLayout);
        if (frameLayout != null) {
            id = R.id.ivPriceDown;
            // Assigning the result of findViewById to an ImageView variable casts it. A view with
            // this ID but of some other class throws ClassCastException here instead of reaching
            // the null check.
            ImageView priceDown = rootView.findViewById(R.id.ivPriceDown);
            if (priceDown != null) {
                id = R.id.ivPriceUp;
                ImageView priceUp = rootView.findViewById(R.id.ivPriceUp);
                if (priceUp != null) {
                    id = R.id.ivType;
                    ImageView typeIcon = rootView.findViewById(R.id.ivType);
                    if (typeIcon != null) {
                        id = R.id.llFilter;
                        LinearLayout filterLayout = rootView.findViewById(R.id.llFilter);
                        if (filterLayout != null) {
                            id = R.id.llPrice;
                            LinearLayout priceLayout = rootView.findViewById(R.id.llPrice);
                            if (priceLayout != null) {
                                id = R.id.llType;
                                LinearLayout typeLayout = rootView.findViewById(R.id.llType);
                                if (typeLayout != null) {
                                    id = R.id.rvType;
                                    RecyclerView typeList = rootView.findViewById(R.id.rvType);
                                    if (typeList != null) {
                                        id = R.id.tvPrice;
                                        TextView priceText = rootView.findViewById(R.id.tvPrice);
                                        if (priceText != null) {
                                            id = R.id.tvType;
                                            TextView typeText = rootView.findViewById(R.id.tvType);
                                            if (typeText != null) {
                                                // Checked last: the cast to LinearLayout throws
                                                // ClassCastException when the root is another
                                                // ViewGroup type, even though every child was found.
                                                return new GoodsFilterBinding((LinearLayout) rootView, frameLayout,
                                                        priceDown, priceUp, typeIcon, filterLayout, priceLayout,
                                                        typeLayout, typeList, priceText, typeText);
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
        // Converts the numeric ID into its full resource name in package:type/entry form for the
        // message. getResourceName itself throws Resources.NotFoundException if the ID has no
        // entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
