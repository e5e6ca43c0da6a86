// Stand-in for Google Mobile Ads: what a failed load reports.
package com.google.android.gms.ads;

/**
 * Carries no error code or message, unlike the library's LoadAdError.
 */
public class LoadAdError {
}
