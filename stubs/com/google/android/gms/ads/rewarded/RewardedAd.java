/* Stand-in for the ad SDK, which no registry here serves: the members that the app calls, showing and loading no ad. */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;

import com.google.android.gms.ads.OnUserEarnedRewardListener;

/** No rewarded ad is ever loaded, so the app holds none to show. */
public abstract class RewardedAd {
    public abstract void show(Activity activity, OnUserEarnedRewardListener listener);
}
