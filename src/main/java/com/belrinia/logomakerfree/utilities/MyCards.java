/*
 * Lists every saved logo as a thumbnail, one per file of the MYLOGO folder, and opens the slider
 * when one is tapped. The list is rebuilt in onResume rather than onCreate, so files added by
 * saving or removed in the slider show up on each return. Each thumbnail hands the slider only its
 * index in the listing, so the slider must list the folder in the same order for the right file to
 * open.
 */
package com.belrinia.logomakerfree.utilities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.belrinia.logomakerfree.R;
import com.bumptech.glide.Glide;

import java.io.File;

/**
 * The library: a thumbnail for each file of the MYLOGO folder on external storage, in the order
 * MyCardsSlider pages through them. A tap opens the slider at that file.
 */
public class MyCards extends AppCompatActivity {
    /**
     * Vertical container for the thumbnails, filled again on each onResume.
     */
    LinearLayout cardsLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_cards);
        cardsLayout = findViewById(R.id.cardsLayout);
    }

    /** Lists the folder again on each return, so a logo deleted in the slider leaves the library. */
    @Override
    protected void onResume() {
        super.onResume();
        // Cleared first, or each return to the screen would add the whole list once more.
        cardsLayout.removeAllViews();
        // Null when the folder is missing or cannot be read, which the loop guards against.
        File[] file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator +
                "MYLOGO").listFiles();
        // No folder yet means nothing saved yet: the screen stays empty.
        for (int i = 0; file != null && i < file.length; i++) {
            ImageView imageView = new ImageView(this);
            // Full width and 400 pixels tall, so each logo is scaled into a strip of equal height.
            imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 400));
            imageView.setPadding(0, 5, 0, 5);
            // Glide decodes the file away from the main thread and fills the view when it is
            // ready.
            Glide.with(this).load(file[i]).into(imageView);
            // A final copy of the index for the listener; passing the index rather than the file
            // means the slider has to resolve it against its own listing.
            final int item = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent slider = new Intent(MyCards.this, MyCardsSlider.class);
                    slider.putExtra("EXTRA_ITEM", item);
                    startActivity(slider);
                }
            });
            cardsLayout.addView(imageView);
        }
    }
}
