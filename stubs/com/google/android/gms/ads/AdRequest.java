// Stand-in for the ad service, called by its obfuscated names: Builder().d() builds a request.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest d() {
            return new AdRequest();
        }
    }
}
