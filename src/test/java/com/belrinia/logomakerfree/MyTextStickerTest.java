/*
 * Checks the text sticker alone: how its size follows text, lines, typeface and stroke, and what
 * colours it paints. setUp gives a centred "Logo" in black, already sized. count draws the sticker
 * at an offset inside a larger bitmap and counts pixels of one colour, or all painted pixels when
 * given 0. Several checks depend on the order of calls, since text and stroke changes show only
 * after resizeText.
 */
package com.belrinia.logomakerfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.Layout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyTextStickerTest {
    private MyTextSticker text;

    @Before
    public void setUp() {
        text = new MyTextSticker(RuntimeEnvironment.getApplication());
        text.setText("Logo");
        text.setTextAlign(Layout.Alignment.ALIGN_CENTER);
        // resizeText before drawing, since setText alone leaves the layouts for the empty text.
        text.resizeText();
        text.setTextColor(Color.BLACK);
    }

    /** Pixels of this colour; with 0, the pixels painted in any colour. */
    private int count(int color) {
        // A margin round the sticker, so that a shadow beyond its bounds is seen too.
        Bitmap bitmap = Bitmap.createBitmap(text.getWidth() + 40, text.getHeight() + 40, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The 20-pixel shift matches the 40-pixel margin, half on each side.
        canvas.translate(20, 20);
        text.draw(canvas);
        int found = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                int pixel = bitmap.getPixel(x, y);
                // Zero is transparent black, so no painted pixel can match it; it is used to count
                // any painted pixel instead.
                found += (color == 0 ? pixel != 0 : pixel == color) ? 1 : 0;
            }
        }
        return found;
    }

    @Test
    public void sizeFollowsTextLinesTypefaceAndStroke() {
        int width = text.getWidth(), height = text.getHeight();
        text.setText("Logo Maker");
        text.resizeText();
        // A longer single line is wider and keeps one line's height.
        assertTrue(text.getWidth() > width);
        assertEquals(height, text.getHeight());

        text.setText("Logo\nLogo");
        text.resizeText();
        // Two lines of "Logo" are as wide as one, because the width follows the widest line.
        assertEquals(width, text.getWidth());
        assertTrue(text.getHeight() > height);

        // setTypeface resizes on its own, so no resizeText call is needed here.
        text.setTypeface(Typeface.MONOSPACE);
        assertTrue(text.getWidth() != width);
        text.setTypeface(Typeface.DEFAULT);
        text.setStroke(Color.RED, 3);
        text.resizeText();
        // A stroke of 3 pads 3 pixels on each side, so the width grows by 6.
        assertEquals(width + 6, text.getWidth());
    }

    @Test
    public void drawsFillStrokeShadowAtItsAlpha() {
        assertTrue(count(Color.BLACK) > 0);

        Bitmap fill = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        fill.eraseColor(Color.GREEN);
        text.setShader(new BitmapShader(fill, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        assertTrue(count(Color.GREEN) > 0);
        // The shader replaces the black fill completely, and setTextColor then removes the shader.
        assertEquals(0, count(Color.BLACK));
        text.setTextColor(Color.BLUE);
        assertEquals(0, count(Color.GREEN));

        text.setStroke(Color.RED, 4);
        text.resizeText();
        assertTrue(count(Color.RED) > 0);
        text.setStroke(Color.RED, 0);
        text.resizeText();
        // A stroke width of 0 skips the outline, so nothing is painted red.
        assertEquals(0, count(Color.RED));

        int letters = count(0);
        text.setShadowLayer(2, 6, 6, Color.YELLOW);
        // The offset shadow paints beyond the letters; a radius of 0 takes it away again, back to
        // the same count.
        assertTrue(count(0) > letters);
        text.setShadowLayer(0, 6, 6, Color.YELLOW);
        assertEquals(letters, count(0));

        text.setAlpha(0);
        // Alpha 0 hides fill, stroke and shadow together.
        assertEquals(0, count(0));
    }
}
