package trimming;

/**
 * Shortens a stack trace for a crash report; a trace short enough comes back unchanged.
 */
public interface StackTraceTrimmer {
    StackTraceElement[] trimStackTrace(StackTraceElement[] elements);
}
