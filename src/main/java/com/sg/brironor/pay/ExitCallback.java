/*
 * Carries the player's answer to a pay implementation's exit dialog: leave or stay.
 */
package com.sg.brironor.pay;

public interface ExitCallback {
	void exit();

	void cancel();
}
