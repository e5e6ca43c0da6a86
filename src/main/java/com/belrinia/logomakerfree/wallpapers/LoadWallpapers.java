/*
 * Wallpaper picker that shows each drawable in StaticValues.wallpapers as a thumbnail in a strip,
 * previews the one tapped, and sets it as the device wallpaper when the apply button is pressed.
 * loadWallpapersData builds one ImageView per entry, loads its image through Glide, and gives it a
 * listener that stores its index in wallpaperitem. onClick reads that index when applying. Until a
 * thumbnail is tapped, wallpaperitem stays 0, so applying uses the first entry.
 */
package com.belrinia.logomakerfree.wallpapers;

import android.app.WallpaperManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.belrinia.logomakerfree.R;
import com.belrinia.logomakerfree.StaticValues;

import java.io.IOException;

public class LoadWallpapers extends AppCompatActivity implements View.OnClickListener {

    int wallpaperitem;
    LinearLayout loadingWallpapers;
    ImageView setWallpapers,wallpaperPreview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpapers_loading);
        loadingWallpapers = findViewById(R.id.loadingWallpapers);
        setWallpapers = findViewById(R.id.setwallpaper);
        wallpaperPreview = findViewById(R.id.mywallpaper);

        setWallpapers.setOnClickListener(this);
        loadWallpapersData();

    }

    public void loadWallpapersData() {
        // Clearing the strip first means a second call rebuilds it instead of appending duplicate
        // thumbnails.
        loadingWallpapers.removeAllViews();
        for (int i = 0; i < StaticValues.wallpapers.length; i++) {
            ImageView imageView = new ImageView(this);
            // Each thumbnail has a fixed height of 150 pixels, and its width wraps the loaded
            // image.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    150);
            imageView.setLayoutParams(layoutParams);

            Glide.with(this)
                    .asBitmap()
                    .load(StaticValues.wallpapers[i])
                    .into(imageView);

            imageView.setPadding(2, 0, 2, 0);
            // The loop index is copied into a final local so the anonymous listener can capture
            // it. This gives each thumbnail its own index rather than the loop's last value.
            final int finalI = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The preview loads the resource directly rather than through Glide, using the
                    // same index that apply will read.
                    wallpaperPreview.setImageResource(StaticValues.wallpapers[finalI]);
                    wallpaperitem = finalI;
                }
            });
            loadingWallpapers.addView(imageView);
        }
    }

    @Override
    public void onClick(View v) {
        if(v.equals(setWallpapers)){
            try {
                WallpaperManager manager = WallpaperManager.getInstance(this);
                // The cast requires each entry to be a bitmap drawable. An IOException from
                // setBitmap is logged and told in a toast.
                manager.setBitmap(((BitmapDrawable)getResources().getDrawable(StaticValues.wallpapers[wallpaperitem])).getBitmap());
                Toast.makeText(this, "Wallpaper Applied", Toast.LENGTH_LONG).show();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "Wallpaper not Applied", Toast.LENGTH_LONG).show();
            }
        }

    }
}
