// Stand-in for org.ci.lqap, an obfuscated outside library the activity and the CMCC pay bridge call; nothing reads
// its results, so every call just passes.
package org.ci;

import android.content.Context;

public class lqap {
	public static void dm(Context context) {
	}

	public static void dd(int resultCode, String billingIndex) {
	}

	public static void cc() {
	}
}
