// Stand-in for the Cocos2d-x engine's video player; it only keeps the activity it plays in.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxPlayVideo {
	private static Activity sActivity;

	public static void SetActivity(Activity activity) {
		sActivity = activity;
	}
}
