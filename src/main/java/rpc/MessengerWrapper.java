package rpc;

import android.os.IBinder;

/**
 * The compat form of a Messenger, for a Play services binder that speaks IMessengerCompat instead of
 * android.os.IMessenger.
 */
public final class MessengerWrapper {
    public final IBinder binder;

    public MessengerWrapper(IBinder binder) {
        this.binder = binder;
    }
}
