/*
 * Stand-in for the Google Mobile Ads SDK, which the package registry does not serve. There is no
 * ad network here: nothing is fetched, sent or shown.
 */
package com.google.android.gms.ads;

/** A request carries nothing: there is no targeting to pass on. */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
