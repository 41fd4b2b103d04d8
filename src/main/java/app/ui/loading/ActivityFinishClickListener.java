/*
 * Click listener that finishes the activity held by the given EmptyStatePage. page.activity is
 * read when the click happens, so a later change to that field takes effect.
 */
package app.ui.loading;

import android.view.View;

public class ActivityFinishClickListener implements View.OnClickListener {

    public final EmptyStatePage page;

    public ActivityFinishClickListener(EmptyStatePage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.activity.finish();
    }
}
