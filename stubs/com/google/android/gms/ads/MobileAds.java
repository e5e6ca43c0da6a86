// Stand-in for Google Mobile Ads: an ad service is not rebuilt here. Initialization does nothing.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /**
     * The listener is never called, whereas the library calls it once initialization finishes.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
    }
}
