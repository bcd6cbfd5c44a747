package app.service;

import android.os.Process;
import android.util.Log;

import java.util.Locale;

/**
 * Logs for a Play service client under the "PlayCore" tag; tag is the prefix naming the process and the service.
 */
public final class ServiceLogger {
    public final String tag;

    public ServiceLogger(String serviceName) {
        this.tag = "UID: [" + Process.myUid() + "]  PID: [" + Process.myPid() + "] " + serviceName + " : ";
    }

    public static String formatMessage(String tag, String format, Object[] args) {
        return tag + (args.length == 0 ? format : String.format(Locale.US, format, args));
    }

    public void info(String format, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", formatMessage(tag, format, args));
        }
    }

    public void error(Throwable error, String format, Object... args) {
        if (Log.isLoggable("PlayCore", Log.ERROR)) {
            Log.e("PlayCore", formatMessage(tag, format, args), error);
        }
    }
}
