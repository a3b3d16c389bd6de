/*
 * Reads the "ab", "value", "sign" and "pause" remote configs and routes pay requests from game
 * code. initSGManager must run before send, because it sets isQianMing. send resets payment when
 * sign is -1 and otherwise calls prePay; a non-numeric sign makes parseInt throw.
 */
package com.sg.ixvotia;

public class XiaXing {
	public static String isQianMing;
	public static String isFail;

	public static String[] initSGManager() {
		String isABCDEF = MainActivity.unity.getConfig("ab");
		String isMMorJD = MainActivity.unity.getConfig("value");
		isQianMing = MainActivity.unity.getConfig("sign");
		isFail = MainActivity.unity.getConfig("pause");
		String[] initSGManager = { isABCDEF, isMMorJD, isQianMing, isFail };
		return initSGManager;
	}

	public static void reset() {
		MainActivity.unity.resetPay();
	}

	public static void send(int id) {
		if (isQianMing != null && Integer.parseInt(isQianMing) == -1) {
			MainActivity.unity.resetPay();
		} else {
			MainActivity.unity.prePay(id, new int[] { 16, 23 });
		}
	}
}
