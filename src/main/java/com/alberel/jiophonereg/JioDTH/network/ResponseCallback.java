package com.alberel.jiophonereg.JioDTH.network;

import com.a.a.n;

public abstract class ResponseCallback<T> implements n.a_2,
		n.b_2<T> {

}
