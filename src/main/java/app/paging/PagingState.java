/*
 * Mutable paging position, saved anchor, page size and loading flag; reset restores page 0 and
 * size 10.
 */
package app.paging;

public abstract class PagingState {

	public int position;

	public int anchor;

	public int pageSize;

	public boolean loading;

	public Object lock = new Object();

	public PagingState() {
		reset();
	}

	public final void reset() {
		position = 0;
		anchor = 0;
		pageSize = 10;
		loading = false;
	}
}
