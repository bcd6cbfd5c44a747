// Stand-in for the Facebook core SDK's crash shield (CrashShieldHandler): a class whose code threw is blocked from
// then on, and the throwable is logged instead of crashing the app.
package crashguard;

import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class CrashGuard {
    private static final Set<Object> blocked = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    private CrashGuard() {
    }

    public static boolean isBlocked(Object owner) {
        return blocked.contains(owner);
    }

    public static void handleThrowable(Object owner, Throwable throwable) {
        blocked.add(owner);
        Log.w("CrashGuard", "blocked " + owner + " after a failure", throwable);
    }
}
