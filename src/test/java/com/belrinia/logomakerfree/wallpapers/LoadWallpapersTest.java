/*
 * A Robolectric test of the wallpaper screen. It expects one thumbnail for each entry of
 * StaticValues.wallpapers, and a tap on a thumbnail must show that resource in the preview. The
 * set button must then apply it through WallpaperManager and show a toast.
 */
package com.belrinia.logomakerfree.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.belrinia.logomakerfree.StaticValues;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoadWallpapersTest {
    @Test
    public void thumbnailPreviewsAndSetAppliesIt() {
        LoadWallpapers screen = Robolectric.buildActivity(LoadWallpapers.class).setup().visible().get();
        assertEquals(StaticValues.wallpapers.length, screen.loadingWallpapers.getChildCount());

        screen.loadingWallpapers.getChildAt(2).performClick();
        // The shadow records which resource id a drawable was created from, so this proves that
        // thumbnail 2 loaded the matching entry, not just some image.
        assertEquals(StaticValues.wallpapers[2], shadowOf(screen.wallpaperPreview.getDrawable()).getCreatedFromResId());
        screen.setWallpapers.performClick();

        assertEquals("Wallpaper Applied", ShadowToast.getTextOfLatestToast());
        // The shadow WallpaperManager keeps the bitmap set for each flag, and FLAG_SYSTEM is the
        // home screen one.
        Bitmap applied = shadowOf(WallpaperManager.getInstance(screen)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        Bitmap chosen = BitmapFactory.decodeResource(screen.getResources(), StaticValues.wallpapers[2]);
        // Only the top-left pixel is compared with the decoded resource, so the test passes
        // whenever that one colour matches.
        assertEquals(chosen.getPixel(0, 0), applied.getPixel(0, 0));
    }
}
