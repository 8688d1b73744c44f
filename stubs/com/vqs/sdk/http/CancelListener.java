// Stand-in for the VQS SDK's sign-out listener.
package com.vqs.sdk.http;

public interface CancelListener {
	void CancelSuccess(String extra);

	void CancelFailure(String errorID);
}
