/*
 * Full-screen pager over the image files in the MYLOGO folder on external storage, with a banner
 * ad and buttons to rate this app, share or delete the logo on screen, or open another store
 * listing. onCreate lists the folder into the file array, gives it to SliderPagerAdapter, and
 * opens at the position passed as EXTRA_ITEM. The file array is shared state. Share and delete
 * both index it with the pager's current position, so it must match the adapter's list. Delete
 * keeps the two in step by listing the folder again and installing a new adapter.
 */
package com.belrinia.logomakerfree.utilities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.belrinia.logomakerfree.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;

public class MyCardsSlider extends Activity implements View.OnClickListener {

    ViewPager pager;
    /**
     * Files in the order listFiles returned them, indexed by pager position. listFiles gives null
     * if the folder cannot be listed.
     */
    File file[];
    ImageView rate, getapp, more, share, delete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slider_layout);
        pager = findViewById(R.id.viewPager);

        file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator +
                                "MYLOGO").listFiles();

        pager.setAdapter(new SliderPagerAdapter(MyCardsSlider.this, file));
        // Defaults to the first logo when no position is passed. ViewPager clamps a position past
        // the end to the last page.
        int item = getIntent().getIntExtra("EXTRA_ITEM", 0);
        pager.setCurrentItem(item);
        initializeSharingItems();
        loadAd();
    }

    private void loadAd() {
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    public void initializeSharingItems() {
        rate = findViewById(R.id.rateapp);
        share = findViewById(R.id.sharelogo);
        delete = findViewById(R.id.deletelogo);
        more = findViewById(R.id.moreapps);

        rate.setOnClickListener(this);
        share.setOnClickListener(this);
        delete.setOnClickListener(this);
        more.setOnClickListener(this);
    }

    public void shareItems() {
        // The current page picks the file, which is only correct while the array and the adapter
        // hold the same list.
        int item = pager.getCurrentItem();
        Intent shareintent = new Intent(Intent.ACTION_SEND);
        // A content address from the app's file provider, which the receiving app may read.
        Uri logoUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file[item]);
        // Without this read grant the receiving app cannot open the content address.
        shareintent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // A wildcard type leaves it to the receiving app to work out the image format.
        shareintent.setType("*/*");
        shareintent.putExtra(Intent.EXTRA_STREAM, logoUri);
        startActivity(Intent.createChooser(shareintent, "Share using"));

    }

    @Override
    public void onClick(View v) {
        if (v.equals(rate)) {
            Intent rateapp = new Intent(Intent.ACTION_VIEW);
            // This link is built from this app's own package name instead of a fixed id.
            rateapp.setData(Uri.parse("market://details?id=" + getPackageName()));
            try {
                startActivity(rateapp);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "No app store found", Toast.LENGTH_SHORT).show();
            }

        } else if (v.equals(share)) {
            shareItems();
        } else if (v.equals(more)) {
            Intent ourapps = new Intent(Intent.ACTION_VIEW);
            ourapps.setData(Uri.parse("market://details?id=" +
                                              "qbasoft.logomaker3d.d3logomaker" +
                                              ".logomakerfree"));
            try {
                startActivity(ourapps);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "No app store found", Toast.LENGTH_SHORT).show();
            }
        } else if (v.equals(delete)) {
            int item = pager.getCurrentItem();
            File fdelete = file[item];


            // If the file is already gone, no toast appears, but the folder is still listed again
            // below.
            if (fdelete.exists()) {
                if (fdelete.delete()) {
                    Toast.makeText(this, "File Deleted", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this, "File not Deleted", Toast.LENGTH_LONG).show();
                }
            }
            // The folder is listed again for the pager, which stays on the same place. When no
            // logo is left, the slider closes.
            file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator +
                                    "MYLOGO").listFiles();
            pager.setAdapter(new SliderPagerAdapter(MyCardsSlider.this, file));
            // Example: deleting page 2 of 3 leaves 2 files, so setCurrentItem(2) is clamped to
            // page 1, which is now the last page.
            pager.setCurrentItem(item);
            pager.invalidate();
            if (file.length == 0) {
                finish();
            }
        }

    }
}
