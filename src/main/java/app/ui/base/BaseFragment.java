/*
 * Passes each activity result to this fragment's page delegate, which must be a BaseListPage for
 * the cast to succeed.
 */
package app.ui.base;

import android.content.Intent;

import frame.base.kit.ui.mvp.presenter.FragmentPresenter;
import app.fragment.host.FragmentHost;

public abstract class BaseFragment<T extends FragmentHost> extends FragmentPresenter<T> {

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    ((BaseListPage)delegate).onResult(requestCode, resultCode, data);
  }

}
