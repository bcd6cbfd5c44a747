package app.parallax.render;

/**
 * What a ParallaxRenderer draws into: ParallaxActivity's GLSurfaceView or the surface of
 * FourDWallpaperService's engine. Both render only when dirty, so the renderer asks for each frame.
 */
public interface RenderHost {

    /** Asks the host to draw one more frame. */
    void requestRedraw();
}
