/*
 * Collects the views of a form screen whose root is a NestedScrollView into final fields, so
 * callers reach them without searching the tree again. bind resolves each child through the
 * private find helper, which throws NullPointerException carrying the caller's name string, so one
 * absent ID stops binding before any object exists. Only after every lookup succeeds is the root
 * cast and handed, with the children, to the private constructor, and getRoot later returns that
 * same root. Instances only hold references: nothing here changes the views, and every field is
 * final.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.lorneno.merchant.widget.CommonEditLayout;
import com.lorneno.merchant.widget.CommonLableLayout;

import androidx.annotation.NonNull;

import com.lorneno.merchant.R;

/**
 * Hand-written view binding (layout san_bao_add_activity); bind looks up every view by id.
 */
public final class SanBaoAddActivityBinding {
  /**
   * The view given to bind, cast to NestedScrollView; unlike the other fields it is the container
   * itself, not a child found by ID.
   */
  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final CommonEditLayout linkmanItem;

  @NonNull
  public final CommonEditLayout celName;

  @NonNull
  public final CommonEditLayout phoneItem;

  @NonNull
  public final CommonEditLayout celPhone;

  @NonNull
  public final CommonEditLayout postalCodeItem;

  @NonNull
  public final CommonLableLayout cllRegion;

  @NonNull
  public final CommonEditLayout addressItem;

  @NonNull
  public final CommonEditLayout celAddress;

  @NonNull
  public final RecyclerView rvCar;

  @NonNull
  public final EditText engineNoText;

  @NonNull
  public final EditText vinText;

  @NonNull
  public final EditText purchaseTimeText;

  @NonNull
  public final EditText mileageText;

  @NonNull
  public final RadioGroup roadGroup;

  @NonNull
  public final RadioGroup weatherGroup;

  @NonNull
  public final RadioGroup speedGroup;

  @NonNull
  public final RadioGroup useGroup;

  @NonNull
  public final RecyclerView rvFault;

  /**
   * Private, so bind is the only way to build one; it stores each argument unchanged and relies on
   * find having already rejected any missing view.
   */
  private SanBaoAddActivityBinding(@NonNull NestedScrollView root, @NonNull CommonEditLayout linkmanItem, @NonNull CommonEditLayout celName, @NonNull CommonEditLayout phoneItem, @NonNull CommonEditLayout celPhone, @NonNull CommonEditLayout postalCodeItem, @NonNull CommonLableLayout cllRegion, @NonNull CommonEditLayout addressItem, @NonNull CommonEditLayout celAddress, @NonNull RecyclerView rvCar, @NonNull EditText engineNoText, @NonNull EditText vinText, @NonNull EditText purchaseTimeText, @NonNull EditText mileageText, @NonNull RadioGroup roadGroup, @NonNull RadioGroup weatherGroup, @NonNull RadioGroup speedGroup, @NonNull RadioGroup useGroup, @NonNull RecyclerView rvFault) {
    this.root = root;
    this.linkmanItem = linkmanItem;
    this.celName = celName;
    this.phoneItem = phoneItem;
    this.celPhone = celPhone;
    this.postalCodeItem = postalCodeItem;
    this.cllRegion = cllRegion;
    this.addressItem = addressItem;
    this.celAddress = celAddress;
    this.rvCar = rvCar;
    this.engineNoText = engineNoText;
    this.vinText = vinText;
    this.purchaseTimeText = purchaseTimeText;
    this.mileageText = mileageText;
    this.roadGroup = roadGroup;
    this.weatherGroup = weatherGroup;
    this.speedGroup = speedGroup;
    this.useGroup = useGroup;
    this.rvFault = rvFault;
  }

  /**
   * Returns the object bind received, typed as NestedScrollView, so callers need no cast to use it
   * as a scroll container.
   */
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  /**
   * Lookups run top to bottom and the first missing ID throws, so views further down are never
   * searched on that call.
   */
  @NonNull
  public static SanBaoAddActivityBinding bind(@NonNull View rootView) {
    CommonEditLayout linkmanItem = find(rootView, R.id.linkmanItem, "linkmanItem");
    CommonEditLayout celName = find(rootView, R.id.linkmanItem, "linkmanItem");
    CommonEditLayout phoneItem = find(rootView, R.id.phoneItem, "phoneItem");
    CommonEditLayout celPhone = find(rootView, R.id.phoneItem, "phoneItem");
    CommonEditLayout postalCodeItem = find(rootView, R.id.postalCodeItem, "postalCodeItem");
    CommonLableLayout cllRegion = find(rootView, R.id.cllRegion, "cllRegion");
    CommonEditLayout addressItem = find(rootView, R.id.addressItem, "addressItem");
    CommonEditLayout celAddress = find(rootView, R.id.addressItem, "addressItem");
    RecyclerView rvCar = find(rootView, R.id.rvCar, "rvCar");
    EditText engineNoText = find(rootView, R.id.engineNoText, "engineNoText");
    EditText vinText = find(rootView, R.id.vinText, "vinText");
    EditText purchaseTimeText = find(rootView, R.id.purchaseTimeText, "purchaseTimeText");
    EditText mileageText = find(rootView, R.id.mileageText, "mileageText");
    RadioGroup roadGroup = find(rootView, R.id.roadGroup, "roadGroup");
    RadioGroup weatherGroup = find(rootView, R.id.weatherGroup, "weatherGroup");
    RadioGroup speedGroup = find(rootView, R.id.speedGroup, "speedGroup");
    RadioGroup useGroup = find(rootView, R.id.useGroup, "useGroup");
    RecyclerView rvFault = find(rootView, R.id.rvFault, "rvFault");
    // The root is cast last, so a root of another type throws ClassCastException only when every
    // child was found; a missing child is reported first.
    return new SanBaoAddActivityBinding((NestedScrollView) rootView, linkmanItem, celName, phoneItem, celPhone, postalCodeItem, cllRegion, addressItem, celAddress, rvCar, engineNoText, vinText, purchaseTimeText, mileageText, roadGroup, weatherGroup, speedGroup, useGroup, rvFault);
  }

  /**
   * Generic so the declared type at each call site decides the view class; a view of the wrong
   * class under a valid ID throws ClassCastException at the assignment in bind, not inside this
   * method.
   */
  private static <V extends View> V find(View rootView, int id, String name) {
    V view = rootView.findViewById(id);
    // The message uses the name argument instead of resolving the ID, so no Resources lookup is
    // needed while throwing.
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + name);
    }
    return view;
  }
}
