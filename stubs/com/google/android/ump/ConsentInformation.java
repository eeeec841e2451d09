// Stand-in for the consent SDK's ConsentInformation (see README): it holds no consent state of its own.
package com.google.android.ump;

public class ConsentInformation {

    public void reset() {
        // Nothing is stored by the stand-in, so there is nothing to clear.
    }
}
