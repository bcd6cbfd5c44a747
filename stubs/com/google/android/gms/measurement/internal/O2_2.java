// Stand-in for the measurement SDK's trigger-URI registration service (shrunk name O2_2): queued triggers are
// registered one at a time with the platform's measurement API; a failure goes to the app's merged callback
// (app.theme.Dispatcher.onRegisterTriggerFailure), which requeues, backs off or drops the trigger.
package com.google.android.gms.measurement.internal;

import android.adservices.measurement.MeasurementManager;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.OutcomeReceiver;

import app.theme.Dispatcher;

import java.util.Comparator;
import java.util.PriorityQueue;
import java.util.Queue;

public final class O2_2 {
    /** The scion. */
    public final z2_2 c;
    /** A registration is in flight. */
    public boolean k;
    /** The last retriable failure mentioned a background restriction. */
    public boolean o;
    /** Next backoff delay, in seconds. */
    public int l = 1;
    /** Backoff retry timer, created on first use. */
    public U2 m;

    private final TriggerStore store;
    private final PriorityQueue<x3> queue = new PriorityQueue<>(Comparator.comparing((x3 trigger) -> trigger.d));

    public O2_2(z2_2 scion) {
        this.c = scion;
        this.store = new TriggerStore(scion.context);
    }

    /** Checks that the caller runs on the measurement worker thread. */
    public void e() {
        if (Looper.myLooper() != c.worker.getLooper()) {
            throw new IllegalStateException("Called outside the measurement worker thread");
        }
    }

    public d2_2 zzj() {
        return c.logger;
    }

    public TriggerStore c() {
        return store;
    }

    /** The triggers waiting for registration, oldest first. */
    public Queue<x3> A() {
        return queue;
    }

    /** Registers the next queued trigger unless one is already in flight or the platform API is missing. */
    public void F() {
        e();
        if (k || queue.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return;
        }
        MeasurementManager manager;
        try {
            manager = MeasurementManager.get(c.context);
        } catch (RuntimeException | LinkageError ex) {
            manager = null;
        }
        if (manager == null) {
            return;
        }
        x3 trigger = queue.poll();
        k = true;
        manager.registerTrigger(Uri.parse(trigger.uri), c.worker::post, new OutcomeReceiver<Object, Exception>() {
            @Override
            public void onResult(Object result) {
                k = false;
                l = 1;
                F();
            }

            @Override
            public void onError(Exception error) {
                new Dispatcher(trigger, 24, O2_2.this).onRegisterTriggerFailure(error);
            }
        });
    }
}
