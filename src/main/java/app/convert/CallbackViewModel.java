/*
 * View model that keeps an optional subscriber through a weak reference, so the model does not
 * keep it alive.
 */
package app.convert;

import androidx.lifecycle.ViewModel;

import java.lang.ref.WeakReference;

public class CallbackViewModel extends ViewModel {
    public WeakReference<LogicCallback> subscriber;

    public CallbackViewModel() {
        this(null);
    }

    /**
     * Null leaves the reference field null; a non-null value that is not a LogicCallback is
     * rejected.
     */
    public CallbackViewModel(Object subscriber) {
        if (subscriber != null && subscriber instanceof LogicCallback) {
            this.subscriber = new WeakReference<>((LogicCallback) subscriber);
        } else if (subscriber != null) {
            throw new IllegalArgumentException("subscriber must implements LogicCallback interface");
        }
    }
}
