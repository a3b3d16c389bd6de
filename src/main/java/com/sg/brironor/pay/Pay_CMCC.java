/*
 * Connects the game's PayInterface to the China Mobile billing SDK (GameInterface). The
 * constructor loads a comma-separated list of billing point codes by reflection, and pay(index)
 * uses the index to pick one of those codes. When the remote "ab" config is set, pay first checks
 * how long it has been since the last successful payment and calls reset if the gap is shorter
 * than a fixed span plus a random extra. The SDK's result codes are then passed back to the
 * caller's PayCallback, and each success stamps lastPayTime.
 */
package com.sg.brironor.pay;

import android.app.Activity;
import android.content.SharedPreferences;

import cn.cmgame.billing.api.GameInterface;

import java.util.Random;

import org.ci.lqap;

public class Pay_CMCC implements PayInterface {
	private Unity unity;
	private Activity activity;
	private String cpparam;
	/** 计费点代码 */
	private String[] payPoint;
	/** 本次支付的时间 */
	private long payTime;
	private long paySuccessTime;
	/** 上次支付成功的时间 */
	private long lastPayTime;
	
	private Random random = new Random();

	public Pay_CMCC(Unity unity) {
		this.unity = unity;
		activity = unity.activity;
		String isHasPoint = "";
		try {
			// If this class or field is missing, payPoint stays null, and any later pay call
			// throws a NullPointerException at payPoint[index].
			isHasPoint = (String) Class.forName("com.sg.brironor.pay.cmcc.BuildConfig").getField("cmcc")
					.get(null);
			// The order of the split sets the index mapping: pay(0) uses the first code, pay(1)
			// the second, and so on.
			payPoint = isHasPoint.split(",");
		} catch (Exception e) {// 异常处理
			e.printStackTrace();
		}
	}

	@Override
	public void init() {
		lqap.dm(activity);
		GameInterface.initializeApp(activity);
	}
	
	/**
	 * Writes "0" under "xcnswitch" in the private "xcngame" preferences; commit writes
	 * synchronously.
	 */
	public void reset(){
		SharedPreferences sharedPre = activity.getSharedPreferences("xcngame",
				Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPre.edit();
		editor.putString("xcnswitch", "0");
		editor.commit();
	}

	@Override
	public void pay(final int index, final PayCallback callback) {
		// A pause value of "1" rejects every payment before the SDK is called.
		if ("1".equals(unity.getConfig("pause"))) {
			callback.payFail(index, "pause==1");
			return;
		}
		String ab = unity.getConfig("ab");
		if(ab!=null && !"0".equals(ab)){
			// The span and the random part both default to 30000 ms when the config value is
			// missing or not a number, since parseInt throws and the exception is swallowed.
			int sp = 30000;
			try {
				sp = Integer.parseInt(unity.getConfig("timeSpan"));
			} catch (Exception e) {
			}
			int rt = 30000;
			try {
				rt = Integer.parseInt(unity.getConfig("rndTime"));
			} catch (Exception e) {
			}
			
			// 支付间隔：固定间隔加随机时长
			sp += random.nextInt(rt);
			payTime = System.currentTimeMillis();
			// With the defaults, the threshold lands somewhere from 30000 to 59999 ms. lastPayTime
			// starts at 0, so the first payment always passes this check. Even when the gap is too
			// short, billing still goes ahead after reset.
			if(payTime - lastPayTime < sp){
				reset();
				System.setProperty("sgdebug", System.getProperty("sgdebug", "")+"time is too short\n");
			}
		}
		
		GameInterface.IPayCallback billingCallback = new GameInterface.IPayCallback() {

			@Override
			public void onResult(int resultCode, String billingIndex, Object obj) {
				lqap.dd(resultCode, billingIndex);
				// The SDK code maps 1 to success, 2 to failure and 3 to cancel. Any other code is
				// ignored, so the caller's callback is never invoked for it.
				switch (resultCode) {
				case 1:
					callback.paySuccess(index);
					lastPayTime = System.currentTimeMillis();
					break;
				case 2:
					callback.payFail(index, obj.toString());
					break;
				case 3:
					callback.payCancel(index);
					break;
				default:
					break;
				}
			}
		};
		lqap.cc();
		GameInterface.doBilling(activity, true, true, payPoint[index], cpparam, billingCallback);
	}

	@Override
	public void exitGame(final ExitCallback callback) {
		GameInterface.exit(activity, new GameInterface.GameExitCallback() {

			public void onCancelExit() { // 用户选择不退出
				callback.cancel();
			}

			public void onConfirmExit() { // 用户选择退出
				callback.exit();
			}
		});
	}

	/**
	 * Behaves exactly like exitGame; the SDK shows its own exit dialog in both.
	 */
	public void exitGameWithUI(final ExitCallback callback) {
		GameInterface.exit(activity, new GameInterface.GameExitCallback() {

			public void onCancelExit() { // 用户选择不退出
				callback.cancel();
			}

			public void onConfirmExit() { // 用户选择退出
				callback.exit();
			}
		});
	}

	@Override
	public void moreGame() {
		GameInterface.viewMoreGames(activity);
	}

	public void setCpparam(String cpparam) {
		this.cpparam = cpparam;
	}
}
