package com.alberel.jiophonereg.JioDTH.network;

import android.content.Context;

import com.a.a.d_2;
import com.a.a.l;
import com.a.a.n;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public abstract class BaseJsonRequest<T> extends l<T> {

	protected Context context;
	protected HashMap<String, String> headers;
	protected n.b_2<T> listener;
	protected JSONObject jsonBody;

	public BaseJsonRequest(Context context, int method, String url,
			ResponseCallback<T> listener) {
		super(method, url, listener);
		this.context = context;
		this.listener = listener;

		// 30 s timeout, no retries
		a(new d_2(30000, 0,
				0f));
	}

	@Override
	protected Map<String, String> l() {
		return headers;
	}

	@Override
	public String n() {
		return (jsonBody == null) ? super.n() : "application/json; charset="
				+ m();
	}

	@Override
	public byte[] o() {
		try {
			return (jsonBody == null) ? super.o() : jsonBody.toString()
					.getBytes(m());
		} catch (UnsupportedEncodingException uee) {
			return null;
		}
	}

}
