package rpc;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

/**
 * Sends a request bundle to Google Play services and yields its reply bundle. The app ships without the Play
 * services transport (no Play services on this host), so every request fails as it does when Play services is
 * missing.
 */
public final class RpcClient {
    /**
     * A reply that still carries "google.messenger" only hands over a messenger, so it counts as no reply (null).
     */
    public static final SuccessContinuation SUCCESS_CONTINUATION = reply -> {
        Bundle bundle = (Bundle) reply;
        return Tasks.forResult(bundle != null && bundle.containsKey("google.messenger") ? null : bundle);
    };

    public final Context context;

    public RpcClient(Context context) {
        this.context = context;
    }

    public Task send(Bundle request) {
        return Tasks.forException(new IOException("MISSING_INSTANCEID_SERVICE"));
    }
}
