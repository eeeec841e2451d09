// Stand-in for the ads SDK's MobileAds (see README): no ad network is reached from this build.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context) {
        // Nothing to set up: the stand-in never loads an ad.
    }
}
