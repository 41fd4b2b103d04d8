// Stand-in for HMS ScanKit's WriterException (com.huawei.hms:scan; not served).
package com.huawei.hms.hmsscankit;

public class WriterException extends Exception {
    public WriterException(String message) {
        super(message);
    }

    public WriterException(Throwable cause) {
        super(cause);
    }
}
