/*
 * Robolectric tests for the logo library screens, MyCards and MyCardsSlider, run against real
 * pixel data because native graphics mode makes PNG compress and decode work. Before each test,
 * two 20 by 20 PNGs are written into a MYLOGO folder on emulated external storage. Both tests
 * count those two files, so the screens are expected to read this same folder. The first test
 * checks the card list, the tap that opens the slider, and that the list is rebuilt on resume. The
 * second drives the slider's share, rate, more and delete buttons.
 */
package com.belrinia.logomakerfree.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryTest {
    private File folder;

    @Before
    public void saveTwoLogos() throws Exception {
        folder = new File(Environment.getExternalStorageDirectory(), "MYLOGO");
        folder.mkdirs();
        for (String name : new String[]{"a.png", "b.png"}) {
            // The 20 pixel width is what the share test reads back after decoding the shared
            // stream.
            Bitmap logo = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
            try (OutputStream out = new FileOutputStream(new File(folder, name))) {
                logo.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    @Test
    public void libraryListsSavedLogosAndOpensSliderAtTappedOne() {
        // setup() runs create, start and resume, and visible() attaches the window, so the cards
        // are laid out before they are counted and clicked.
        MyCards cards = Robolectric.buildActivity(MyCards.class).setup().visible().get();
        assertEquals(2, cards.cardsLayout.getChildCount());
        // Child 1 is the second card, and the slider intent must carry that same index as
        // EXTRA_ITEM.
        cards.cardsLayout.getChildAt(1).performClick();
        Intent slider = shadowOf(cards).getNextStartedActivity();
        assertEquals(MyCardsSlider.class.getName(), slider.getComponent().getClassName());
        assertEquals(1, slider.getIntExtra("EXTRA_ITEM", -1));

        // A second instance is paused, the folder is emptied, and then the instance is resumed, so
        // the zero count proves that onResume reloads the list rather than keeping the cards built
        // on create.
        ActivityController<MyCards> controller = Robolectric.buildActivity(MyCards.class).setup().visible();
        controller.pause();
        for (File file : folder.listFiles()) {
            file.delete();
        }
        folder.delete();
        controller.resume();
        assertEquals(0, controller.get().cardsLayout.getChildCount());
    }

    @Test
    public void sliderSharesAndDeletesTheShownLogo() throws Exception {
        // Whichever file listFiles puts second is taken as page 1, so this assumes the slider
        // lists the folder in the same order.
        File shown = folder.listFiles()[1];
        // The intent names no component because buildActivity fills it in for MyCardsSlider.
        Intent start = new Intent().putExtra("EXTRA_ITEM", 1);
        MyCardsSlider slider = Robolectric.buildActivity(MyCardsSlider.class, start).setup().visible().get();
        assertEquals(2, slider.pager.getAdapter().getCount());
        assertEquals(1, slider.pager.getCurrentItem());

        slider.share.performClick();
        // The started intent is a chooser, and the actual share intent sits inside it as
        // EXTRA_INTENT.
        Intent share = shadowOf(slider).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // A content URI means the image is served through a provider, so it is read back through
        // the content resolver rather than as a file path.
        assertEquals("content", stream.getScheme());
        try (InputStream in = slider.getContentResolver().openInputStream(stream)) {
            assertEquals(20, BitmapFactory.decodeStream(in).getWidth());
        }
        slider.rate.performClick();
        assertEquals("market", shadowOf(slider).getNextStartedActivity().getData().getScheme());
        slider.more.performClick();
        assertEquals("market", shadowOf(slider).getNextStartedActivity().getData().getScheme());

        // With two pages, one delete removes the shown file and leaves one page open; deleting the
        // last page finishes the activity.
        slider.delete.performClick();
        assertFalse(shown.exists());
        assertEquals("File Deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(1, slider.pager.getAdapter().getCount());
        assertFalse(slider.isFinishing());
        slider.delete.performClick();
        assertTrue(slider.isFinishing());
    }
}
