/*
 * Installs itself as the default uncaught-exception handler and chains to whatever handler was
 * found at install time.
 */
package com.merchant.app.util;

import android.app.Application;

import app.util2.Logger;

/**
 * Logs any uncaught exception, then hands it to the handler that was in place before.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler previous;

    private CrashHandler(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    public static void init(Application application) {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // The check keeps a second init from wrapping this handler inside itself, which would log
        // each crash twice.
        if (!(current instanceof CrashHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(current));
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        Logger.logThrowable(e);
        // Null when no default handler existed; in that case the exception is only logged.
        if (previous != null) {
            previous.uncaughtException(thread, e);
        }
    }
}
