// Stand-in for Google UMP's com.google.android.ump.FormError.
package com.google.android.ump;

/**
 * Public fields replace UMP's getters.
 */
public final class FormError {
    public final int errorCode;
    public final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }
}
