// Stand-in for the ad network's full-screen (interstitial) ad, which is not rebuilt here: it shows nothing and sends nothing.
package com.alberel.jiophonereg.helpers;

import android.content.Context;

public class InterstitialHelper {

    public static void show(Context context) {
    }
}
