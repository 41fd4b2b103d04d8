/*
 * DialogFragment base that creates its page in onCreateView and returns the page's container as
 * the dialog content. It forwards resume, stop, view destruction and destroy to the page.
 * Subclasses override one of the class getters plus any of the hooks that onViewCreated calls.
 */
package frame.base.kit.ui.mvp.presenter;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import app.fragment.host.FragmentHost;

/**
 * Dialog side of a screen: builds its page by reflection from the page class (screens name it
 * under several getters, the first non-null one is used), returns the page's container as the
 * dialog view, restores the page from the arguments, then runs bindEvents and the init hooks.
 */
public abstract class DialogPresenter<T extends FragmentHost> extends DialogFragment {

  /** The page; delegate, presenter, viewDelegate and page are the names screens use for it. */
  public T delegate;
  public T presenter;
  public T viewDelegate;
  public T page;

  /** The shown dialog, set once the view is created. */
  public Dialog dialog;

  public Class<T> getDelegateClass() {
    return null;
  }

  public Class<T> getPresenterClass() {
    return null;
  }

  public Class<T> getBindingClass() {
    return null;
  }

  public Class<T> getPageClass() {
    return null;
  }

  public Class<T> getViewModelClass() {
    return null;
  }

  public Class<T> getViewClass() {
    return null;
  }

  public Class<T> getDialogDelegateClass() {
    return null;
  }

  public Class<T> getContentClass() {
    return null;
  }

  /**
   * Example: a screen that overrides only getPageClass passes the three earlier null checks and
   * gets that class. With none overridden, null reaches newPage, which throws.
   */
  private Class<T> pageClass() {
    Class<T> cls = getDelegateClass();
    if (cls == null) cls = getPresenterClass();
    if (cls == null) cls = getBindingClass();
    if (cls == null) cls = getPageClass();
    if (cls == null) cls = getViewModelClass();
    if (cls == null) cls = getViewClass();
    if (cls == null) cls = getDialogDelegateClass();
    if (cls == null) cls = getContentClass();
    return cls;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Every alias field is set to the same new page.
    delegate = presenter = viewDelegate = page = PagePresenters.newPage(pageClass());
    delegate.createFragmentView(this, inflater, container, savedInstanceState);
    return delegate.getContainer();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Taken after super.onViewCreated, so the hooks called below can use the field.
    dialog = getDialog();
    // The arguments may be null when the dialog was shown without any; restoreState receives them
    // as they are.
    delegate.restoreState(getArguments());
    // Hook order is bindEvents, init, initDialog, initView, initViews, onCreate, onReady, each
    // called once per view creation.
    bindEvents();
    init();
    initDialog();
    initView();
    initViews();
    onCreate();
    onReady();
  }

  public void bindEvents() {
  }

  public void init() {
  }

  public void initDialog() {
  }

  public void initView() {
  }

  public void initViews() {
  }

  /** Hook run after the views are set up (not Fragment.onCreate). */
  public void onCreate() {
  }

  public void onReady() {
  }

  public void dismissDialog() {
    dismiss();
  }

  public void dismissDialog(boolean allowStateLoss, boolean fromOnDismiss) {
    // allowStateLoss chooses dismissAllowingStateLoss, which still works after state has been
    // saved. Plain dismiss throws in that case.
    if (allowStateLoss) {
      dismissAllowingStateLoss();
    } else {
      dismiss();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    delegate.resume();
  }

  @Override
  public void onStop() {
    super.onStop();
    delegate.stop();
  }

  @Override
  public void onDestroyView() {
    // Runs only after onCreateView, so the page exists at this point.
    delegate.release();
    super.onDestroyView();
  }

  @Override
  public void onDestroy() {
    // delegate stays null when no view was ever created, for example if the fragment is destroyed
    // first.
    if (delegate != null) {
      delegate.onDestroy();
    }
    super.onDestroy();
  }
}
