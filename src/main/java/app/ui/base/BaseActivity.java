/*
 * Passes each activity result to this activity's page delegate, to the permission requester and to
 * the delegate of every attached BaseFragment, and passes permission results to the permission
 * requester. The casts require each of these delegates to be a BaseListPage.
 */
package app.ui.base;

import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.Fragment;

import frame.base.kit.ui.mvp.presenter.ActivityPresenter;
import app.fragment.host.FragmentHost;
import permission.fragment.PermissionRequester;

public abstract class BaseActivity<T extends FragmentHost> extends ActivityPresenter<T> {

  @Override
  public void afterCreate() {
    // Logs the concrete subclass name under the "BaseActivity" tag, so each opened screen can be
    // found in logcat.
    Log.d("BaseActivity", this.getClass().getName());
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    ((BaseListPage)delegate).onResult(requestCode, resultCode, data);
    // Only the request code goes to the permission requester; the result code and data do not.
    PermissionRequester.onActivityResult(requestCode);
    // Only fragments held directly by this activity's support fragment manager are reached, and
    // those that are not BaseFragment are skipped.
    for (Fragment fragment: getSupportFragmentManager().getFragments()) {
      if (fragment instanceof BaseFragment)
        ((BaseListPage)((BaseFragment<?>) fragment).delegate).onResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    PermissionRequester.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  @Override
  public void onResume() {
    super.onResume();
  }

}
