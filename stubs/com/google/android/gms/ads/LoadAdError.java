/*
 * Stand-in for the Google Mobile Ads SDK, which the package registry does not serve. There is no
 * ad network here: nothing is fetched, sent or shown.
 */
package com.google.android.gms.ads;

/** What a listener gets when a load fails; here every load fails, as no ad network is reached. */
public class LoadAdError {
}
