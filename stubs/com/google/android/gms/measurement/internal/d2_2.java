// Stand-in for the measurement SDK's logger (shrunk name d2_2): h = error level, k = warning level.
package com.google.android.gms.measurement.internal;

import android.util.Log;

public final class d2_2 {
    public final Level h = new Level(Log.ERROR);
    public final Level k = new Level(Log.WARN);

    /** Wraps a value for a log line. */
    public static g2_2 i(String value) {
        return new g2_2(value);
    }

    public static final class Level {
        private final int priority;

        Level(int priority) {
            this.priority = priority;
        }

        public void a(Object arg, String message) {
            Log.println(priority, "FA", message + ": " + arg);
        }

        public void b(Object arg1, String message, Object arg2) {
            Log.println(priority, "FA", message + ": " + arg1 + ", " + arg2);
        }

        public void c(Object arg1, String message, Object arg2, Object arg3) {
            Log.println(priority, "FA", message + ": " + arg1 + ", " + arg2 + ", " + arg3);
        }
    }
}
