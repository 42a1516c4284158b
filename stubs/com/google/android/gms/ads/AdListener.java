// Stand-in for the ad service, called by its obfuscated names: f() closed, g(int) failed to load,
// j() loaded.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void f() {
    }

    public void g(int errorCode) {
    }

    public void j() {
    }
}
