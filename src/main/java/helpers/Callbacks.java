package helpers;

import trimming.StackTraceTrimmer;

/**
 * Multi-purpose callback; kind 7 (the only kind created, as Dispatcher's fallback trimmer) keeps the first and last
 * frames of a trace over 1024 frames, 512 of each.
 */
public final class Callbacks implements StackTraceTrimmer {
    public static final int MAX_FRAMES = 1024;
    public final int kind;

    public Callbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public StackTraceElement[] trimStackTrace(StackTraceElement[] elements) {
        if (elements.length <= MAX_FRAMES) {
            return elements;
        }
        int back = MAX_FRAMES / 2;
        int front = MAX_FRAMES - back;
        StackTraceElement[] trimmed = new StackTraceElement[MAX_FRAMES];
        System.arraycopy(elements, 0, trimmed, 0, front);
        System.arraycopy(elements, elements.length - back, trimmed, front, back);
        return trimmed;
    }
}
