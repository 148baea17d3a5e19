// Stand-in for the tracker's interaction counter (and the ad it may show), which is not rebuilt here: it shows nothing and sends nothing.
package com.alberel.jiophonereg.helpers;

import android.content.Context;

public class InteractionTracker {

    public static void onInteraction(Context context) {
    }
}
