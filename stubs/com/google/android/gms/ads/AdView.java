/* Stand-in for the ad SDK, which no registry here serves: the members that the app calls, showing and loading no ad. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A view that loads nothing and, showing no ad, takes no room. */
public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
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
