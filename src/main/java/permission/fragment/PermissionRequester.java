/*
 * Calls onGranted at once when every permission is already held; otherwise it files the callback
 * under a new request code in a static map and asks the system through ActivityCompat. The static
 * onRequestPermissionsResult takes the callback back out by that code and calls onGranted only if
 * every result is granted, else onDenied. onActivityResult drops a waiting callback without
 * calling it. The map and counter are static, so all instances share one code sequence, and
 * callbacks fire only when the host routes results here.
 */
package permission.fragment;

import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Asks for runtime permissions for an activity or fragment and reports to a callback. The
 * activity (app.ui.base.BaseActivity) hands its permission results to onRequestPermissionsResult.
 */
public class PermissionRequester {

  public interface PermissionCallback {
    void onGranted();

    void onDenied();
  }

  /**
   * Keyed by request code; an entry is removed before its callback runs, so each callback fires at
   * most once.
   */
  private static final SparseArray<PermissionCallback> PENDING = new SparseArray<>();
  private static int nextRequestCode = 0x4A00;

  private final FragmentActivity activity;

  public PermissionRequester(FragmentActivity activity) {
    this.activity = activity;
  }

  public PermissionRequester(Fragment fragment) {
    this(fragment.requireActivity());
  }

  /** title names the permission group for the user; the system dialog shows the request. */
  public void requestPermissions(String title, String[] permissions, PermissionCallback callback) {
    // An empty permissions array leaves this true, so the callback is granted with no prompt.
    boolean granted = true;
    for (String permission : permissions) {
      if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
        granted = false;
        break;
      }
    }
    if (granted) {
      callback.onGranted();
      return;
    }
    // Masked to 16 bits, so codes run 0x4A00, 0x4A01 and so on, wrapping to 0 after 0xFFFF.
    int requestCode = nextRequestCode++ & 0xFFFF;
    PENDING.put(requestCode, callback);
    ActivityCompat.requestPermissions(activity, permissions, requestCode);
  }

  public void request(String title, String[] permissions, PermissionCallback callback) {
    requestPermissions(title, permissions, callback);
  }

  /** An activity result ends any request still waiting under the same code. */
  public static void onActivityResult(int requestCode) {
    PENDING.remove(requestCode);
  }

  public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    PermissionCallback callback = PENDING.get(requestCode);
    if (callback == null) {
      return;
    }
    PENDING.remove(requestCode);
    // An empty result array, as when the request is interrupted, counts as denied.
    boolean granted = grantResults.length > 0;
    for (int result : grantResults) {
      if (result != PackageManager.PERMISSION_GRANTED) {
        granted = false;
        break;
      }
    }
    if (granted) {
      callback.onGranted();
    } else {
      callback.onDenied();
    }
  }
}
