package events;

import java.util.Vector;

import app.parallax.render.Renderer;

/**
 * The 4D wallpaper renderers now running (one per FourDWallpaperService engine). Dispatcher walks
 * listeners after saving a new 4D wallpaper so each of them refreshes.
 */
public final class ListenerRegistry {

    private static ListenerRegistry instance;

    /** ListenerEntry items; a Vector, as engines register and leave on their own threads. */
    public final Vector listeners = new Vector();

    private ListenerRegistry() {
    }

    public static synchronized void ensureInstance() {
        if (instance == null) {
            instance = new ListenerRegistry();
        }
    }

    public static synchronized ListenerRegistry getInstance() {
        ensureInstance();
        return instance;
    }

    public static void register(Renderer renderer) {
        getInstance().listeners.add(new ListenerEntry(renderer));
    }

    public static void unregister(Renderer renderer) {
        Vector entries = getInstance().listeners;
        synchronized (entries) {
            for (int i = entries.size() - 1; i >= 0; i--) {
                if (((ListenerEntry) entries.elementAt(i)).renderer == renderer) {
                    entries.removeElementAt(i);
                }
            }
        }
    }
}
