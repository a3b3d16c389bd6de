package com.sg.brironor.unity;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.sg.brironor.pay.ExitCallback;
import com.sg.brironor.pay.PayCallback;
import com.sg.brironor.pay.PayInterface;
import com.sg.brironor.pay.Pay_CMCC;
import com.sg.brironor.pay.Unity;
import com.sg.brironor.pay.UnityExitCallback;
import com.sg.brironor.pay.UnityInitCallback;
import com.sg.brironor.pay.UnityLoginCallback;
import com.sg.brironor.pay.UnityPayCallback;

/**
 * The game's one door to the SDKs: picks the pay implementation (China Mobile's, the only one built in), drives it,
 * and hands every pay and exit result back on the UI thread.
 */
public class SGUnity extends Unity {
	private final UnityInitCallback initCallback;
	private final Handler handler = new Handler(Looper.getMainLooper());
	/** 0 China Mobile, 1 China Unicom, 2 China Telecom, -1 no or other SIM (read once from the SIM's MCC+MNC). */
	private final int simId;
	private PayInterface pay;

	public SGUnity(Activity activity, UnityInitCallback callback) {
		super(activity);
		initCallback = callback;
		TelephonyManager tm = (TelephonyManager) activity.getApplicationContext()
				.getSystemService(Context.TELEPHONY_SERVICE);
		String op = tm == null ? "" : tm.getSimOperator();
		if (op == null) op = "";
		switch (op) {
		case "46000": case "46002": case "46007": case "46008":
			simId = 0;
			break;
		case "46001": case "46006": case "46009":
			simId = 1;
			break;
		case "46003": case "46005": case "46011":
			simId = 2;
			break;
		default:
			simId = -1;
		}
	}

	public void onCreate() {
		pay = new Pay_CMCC(this);
	}

	public void init() {
		pay.init();
		initCallback.success();
	}

	public int getSimID() {
		return simId;
	}

	public String getName() {
		return "cmcc";
	}

	public void login(UnityLoginCallback callback) {
		if (callback != null)
			callback.loginFinish();
	}

	public boolean moreGameShow() {
		return true;
	}

	public void moreGame() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				pay.moreGame();
			}
		});
	}

	/** The carrier SDK shows its own exit dialog. */
	public boolean exitGameShow() {
		return true;
	}

	public void exitGame(final UnityExitCallback callback) {
		pay.exitGame(new ExitCallback() {
			@Override
			public void exit() {
				handler.post(new Runnable() {
					public void run() {
						callback.exit();
					}
				});
			}

			@Override
			public void cancel() {
				handler.post(new Runnable() {
					public void run() {
						callback.cancel();
					}
				});
			}
		});
	}

	/** Announces a purchase before it is posted to the UI thread; the CMCC SDK needs nothing ahead. */
	public void prePay(int payIndex) {
	}

	public void prePay(int payIndex, int[] ids) {
	}

	public void pay(int price, int payIndex, final UnityPayCallback callback) {
		pay.pay(payIndex, new PayCallback() {
			@Override
			public void paySuccess(final int index) {
				handler.post(new Runnable() {
					public void run() {
						callback.paySuccess(index);
					}
				});
			}

			@Override
			public void payFail(final int index, final String msg) {
				handler.post(new Runnable() {
					public void run() {
						callback.payFail(index, msg);
					}
				});
			}

			@Override
			public void payCancel(final int index) {
				handler.post(new Runnable() {
					public void run() {
						callback.payCancel(index);
					}
				});
			}
		});
	}

	public void resetPay() {
		if (pay instanceof Pay_CMCC)
			((Pay_CMCC) pay).reset();
	}

	/** The game opened its pause panel; the CMCC SDK shows nothing there. */
	public void pause() {
	}

	public void onStart() {
	}

	public void onRestart() {
	}

	public void onResume() {
	}

	public void onStop() {
	}

	public void onDestroy() {
	}

	public void onNewIntent() {
	}
}
