// Stand-in for the ad network's second ad slot, which is not rebuilt here: it shows nothing and sends nothing.
package com.alberel.jiophonereg.helpers;

import android.content.Context;
import android.view.View;

public class SecondaryContent {

    public static void load(Context context, View container) {
    }
}
