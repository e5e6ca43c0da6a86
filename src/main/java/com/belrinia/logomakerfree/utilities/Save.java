/*
 * Turns what the sticker view shows into a PNG file on external storage. execute draws the view
 * into a bitmap of the view's own size, makes the MYLOGO folder if needed, and writes a file named
 * from the current time. The user hears of it by a toast only after the write succeeds.
 */
package com.belrinia.logomakerfree.utilities;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.widget.Toast;

import com.xiaopo.flying.sticker.StickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Renders the sticker view, its background and overlay images included, to a new PNG file in the
 * MYLOGO folder on external storage, the folder that the library lists. It runs on the calling
 * thread, since a view is drawn on the main thread.
 */
public class Save {
    private final StickerView stickerView;

    public Save(StickerView stickerView) {
        this.stickerView = stickerView;
    }

    /** Throws when the view has no size yet or the file cannot be written. */
    public void execute() throws IOException {
        // The bitmap has the view's size in pixels, so the saved logo has the same size as it has
        // on screen.
        Bitmap bitmap = Bitmap.createBitmap(stickerView.getWidth(), stickerView.getHeight(),
                Bitmap.Config.ARGB_8888);
        // Drawing the whole view takes in its background and every sticker, in their drawing
        // order.
        stickerView.draw(new Canvas(bitmap));
        File folder = new File(Environment.getExternalStorageDirectory(), "MYLOGO");
        // The result is not checked; if the folder still does not exist, opening the file below
        // throws.
        folder.mkdirs();
        // Named by the time in milliseconds, so each save makes a new file; two saves in the same
        // millisecond would write to the same name.
        File file = new File(folder, "logo_" + System.currentTimeMillis() + ".png");
        // The stream is closed even when compress fails, and an exception skips the toast below.
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Toast.makeText(stickerView.getContext(), "Logo Saved", Toast.LENGTH_SHORT).show();
    }
}
