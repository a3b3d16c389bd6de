// Stand-in for China Mobile's game billing SDK (cn.cmgame.billing.api.GameInterface), which is not published for
// this build. It charges nothing: every purchase is answered unpaid, unless test code sets `paid`.
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

public class GameInterface {
	/** Tests only: true makes every purchase answer paid. */
	public static boolean paid;

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	public static void initializeApp(Activity activity) {
	}

	/** Answers on the UI thread: 1 paid, or 2 (failed) with a message. */
	public static void doBilling(Context ctx, boolean useSms, boolean repeated, final String billingIndex,
			String cpParam, final IPayCallback callback) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (paid)
					callback.onResult(1, billingIndex, null);
				else
					callback.onResult(2, billingIndex, "unpaid");
			}
		});
	}

	/** The SDK's own exit question. */
	public static void exit(Context ctx, final GameExitCallback callback) {
		new AlertDialog.Builder(ctx).setMessage("确定退出游戏？")
				.setPositiveButton("退出", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface d, int w) {
						callback.onConfirmExit();
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface d, int w) {
						callback.onCancelExit();
					}
				}).setCancelable(false).show();
	}

	public static void viewMoreGames(Context ctx) {
	}
}
