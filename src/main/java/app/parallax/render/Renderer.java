package app.parallax.render;

/**
 * A running 4D wallpaper renderer that is told, through events.ListenerRegistry, when a new 4D
 * wallpaper has been saved (Dispatcher.saveFourDWallpaper).
 */
public interface Renderer {

    /** Reloads the saved 4D wallpaper and draws it. */
    void refresh();
}
