/*
 * SGUnity.login calls loginFinish at once whenever a callback is given.
 */
package com.sg.brironor.pay;

public interface UnityLoginCallback {
	void loginFinish();
}
