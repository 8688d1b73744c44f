// Stand-in for the Cocos2d-x engine's SDK bridge. The game's native code is not here: it reaches the
// registered protocol through getProtocal(), and its side of each reply is a log line.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxSDKHelper {
	private static SDKProtocal sProtocal;

	public static void Init(SDKProtocal protocal) {
		sProtocal = protocal;
	}

	public static SDKProtocal getProtocal() {
		return sProtocal;
	}

	public static void nativeSDKCallMethodResp(String method_name, String resp) {
		Log.i("Cocos2dxSDKHelper", "MethodResp " + method_name + ": " + resp);
	}

	public static void nativeSDKCallRegisterResp(String method_name, String resp) {
		Log.i("Cocos2dxSDKHelper", "RegisterResp " + method_name + ": " + resp);
	}
}
