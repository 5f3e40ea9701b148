package android.app.wallpaper;

/**
 * Host fix, not app code: Robolectric 4.18.1's ShadowWallpaperManager names this API 36 class in a
 * method signature, and SDK 35's android-all lacks it, so WallpaperManager could not load in the
 * host. Nothing creates it.
 */
public final class WallpaperDescription {
}
