/*
 * Picks a view type for each item and a layout for each view type.
 */
package app.recycler;

public abstract class LayoutSelector<T> {

	public abstract int getItemType(T item, int position);
	
	public abstract int getLayoutRes(int viewType);
}
