/*
 * A list page whose createTitleBar returns null instead of inflating a bar.
 */
package app.ui.base;

import android.view.View;
import android.view.ViewGroup;

public abstract class BaseSimplePage extends BaseListPage {

  @Override
  public View createTitleBar(ViewGroup parent) {
    return null;
  }

}
