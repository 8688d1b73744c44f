// Stand-in for the Getui push SDK; no push service is reached from here. Like the service, it
// reports this install's client id to the app by broadcast once initialised.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {
	private static PushManager sInstance;

	public static PushManager getInstance() {
		if (sInstance == null) {
			sInstance = new PushManager();
		}
		return sInstance;
	}

	public void initialize(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("getui", Context.MODE_PRIVATE);
		if (!prefs.contains("clientid")) {
			// Unlike the real SDK, whose client id comes from Getui's servers, this id is random.
			prefs.edit().putString("clientid", UUID.randomUUID().toString().replace("-", "")).apply();
		}
		context.sendBroadcast(new Intent("com.igexin.sdk.action.CLIENT_ID").setPackage(context.getPackageName())
				.putExtra("clientid", prefs.getString("clientid", null)));
	}
}
