package com.alberel.jiophonereg.JioDTH.network;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public abstract class BaseJsonRequest<T> extends Request<T> {

	protected Context context;
	protected HashMap<String, String> headers;
	protected Response.Listener<T> listener;
	protected JSONObject jsonBody;

	public BaseJsonRequest(Context context, int method, String url,
			ResponseCallback<T> listener) {
		super(method, url, listener);
		this.context = context;
		this.listener = listener;

		// 30 s timeout, no retries
		setRetryPolicy(new DefaultRetryPolicy(30000, 0,
				0f));
	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		return (headers == null) ? super.getHeaders() : headers;
	}

	@Override
	public String getBodyContentType() {
		return (jsonBody == null) ? super.getBodyContentType() : "application/json; charset="
				+ getParamsEncoding();
	}

	@Override
	public byte[] getBody() throws AuthFailureError {
		try {
			return (jsonBody == null) ? super.getBody() : jsonBody.toString()
					.getBytes(getParamsEncoding());
		} catch (UnsupportedEncodingException uee) {
			return null;
		}
	}

}
