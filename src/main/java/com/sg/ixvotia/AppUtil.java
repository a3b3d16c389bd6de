package com.sg.ixvotia;

import android.app.Activity;

public class AppUtil {

	/** BACK that the game left alone: asks the pay SDK's exit question. */
	public static void checkInfo(Activity a) {
		((MainActivity) a).exitDialog();
	}

	/** Ends the activity and then the process. */
	public static void exitGameProcess(Activity a) {
		a.finish();
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
