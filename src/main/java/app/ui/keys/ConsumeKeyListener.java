package app.ui.keys;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class ConsumeKeyListener implements DialogInterface.OnKeyListener {
    public static final ConsumeKeyListener INSTANCE = new ConsumeKeyListener();

    private ConsumeKeyListener() {
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // The update dialog's key handling is this same consume-all (VersionUpdateDialog sets it
        // inline), so the key, Back included, never reaches the dialog's default handling.
        // Always reports the key event as handled.
        return true;
    }
}
