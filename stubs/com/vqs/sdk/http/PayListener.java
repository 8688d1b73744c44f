// Stand-in for the VQS SDK's payment listener.
package com.vqs.sdk.http;

public interface PayListener {
	void PaySuccess(String orderID);

	void PayFailure(String errorID);

	void PayCanle(String errorID);
}
