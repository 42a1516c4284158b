// Stand-in for the ad service: not rebuilt here.
package com.facebook.ads;

public interface NativeAdListener {
    void onAdClicked(Ad ad);

    void onError(Ad ad, AdError adError);

    void onLoggingImpression(Ad ad);

    void onMediaDownloaded(Ad ad);

    void onAdLoaded(Ad ad);
}
