/*
 * SGUnity.exitGame forwards the exit-dialog answer here, posted to the main thread.
 */
package com.sg.brironor.pay;

public interface UnityExitCallback {
	void exit();

	void cancel();
}
