package com.sg.brironor.pay;

/** One carrier's billing SDK, as SGUnity drives it. */
public interface PayInterface {
	void init();

	void pay(int index, PayCallback callback);

	void exitGame(ExitCallback callback);

	void moreGame();
}
