package app.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Process;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Binds a Play Store service and runs requests against it on its own thread. Requests made before the service is
 * connected wait for it; if it cannot be bound, every pending task fails.
 */
public final class ServiceConnector {
    public final Object lock = new Object();
    /** Sources of the requests not finished yet; guarded by lock. */
    public final Set<TaskCompletionSource> pendingTasks = new HashSet<>();
    /** Requests made so far. */
    public final AtomicInteger connectionCount = new AtomicInteger();
    public final ServiceLogger logger;
    /** The bound service, set on the handler thread once connected. */
    public IBinder service;

    private final Context context;
    private final String name;
    private final Intent intent;
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean binding;
    private Handler handler;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder binder) {
            getHandler().post(() -> {
                logger.info("ServiceConnectionImpl.onServiceConnected(%s)", componentName);
                service = binder;
                for (Runnable request : waiting) {
                    request.run();
                }
                waiting.clear();
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            getHandler().post(() -> {
                logger.info("ServiceConnectionImpl.onServiceDisconnected(%s)", componentName);
                service = null;
                binding = false;
            });
        }
    };

    public ServiceConnector(Context context, ServiceLogger logger, String name, Intent intent) {
        this.context = context;
        this.logger = logger;
        this.name = name;
        this.intent = intent;
    }

    public synchronized Handler getHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread(name, Process.THREAD_PRIORITY_BACKGROUND);
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    /**
     * Runs on the handler thread: runs the request now if connected, otherwise after binding.
     */
    public void bind(Runnable request) {
        if (service != null) {
            request.run();
            return;
        }
        waiting.add(request);
        if (binding) {
            return;
        }
        logger.info("Initiate binding to the service.", new Object[0]);
        binding = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        if (!binding) {
            logger.info("Failed to bind to the service.", new Object[0]);
            waiting.clear();
            synchronized (lock) {
                for (TaskCompletionSource source : new ArrayList<>(pendingTasks)) {
                    source.trySetException(new RemoteException("Failed to bind to the service."));
                }
            }
        }
    }
}
