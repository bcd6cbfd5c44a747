package events;

import app.parallax.render.Renderer;

/** One running 4D wallpaper renderer registered with ListenerRegistry. */
public final class ListenerEntry {

    public final Renderer renderer;

    public ListenerEntry(Renderer renderer) {
        this.renderer = renderer;
    }
}
