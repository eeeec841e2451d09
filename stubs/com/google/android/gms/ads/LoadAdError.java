// Stand-in for the ads SDK's LoadAdError (see README): handed to every load callback, as no ad loads.
package com.google.android.gms.ads;

public class LoadAdError {
}
