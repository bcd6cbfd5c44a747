// Stand-in for the measurement SDK's delayed task (shrunk name U2); kind 0 retries trigger registration.
package com.google.android.gms.measurement.internal;

public final class U2 implements Runnable {
    private final O2_2 measurement;
    private final z2_2 scion;
    private final int kind;

    public U2(O2_2 measurement, z2_2 scion, int kind) {
        this.measurement = measurement;
        this.scion = scion;
        this.kind = kind;
    }

    /** Runs this task on the scion's worker after the delay, replacing a run still pending. */
    public void b(long delayMillis) {
        scion.worker.removeCallbacks(this);
        scion.worker.postDelayed(this, delayMillis);
    }

    @Override
    public void run() {
        // Kind 0 (the only kind created): register the next queued trigger.
        measurement.F();
    }
}
