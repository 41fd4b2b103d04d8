/*
 * Fragment base that creates its page whenever the view is made and returns the page's container
 * as the fragment view. It forwards resume, stop, view destruction and destroy to the page.
 */
package frame.base.kit.ui.mvp.presenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.fragment.host.FragmentHost;

/**
 * Fragment side of a screen: builds its page by reflection from getDelegateClass, returns the
 * page's container as the fragment view, restores the page from the arguments, then calls
 * dispatchCreate, onDispatchCreate and onReady; dispatchStart runs on each start.
 */
public abstract class FragmentPresenter<T extends FragmentHost> extends Fragment {

  /** The page; delegate, viewDelegate and page are the names screens use for the same object. */
  public T delegate;
  public T viewDelegate;
  public T page;

  public abstract Class<T> getDelegateClass();

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Each new view builds a new page, so a fragment whose view is recreated gets a fresh page in
    // all three fields.
    delegate = viewDelegate = page = PagePresenters.newPage(getDelegateClass());
    delegate.createFragmentView(this, inflater, container, savedInstanceState);
    return delegate.getContainer();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // getArguments may be null when the fragment was added without a bundle.
    delegate.restoreState(getArguments());
    // These hooks run once per view, before the first onStart and therefore before dispatchStart.
    dispatchCreate();
    onDispatchCreate();
    onReady();
  }

  public void dispatchCreate() {
  }

  public void onDispatchCreate() {
  }

  public void onReady() {
  }

  public void dispatchStart() {
  }

  @Override
  public void onStart() {
    super.onStart();
    // Runs on every start, including returns from the back stack or from the background.
    dispatchStart();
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
    // Released together with the view, while the page object stays set until onDestroy.
    delegate.release();
    super.onDestroyView();
  }

  @Override
  public void onDestroy() {
    // Null when onCreateView never ran.
    if (delegate != null) {
      delegate.onDestroy();
    }
    super.onDestroy();
  }
}
