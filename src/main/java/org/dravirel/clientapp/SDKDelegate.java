/*
 * Connects the Cocos2d-x native layer to a login and payment SDK held in manager. Init stores the
 * activity and calls initSDK, which registers listeners. A successful login is packed into a JSON
 * string and sent back to native code under "LoginRequest", and a successful cancel is reported as
 * "LoginOut". Native requests arrive through the callMethod* methods, which dispatch on
 * method_name and post SDK actions to the UI thread. getMacIp stores the Wi-Fi MAC and IP in
 * fields, formatting the address with int2ip.
 */
package org.dravirel.clientapp;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.vqs.sdk.VqsManager;
import com.vqs.sdk.http.CancelListener;
import com.vqs.sdk.http.LoginListener;
import com.vqs.sdk.http.PayListener;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxSDKHelper;
import org.cocos2dx.lib.SDKProtocal;
import org.json.JSONException;
import org.json.JSONObject;

public class SDKDelegate implements SDKProtocal {
	private static final String TAG = "SDKDelegateMi";
	private String macAdd;
	private String ipAdd;
	/**
	 * Public and static so other code can set it; callMethodString hands back whatever value it
	 * holds at call time.
	 */
	public static String getui_cid = "";
	public VqsManager manager;
	private Cocos2dxActivity mActivity;

	/**
	 * Must run before any callMethod* call, since mActivity and manager stay null until then.
	 */
	public void Init(Cocos2dxActivity context) {

		mActivity = context;
		initSDK();
	}

	public void initSDK() {
		manager = VqsManager.getInstance();
		manager.init(mActivity);

		manager.setLoginListener(new LoginListener() {
			@Override
			public void LoginSuccess(String extra, String uid, String username,
									 String logintime, String qszs_sign) {
				JSONObject jsonObj = new JSONObject();

				try {
					jsonObj.put("uid", uid);
					jsonObj.put("logintime", logintime);
					jsonObj.put("username", username);
					jsonObj.put("qszs_sign", qszs_sign);
					// version and ret are fixed; ret 0 tells the native side the login succeeded.
					jsonObj.put("version", 1);
					jsonObj.put("ret", 0);

				} catch (JSONException e) {
					e.printStackTrace();
				}
				// The reply reuses the request name, so native code can match it to its own login
				// call.
				Cocos2dxSDKHelper.nativeSDKCallMethodResp("LoginRequest",
						jsonObj.toString());
			}

			@Override
			public void LoginFailure(String errorID) {
				// 登录失败
			}

			@Override
			public void LoginCanle(String errorID) {
				// 取消登录
			}
		});

		manager.setPayListener(new PayListener() {
			@Override
			public void PaySuccess(String orderID) {
			}

			@Override
			public void PayFailure(String errorID) {
			}

			@Override
			public void PayCanle(String errorID) {
			}
		});

		manager.setCancelListener(new CancelListener() {
			@Override
			public void CancelSuccess(String extra) {
				// Logout goes through the register-response channel, not through
				// nativeSDKCallMethodResp.
				Cocos2dxSDKHelper.nativeSDKCallRegisterResp("LoginOut", "");

			}

			@Override
			public void CancelFailure(String errorID) {
			}
		});

	}

	@Override
	public void callMethodCallback(String method_name, String method_param) {
		Log.i(TAG, "callMethodCallback:" + method_name);

		// method_name must be non-null, or equals throws a NullPointerException.
		if (method_name.equals("LoginRequest")) {
			Log.i(TAG, "LoginRequest Start!----" + method_param);
			// A param of "1" logs out through loginCancel, and any other value calls play to start
			// login.
			if (method_param.equals("1")) {
				mActivity.runOnUiThread(new Runnable() {
					public void run() {
						manager.loginCancel();
					}
				});
			} else {
				mActivity.runOnUiThread(new Runnable() {
					public void run() {
						manager.play();
					}
				});
			}
		} else if (method_name.equals("PayRequest")) {
			Log.i(TAG, "PayRequest Start!");
			try {
				// Example: {"money":"6","order_num":"A1","product_id":"p1"} gives
				// Pay("6","p1","A1"), with product_id placed before order_num.
				JSONObject jsonObj = new JSONObject(method_param);
				final String money = jsonObj.getString("money");
				final String order_num = jsonObj.getString("order_num");
				final String product_id = jsonObj.getString("product_id");
				mActivity.runOnUiThread(new Runnable() {
					public void run() {
						manager.Pay(money, product_id,
								order_num);
					}
				});
			} catch (Exception e) {
				// Malformed JSON or a missing key makes getString throw, and the native side then
				// gets "param error" instead of a payment.
				e.printStackTrace();
				Cocos2dxSDKHelper.nativeSDKCallMethodResp("PayRequest",
						"param error");
			}

		}
	}

	@Override
	public float callMethodFloat(String method_name, String method_param) {
		return 0.0f;
	}

	@Override
	public boolean callMethodBool(String method_name, String method_param) {
		return false;
	}

	@Override
	public int callMethodInt(String method_name, String method_param) {
		// Stays 0 for any other name and when the package lookup fails.
		int ret = 0;
		if (method_name.equals("getVersionCode")) {
			try {
				String pkName = mActivity.getPackageName();
				PackageInfo pack_info = mActivity.getPackageManager()
						.getPackageInfo(pkName, 0);
				ret = pack_info.versionCode;
			} catch (Exception e) {
				ret = 0;
			}
		}
		return ret;
	}

	@Override
	public String callMethodString(String method_name, String method_param) {
		String ret = "";
		// Any other name returns the empty string.
		if (method_name.equals("GeTuiCID")) {
			ret = getui_cid;
		}
		return ret;
	}

	public void getMacIp() {
		try {
			// Both stay null if there is no Wi-Fi service or connection info, and those nulls are
			// then stored.
			String macAddress = null;
			String ip = null;
			WifiManager wifiMgr = (WifiManager) Cocos2dxActivity.getContext()
					.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = (null == wifiMgr ? null : wifiMgr
					.getConnectionInfo());
			if (null != wifiInfo) {
				macAddress = wifiInfo.getMacAddress();
				ip = int2ip(wifiInfo.getIpAddress());
			}
			Log.i(TAG, "mac:" + macAddress + ",ip:" + ip);
			macAdd = macAddress;
			ipAdd = ip;
		} catch (Exception e) {
			// On an exception, macAdd and ipAdd keep their earlier values.
			Log.i(TAG, "没能获取到mac与ip");
		}

	}

	public static long ip2int(String ip) {
		String[] items = ip.split("\\.");
		return Long.valueOf(items[0]) << 24 | Long.valueOf(items[1]) << 16
				| Long.valueOf(items[2]) << 8 | Long.valueOf(items[3]);
	}

	// Builds a dotted address from the little-endian int that WifiInfo reports
	public static String int2ip(long ipInt) {
		StringBuilder sb = new StringBuilder();
		sb.append(ipInt & 0xFF).append(".");
		sb.append((ipInt >> 8) & 0xFF).append(".");
		sb.append((ipInt >> 16) & 0xFF).append(".");
		sb.append((ipInt >> 24) & 0xFF);
		return sb.toString();
	}

}
