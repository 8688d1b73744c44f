// Stand-in for the Getui push SDK; no push service is reached from here.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
	private static PushManager sInstance;

	public static PushManager getInstance() {
		if (sInstance == null) {
			sInstance = new PushManager();
		}
		return sInstance;
	}

	public void initialize(Context context) {
	}
}
