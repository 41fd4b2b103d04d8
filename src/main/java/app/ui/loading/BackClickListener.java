/*
 * Click listener that finishes the EmptyStatePage's current activity when clicked.
 * EmptyStatePage.createView attaches it to the back button of each empty view it builds.
 */
package app.ui.loading;

import android.view.View;

public class BackClickListener implements View.OnClickListener {

    public final EmptyStatePage emptyStatePage;

    public BackClickListener(EmptyStatePage emptyStatePage) {
        this.emptyStatePage = emptyStatePage;
    }

    @Override
    public void onClick(View v) {
        emptyStatePage.activity.finish();
    }
}
