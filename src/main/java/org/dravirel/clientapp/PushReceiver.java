/*
 * Copies the clientid extra of each received broadcast into the static SDKDelegate.getui_cid,
 * replacing any earlier value; an intent without that extra stores null.
 */
package org.dravirel.clientapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Keeps the client id that the push service reports, for GeTuiCID.
 */
public class PushReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		SDKDelegate.getui_cid = intent.getStringExtra("clientid");
	}
}
