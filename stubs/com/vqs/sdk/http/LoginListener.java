// Stand-in for the VQS SDK's sign-in listener.
package com.vqs.sdk.http;

public interface LoginListener {
	void LoginSuccess(String extra, String uid, String username, String logintime, String qszs_sign);

	void LoginFailure(String errorID);

	void LoginCanle(String errorID);
}
