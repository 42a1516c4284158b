// Stand-in for the ad service: not rebuilt here.
package com.facebook.ads;

public interface Ad {
}
