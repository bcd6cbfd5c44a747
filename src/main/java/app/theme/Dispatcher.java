/*
 * Packs many unrelated callback roles into one class whose two untyped slots, first and second,
 * hold whatever collaborators each role casts them to. Each constructor fixes kind and fills the
 * slots. The methods several roles share (onComplete, then, zzb, toString) switch on kind, while
 * every other method assumes the slots were filled by its matching constructor. Calling a method
 * on an instance built for a different role fails with a ClassCastException or
 * NullPointerException. The roles cover Glide bitmap encoding, stack-trace trimming, settings
 * preferences, resource string lookup, consent form display, measurement trigger retries,
 * Crashlytics task continuations and a cached Gservices lookup.
 */
package app.theme;

import rpc.MessengerWrapper;
import rpc.RpcClient;
import rpc.RpcExecutors;

import app.parallax.render.Renderer;

import util.GsonProvider;

import stream.ByteSource;
import stream.StreamReader;

import common.ListUtils;

import trimming.StackTraceTrimmer;

import helpers.Callbacks;

import encoding.EncodeOptions;
import encoding.FileEncoder;

import decode.ExceptionHolder;

import app.service.ServiceConnector;

import events.ListenerEntry;
import events.ListenerRegistry;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.SparseArray;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.engine.M_2;
import com.bumptech.glide.load.resource.bitmap.D_2;
import com.bumptech.glide.load.resource.bitmap.u_2;
import com.google.android.gms.common.R;
import com.google.android.gms.internal.consent_sdk.I_2;
import com.google.android.gms.internal.consent_sdk.L_2;
import com.google.android.gms.internal.consent_sdk.V_2;
import com.google.android.gms.internal.consent_sdk.W_2;
import com.google.android.gms.internal.consent_sdk.X_2;
import com.google.android.gms.internal.consent_sdk.q_2;
import com.google.android.gms.internal.consent_sdk.w_2;
import com.google.android.gms.internal.consent_sdk.x_2;
import com.google.android.gms.internal.consent_sdk.z_2;
import com.google.android.gms.internal.measurement.A2_2;
import com.google.android.gms.internal.measurement.B2_2;
import com.google.android.gms.internal.measurement.I2_2;
import com.google.android.gms.internal.measurement.u2_2;
import com.google.android.gms.internal.measurement.x2_2;
import com.google.android.gms.internal.measurement.y2_2;
import com.google.android.gms.internal.measurement.zzhx;
import com.google.android.gms.measurement.internal.F2_2;
import com.google.android.gms.measurement.internal.O2_2;
import com.google.android.gms.measurement.internal.U2;
import com.google.android.gms.measurement.internal.d2_2;
import com.google.android.gms.measurement.internal.g2_2;
import com.google.android.gms.measurement.internal.t3;
import com.google.android.gms.measurement.internal.x3;
import com.google.android.gms.measurement.internal.z2_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.internal.ViewUtils;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;
import com.prisanex.paradise.models.Wallpaper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.ExecutorService;

/**
 * Multi-purpose callback; {@code kind} selects which behaviour the shared methods use.
 */
public final class Dispatcher implements OnCompleteListener, Continuation, StreamReader, StackTraceTrimmer, FileEncoder, u_2, W_2, UserMessagingPlatform.OnConsentFormLoadSuccessListener, OnApplyWindowInsetsListener, SuccessContinuation  {
    /**
     * Fixed at construction. It selects the branch in onComplete, toString, zzb and then(Object),
     * so it must agree with what the constructor put in first and second.
     */
    public final int kind;
    public Object second;
    public Object first;
    /** Kind 1 and other "settings" kinds: the preferences (also read as first) and their editor (second). */
    public Object preferences, prefs, editor;


    public Dispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 0: second is a Handler on the main looper, so anything posted to it runs on the UI
     * thread, and first holds the callback.
     */
    public Dispatcher(ReviewClient callback) {
        this.kind = 0;
        second = new Handler(Looper.getMainLooper());
        first = callback;
    }

    /**
     * When second's ExceptionHolder carries an IOException, a non-null bitmap is passed to pool.b
     * before the exception is thrown. With no stored exception, nothing happens.
     */
    @Override
    public void a(Bitmap data, com.bumptech.glide.load.engine.bitmap_recycle.c_2 pool) {
        try {
            IOException exception = ((ExceptionHolder) second).exception;
            if (exception != null) {
                if (data != null) {
                    pool.b(data);
                }
                throw exception;
            }
        } catch (Throwable th) {
            // rethrow throws the original Throwable unchanged, so the checked IOException escapes
            // unwrapped even though this method declares no checked exceptions.
            throw rethrow(th);
        }
    }

    /**
     * Arrays of 1024 frames or fewer come back as the same array. Larger ones go to the first
     * strategy in first. If that still leaves more than 1024 frames, second's Callbacks trimmer
     * gets the result, so a 2000-frame trace reduced to 1500 is trimmed a second time.
     */
    @Override
    public StackTraceElement[] trimStackTrace(StackTraceElement[] elements) {
        if (elements.length <= 1024) {
            return elements;
        }
        StackTraceTrimmer[] transformers = (StackTraceTrimmer[]) first;
        StackTraceElement[] result = elements;
        for (int i = 0; i < 1; i++) {
            StackTraceTrimmer t = transformers[i];
            if (result.length <= 1024) {
                break;
            }
            result = t.trimStackTrace(elements);
        }
        if (result.length > 1024) {
            Callbacks trimmer = (Callbacks) second;
            result = trimmer.trimStackTrace(result);
        }
        return result;
    }


    @Override
    public void c() {
        // Locks the same object held in first, so the write to e is ordered with any other code
        // synchronizing on it.
        D_2 baos = (D_2) first;
        synchronized (baos) {
            baos.e = baos.c.length;
        }
    }

    /**
     * data.get() must be a BitmapDrawable. Its bitmap is wrapped with the pool from first and
     * handed to second's d, whose boolean is returned.
     */
    @Override
    public boolean encode(Object data, File file, EncodeOptions options) {
        M_2 drawable = (M_2) data;
        com.bumptech.glide.load.resource.bitmap.d bitmapResource = new com.bumptech.glide.load.resource.bitmap.d(
                ((BitmapDrawable) drawable.get()).getBitmap(),
                (com.bumptech.glide.load.engine.bitmap_recycle.c_2) first);
        return ((com.bumptech.glide.load.resource.bitmap.b_2) second).d(bitmapResource, file, options);
    }

    /**
     * second is a one-element int[] cursor shared across calls. With the cursor at 0 and length
     * 16, bytes land at indices 0 to 15 of first's array and the cursor becomes 16. The stream is
     * closed even when read throws, and in that case the cursor is not advanced.
     */
    @Override
    public void readFully(ByteSource stream, int length) throws IOException {
        int[] position = (int[]) second;
        try {
            stream.read((byte[]) first, position[0], length);
            position[0] += length;
        } finally {
            stream.close();
        }
    }

    /**
     * Kind 23 keeps only the source, in second. first stays null.
     */
    public Dispatcher(com.google.android.gms.measurement.internal.t3 source)
    {
        this.kind = 23;
        this.second = source;
    }

    /**
     * Ignores options and always answers TRANSFORMED.
     */
    @Override
    public EncodeStrategy getEncodeStrategy(EncodeOptions options) {
        return EncodeStrategy.TRANSFORMED;
    }

    /**
     * Adds "key=value" to first's list, for example appendPair(3, "size") adds "size=3". A null
     * value becomes "key=null" through String.valueOf.
     */
    public void appendPair(Object value, String key) {
        var string = ListUtils.concat(key, "=", String.valueOf(value));
        ((ArrayList) first).add(string);
    }


    /**
     * Kind 14: second's simple class name titles the toString output, and first starts as an empty
     * list for appendPair.
     */
    public Dispatcher(Object obj) {
        this.kind = 14;
        this.second = obj;
        this.first = new ArrayList();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // A fresh RelativePadding is built from second on every call, so the listener in first can
        // change it without altering the stored starting padding.
        var paddingState = new ViewUtils.RelativePadding((ViewUtils.RelativePadding) second);
        return ((ViewUtils.OnApplyWindowInsetsListener) first).onApplyWindowInsets(v, insets, paddingState);
    }

    /**
     * Reads the JSON stored under the temp key, or an empty string when it is absent. Any
     * exception while parsing is printed and turns into null.
     */
    public Wallpaper getTempFourDWallpaper() {
        try {
            String json = ((SharedPreferences) first).getString("four_d_wallpaper_path_temp", "");
            return GsonProvider.get().fromJson(json, Wallpaper.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Defaults to false when "theme" was never stored.
     */
    public Boolean isDarkTheme() {
        return ((SharedPreferences) first).getBoolean("theme", false);
    }

    public String getPath() {
        return ((SharedPreferences) first).getString("path", "");
    }

    public String getTempPath() {
        return ((SharedPreferences) first).getString("path_temp", "");
    }

    /**
     * Looks the name up as a string resource in the package held in second. getIdentifier returns
     * 0 for an unknown name, which becomes null here instead of a Resources.NotFoundException from
     * getString.
     */
    public String getResourceString(String name) {
        String packageName = (String) second;
        Resources resources = (Resources) first;
        int identifier = resources.getIdentifier(name, "string", packageName);
        if (identifier == 0) {
            return null;
        }
        return resources.getString(identifier);
    }

    /**
     * Defaults to 3 columns when nothing is stored.
     */
    public Integer getWallpaperColumns() {
        return ((SharedPreferences) first).getInt("wallpaper_columns", 3);
    }

    /**
     * Handles a failed trigger registration, with the object to update in second and the trigger
     * in first. If the M0 check is off, it only calls F and logs. Otherwise the throwable is
     * sorted into type 1, 2 or 3, and each type is handled differently.
     */
    public void onRegisterTriggerFailure(Throwable throwable) {
        O2_2 measurement = (O2_2) second;
        measurement.e();
        // Cleared before any branch, so k is false after every path through this method.
        measurement.k = false;
        z2_2 scion = (z2_2) measurement.c;
        if (!scion.i.r(null, com.google.android.gms.measurement.internal.D_2.M0)) {
            measurement.F();
            measurement.zzj().h.a(throwable, "registerTriggerAsync failed with throwable");
            return;
        }
        // 1 = retry with backoff, 2 = retry later, 3 = drop the trigger
        int errorType;
        // Classification happens only when the K0 check passes. Without it, or with a null
        // message, the error is type 2.
        if (scion.i.r(null, com.google.android.gms.measurement.internal.D_2.K0)) {
            String message = throwable.getMessage();
            measurement.o = false;
            if (message != null) {
                // IllegalStateException, a message containing "garbage collected", or a class
                // named ServiceUnavailableException gives type 1. A message that also contains
                // "Background" additionally sets o to true.
                if (throwable instanceof IllegalStateException || message.contains("garbage collected")
                        || throwable.getClass().getSimpleName().equals("ServiceUnavailableException")) {
                    if (message.contains("Background")) {
                        measurement.o = true;
                    }
                    errorType = 1;
                } else if (throwable instanceof SecurityException && !message.endsWith("READ_DEVICE_CONFIG")) {
                    errorType = 3;
                } else {
                    errorType = 2;
                }
            } else {
                errorType = 2;
            }
        } else {
            errorType = 2;
        }
        // Index 0 is type 1 (handled at the end), index 1 is type 2 (backoff), and index 2 is type
        // 3 (the trigger is recorded and not queued again).
        int index = errorType - 1;
        x3 trigger = (x3) first;
        if (index != 0) {
            if (index != 1) {
                if (index == 2) {
                    d2_2 logger = measurement.zzj();
                    g2_2 appId = d2_2.i(scion.j().l());
                    logger.h.b(appId, "registerTriggerAsync failed. Dropping URI. App ID, Throwable", throwable);
                    SparseArray array = measurement.c().o();
                    Long timestamp = trigger.d;
                    // Stores the trigger's d value under key e, so a repeated e overwrites the
                    // earlier entry before the array is written back through c().i.
                    array.put(trigger.e, timestamp);
                    measurement.c().i(array);
                    measurement.l = 1;
                    measurement.F();
                }
                return;
            }
            // Type 2 queues the trigger again in A() before deciding whether to schedule a retry.
            measurement.A().add(trigger);
            // l is the value logged as the delay in seconds. Starting from 1, it doubles after
            // each scheduled retry: 1, 2, 4 ... 32. A failure seen with l at 64 resets it to 1 and
            // schedules nothing.
            if (measurement.l > 32) {
                measurement.l = 1;
                d2_2 logger = measurement.zzj();
                g2_2 appId = d2_2.i(scion.j().l());
                g2_2 error = d2_2.i(throwable.toString());
                logger.k.b(appId, "registerTriggerAsync failed. May try later. App ID, throwable", error);
                return;
            }
            d2_2 logger = measurement.zzj();
            g2_2 appId = d2_2.i(scion.j().l());
            g2_2 delay = d2_2.i(String.valueOf(measurement.l));
            g2_2 error = d2_2.i(throwable.toString());
            logger.k.c(appId, "registerTriggerAsync failed. App ID, delay in seconds, throwable", delay, error);
            int delaySeconds = measurement.l;
            // m is created once and reused for every later retry.
            if (measurement.m == null) {
                measurement.m = new U2(measurement, scion, 0);
            }
            measurement.m.b(delaySeconds * 1000);
            // Doubling happens only after scheduling, so the delay just used was the old value,
            // and 32 × 1000 ms keeps the int product small.
            measurement.l <<= 1;
            return;
        }
        // Type 1 resets l to 1 and queues the trigger, with no scheduled delay.
        d2_2 logger = measurement.zzj();
        g2_2 appId = d2_2.i(scion.j().l());
        g2_2 error = d2_2.i(throwable.toString());
        logger.k.b(appId, "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable", error);
        measurement.l = 1;
        measurement.A().add(trigger);
    }

    /**
     * Kind 15 keeps Resources in first and the Play Services resource package name in second for
     * getResourceString, and rejects a null context. Kind 25 keeps only the context. Every other
     * kind opens the private "settings" preferences and keeps one shared editor.
     */
    public Dispatcher(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 15:
            {
                com.google.android.gms.common.internal.Preconditions.checkNotNull(context);
                final Resources resources = context.getResources();
                first = resources;
                second = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
                break;
            }
            case 25:
            {
                this.first = context;
                this.second = null;
                break;
            }
            default:
            {
                SharedPreferences preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
                this.first = preferences;
                this.second = preferences.edit();
                this.preferences = this.prefs = preferences; this.editor = this.second;
                break;
            }
        }
    }

    /**
     * The slot roles differ by kind. Kind 2 removes the TaskCompletionSource in second from
     * first's pendingTasks while holding binder.lock. Other kinds remove first's
     * TaskCompletionSource from second's b.
     */
    @Override
    public void onComplete(Task task) {
        switch (kind) {
            case 2:
            {
                ServiceConnector binder = (ServiceConnector) first;
                Object obj = second;
                synchronized (binder.lock) {
                    binder.pendingTasks.remove((TaskCompletionSource) obj);
                }
                return;
            }
            default:
            {
                ((com.google.android.gms.common.api.internal.n_2) second).b.remove((TaskCompletionSource) first);
                return;
            }
        }
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm form) {
        // Shows the loaded form on the Activity in first and reports its dismissal to the listener
        // in second.
        form.show((Activity) first, (ConsentForm.OnConsentFormDismissedListener) second);
    }

    public void saveWallpaper(Wallpaper wallpaper) {
        // Writes the non-temp key, not "four_d_wallpaper_path_temp". commit is synchronous, so the
        // value is stored before any renderer refreshes.
        String json = GsonProvider.get().toJson(wallpaper);
        ((SharedPreferences) first).edit().putString("four_d_wallpaper_path", json).commit();
        ListenerRegistry.ensureInstance();
        Vector listeners = ListenerRegistry.getInstance().listeners;
        try {
            if (listeners.size() != 0) {
                // Walks the listeners from last to first and skips entries without a renderer. An
                // exception from any refresh is printed and ends the loop early.
                for (int i = listeners.size() - 1; i >= 0; i--) {
                    Renderer renderer = ((ListenerEntry) listeners.elementAt(i)).renderer;
                    if (renderer != null) {
                        renderer.refresh();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveSortOrder(int sortOrder) {
        // Uses the editor kept in second, so apply also writes any other changes still pending on
        // that shared editor, and it writes them asynchronously.
        SharedPreferences.Editor editor = (SharedPreferences.Editor) second;
        editor.putInt("sort_act", sortOrder);
        editor.apply();
    }

    /**
     * Reached through zzb for kind 16. It takes the Application from first's c, builds the helper
     * from second's zzb(), and checks the supplier with I_2.f before constructing the loader.
     */
    public com.google.common.reflect.D_2 createFormLoader() {
        Application application = (Application) ((X_2) first).c;
        com.google.android.gms.internal.consent_sdk.h h = (com.google.android.gms.internal.consent_sdk.h) ((V_2) second).zzb();
        L_2 supplier = com.google.android.gms.internal.consent_sdk.M_2.b;
        I_2.f(supplier);
        return new com.google.common.reflect.D_2(application, 13, h, supplier);
    }

    @Override
    public Object then(Task task) {
        Bundle result;
        RpcClient client = (RpcClient) first;
        // A failed task, a null result, or a bundle without "google.messenger" returns the
        // original task unchanged. Otherwise the bundle in second is sent through the client in
        // first, chained with SUCCESS_CONTINUATION on RpcExecutors.EXECUTOR.
        return (!task.isSuccessful() || (result = (Bundle) task.getResult()) == null || !result.containsKey("google.messenger")) ? task : client.send((Bundle) second).onSuccessTask(RpcExecutors.EXECUTOR, RpcClient.SUCCESS_CONTINUATION);
    }

    @Override
    public String toString() {
        // Kind 14 renders the class name of second plus the collected pairs. For example, a Foo
        // with pairs "a=1" and "b=2" gives "Foo{a=1, b=2}", and no pairs gives "Foo{}".
        switch (kind) {
            case 14:
                StringBuilder builder = new StringBuilder(100);
                builder.append(second.getClass().getSimpleName());
                builder.append('{');
                ArrayList args = (ArrayList) first;
                int size = args.size();
                for (int i = 0; i < size; i++) {
                    builder.append((String) args.get(i));
                    if (i < size - 1) {
                        builder.append(", ");
                    }
                }
                builder.append('}');
                return builder.toString();
            default:
                return super.toString();
        }
    }

    /**
     * The name goes into second and the options into first. The context argument is not stored.
     */
    public Dispatcher(Object name, int kind, Object options, Object context) {
        this.kind = kind;
        this.second = name;
        this.first = options;
    }

    /**
     * Kind 16 delegates to createFormLoader. Any other kind builds a w_2 from first's zzb()
     * output, the shared handler, and second's request.
     */
    @Override
    public Object zzb() {
        switch (kind) {
            case 16:
                return createFormLoader();
            default:
                x_2 helper = (x_2) ((V_2) first).zzb();
                Handler handler = com.google.android.gms.internal.consent_sdk.M_2.a;
                I_2.f(handler);
                z_2 request = ((q_2) second).i();
                return new w_2(helper, handler, request);
        }
    }

    /**
     * Same slot order as the four-argument Object overload: name into second, options into first.
     * The boolean is not stored.
     */
    public Dispatcher(Object name, int kind, Object options, boolean context) {
        this.kind = kind;
        this.second = name;
        this.first = options;
    }

    /**
     * Note the reversed order: name into first, options into second.
     */
    public Dispatcher(Object name, int kind, Object options) {
        this.kind = kind;
        this.first = name;
        this.second = options;
    }

    /**
     * Kind 3 keeps exactly one transport. A plain IMessenger goes into first and the compat
     * descriptor into second. Any other descriptor throws RemoteException.
     */
    public Dispatcher(IBinder binder) throws RemoteException {
        this.kind = 3;
        String descriptor = binder.getInterfaceDescriptor();
        if (Objects.equals(descriptor, "android.os.IMessenger")) {
            this.first = new Messenger(binder);
            this.second = null;
        } else {
            if (!Objects.equals(descriptor, "com.google.android.gms.iid.IMessengerCompat")) {
                throw new RemoteException();
            }
            this.second = new MessengerWrapper(binder);
            this.first = null;
        }
    }

    /**
     * Kind 7: strategies in first, with a Callbacks(7) fallback in second used by trimStackTrace.
     */
    public Dispatcher(StackTraceTrimmer[] strategies) {
        kind = 7;
        first = strategies;
        second = new Callbacks(7);
    }

    /**
     * The cast to T is erased at runtime, so the throwable is thrown as-is, checked or not. The
     * RuntimeException return type only lets callers write throw rethrow(th); it never returns
     * normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    @Override
    public Task then(Object settings) {
        // Kinds 26 and 27 return a completed null task when settings is null. Any other kind
        // treats settings as a Boolean and returns the task from second's e_3.n.
        switch (this.kind) {
            case 26:
            {
                if ((com.google.firebase.crashlytics.internal.settings.c_2) settings == null) {
                    return Tasks.forResult(null);
                }
                com.google.firebase.crashlytics.internal.common.i_2 holder = (com.google.firebase.crashlytics.internal.common.i_2) second;
                // Completes only when both tasks complete.
                return Tasks.whenAll(com.google.firebase.crashlytics.internal.common.l_2.b(holder.e),
                        holder.e.m.f((ExecutorService) first, null));
            }
            // Unlike kind 26, this branch starts both calls, completes controller.q with
            // trySetResult, and returns an already-finished task without waiting for them.
            case 27:
            {
                if ((com.google.firebase.crashlytics.internal.settings.c_2) settings == null) {
                    return Tasks.forResult(null);
                }
                F2_2 f2 = (F2_2) second;
                com.google.firebase.crashlytics.internal.common.l_2.b((com.google.firebase.crashlytics.internal.common.l_2) ((Dispatcher) f2.b).second);
                Dispatcher dispatcher = (Dispatcher) f2.b;
                ((com.google.firebase.crashlytics.internal.common.l_2) dispatcher.second).m.f((ExecutorService) first, null);
                com.google.firebase.crashlytics.internal.common.l_2 controller = (com.google.firebase.crashlytics.internal.common.l_2) dispatcher.second;
                controller.q.trySetResult(null);
                return Tasks.forResult(null);
            }
            default:
                return ((com.google.firebase.crashlytics.internal.common.l_2) second).e_3.n(new F2_2(this, 3, (Boolean) settings));
        }
    }

    /**
     * Looks up the name in second through a process-wide cache guarded by delegate's lock.
     * delegate.g is a version token. It is replaced whenever the cache is reset, and a value read
     * outside the lock is cached only if the token has not changed.
     */
    public Object getGservicesValue() {
        I2_2 i2 = (I2_2) first;
        String name = (String) second;

        ContentResolver c = i2.a.getContentResolver();
        y2_2 delegate = u2_2.a;

        if (c == null) {
            throw new IllegalStateException("ContentResolver needed with GservicesDelegateSupplier.init()");
        }

        Object startVersion;
        synchronized (delegate) {
            // On first use, creates the cache and token and registers a content observer for
            // x2_2.a and its descendants. Later, if flag a was set, all five maps are cleared, the
            // token is replaced and h is cleared, and a is read and cleared in one step.
            if (delegate.b == null) {
                delegate.a.set(false);
                delegate.b = new HashMap(16, 1.0f);
                delegate.g = new Object();
                c.registerContentObserver(x2_2.a, true,
                        new com.google.android.gms.internal.measurement.z2_2(delegate, 0));
            } else if (delegate.a.getAndSet(false)) {
                delegate.b.clear();
                delegate.c.clear();
                delegate.d.clear();
                delegate.e.clear();
                delegate.f.clear();
                delegate.g = new Object();
                delegate.h = false;
            }
            startVersion = delegate.g;

            // A cached key returns immediately, including a cached null.
            if (delegate.b.containsKey(name)) {
                Object result = (String) delegate.b.get(name);
                return result;
            }

            // For a name under a known prefix, every flag for all prefixes is loaded once, minus
            // keys already in maps c to f, and merged into b. A zzhx failure leaves h false, so
            // the next call retries. Once h is true, an uncached name returns null without a
            // direct lookup.
            for (String prefix : delegate.i) {
                if (name.startsWith(prefix)) {
                    if (!delegate.h) {
                        String[] prefixes = delegate.i;
                        try {
                            A2_2 a2 = new A2_2();
                            HashMap flagsFromPrefixes = B2_2.b(c, prefixes, a2);
                            if (!flagsFromPrefixes.isEmpty()) {
                                Set keySet = flagsFromPrefixes.keySet();
                                keySet.removeAll(delegate.c.keySet());
                                keySet.removeAll(delegate.d.keySet());
                                keySet.removeAll(delegate.e.keySet());
                                keySet.removeAll(delegate.f.keySet());
                            }
                            if (!flagsFromPrefixes.isEmpty()) {
                                if (delegate.b.isEmpty()) {
                                    delegate.b = flagsFromPrefixes;
                                } else {
                                    delegate.b.putAll(flagsFromPrefixes);
                                }
                            }
                            delegate.h = true;
                        } catch (zzhx e) {
                        }
                        if (delegate.b.containsKey(name)) {
                            String cached = (String) delegate.b.get(name);
                            return cached == null ? null : cached;
                        }
                        return null;
                    }
                    return null;
                }
            }
        }

        // No known prefix: the value is read straight from the ContentResolver.
        String lookup;
        // The direct read happens outside the lock. A failure returns null without caching
        // anything.
        try {
            lookup = B2_2.a(c, name);
        } catch (zzhx e) {
            return null;
        }

        if (lookup != null && lookup.equals(null)) {
            lookup = null;
        }

        synchronized (delegate) {
            // If another thread reset the cache while the lookup ran, g no longer matches
            // startVersion, so the possibly stale value is not stored.
            if (startVersion == delegate.g) {
                delegate.b.put(name, lookup);
            }
        }

        return lookup == null ? null : lookup;
    }
}
