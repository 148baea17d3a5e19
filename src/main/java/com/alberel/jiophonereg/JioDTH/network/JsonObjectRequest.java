package com.alberel.jiophonereg.JioDTH.network;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONObject;

public class JsonObjectRequest extends BaseJsonRequest<JSONObject> {
	private JsonObjectRequest(Context context, int method, String url,
			ResponseCallback<JSONObject> callback) {
		super(context, method, url, callback);
	}

	public static JsonObjectRequest create(Context context, String url,
			ResponseCallback<JSONObject> callback) {
		return new JsonObjectRequest(context, Request.Method.GET,
				url, callback);
	}

	@Override
	protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
		try {
			String jsonString = new String(response.data, HttpHeaderParser.parseCharset(
					response.headers, getParamsEncoding()));
			return Response.success(new JSONObject(jsonString),
					HttpHeaderParser.parseCacheHeaders(response));
		} catch (Throwable e) {
			return Response.error(new ParseError(e));
		}
	}

	@Override
	protected void deliverResponse(JSONObject response) {
		listener.onResponse(response);
	}

}
