package com.belrinia.logomakerfree.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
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
            Bitmap logo = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
            try (OutputStream out = new FileOutputStream(new File(folder, name))) {
                logo.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    @Test
    public void libraryListsSavedLogosAndOpensSliderAtTappedOne() {
        MyCards cards = Robolectric.buildActivity(MyCards.class).setup().visible().get();
        assertEquals(2, cards.cardsLayout.getChildCount());
        cards.cardsLayout.getChildAt(1).performClick();
        Intent slider = shadowOf(cards).getNextStartedActivity();
        assertEquals(MyCardsSlider.class.getName(), slider.getComponent().getClassName());
        assertEquals(1, slider.getIntExtra("EXTRA_ITEM", -1));

        for (File file : folder.listFiles()) {
            file.delete();
        }
        folder.delete();
        cards = Robolectric.buildActivity(MyCards.class).setup().visible().get();
        assertEquals(0, cards.cardsLayout.getChildCount());
    }

    @Test
    public void sliderSharesAndDeletesTheShownLogo() {
        File shown = folder.listFiles()[1];
        Intent start = new Intent().putExtra("EXTRA_ITEM", 1);
        MyCardsSlider slider = Robolectric.buildActivity(MyCardsSlider.class, start).setup().visible().get();
        assertEquals(2, slider.pager.getAdapter().getCount());
        assertEquals(1, slider.pager.getCurrentItem());

        slider.share.performClick();
        Intent share = shadowOf(slider).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.parse(shown.getPath()), share.getParcelableExtra(Intent.EXTRA_STREAM));
        slider.rate.performClick();
        assertEquals("market", shadowOf(slider).getNextStartedActivity().getData().getScheme());
        slider.more.performClick();
        assertEquals("market", shadowOf(slider).getNextStartedActivity().getData().getScheme());

        slider.delete.performClick();
        assertFalse(shown.exists());
        assertEquals("File Deleted", ShadowToast.getTextOfLatestToast());
    }
}
