/*
 * Activity base that builds a page object from a class, shows the page's container as the content
 * view, and forwards the resume, stop and destroy callbacks to the page.
 */
package frame.base.kit.ui.mvp.presenter;

import android.os.Bundle;

import app.fragment.host.FragmentHost;
import app.swipeback.SwipeBackActivity;
import app.swipeback.SwipeBackHelper;

/**
 * Activity side of a screen: builds its page (the delegate) by reflection from getDelegateClass,
 * lets the page inflate its views, hands it the intent, then calls afterCreate and onReady.
 */
public abstract class ActivityPresenter<T extends FragmentHost> extends SwipeBackActivity {

  /** The page; delegate, viewDelegate and page are the names screens use for the same object. */
  public T delegate;
  public T viewDelegate;
  public T page;

  public abstract Class<T> getDelegateClass();

  public SwipeBackHelper getHelper() {
    return swipeHelper;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // All three fields point at one instance. A null class, or a class without a no-argument
    // constructor, throws IllegalStateException here.
    delegate = viewDelegate = page = PagePresenters.newPage(getDelegateClass());
    delegate.createContextView(this, getLayoutInflater(), null, savedInstanceState);
    setContentView(delegate.getContainer());
    delegate.handleIntent(getIntent());
    // afterCreate and then onReady run after handleIntent, so overrides see whatever handleIntent
    // stored on the page.
    afterCreate();
    onReady();
  }

  public void afterCreate() {
  }

  public void onReady() {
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
  public void onDestroy() {
    // The page is released and destroyed before the activity's own onDestroy runs.
    delegate.release();
    delegate.onDestroy();
    super.onDestroy();
  }
}
