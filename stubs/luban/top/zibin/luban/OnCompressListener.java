// Replaces Luban's OnCompressListener (top.zibin:Luban, not served).
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    /** Called on the main thread before compression starts. */
    void onStart();

    /** Called on the main thread with the compressed file. */
    void onSuccess(File file);

    /** Called on the main thread when compression fails. */
    void onError(Throwable e);
}
