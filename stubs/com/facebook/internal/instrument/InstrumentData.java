// Stand-in for the Facebook core SDK's com.facebook.internal.instrument.InstrumentData: only its report Type.
package com.facebook.internal.instrument;

public final class InstrumentData {
    private InstrumentData() {
    }

    public enum Type {
        Unknown, Analysis, AnrReport, CrashReport, CrashShield, ThreadCheck;

        /** Prefix of a report file of this type. */
        public String getLogPrefix() {
            switch (this) {
                case Analysis:
                    return "analysis_log_";
                case AnrReport:
                    return "anr_log_";
                case CrashReport:
                    return "crash_log_";
                case CrashShield:
                    return "shield_log_";
                case ThreadCheck:
                    return "thread_check_log_";
                default:
                    return "Unknown";
            }
        }
    }
}
