package com.alberel.jiophonereg.JioDTH.network;

import com.android.volley.Response;

public abstract class ResponseCallback<T> implements Response.ErrorListener,
		Response.Listener<T> {

}
