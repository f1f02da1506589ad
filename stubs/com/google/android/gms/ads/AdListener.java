/*
 * Stand-in for the Google Mobile Ads SDK, which the package registry does not serve. There is no
 * ad network here: nothing is fetched, sent or shown.
 */
package com.google.android.gms.ads;

/** Callbacks of a banner load; both do nothing unless overridden. */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
