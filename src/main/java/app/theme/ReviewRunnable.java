package app.theme;

import com.google.android.gms.tasks.TaskCompletionSource;

import app.service.ServiceConnector;

/**
 * A step of an in-app review request. Kind 0: owner is the ReviewClient and arg the request's source; sends the
 * request. Kind 1: owner is the ServiceConnector and arg the kind-0 step; binds the service and then runs it.
 */
public final class ReviewRunnable implements Runnable {
    public final Object owner;
    public final TaskCompletionSource source;
    public final Object arg;
    public final int kind;

    public ReviewRunnable(Object owner, TaskCompletionSource source, Object arg, int kind) {
        this.owner = owner;
        this.source = source;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A step that throws fails the request instead of the connector's thread.
        try {
            switch (kind) {
                case 0:
                    ((ReviewClient) owner).requestReview((TaskCompletionSource) arg);
                    return;
                default:
                    ((ServiceConnector) owner).bind((Runnable) arg);
                    return;
            }
        } catch (RuntimeException e) {
            source.trySetException(e);
        }
    }
}
