/*
 * Runs a logo editor screen whose canvas is a StickerView, with a background image and a
 * translucent overlay image behind or around it. A bottom navigation picks a category, which fills
 * a strip of names; tapping a name fills a second strip with items; tapping an item adds a sticker
 * or restyles the selected sticker or the background. One seekbar serves every mode, and the
 * seekchoice and effect fields decide what its progress changes, so the tab handler, loadTextData
 * and loadBackgrounds set them before the strips are used. Gallery picks return through
 * onActivityResult. Interstitial ads load up front, show on four of the five tabs and on exit, and
 * reload after tab-change shows.
 */
package com.belrinia.logomakerfree;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Layout;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.belrinia.logomakerfree.utilities.Save;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ss.bottomnavigation.BottomNavigation;
import com.ss.bottomnavigation.events.OnSelectedItemChangeListener;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.StickerView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Implements the three listener interfaces so that the activity handles tab changes, clicks on
 * three of the toolbar images, and all changes on the main seekbar.
 */
public class CreateLogo extends AppCompatActivity implements OnSelectedItemChangeListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    BottomNavigation bottomNavigation;
    /**
     * imageloader holds the background image, effects the overlay image whose taps also toggle the
     * sticker lock, galleryUpload opens the upload dialog, and loadColor opens the color strip.
     */
    ImageView imageloader, effects, galleryUpload, loadColor;
    SeekBar mainseek;
    StickerView stickerView;
    /**
     * Holds a loaded interstitial ad, or null while none is ready, after a failed load, or right
     * after one is shown. Every show site checks for null first.
     */
    InterstitialAd mInterstitialAd;

    /**
     * seekchoice selects what the main seekbar drives. 0 is opacity, 1 and 2 are the two
     * setShadowLayer variants using StaticValues.shadowColor, 3 is letter spacing, and 4 is the
     * setStroke width. effect selects the opacity target when no sticker is selected: 0 is the
     * imageloader background and 1 is the effects overlay.
     */
    int seekchoice = 0, effect = 0;
    /**
     * logoItemsNameLayout holds the category labels and separators, and logoitemslayout holds the
     * items of the chosen category. Each loader below calls removeAllViews first, so only one list
     * is visible at a time.
     */
    LinearLayout logoItemsNameLayout,logoitemslayout;

    /**
     * Binds the views and listeners, starts the first ad load, and fills the name strip before the
     * user taps anything.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_logo);
        bottomNavigation = findViewById(R.id.bottom_navigation);
        logoItemsNameLayout=findViewById(R.id.logoNameslayout);
        logoitemslayout=findViewById(R.id.logoItemslayout);
        mainseek = findViewById(R.id.main_seekbar);
        // The seekbar listener is attached before any code calls setProgress, so later
        // programmatic changes reach onProgressChanged.
        mainseek.setOnSeekBarChangeListener(this);
        imageloader=findViewById(R.id.imageloader);
        loadInterstitialAd();
        bottomNavigation.setOnSelectedItemChangeListener(this);
        stickerView = findViewById(R.id.sticker_view);
        effects = findViewById(R.id.effectimage);
        effects.setOnClickListener(this);
        galleryUpload = findViewById(R.id.gallery);
        galleryUpload.setOnClickListener(this);
        loadColor = findViewById(R.id.open_colo);
        loadColor.setOnClickListener(this);
        // The same asset font is loaded for the tab labels and again for each label in every name
        // strip.
        bottomNavigation.setTypeface(Typeface.createFromAsset(getAssets(), "f98.ttf"));
        bottomNavigation.setDefaultItem(0);
// Shows the background categories at start, so the name strip is not empty before the first tab
// tap.
loadBackgroundNames();
    }


    /**
     * Starts an asynchronous load and returns at once. The field is set only when the callback
     * runs, so a show attempt made before then finds null and is skipped.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000",
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load leaves the field null, so show sites skip the ad until a
                        // later call to this method succeeds.
                        mInterstitialAd = null;
                    }
                });
    }
    /**
     * For each entry in StaticValues.logoitemsNames, adds a 150 px wide label followed by a 5x30
     * separator, so every label, including the last, is followed by a separator. A tap on label i
     * calls loadLogos(i).
     */
    public void loadLogoNames(){
        logoItemsNameLayout.removeAllViews();
        for(int i=0;i<StaticValues.logoitemsNames.length;i++){
            TextView txt=new TextView(this);
            txt.setLayoutParams(new LinearLayout.LayoutParams(150, LinearLayout.LayoutParams.MATCH_PARENT));
            txt.setText(StaticValues.logoitemsNames[i]);
            txt.setTextSize(15);
            txt.setGravity(Gravity.CENTER);
            txt.setTextColor(Color.BLACK);
            txt.setTypeface(Typeface.createFromAsset(getAssets(), "f98.ttf"));

            // The loop index is copied into a final local so the anonymous listener can capture
            // it.
            final int finalI=i;
            txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadLogos(finalI);
                }
            });
            ImageView dot=new ImageView(this);
            dot.setLayoutParams(new LinearLayout.LayoutParams(5, 30));
            dot.setImageResource(R.drawable.ic_line);

            logoItemsNameLayout.addView(txt);
            logoItemsNameLayout.addView(dot);
        }
    }
    /**
     * Positions 0 to 5 each pick one drawable array. Any other position leaves size at 0, so the
     * item strip is only cleared.
     */
    public void loadLogos(int pos) {
        logoitemslayout.removeAllViews();
        int[] data = null;
        int size=0;
        if (pos == 0) {
            size = StaticValues.animals.length;
            data = StaticValues.animals;
        } else if (pos == 1) {
            size = StaticValues.artist.length;
            data = StaticValues.artist;
        } else if (pos == 2) {
            size = StaticValues.auto.length;
            data = StaticValues.auto;
        } else if (pos == 3) {
            size = StaticValues.butterfly.length;
            data = StaticValues.butterfly;
        }
        else if (pos == 4) {
            size = StaticValues.camera.length;
            data = StaticValues.camera;
        }
        else if (pos == 5) {
            size = StaticValues.car.length;
            data = StaticValues.car;
        }
        for (int i = 0; i < size; i++) {
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setLayoutParams(new RelativeLayout.LayoutParams(150, 150));
            linearLayout.setBackgroundResource(R.drawable.ic_item_bg);
            linearLayout.setGravity(Gravity.CENTER);
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(new RelativeLayout.LayoutParams(100, 100));
            // Glide loads the thumbnail asynchronously from the resource id, so tiles may appear
            // empty briefly.
            Glide.with(this).asBitmap().load(data[i]).into(imageView);
            final int[] finalData = data;
            final int p=i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                   // Each tap builds a new Drawable and sticker from the resource, so repeated
                   // taps add separate copies of the same image.
                   Drawable drawable = ContextCompat.getDrawable(CreateLogo.this, finalData[p]);
                    DrawableSticker drawableSticker = new DrawableSticker(drawable);
                  stickerView.addSticker(drawableSticker);
                    stickerView.invalidate();
                }
            });
            linearLayout.addView(imageView);
            logoitemslayout.addView(linearLayout);
        }
    }
    /**
     * Same layout as loadLogoNames, over StaticValues.shapesNames, and a tap on label i calls
     * loadShapes(i).
     */
    public void loadShapesNames(){
        logoItemsNameLayout.removeAllViews();
        for(int i=0;i<StaticValues.shapesNames.length;i++){
            TextView txt=new TextView(this);
            txt.setLayoutParams(new LinearLayout.LayoutParams(150, LinearLayout.LayoutParams.MATCH_PARENT));
            txt.setText(StaticValues.shapesNames[i]);
            txt.setTextSize(15);
            txt.setGravity(Gravity.CENTER);
            txt.setTextColor(Color.BLACK);
            txt.setTypeface(Typeface.createFromAsset(getAssets(), "f98.ttf"));

            final int finalI=i;
            txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadShapes(finalI);
                }
            });
            ImageView dot=new ImageView(this);
            dot.setLayoutParams(new LinearLayout.LayoutParams(5, 30));
            dot.setImageResource(R.drawable.ic_line);

            logoItemsNameLayout.addView(txt);
            logoItemsNameLayout.addView(dot);
        }
    }
    /**
     * Picks one of six shape arrays by position, with the same fallback to an empty strip as
     * loadLogos.
     */
    public void loadShapes(int pos) {
        logoitemslayout.removeAllViews();
        int[] data = null;
        int size=0;
        if (pos == 0) {
            size = StaticValues.triangular.length;
            data = StaticValues.triangular;
        }
         else if (pos == 1) {
            size = StaticValues.rectengular.length;
            data = StaticValues.rectengular;
        } else if (pos == 2) {
            size = StaticValues.box.length;
            data = StaticValues.box;
        } else if (pos == 3) {
            size = StaticValues.ribbons.length;
            data = StaticValues.ribbons;
        }
        else if (pos == 4) {
            size = StaticValues.lines.length;
            data = StaticValues.lines;
        }
        else if (pos == 5) {
            size = StaticValues.others.length;
            data = StaticValues.others;
        }
        for (int i = 0; i < size; i++) {
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setLayoutParams(new RelativeLayout.LayoutParams(150, 150));
            linearLayout.setBackgroundResource(R.drawable.ic_item_bg);
            linearLayout.setGravity(Gravity.CENTER);
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(new RelativeLayout.LayoutParams(100, 100));
            Glide.with(this).asBitmap().load(data[i]).into(imageView);
            // Tints only the thumbnail black. The sticker added on tap is built from the untinted
            // resource.
            imageView.setColorFilter(Color.BLACK);
            final int[] finalData = data;
            final int p=i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Drawable drawable = ContextCompat.getDrawable(CreateLogo.this, finalData[p]);
                    DrawableSticker drawableSticker = new DrawableSticker(drawable);
                    stickerView.addSticker(drawableSticker);
                    stickerView.invalidate();
                }
            });
            linearLayout.addView(imageView);
            logoitemslayout.addView(linearLayout);
        }
    }
    /**
     * Same layout as loadLogoNames, over StaticValues.backgroundNames, and a tap on label i calls
     * loadBackgrounds(i).
     */
    public void loadBackgroundNames(){
        logoItemsNameLayout.removeAllViews();
        for(int i=0;i<StaticValues.backgroundNames.length;i++){
            TextView txt=new TextView(this);
            txt.setLayoutParams(new LinearLayout.LayoutParams(150, LinearLayout.LayoutParams.MATCH_PARENT));
            txt.setText(StaticValues.backgroundNames[i]);
            txt.setTextSize(15);
            txt.setGravity(Gravity.CENTER);
            txt.setTextColor(Color.BLACK);
            txt.setTypeface(Typeface.createFromAsset(getAssets(), "f98.ttf"));

            final int finalI=i;
            txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadBackgrounds(finalI);
                }
            });
            ImageView dot=new ImageView(this);
            dot.setLayoutParams(new LinearLayout.LayoutParams(5, 30));
            dot.setImageResource(R.drawable.ic_line);

            logoItemsNameLayout.addView(txt);
            logoItemsNameLayout.addView(dot);
        }
    }
    /**
     * Position 0 shows the color strip. Positions 1 to 3 show image strips whose taps replace the
     * background image. Position 4 shows the overlay strip. Only 0 to 3 reset effect here.
     * Position 4 leaves effect unchanged until an overlay is tapped.
     */
    public void loadBackgrounds(int pos) {
        logoitemslayout.removeAllViews();
        int[] data = null;
        int size=0;
        if (pos == 0) {

            // loadBackgroundColor clears and fills the strip itself, and size stays 0, so the loop
            // below adds nothing more.
            loadBackgroundColor();
            effect = 0;
        } else if (pos == 1) {
            size = StaticValues.gradient.length;
            data = StaticValues.gradient;
            effect = 0;
        }
        else if (pos == 2) {
            size = StaticValues.images.length;
            data = StaticValues.images;
            effect = 0;
        }
        else if (pos == 3) {
            size = StaticValues.newYear.length;
            data = StaticValues.newYear;
            effect = 0;
        }
        else if (pos == 4) {
            size = StaticValues.effects.length;
            data = StaticValues.effects;

        }
        for (int i = 0; i < size; i++) {
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setLayoutParams(new RelativeLayout.LayoutParams(150, 150));
            linearLayout.setBackgroundResource(R.drawable.ic_item_bg);
            linearLayout.setGravity(Gravity.CENTER);
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(new RelativeLayout.LayoutParams(100, 100));
            // The shared thumbnail tile: a 150x150 framed cell with a 100x100 image loaded through
            // Glide.
            Glide.with(this).asBitmap().load(data[i]).into(imageView);
            final int[] finalData = data;
            final int p=i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // pos is the method parameter, captured by the listener. All tiles built in
                    // one call share the same branch.
                    if (pos == 4) {
                        effects.setImageResource(finalData[p]);
                        // The overlay starts at alpha 100 of 255. Setting effect to 1 makes the
                        // seekbar in mode 0 change the overlay instead of the background while no
                        // sticker is selected.
                        effects.getDrawable().setAlpha(100);
                        effect = 1;
                    }
                    else {
                        // Replaces only the background image. effect was already set to 0 when
                        // this category was chosen, so the seekbar acts on this image.
                        imageloader.setImageResource(finalData[p]);
                    }
                }
            });
            linearLayout.addView(imageView);
            logoitemslayout.addView(linearLayout);
        }
    }

    /**
     * Builds a 150x150 swatch for each color in R.array.allcolors. A tap paints the StickerView's
     * own background, not the imageloader image.
     */
    public void loadBackgroundColor() {
        logoitemslayout.removeAllViews();
        final int[] allcolors = getResources().getIntArray(R.array.allcolors);
        for (int i = 0; i < allcolors.length; i++) {
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setLayoutParams(new RelativeLayout.LayoutParams(150, 150));
            linearLayout.setGravity(Gravity.CENTER);
            linearLayout.setBackgroundResource(R.drawable.ic_item_bg);
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(new RelativeLayout.LayoutParams(100, 100));
            imageView.setBackgroundColor(allcolors[i]);
            final int finalI = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    stickerView.setBackgroundColor(allcolors[finalI]);
                }
            });
            linearLayout.addView(imageView);
            logoitemslayout.addView(linearLayout);
        }
    }
    /**
     * Same layout as loadLogoNames, over StaticValues.textNames, and a tap on label i calls
     * loadTextData(i).
     */
    public void loadTextNames(){
        logoItemsNameLayout.removeAllViews();
        for(int i=0;i<StaticValues.textNames.length;i++){
            TextView txt=new TextView(this);
            txt.setLayoutParams(new LinearLayout.LayoutParams(150, LinearLayout.LayoutParams.MATCH_PARENT));
            txt.setText(StaticValues.textNames[i]);
            txt.setTextSize(15);
            txt.setGravity(Gravity.CENTER);
            txt.setTextColor(Color.BLACK);
            txt.setTypeface(Typeface.createFromAsset(getAssets(), "f98.ttf"));

            final int finalI=i;
            txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadTextData(finalI);
                }
            });
            ImageView dot=new ImageView(this);
            dot.setLayoutParams(new LinearLayout.LayoutParams(5, 30));
            dot.setImageResource(R.drawable.ic_line);

            logoItemsNameLayout.addView(txt);
            logoItemsNameLayout.addView(dot);
        }
    }
    /**
     * Each branch sets seekchoice before calling setMax and then setProgress. setMax has to come
     * first because setProgress clamps to the current max: with a max of 5 left over from letter
     * spacing, setProgress(255) would stop at 5. When the value changes, setProgress also calls
     * onProgressChanged, so the new mode takes effect at once on the selected sticker. For
     * example, pos 4 applies the value 2 through setShadowLayer. pos 6 fills no strip and leaves
     * only the seekbar active.
     */
    public void loadTextData(int pos) {
        logoitemslayout.removeAllViews();
        int[] data = null;
        int size=0;

        // The dialog does not block, so the color strip fills behind it while the user types.
        // Colors picked in mode 0 then set the text color.
        if (pos == 0) {
            loadAddTextDialog();

            loadColors();
            seekchoice = 0;
            mainseek.setMax(255);
            mainseek.setProgress(255);
        }
        else if (pos == 1) {
            loadFonts();
            seekchoice = 0;
            mainseek.setMax(255);
            mainseek.setProgress(255);
        }
        else if (pos == 2) {
            // Positions 2 and 3 show image tiles whose taps paint the selected text with that
            // image instead of a flat color.
            size = StaticValues.gradients.length;
            data = StaticValues.gradients;
            seekchoice = 0;
            mainseek.setMax(255);
            mainseek.setProgress(255);
        }
        else if (pos == 3) {
            size = StaticValues.texture.length;
            data = StaticValues.texture;
            seekchoice = 0;
            mainseek.setMax(255);
            mainseek.setProgress(255);
        } else if (pos == 4) {
            loadColors();
            seekchoice = 1;
            mainseek.setMax(15);
            mainseek.setProgress(2);
        }
        else if (pos == 5) {
            loadColors();
            seekchoice = 2;
            mainseek.setMax(15);
            mainseek.setProgress(2);
        }
        else if (pos == 6) {
            seekchoice = 3;
            mainseek.setMax(5);
            mainseek.setProgress(0);
        }
        else if (pos == 7) {
            loadColors();
            seekchoice = 4;
            mainseek.setMax(10);
            mainseek.setProgress(2);
        }
        for (int i = 0; i < size; i++) {
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setLayoutParams(new RelativeLayout.LayoutParams(150, 150));
            linearLayout.setBackgroundResource(R.drawable.ic_item_bg);
            linearLayout.setGravity(Gravity.CENTER);
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(new RelativeLayout.LayoutParams(100, 100));
            Glide.with(this).asBitmap().load(data[i]).into(imageView);
            final int[] finalData = data;
            final int p=i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Decodes the full-size resource on each tap. The shader mirrors the image
                        // across and repeats it down the text.
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), finalData[p]);
                        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.MIRROR, Shader.TileMode.REPEAT);
                        ((MyTextSticker) stickerView.getCurrentSticker()).setShader(shader);
                        stickerView.invalidate();
                    }catch (Exception e){
                        // Reached when the selected sticker is not a MyTextSticker, since the cast
                        // throws, or when nothing is selected, since the method call on null
                        // throws.
                        Toast.makeText(CreateLogo.this, "Cant Aplly on Image", Toast.LENGTH_LONG).show();

                    }
                }
            });
            linearLayout.addView(imageView);
            logoitemslayout.addView(linearLayout);

        }
    }
    /**
     * Each 150x150 tile previews "abc" in font i from StaticValues.fonts. A tap applies that font
     * to the selected text sticker.
     */
    public void loadFonts() {
        logoitemslayout.removeAllViews();

        for (int i = 0; i < StaticValues.fonts.length; i++) {
            TextView textView = new TextView(this);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(150, 150);
            RelativeLayout relativeLayout = new RelativeLayout(this);
            relativeLayout.setLayoutParams(layoutParams);
            relativeLayout.setPadding(5, 5, 5, 5);
            relativeLayout.setGravity(Gravity.CENTER);
            relativeLayout.setBackgroundResource(R.drawable.ic_item_bg);
            textView.setLayoutParams(new RelativeLayout.LayoutParams(130, 130));
            textView.setGravity(Gravity.CENTER);
            textView.setText("abc");
            textView.setTextColor(Color.BLACK);
            // The typeface is created here for the preview and again in the listener for the
            // sticker, so the two never share an instance.
            textView.setTypeface(Typeface.createFromAsset(getAssets(), StaticValues.fonts[i]));
            textView.setTextSize(12);
            final int finalI = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                            Typeface typeface = Typeface.createFromAsset(getAssets(), StaticValues.fonts[finalI]);
                            ((MyTextSticker) stickerView.getCurrentSticker()).setTypeface(typeface);
                            stickerView.invalidate();
                        } catch (Exception e) {
                        // Reached through the cast or null failure, in the same way as the shader
                        // taps in loadTextData.
                        Toast.makeText(CreateLogo.this, "Can't apply on image", Toast.LENGTH_LONG).show();
                        }
                }
            });
            relativeLayout.addView(textView);
            logoitemslayout.addView(relativeLayout);
        }
    }

    /**
     * Builds a new dialog on each call. setCancelable(false) means only the two buttons close it.
     */
    public void loadAddTextDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.addtext_dialog);
        dialog.setCancelable(false);
        EditText editText = dialog.findViewById(R.id.textarea);
        Button add = dialog.findViewById(R.id.add);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input creates no sticker. A toast shows and the dialog still closes.
                if (editText.getText().toString().length() > 0) {
                    MyTextSticker myTextSticker = new MyTextSticker(CreateLogo.this);
                    myTextSticker.setText(editText.getText().toString());
                    myTextSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                    // The text is set before resizeText runs, so the sticker bounds match the
                    // entered text.
                    myTextSticker.resizeText();
                    myTextSticker.setTextColor(Color.BLACK);
                    stickerView.addSticker(myTextSticker);
                    stickerView.invalidate();
                    editText.setText("");
                    dialog.dismiss();
                } else {
                    Toast.makeText(CreateLogo.this, "No Input", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                }
            }
        });
        Button cancel = dialog.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Locks the sticker view before handing it to Save and does not unlock it afterwards. The user
     * can unlock it again by tapping the effects image. An exception thrown while building or
     * starting Save shows a toast.
     */
    public void saveLogo() {
        if (!stickerView.isLocked()) {
            stickerView.setLocked(true);
        }
        try {
            Save save = new Save(stickerView);
            save.execute();
        } catch (Exception e) {
            Toast.makeText(this, "Cant't Save yet", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Each tab sets seekchoice and effect to 0. All tabs but save also reset the seekbar to 255 of
     * 255. If that changes the progress, onProgressChanged runs in mode 0 and gives the selected
     * sticker, or else the background image, full opacity.
     */
    @Override
    public void onSelectedItemChanged(int itemId) {
        switch (itemId) {
            case R.id.tab_bg:
                seekchoice = 0;
                effect=0;
                mainseek.setMax(255);
                mainseek.setProgress(255);
loadBackgroundNames();
                // The same ad step is used on four tabs: show a loaded ad once, drop it so it is
                // never shown twice, then start loading the next one. When none is loaded, only
                // the load starts.
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(CreateLogo.this);
                    mInterstitialAd = null;
                    loadInterstitialAd();
                } else {
                    loadInterstitialAd();
                }
                break;
            case R.id.tab_save:
                seekchoice = 0;
                effect=0;
                // Save does not touch the seekbar, so its range and progress stay as the last mode
                // left them.
                saveLogo();
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(CreateLogo.this);
                    mInterstitialAd = null;
                    loadInterstitialAd();
                } else {
                    loadInterstitialAd();
                }
                break;
                case R.id.tab_shape:
                    seekchoice = 0;
                    effect=0;
                    mainseek.setMax(255);
                    mainseek.setProgress(255);
                    loadShapesNames();
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(CreateLogo.this);
                        mInterstitialAd = null;
                        loadInterstitialAd();
                    } else {
                        loadInterstitialAd();
                    }
                    break;
                case R.id.tab_sticker:
                    seekchoice = 0;
                    effect=0;
                    mainseek.setMax(255);
                    mainseek.setProgress(255);
                    loadLogoNames();
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(CreateLogo.this);
                        mInterstitialAd = null;
                        loadInterstitialAd();
                    } else {
                        loadInterstitialAd();
                    }
                    break;
                case R.id.tab_text:
                    seekchoice = 0;
                    effect=0;
                    mainseek.setMax(255);
                    mainseek.setProgress(255);
                    // The text tab is the only one that shows no ad.
                    loadTextNames();
                    break;

        }
    }

    /**
     * A strip of 30x140 px color swatches. What a tap does depends on the selection and on
     * seekchoice. For a MyTextSticker, 0 sets the text color. 1 and 2 pass the color to
     * setShadowLayer and store it in StaticValues.shadowColor. 4 passes it to setStroke and stores
     * StaticValues.strokeColor. Mode 3 ignores taps. The stored colors let later seekbar moves
     * keep the chosen color. The fixed value 2 used in those calls matches the starting progress
     * that loadTextData gives these modes. With nothing selected, a toast appears.
     */
    public void loadColors() {
        // The strip uses narrow 30x140 swatches with no frame, unlike the 150x150 tiles of the
        // other strips.
        logoitemslayout.removeAllViews();
        final int[] allcolors = getResources().getIntArray(R.array.allcolors);
        for (int i = 0; i < allcolors.length; i++) {
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setLayoutParams(new RelativeLayout.LayoutParams(30, 140));
            linearLayout.setGravity(Gravity.CENTER);
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(new RelativeLayout.LayoutParams(30, 140));
            imageView.setBackgroundColor(allcolors[i]);
            final int finalI = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dispatches on the selected sticker's type. Text stickers take the color in
                    // the way seekchoice selects, and image stickers take it as a color filter.
                    if (stickerView.getCurrentSticker() instanceof MyTextSticker) {
                        if (seekchoice == 0) {
                            ((MyTextSticker) stickerView.getCurrentSticker()).setTextColor(allcolors[finalI]);
                            stickerView.invalidate();
                        } else if (seekchoice == 1) {
                            ((MyTextSticker) stickerView.getCurrentSticker()).setShadowLayer(2f, -2f, -2f, allcolors[finalI]);
                            // Mode 1 offsets the shadow by -2 on both axes, toward the top left.
                            // Mode 2 uses +2, toward the bottom right. The radius is 2 in both.
                            stickerView.invalidate();
                            StaticValues.shadowColor = allcolors[finalI];
                        }
                        else if (seekchoice == 2) {
                        ((MyTextSticker) stickerView.getCurrentSticker()).setShadowLayer(2f, 2f, 2f, allcolors[finalI]);
                        stickerView.invalidate();
                        StaticValues.shadowColor = allcolors[finalI];
                    } else if (seekchoice == 4) {
                            ((MyTextSticker) stickerView.getCurrentSticker()).setStroke(allcolors[finalI], 2f);
                            ((MyTextSticker) stickerView.getCurrentSticker()).resizeText();
                            stickerView.invalidate();
                            // The color is stored after it is applied, so later seekbar moves in
                            // mode 4 reuse it with a new width.
                            StaticValues.strokeColor = allcolors[finalI];
                        }
                    }
                    else if (stickerView.getCurrentSticker() instanceof DrawableSticker) {
                        // Replaces the RGB channels with the chosen color and keeps the alpha
                        float[] colorTransform = {
                                0, 0, 0, 0, (allcolors[finalI] & 0xff0000) / 65535,
                                0, 0, 0, 0, (allcolors[finalI] & 0x00ff00) / 255,
                                0, 0, 0, 0, (allcolors[finalI] & 0x0000ff),
                                0, 0, 0, 1.0f, 0};
                        ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorTransform);
                        // mutate gives this drawable its own state, so the filter does not spread
                        // to other drawables loaded from the same resource, such as another
                        // sticker of the same image.
                        Drawable drawable = ((DrawableSticker) stickerView.getCurrentSticker()).getDrawable().mutate();
                        drawable.setColorFilter(colorFilter);
                        ((DrawableSticker) stickerView.getCurrentSticker()).setDrawable(drawable);
                        stickerView.replace(stickerView.getCurrentSticker());
                        stickerView.invalidate();
                    }
                    else {
                        // Shown when nothing is selected, or when the selection is neither a text
                        // sticker nor an image sticker.
                        Toast.makeText(CreateLogo.this, "No item found", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            linearLayout.addView(imageView);
            logoitemslayout.addView(linearLayout);
        }
    }

    /**
     * Request 1001 is the logo picker: the picked image is added as a sticker. Request 100 is the
     * background picker. Both act only on a pick that was not cancelled, and read the image address
     * that the picker returns, else the shared temp file.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            // The picked image becomes a new sticker at the library's default placement.
            Bitmap bitmap = decodePicked(data);
            BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bitmap);
            DrawableSticker drawableSticker = new DrawableSticker(bitmapDrawable);
            stickerView.addSticker(drawableSticker);

        }
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            // Replaces the StickerView background with the picked image, and any color set from
            // the background swatches is replaced with it.
            stickerView.setBackground(new BitmapDrawable(getResources(), decodePicked(data)));
        }
        // super runs last, after both request codes have been handled.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /** The image at the address that the picker returned, or in the temp file when it gave none. */
    private Bitmap decodePicked(Intent data) {
        // A result with no address falls back to the temp file that the picker was asked to write
        // through EXTRA_OUTPUT.
        if (data == null || data.getData() == null) {
            return BitmapFactory.decodeFile(getTempFile().getAbsolutePath());
        }
        // try-with-resources closes the stream even when decoding fails.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            // A missing or unreadable address is an IOException here, so the caller gets null
            // instead of a crash in this method.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * tag becomes the request code. showDialogUpload passes 100, which onActivityResult treats as
     * a background pick.
     */
    private void startPhotoPickIntent(int tag) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        // These extras ask the picker to crop and write PNG output to the shared temp file.
        // decodePicked reads that file when the result has no address.
        intent.putExtra("crop", "true");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getTempUri());
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        startActivityForResult(intent, tag);
    }

    /**
     * Returns the address of the same file as getTempFileUri.
     */
    private Uri getTempUri() {
        return Uri.fromFile(getTempFile());
    }

    /**
     * Same request as startPhotoPickIntent but fixed to request code 1001 (logo) and JPEG output.
     */
    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        intent.putExtra("crop", "true");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getTempFileUri());
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, 1001);
    }

    private Uri getTempFileUri() {
        return Uri.fromFile(getTempFile());
    }

    /**
     * Both pickers use this one file, so each pick overwrites the last. createNewFile only creates
     * it when it is absent. On an IOException the File is still returned, and the failure is only
     * logged.
     */
    private File getTempFile() {
        File f = new File(Environment.getExternalStorageDirectory(), "temp_file.jpeg");
        try {
            f.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return f;
    }

    /**
     * Offers two choices. The background button starts request 100 and the logo button starts
     * request 1001. Each closes the dialog after starting the picker.
     */
    public void showDialogUpload() {
        final Dialog dialog = new Dialog(CreateLogo.this);
        dialog.setContentView(R.layout.dialog_layout);
        dialog.setTitle(null);
        Button back = dialog.findViewById(R.id.backselect);
        Button logo = dialog.findViewById(R.id.logoselect);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPhotoPickIntent(100);
                dialog.dismiss();

            }
        });
        logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGallery();
                dialog.dismiss();
            }

        });
        dialog.show();
    }

    /**
     * Routes taps from the three toolbar images. The colors button does not change seekchoice, so
     * swatch taps act in whatever mode is current.
     */
    @Override
    public void onClick(View view) {
        if (view.equals(loadColor)) {
            loadColors();
        } else if (view.equals(effects)) {
            // Toggles the StickerView lock. This is also the only way to undo the lock that
            // saveLogo sets.
            if (!stickerView.isLocked()) {
                stickerView.setLocked(true);
            } else {
                stickerView.setLocked(false);
            }
        }  else if (view.equals(galleryUpload)) {
            showDialogUpload();
        }
    }

    /**
     * Runs for user drags and also for setProgress calls from code, since fromUser is not checked.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar.equals(mainseek)) {
            // Mode 1 at progress 5 calls setShadowLayer(5, -5, -5, color): radius 5, shifted 5 px
            // up and left. Mode 2 at 5 uses (5, 5, 5), shifted down and right.
            if (seekchoice == 1) {
                try {
                    ((MyTextSticker) stickerView.getCurrentSticker()).setShadowLayer(progress, -progress, -progress, StaticValues.shadowColor);
                    stickerView.invalidate();
                } catch (Exception e) {
                    // The text modes catch the cast or null failure and only log it, so with no
                    // text sticker selected the seekbar silently does nothing.
                    e.printStackTrace();
                }
            } else if (seekchoice == 2) {
                try {
                    ((MyTextSticker) stickerView.getCurrentSticker()).setShadowLayer(progress, progress, progress, StaticValues.shadowColor);
                    stickerView.invalidate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else if (seekchoice == 3) {
                // Letter spacing runs from 0 to 5, the range loadTextData pos 6 sets. resizeText
                // then refits the sticker to the wider or narrower text.
                try {
                    ((MyTextSticker) stickerView.getCurrentSticker()).setLetterSpace(progress);
                    ((MyTextSticker) stickerView.getCurrentSticker()).resizeText();
                    stickerView.invalidate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else if (seekchoice == 4) {
                // progress is the width argument, in the range 0 to 10 set by loadTextData pos 7.
                // The color comes from StaticValues.strokeColor, stored by the last swatch tap in
                // this mode.
                try {
                    ((MyTextSticker) stickerView.getCurrentSticker()).setStroke(StaticValues.strokeColor, progress);
                    ((MyTextSticker) stickerView.getCurrentSticker()).resizeText();
                    stickerView.invalidate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (seekchoice == 0) {
                // Alpha ranges from 0 to 255 here. Image and text stickers take the same call.
                if (stickerView.getCurrentSticker() instanceof DrawableSticker) {
                    stickerView.getCurrentSticker().setAlpha(progress);
                    stickerView.invalidate();
                } else if (stickerView.getCurrentSticker() instanceof MyTextSticker) {
                    stickerView.getCurrentSticker().setAlpha(progress);
                    stickerView.invalidate();
                } else {
                    // With no sticker selected, effect picks the target. 0 is the background image
                    // and 1 is the overlay, which loadBackgrounds sets after an overlay tap.
                    if (effect == 0) {
                        imageloader.getDrawable().setAlpha(progress);
                        imageloader.invalidate();
                    }
                   else if (effect==1) {
                        effects.getDrawable().setAlpha(progress);
                        stickerView.invalidate();
                    }
                }
            }
        }

    }

    /**
     * Required by the listener interface. All seekbar work happens in onProgressChanged.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Replaces the default back action with a confirmation. The activity closes only through the
     * Yes button, since super.onBackPressed is never called.
     */
    @Override
    public void onBackPressed() {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        // Setting Dialog Title
        alertDialogBuilder.setTitle("Exit");

        // Setting Dialog Message
        alertDialogBuilder.setMessage("Have you Save ?");

        // Setting Positive "Yes" Button
        alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                // Yes finishes the activity and then shows a loaded ad if there is one. No new ad
                // is requested on this path.
                finish();
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(CreateLogo.this);
                    mInterstitialAd = null;
                }
            }
        });
        // Setting Negative "NO" Button
        alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // No closes the dialog and keeps the editor open. It also shows a loaded ad and
                // clears the field without loading another, so tabs that show ads then start a
                // load first.
                dialog.cancel();
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(CreateLogo.this);
                    mInterstitialAd = null;
                }
            }
        });
        // Showing Alert Message
        alertDialogBuilder.show();
    }

}
