// Stand-in for the tracker's screen tracking, which is not rebuilt here: it shows nothing and sends nothing.
package com.alberel.jiophonereg.helpers;

import android.content.Context;
import android.view.View;

public class TrackerHelper {

    public static void track(Context context, View root) {
    }
}
