/*
 * Base for classes that build a view to stand in for an existing one. The constructor records the
 * target's slot through a ViewReplacer and keeps its context and inflater for subclasses'
 * createView.
 */
package app.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * View Holder
 */
public abstract class AbstractViewHolder {
    public Context context;
    public LayoutInflater inflater;
    public ViewReplacer viewReplacer;

    public AbstractViewHolder(View view) {
        viewReplacer = new ViewReplacer(view);
        inflater = LayoutInflater.from(view.getContext());
        context = view.getContext();
    }

    public abstract View createView(String placeholderType, int secretStar, String title, int paragraphNum, View.OnClickListener onClickListener);

    public View inflate2(int resId) {
        return inflater.inflate(resId, null);
    }

}
