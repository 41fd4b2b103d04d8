/*
 * Binds a RelativeLayout whose children include an edit field, a bottom line view, a top
 * RelativeLayout and two text views, and keeps all five plus the root as final fields; bind
 * fetches them in alphabetical order of their IDs and throws on the first one absent.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorneno.merchant.R;

public final class TitleEditBinding {

    public final RelativeLayout root;

    public final EditText etContent;

    public final View lineBottom;

    public final RelativeLayout llTop;

    public final TextView tvRight;

    public final TextView tvTitle;

    public TitleEditBinding(RelativeLayout root, EditText etContent, View lineBottom, RelativeLayout llTop, TextView tvRight, TextView tvTitle) {
        this.root = root;
        this.etContent = etContent;
        this.lineBottom = lineBottom;
        this.llTop = llTop;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }

    public static TitleEditBinding bind(View view) {
        // The IDs use underscore names such as R.id.et_content while the fields use camel case;
        // the exception reports the resource name, so a missing edit field is reported by its
        // et_content entry.
        int i = R.id.et_content;
        EditText etContent = (EditText) view.findViewById(R.id.et_content);
        if (etContent != null) {
            i = R.id.line_bottom;
            // lineBottom is fetched as a plain View with no cast, so any view type carrying this
            // ID is accepted.
            View lineBottom = view.findViewById(R.id.line_bottom);
            if (lineBottom != null) {
                i = R.id.ll_top;
                RelativeLayout llTop = (RelativeLayout) view.findViewById(R.id.ll_top);
                if (llTop != null) {
                    i = R.id.tv_right;
                    TextView tvRight = (TextView) view.findViewById(R.id.tv_right);
                    if (tvRight != null) {
                        i = R.id.tv_title;
                        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
                        if (tvTitle != null) {
                            return new TitleEditBinding((RelativeLayout) view, etContent, lineBottom, llTop, tvRight, tvTitle);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
