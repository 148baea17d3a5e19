package com.alberel.jiophonereg.JioDTH.network;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class VolleySingleton {

    private static Context sAppContext;
    private static VolleySingleton instance = null;
    private RequestQueue requestQueue;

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

    public RequestQueue getRequestQueue() {

        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(sAppContext.getApplicationContext());
        }


        return requestQueue;
    }


}
