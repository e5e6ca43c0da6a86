/*
 * Drives the logo editor screen through its tabs, tiles, seekbar, dialogs and pickers under
 * Robolectric, and checks the results on the sticker view, its background and its overlay. Each
 * test starts a new, visible editor in setUp; the helpers tap names and tiles by index in the
 * layouts that the editor fills, add a text or image sticker, and tell whether a sticker paints a
 * given colour. Most checks trace a drawable back to the resource id it was made from and compare
 * that with StaticValues, so the tables and the editor's branches must stay in the same order.
 */
package com.belrinia.logomakerfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.EditText;

import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.Sticker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Native graphics make bitmaps hold real pixels, which draws and the pixel checks below need.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreateLogoTest {
    private CreateLogo logo;
    private int[] allcolors;

    @Before
    public void setUp() {
        // setup runs the lifecycle through resume, and visible attaches the window, so views get a
        // size before any bitmap is made from them.
        logo = Robolectric.buildActivity(CreateLogo.class).setup().visible().get();
        // The swatch colours, in the order the colour tiles are listed.
        allcolors = logo.getResources().getIntArray(R.array.allcolors);
    }

    /**
     * A name at index 3, for example, is child 6 of the name layout.
     */
    private void tapName(int index) {
        // Each name is followed by a divider.
        logo.logoItemsNameLayout.getChildAt(2 * index).performClick();
    }

    /**
     * The tile itself is a group and the clickable view is its first child.
     */
    private void tapTile(int index) {
        ((ViewGroup) logo.logoitemslayout.getChildAt(index)).getChildAt(0).performClick();
    }

    /**
     * Robolectric records the resource id a drawable was loaded from, so a test can compare it
     * with an entry of StaticValues.
     */
    private static int createdFrom(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    /**
     * Opens the text tab, taps "Add Text", types into the dialog and confirms; the cast fails when
     * the current sticker is not text.
     */
    private MyTextSticker addText(String text) {
        logo.findViewById(R.id.tab_text).performClick();
        tapName(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.textarea)).setText(text);
        dialog.findViewById(R.id.add).performClick();
        return (MyTextSticker) logo.stickerView.getCurrentSticker();
    }

    /**
     * Adds the first tile of the first sticker category, so the sticker's drawable is
     * StaticValues.animals[0].
     */
    private DrawableSticker addSticker() {
        logo.findViewById(R.id.tab_sticker).performClick();
        tapName(0);
        tapTile(0);
        return (DrawableSticker) logo.stickerView.getCurrentSticker();
    }

    /**
     * Draws only this sticker onto a bitmap the size of the view and returns true at the first
     * pixel that matches exactly; edge pixels are blended, so a true result needs at least one
     * pixel fully covered in that colour.
     */
    private boolean draws(Sticker sticker, int color) {
        Bitmap bitmap = Bitmap.createBitmap(logo.stickerView.getWidth(), logo.stickerView.getHeight(),
                Bitmap.Config.ARGB_8888);
        sticker.draw(new Canvas(bitmap));
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) == color) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void backgroundTabColoursCanvasAndReplacesImages() {
        // The background tab is open from the start; each name adds itself and a divider, hence
        // twice the count.
        assertEquals(2 * StaticValues.backgroundNames.length, logo.logoItemsNameLayout.getChildCount());
        tapName(0);
        assertEquals(allcolors.length, logo.logoitemslayout.getChildCount());
        tapTile(3);
        // A swatch makes the view's background a plain colour drawable.
        assertEquals(allcolors[3], ((ColorDrawable) logo.stickerView.getBackground()).getColor());

        tapName(1);
        tapTile(1);
        // Gradient and New Year tiles go to the background image view, not to the view's own
        // background.
        assertEquals(StaticValues.gradient[1], createdFrom(logo.imageloader.getDrawable()));
        tapName(3);
        tapTile(0);
        assertEquals(StaticValues.newYear[0], createdFrom(logo.imageloader.getDrawable()));

        tapName(4);
        tapTile(1);
        // Effects tiles go to their own overlay view, which starts at alpha 100.
        assertEquals(StaticValues.effects[1], createdFrom(logo.effects.getDrawable()));
        assertEquals(100, logo.effects.getDrawable().getAlpha());
    }

    @Test
    public void seekbarSetsOpacityOfSelectionElseBackgroundOrOverlay() {
        // With no sticker and no overlay picked yet, the seekbar sets the background image's
        // alpha.
        logo.mainseek.setProgress(80);
        assertEquals(80, logo.imageloader.getDrawable().getAlpha());

        tapName(4);
        tapTile(0);
        // After an effects tile, the seekbar moves to the overlay and leaves the background at 80.
        logo.mainseek.setProgress(30);
        assertEquals(30, logo.effects.getDrawable().getAlpha());
        assertEquals(80, logo.imageloader.getDrawable().getAlpha());

        DrawableSticker sticker = addSticker();
        // Once a sticker is selected it takes the seekbar, leaving the overlay at 30.
        logo.mainseek.setProgress(50);
        assertEquals(50, sticker.getDrawable().getAlpha());
        assertEquals(30, logo.effects.getDrawable().getAlpha());
    }

    @Test
    public void stickerAndShapeTilesAddTheirDrawables() {
        logo.findViewById(R.id.tab_sticker).performClick();
        assertEquals(2 * StaticValues.logoitemsNames.length, logo.logoItemsNameLayout.getChildCount());
        // Index 5 is "Car", so the sticker list shows car tiles and tile 1 is car[1].
        tapName(5);
        assertEquals(StaticValues.car.length, logo.logoitemslayout.getChildCount());
        tapTile(1);
        assertEquals(StaticValues.car[1], createdFrom(((DrawableSticker) logo.stickerView.getCurrentSticker()).getDrawable()));

        logo.findViewById(R.id.tab_shape).performClick();
        assertEquals(2 * StaticValues.shapesNames.length, logo.logoItemsNameLayout.getChildCount());
        // Index 1 is "Rectangular", whose tiles come from the rectengular array.
        tapName(1);
        tapTile(0);
        assertEquals(StaticValues.rectengular[0], createdFrom(((DrawableSticker) logo.stickerView.getCurrentSticker()).getDrawable()));
    }

    @Test
    public void addTextAddsTextStickerAndEmptyInputSaysNoInput() {
        MyTextSticker text = addText("Logo");
        assertNotNull(text);
        // New text is drawn in black.
        assertTrue(draws(text, Color.BLACK));
        // After a text is added, the tile area shows the colour swatches.
        assertEquals(allcolors.length, logo.logoitemslayout.getChildCount());

        tapName(0);
        // Confirming the dialog with no text only shows a toast and keeps the current sticker.
        ShadowDialog.getLatestDialog().findViewById(R.id.add).performClick();
        assertEquals("No Input", ShadowToast.getTextOfLatestToast());
        assertEquals(text, logo.stickerView.getCurrentSticker());
    }

    @Test
    public void swatchesRecolourTextTintStickerOrSayNoItem() {
        logo.loadColor.performClick();
        tapTile(0);
        // A swatch with nothing selected has nothing to recolour and only shows a toast.
        assertEquals("No item found", ShadowToast.getTextOfLatestToast());

        MyTextSticker text = addText("Logo");
        tapTile(3);
        // A swatch recolours the selected text; for an image sticker it sets a colour filter
        // instead.
        assertTrue(draws(text, allcolors[3]));

        DrawableSticker sticker = addSticker();
        logo.loadColor.performClick();
        tapTile(6);
        assertNotNull(sticker.getDrawable().getColorFilter());
        assertTrue(draws(sticker, allcolors[6]));
    }

    @Test
    public void fontsAndFillsApplyToTextOnly() {
        MyTextSticker text = addText("Logo");
        int width = text.getWidth();
        tapName(1);
        tapTile(0);
        // A font tile changes the text's width, so the editor resizes the text after setting the
        // typeface.
        assertNotEquals(width, text.getWidth());
        tapName(3);
        tapTile(0);
        Bitmap texture = BitmapFactory.decodeResource(logo.getResources(), StaticValues.texture[0]);
        // The texture's corner colour appears in the letters, so the texture has become the text's
        // fill.
        assertTrue(draws(text, texture.getPixel(0, 0)));

        // With an image sticker selected, the font and gradient tools refuse with a toast each;
        // the two texts are checked as they stand.
        addSticker();
        logo.findViewById(R.id.tab_text).performClick();
        tapName(1);
        tapTile(0);
        assertEquals("Can't apply on image", ShadowToast.getTextOfLatestToast());
        tapName(2);
        tapTile(0);
        assertEquals("Cant Aplly on Image", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shadowSpacingAndStrokeDriveTheSeekbar() {
        MyTextSticker text = addText("Logo");
        tapName(4);
        // Shadow sets choice 1, a maximum of 15 and a starting progress of 2.
        assertEquals(1, logo.seekchoice);
        assertEquals(15, logo.mainseek.getMax());
        assertEquals(2, logo.mainseek.getProgress());
        tapName(5);
        assertEquals(2, logo.seekchoice);

        tapName(6);
        assertEquals(3, logo.seekchoice);
        // Spacing sets choice 3 with a maximum of 5; progress 3 widens the text, since spacing
        // grows the measured width.
        assertEquals(5, logo.mainseek.getMax());
        int width = text.getWidth();
        logo.mainseek.setProgress(3);
        assertTrue(text.getWidth() > width);

        width = text.getWidth();
        tapName(7);
        assertEquals(4, logo.seekchoice);
        assertEquals(10, logo.mainseek.getMax());
        // Opening the stroke tool gives a stroke of 2, which resizeText pads on both sides: width
        // + 4; progress 5 then gives width + 10.
        assertEquals(width + 2 * 2, text.getWidth());
        logo.mainseek.setProgress(5);
        assertEquals(width + 2 * 5, text.getWidth());
        // The stroke is drawn in the colour kept in StaticValues.strokeColor.
        assertTrue(draws(text, StaticValues.strokeColor));
    }

    @Test
    public void colourButtonLockToggleAndPickers() throws Exception {
        logo.loadColor.performClick();
        assertEquals(allcolors.length, logo.logoitemslayout.getChildCount());
        // Tapping the effects overlay toggles the view's lock each time.
        logo.effects.performClick();
        assertTrue(logo.stickerView.isLocked());
        logo.effects.performClick();
        assertFalse(logo.stickerView.isLocked());

        // A 40 by 30 image is saved as temp_file.jpeg on external storage; a width of 40 after the
        // pick shows the editor read this file.
        Bitmap picked = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picked.eraseColor(Color.MAGENTA);
        try (OutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "temp_file.jpeg"))) {
            picked.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShadowActivity shadow = shadowOf(logo);
        logo.galleryUpload.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.backselect).performClick();
        ShadowActivity.IntentForResult background = shadow.getNextStartedActivityForResult();
        // The background picker uses request code 100 and ACTION_PICK.
        assertEquals(100, background.requestCode);
        assertEquals(Intent.ACTION_PICK, background.intent.getAction());
        // RESULT_OK with an empty intent, so there is no address and the editor must read the temp
        // file.
        shadow.receiveResult(background.intent, Activity.RESULT_OK, new Intent());
        Drawable picked40 = logo.stickerView.getBackground();
        assertEquals(40, ((BitmapDrawable) picked40).getBitmap().getWidth());
        logo.galleryUpload.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.backselect).performClick();
        // A cancelled pick leaves the very same background drawable in place.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertSame(picked40, logo.stickerView.getBackground());

        // A picker that returns the image's address instead of writing the temp file.
        File other = new File(logo.getCacheDir(), "picked.png");
        // Cyan, unlike the magenta temp file, so the colour shows which file was read.
        picked.eraseColor(Color.CYAN);
        try (OutputStream out = new FileOutputStream(other)) {
            picked.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        logo.galleryUpload.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.logoselect).performClick();
        ShadowActivity.IntentForResult sticker = shadow.getNextStartedActivityForResult();
        // The logo picker uses request code 1001, and its result becomes a new image sticker.
        assertEquals(1001, sticker.requestCode);
        shadow.receiveResult(sticker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(other)));
        Bitmap added = ((BitmapDrawable) ((DrawableSticker) logo.stickerView.getCurrentSticker()).getDrawable()).getBitmap();
        // Cyan at the corner shows the sticker came from the returned address and not from the
        // temp file.
        assertEquals(Color.CYAN, added.getPixel(0, 0));
    }

    @Test
    public void saveTabWritesThePngToMylogo() {
        addSticker();
        logo.findViewById(R.id.tab_save).performClick();
        File[] saved = new File(Environment.getExternalStorageDirectory(), "MYLOGO").listFiles();
        // Exactly one file, which assumes the folder held no logos when the test began.
        assertEquals(1, saved.length);
        Bitmap png = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(logo.stickerView.getWidth(), png.getWidth());
        // The sticker, added in the middle, is drawn over the background image.
        Bitmap sticker = BitmapFactory.decodeResource(logo.getResources(), StaticValues.animals[0]);
        // The sticker is added at the centre, so the centre pixel of the PNG matches the centre of
        // the sticker's own image.
        assertEquals(sticker.getPixel(sticker.getWidth() / 2, sticker.getHeight() / 2),
                png.getPixel(png.getWidth() / 2, png.getHeight() / 2));
        // Saving leaves the view locked.
        assertTrue(logo.stickerView.isLocked());
    }

    @Test
    public void backAsksWhetherSavedFirst() {
        // Back does not close at once; it asks first in an alert dialog.
        logo.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Have you Save ?", shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs the work posted by the button click before the finishing
        // check.
        ShadowLooper.idleMainLooper();
        assertFalse(logo.isFinishing());

        logo.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The positive answer closes the editor; the negative one only dismissed the dialog.
        assertTrue(logo.isFinishing());
    }
}
