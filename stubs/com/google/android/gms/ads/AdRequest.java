/* Stand-in for the ad SDK, which no registry here serves: the members that the app calls, showing and loading no ad. */
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
