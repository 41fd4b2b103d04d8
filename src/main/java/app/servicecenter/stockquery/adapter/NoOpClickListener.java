/*
 * Stateless singleton click listener that ignores every click, so the one INSTANCE can be shared
 * by any number of views.
 */
package app.servicecenter.stockquery.adapter;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    private NoOpClickListener() {
    }

    @Override
    public final void onClick(View view) {
        // Swallows the click without doing anything.
    }
}
