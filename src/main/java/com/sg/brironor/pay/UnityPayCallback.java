/*
 * SGUnity posts each purchase result here on the main thread, with the pay index.
 */
package com.sg.brironor.pay;

public interface UnityPayCallback {
	void paySuccess(int price);

	void payFail(int price, String msg);

	void payCancel(int price);
}
