/*
 * Binds a search screen. bind looks up fifteen child views by id in a fixed order, from the search
 * input to the R.id.v_title layout, and when every one is found passes them with the root
 * LinearLayout to the constructor. The constructor keeps seven of them as public final fields: the
 * input and the clear-search image, the category radio group, the type list and three title or
 * search views. A missing view ends the chain at the first null and surfaces as a
 * NullPointerException naming that resource.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorneno.merchant.R;

public final class SearchBinding {
  public final EditText searchEditText;

  public final RadioGroup categoryRadioGroup;

  public final RecyclerView typeRecyclerView;

  public final TextView searchTextView;

  public final TextView titleTextView;

  /**
   * Looked up under R.id.vClearSearch and must be an ImageView there.
   */
  public final ImageView clearSearchImageView;

  /**
   * Looked up under R.id.v_title, the last id in the chain.
   */
  public final LinearLayout titleLayout;

  /**
   * Arguments arrive in lookup order and are stored without null checks; bind guarantees that they
   * are non-null.
   */
  public SearchBinding(LinearLayout rootView, EditText searchEditText, FrameLayout frameLayout,
      ImageView scanImageView, RadioButton carRadioButton, RadioButton equipmentRadioButton,
      RadioButton partsRadioButton, RadioGroup categoryRadioGroup, RecyclerView typeRecyclerView,
      TextView searchTextView, TextView titleTextView, View backView,
      ImageView clearSearchImageView, LinearLayout leftLayout, LinearLayout searchGoodsLayout,
      LinearLayout titleLayout) {
    this.searchEditText = searchEditText;
    this.categoryRadioGroup = categoryRadioGroup;
    this.typeRecyclerView = typeRecyclerView;
    this.searchTextView = searchTextView;
    this.titleTextView = titleTextView;
    this.clearSearchImageView = clearSearchImageView;
    this.titleLayout = titleLayout;
  }

  public static SearchBinding bind(View rootView) {
    int id;
    // id is set before each findViewById so the throw below can name the failed lookup. Only the
    // first gap is reported: a layout lacking both rbParts and vBack yields a message for rbParts,
    // because the chain stops before vBack is searched.
    missingId: {
      id = R.id.etSearch;
      EditText searchEditText = rootView.findViewById(R.id.etSearch);
      if (searchEditText != null) {
        id = R.id.frameLayout;
        FrameLayout frameLayout = rootView.findViewById(R.id.frameLayout);
        if (frameLayout != null) {
          id = R.id.ivScan;
          ImageView scanImageView = rootView.findViewById(R.id.ivScan);
          if (scanImageView != null) {
            id = R.id.rbCar;
            RadioButton carRadioButton = rootView.findViewById(R.id.rbCar);
            if (carRadioButton != null) {
              id = R.id.rbEquipment;
              RadioButton equipmentRadioButton = rootView.findViewById(R.id.rbEquipment);
              if (equipmentRadioButton != null) {
                id = R.id.rbParts;
                RadioButton partsRadioButton = rootView.findViewById(R.id.rbParts);
                if (partsRadioButton != null) {
                  id = R.id.rgCategoryType;
                  RadioGroup categoryRadioGroup = rootView.findViewById(R.id.rgCategoryType);
                  if (categoryRadioGroup != null) {
                    id = R.id.rvType;
                    RecyclerView typeRecyclerView = rootView.findViewById(R.id.rvType);
                    if (typeRecyclerView != null) {
                      id = R.id.tvSearch;
                      TextView searchTextView = rootView.findViewById(R.id.tvSearch);
                      if (searchTextView != null) {
                        id = R.id.tv_title;
                        TextView titleTextView = rootView.findViewById(R.id.tv_title);
                        if (titleTextView != null) {
                          id = R.id.vBack;
                          // Typed as a plain View, so any widget under R.id.vBack passes; the
                          // other lookups assign the result to their declared type and throw
                          // ClassCastException on a mismatch.
                          View backView = rootView.findViewById(R.id.vBack);
                          if (backView != null) {
                            id = R.id.vClearSearch;
                            ImageView clearSearchImageView = rootView.findViewById(R.id.vClearSearch);
                            if (clearSearchImageView != null) {
                              id = R.id.v_left;
                              LinearLayout leftLayout = rootView.findViewById(R.id.v_left);
                              if (leftLayout != null) {
                                id = R.id.vSearchGoods;
                                LinearLayout searchGoodsLayout = rootView.findViewById(R.id.vSearchGoods);
                                if (searchGoodsLayout != null) {
                                  id = R.id.v_title;
                                  LinearLayout titleLayout = rootView.findViewById(R.id.v_title);
                                  if (titleLayout != null) {
                                    // Reached only when all fifteen lookups are non-null; the root
                                    // must itself be a LinearLayout for this cast to succeed.
                                    return new SearchBinding((LinearLayout) rootView, searchEditText, frameLayout, scanImageView, carRadioButton, equipmentRadioButton, partsRadioButton, categoryRadioGroup, typeRecyclerView, searchTextView, titleTextView, backView, clearSearchImageView, leftLayout, searchGoodsLayout, titleLayout);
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
      break missingId;
    }
    // Only the break path gets here; getResourceName maps id to its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
