package tasks;

import com.prisanex.paradise.adapters.HomeAdapter;

/**
 * A runnable the app creates with a kind. Kind 24 (the home feed's only one) moves the banner
 * slider of a HomeAdapter on by one banner and schedules itself again.
 */
public final class AdapterCallback implements Runnable {
    public final Object owner;
    public final int kind;

    public AdapterCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            default: {
                HomeAdapter adapter = (HomeAdapter) owner;
                adapter.showNextBanner();
                return;
            }
        }
    }
}
