/*
 * A holder that cannot be instantiated, whose one nested type adds a fixed PageListener to
 * PagingState; the constructor stores whatever it is given, including null.
 */
package app.list;

import app.paging.PageListener;
import app.paging.PagingState;

/**
 * Paging pieces for list pages.
 */
public final class ListPagingHelper {

  private ListPagingHelper() {
  }

  /**
   * Paging state that also holds the listener PagingController asks for each page.
   */
  public static class ListenerPagingState extends PagingState {

    public final PageListener listener;

    public ListenerPagingState(PageListener listener) {
      this.listener = listener;
    }
  }
}
