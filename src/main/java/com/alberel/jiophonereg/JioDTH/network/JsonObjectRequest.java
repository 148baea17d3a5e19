package com.alberel.jiophonereg.JioDTH.network;

import android.content.Context;

import com.a.a.a.e_2;
import com.a.a.i;
import com.a.a.k;
import com.a.a.n;

import org.json.JSONObject;

public class JsonObjectRequest extends BaseJsonRequest<JSONObject> {
	private JsonObjectRequest(Context context, int method, String url,
			ResponseCallback<JSONObject> callback) {
		super(context, method, url, callback);
	}

	public static JsonObjectRequest create(Context context, String url,
			ResponseCallback<JSONObject> callback) {
		return new JsonObjectRequest(context, 0,
				url, callback);
	}

	@Override
	protected n<JSONObject> a(i response) {
		try {
			String jsonString = new String(response.b, e_2.a(
					response.c, m()));
			return n.a(new JSONObject(jsonString),
					e_2.a(response));
		} catch (Throwable e) {
			return n.a(new k(e));
		}
	}

	@Override
	protected void a(JSONObject response) {
		listener.a(response);
	}

}
