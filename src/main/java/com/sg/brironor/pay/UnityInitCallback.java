/*
 * SGUnity.init calls success once the pay implementation's init has returned.
 */
package com.sg.brironor.pay;

public interface UnityInitCallback {
	void success();

	void fail(String msg);
}
