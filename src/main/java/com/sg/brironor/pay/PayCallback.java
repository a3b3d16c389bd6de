/*
 * A pay implementation reports each purchase's outcome here, keyed by the pay index it was given.
 */
package com.sg.brironor.pay;

public interface PayCallback {
	void paySuccess(int index);

	void payFail(int index, String msg);

	void payCancel(int index);
}
