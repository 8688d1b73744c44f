// Stand-in for the VQS sign-in and payment SDK. It signs in a guest account of its own, and as a
// billing stand-in it takes no payment: every order is answered unpaid.
package com.vqs.sdk;

import android.app.Activity;
import android.util.Log;

import com.vqs.sdk.http.CancelListener;
import com.vqs.sdk.http.LoginListener;
import com.vqs.sdk.http.PayListener;

import java.util.UUID;

public class VqsManager {
	private static final String TAG = "VqsManager";
	private static VqsManager sInstance;
	private LoginListener mLoginListener;
	private PayListener mPayListener;
	private CancelListener mCancelListener;
	private String mUid;

	public static VqsManager getInstance() {
		if (sInstance == null) {
			sInstance = new VqsManager();
		}
		return sInstance;
	}

	public void init(Activity activity) {
	}

	public void setLoginListener(LoginListener listener) {
		mLoginListener = listener;
	}

	public void setPayListener(PayListener listener) {
		mPayListener = listener;
	}

	public void setCancelListener(CancelListener listener) {
		mCancelListener = listener;
	}

	public void play() {
		if (mUid == null) {
			mUid = UUID.randomUUID().toString().replace("-", "");
		}
		String logintime = String.valueOf(System.currentTimeMillis() / 1000);
		String sign = Integer.toHexString((mUid + logintime).hashCode());
		mLoginListener.LoginSuccess("", mUid, "guest_" + mUid.substring(0, 8), logintime, sign);
	}

	public void loginCancel() {
		mUid = null;
		if (mCancelListener != null) {
			mCancelListener.CancelSuccess("");
		}
	}

	public void Pay(String money, String productId, String orderNum) {
		Log.i(TAG, "Pay money=" + money + " product=" + productId + " order=" + orderNum);
		mPayListener.PayFailure("unpaid");
	}
}
