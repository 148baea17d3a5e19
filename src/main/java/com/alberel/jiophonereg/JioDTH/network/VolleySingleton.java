package com.alberel.jiophonereg.JioDTH.network;

import android.content.Context;

import com.a.a.a.i;
import com.a.a.m;

public class VolleySingleton {

    private static Context sAppContext;
    private static VolleySingleton instance = null;
    private m requestQueue;

    private VolleySingleton(Context context) {
        sAppContext = context;
        requestQueue = getRequestQueue();
    }

    public static synchronized VolleySingleton getInstance(Context context) {
        if (instance == null) {
            instance = new VolleySingleton(context);
        }
        return instance;
    }

    public m getRequestQueue() {

        if (requestQueue == null) {
            requestQueue = i.a(sAppContext.getApplicationContext());
        }


        return requestQueue;
    }


}
