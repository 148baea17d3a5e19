// Stand-in for the ad network's banner loader, which is not rebuilt here: it shows nothing and sends nothing.
package com.alberel.jiophonereg.helpers;

import android.content.Context;
import android.view.View;

public class AdLoader {

    public static void load(Context context, View root) {
    }

    public static void loadIntoLayout(Context context, View root, int layoutId) {
    }
}
