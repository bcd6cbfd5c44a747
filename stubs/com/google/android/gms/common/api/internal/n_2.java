// Stand-in for Play services' pending-task tracker (shrunk name n_2): b = the task sources not yet finished.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class n_2 {
    public final Set<TaskCompletionSource> b = Collections.synchronizedSet(new HashSet<>());
}
