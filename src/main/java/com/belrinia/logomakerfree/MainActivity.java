/*
 * Home screen that routes taps on its icons to the logo editor, the saved-logo list, the store
 * page, a share sheet and the wallpaper picker, while it runs a banner ad and an interstitial ad.
 * onCreate sends every wired view to the one onClick handler, checks storage permissions, then
 * starts the banner load and the first interstitial load. The interstitial lives in one field that
 * the load callback writes and onClick reads. Taps that open the editor or the saved list start
 * the new screen first, then show the cached interstitial if one has arrived, and request the next
 * one either way.
 */
package com.belrinia.logomakerfree;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.belrinia.logomakerfree.utilities.MyCards;
import com.belrinia.logomakerfree.utilities.Utility;
import com.belrinia.logomakerfree.wallpapers.LoadWallpapers;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView create;
    ImageView library;
    ImageView rate;
    ImageView getapp;
    ImageView more;
    ImageView wallpapers;
    /**
     * Holds the last interstitial the load callback delivered. It is null before the first load
     * completes, after a failed load, and right after a show, so onClick must check it before
     * calling show.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The completion callback is empty, so the banner and interstitial loads below are started
        // at once and do not wait for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        create = findViewById(R.id.ic_create);
        library = findViewById(R.id.ic_saved);

        rate = findViewById(R.id.ic_rateapp);
        more = findViewById(R.id.ic_shareapp);
        create.setOnClickListener(this);
        library.setOnClickListener(this);
        rate.setOnClickListener(this);
        more.setOnClickListener(this);
        wallpapers = findViewById(R.id.ic_wallpapers);
        wallpapers.setOnClickListener(this);
        // Both permission checks run before any ad request is made or any screen can be opened
        // from here.
        loadPermissions();
        loadAd();
        loadInterstitialAd();
    }
    private void loadAd() {
        // The banner view must exist in activity_main, or findViewById returns null and the loadAd
        // call throws.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * The load is asynchronous, and its callback overwrites mInterstitialAd. An interstitial is
     * shown once, so a fresh load follows each show.
     */
    private void loadInterstitialAd() {
        InterstitialAd.load(this,"ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {

                        mInterstitialAd = null;
                    }
                });
    }

    /**
     * Write and read storage are checked one after the other, and a request goes out for each one
     * that is not yet granted. Nothing here waits for the user's answer before continuing.
     */
    public void loadPermissions() {
        if (ContextCompat.checkSelfPermission(this,
                                               Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            Utility utility = new Utility();
            utility.requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        }
        if (ContextCompat.checkSelfPermission(this,
                                               Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            Utility utility = new Utility();
            utility.requestPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);

        }
    }
    @Override
    public void onClick(View v) {
        // Views are matched against the stored fields in a fixed order, and View does not override
        // equals, so this is an identity check. A view that matches none of the branches does
        // nothing.
        if (v.equals(create)) {
            startActivity(new Intent(this, CreateLogo.class));
            // Clearing the field right after show stops one ad from being shown twice, because the
            // reload fills the field again only when its callback fires.
            if (mInterstitialAd != null) {
                mInterstitialAd.show(MainActivity.this);
                mInterstitialAd = null;
                loadInterstitialAd();
            } else {
                loadInterstitialAd();
            }

        } else if (v.equals(library)) {
            // If starting MyCards throws, the failure is reported as an empty library. The ad step
            // below runs whether or not the screen opened.
            try {
                Intent  myCards = new Intent(this, MyCards.class);
                startActivity(myCards);
            } catch (Exception e) {
                Toast.makeText(this, "Sorry! No Item Saved Yet", Toast.LENGTH_SHORT).show();
            }
            if (mInterstitialAd != null) {
                mInterstitialAd.show(MainActivity.this);
                mInterstitialAd = null;
                loadInterstitialAd();
            } else {
                loadInterstitialAd();
            }
        } else if (v.equals(rate)) {
            // With no app to handle the market scheme, startActivity throws
            // ActivityNotFoundException, which is caught and shown as a toast.
            Intent rateapp = new Intent(Intent.ACTION_VIEW, Uri.parse("market://" +
                                                                            "details?id=com.belrinia.esportlogomaker"));
            try {
                startActivity(rateapp);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "No app store found", Toast.LENGTH_SHORT).show();
            }
        } else if (v.equals(getapp)) {
            Intent ourapps = new Intent(Intent.ACTION_VIEW,
                                         Uri.parse("com.belrinia.logoMakerfree.designandcreator"));
            startActivity(ourapps);
        } else if (v.equals(more)) {
            Intent sharingintent = new Intent(Intent.ACTION_SEND);
            sharingintent.setType("text/plain");
            String sharetext = "Logo Maker 2020";
            sharingintent.putExtra(Intent.EXTRA_SUBJECT, sharetext);
            // The same variable is reused: first it holds the subject, then the body text with the
            // store link.
            sharetext = "Hy, I m Using this app \n" + " https://play.google" +
                                ".com/store/apps/details?id=com.belrinia.esportlogomaker";
            sharingintent.putExtra(Intent.EXTRA_TEXT, sharetext);
            // The chooser makes the user pick the receiving app on every share.
            startActivity(Intent.createChooser(sharingintent, "Share via"));
        } else if(v.equals(wallpapers)){
            Intent loadwallpapers = new Intent(this, LoadWallpapers.class);

            startActivity(loadwallpapers);
            // This branch shows the cached ad once, then requests a new one.
            if (mInterstitialAd != null) {
                mInterstitialAd.show(MainActivity.this);
                mInterstitialAd = null;
                loadInterstitialAd();
            }
        }
    }
}
