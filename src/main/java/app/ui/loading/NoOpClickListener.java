/*
 * Click listener that ignores every click; the EmptyStatePage argument is accepted and discarded.
 */
package app.ui.loading;

import android.view.View;

public class NoOpClickListener implements View.OnClickListener {

    public NoOpClickListener(EmptyStatePage emptyStatePage) {
    }

    @Override
    public void onClick(View v) {
        //donothing
    }
}
