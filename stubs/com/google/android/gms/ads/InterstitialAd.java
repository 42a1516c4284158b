// Stand-in for the ad service, which is not rebuilt here. Called by its obfuscated names: f(String)
// unit id, c(AdRequest) load, d(AdListener) listener, b() is loaded, i() show. A load succeeds and
// reports j() on the main thread; showing draws nothing and reports f(), closed, at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void f(String adUnitId) {
    }

    /**
     * Always loads, without a network, unlike the real ad.
     */
    public void c(AdRequest request) {
        loaded = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.j();
            }
        });
    }

    public void d(AdListener listener) {
        this.listener = listener;
    }

    public boolean b() {
        return loaded;
    }

    public void i() {
        loaded = false;
        listener.f();
    }
}
