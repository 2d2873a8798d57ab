/* Stand-in for the ad SDK, which no registry here serves: the members that the app calls, showing and loading no ad. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A view that stays empty: it keeps its unit id and size and loads nothing. */
public class AdView extends View {
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequest request) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
