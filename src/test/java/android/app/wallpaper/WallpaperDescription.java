// Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class in a method signature, so
// WallpaperManager fails to load on SDK 35 without it; an empty class on the test class path is enough.
package android.app.wallpaper;

/**
 * Holds no members, since only its name has to resolve while the shadow loads.
 */
public final class WallpaperDescription {
}
