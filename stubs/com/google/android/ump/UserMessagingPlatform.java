// Stand-in for the consent SDK's UserMessagingPlatform (see README): the app keeps its own consent choice.
package com.google.android.ump;

import android.content.Context;

public class UserMessagingPlatform {

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation();
    }
}
