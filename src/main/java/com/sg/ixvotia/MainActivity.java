/*
 * Hosts the libGDX game as the app's Android activity and links it to a payment and channel SDK,
 * which is held in the static unity field. onCreate starts the game with initialize and reads the
 * channel from an asset properties file. init then creates and starts the SDK and copies its
 * config values and SIM id into GMessage and ChargingConfig flags, after which initChargingConfig
 * sets the rest. Game code reaches Android UI through static members: getDialog posts a code to
 * dialogHandler, which opens the matching dialog or toast on the main thread. Lifecycle callbacks
 * are forwarded to unity, so init must have run before onStart and the later callbacks.
 */
package com.sg.ixvotia;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.files.FileHandle;
import com.sg.brironor.pay.UnityExitCallback;
import com.sg.brironor.pay.UnityInitCallback;
import com.sg.brironor.pay.UnityLoginCallback;
import com.sg.brironor.pay.UnityPayCallback;
import com.sg.brironor.unity.SGUnity;
import com.sg.brironor.util.HttpClient;
import com.sg.valtetra.ChargingConfig;
import com.sg.valtetra.GMain;
import com.sg.valtetra.GMessage;
import com.sg.valtetra.SupplyGroup;
import com.sg.valtetra.core.util.GRecord;
import com.sg.valtetra.core.util.GRes;
import com.sg.valtetra.gameLogic.game.GPlayData;
import com.sg.valtetra.gameLogic.game.GUITools;
import com.sg.valtetra.gameLogic.scene.GetName;
import com.sg.valtetra.gameLogic.ultraman.scene.MainMenuScreen;
import com.sg.valtetra.gameLogic.ultraman.scene.OpenScreen;
import com.sg.valtetra.gameLogic.ultraman.scene.RankUpScreen;
import com.sg.valtetra.gameLogic.ultraman.scene.WorldRankList;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.List;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.ci.lqap;

public class MainActivity extends AndroidApplication {

	private static Context context;

	/**
	 * Current instance, set in onCreate before the SDK and game start; the static helpers and
	 * every dialog and toast use it as their context, so none of them may run before onCreate.
	 */
	static MainActivity me;

	public static String songgeChannel = "";

	/**
	 * Set by onDestroy; static fields outlive the activity, so the next onCreate in the same
	 * process sees true and restarts the app instead of building a second game on stale state.
	 */
	static boolean finished = false;

	/**
	 * When false, onResume reports a failed payment to GMessage; it starts true and this class
	 * never changes it.
	 */
	static boolean isClickBlack = true;

	static SGUnity unity;
	static Toast toast;
	/**
	 * Stays -1 until init copies the SDK's SIM id; initSimIdAtIMSI acts only on 0, 1 and 2.
	 */
	static int simId = -1;

	public static String recordInfo = "";

	/**
	 * Built on the thread that constructs the activity, so handled messages run on the main thread
	 * and game-thread callers of getDialog(int) can safely show Android UI. Codes 0, 1 and 3 all
	 * show about, 2 asks to confirm sending, 4 starts the SDK exit flow, 5 shows the pending
	 * toast, 6 asks for an activation code, and 7 asks for a nickname; 8 to 10 and any other code
	 * do nothing.
	 */
	Handler dialogHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 0) {
				about();
			}
			if (msg.what == 1) {
				about();
			}
			if (msg.what == 2) {
				send();
			}
			if (msg.what == 3) {
				about();
			}
			if (msg.what == 4) {
				exitDialog();
			}
			if (msg.what == 5) {
				Toast();
			}
			if (msg.what == 6) {
				getActivitionCode();
			}
			if (msg.what == 7) {
				setName();
			}
			if (msg.what == 8) {
			}
			if (msg.what == 9) {
			}
			if (msg.what == 10) {
			}
		}

		// The dialog is not cancelable, so only its buttons end it; both buttons first clear the
		// dialog's private mShowing flag by reflection, so the builder's automatic dismiss after a
		// click leaves it open and invalid input can be retried.
		private void setName() {
			AlertDialog.Builder builder = new AlertDialog.Builder(me);
			builder.setTitle("请输入昵称：");
			final EditText editText = new EditText(me);
			builder.setCancelable(false);
			builder.setView(editText);
			builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

				@SuppressWarnings("rawtypes")
				public void onClick(final DialogInterface dialog, int which) {
					Field field = null;
					try {
						field = dialog.getClass().getSuperclass()
								.getDeclaredField("mShowing");
						field.setAccessible(true);
						// 将mShowing置为false，点击按钮后对话框不会关闭
						field.set(dialog, false);
					} catch (Exception e) {
						e.printStackTrace();
					}

					// Checks run in order: empty, then every character must pass
					// Character.isLetterOrDigit (CJK characters pass, spaces and punctuation
					// fail), then the length must be at most 11. For example "ab c" fails at the
					// space, and a 12-digit name fails only the length check.
					String name = editText.getText().toString().trim();
					if (name.equals("") || name == null) {
						Toast.makeText(me, "请输入名称", Toast.LENGTH_SHORT).show();
						return;
					}
					char c;
					for (int i = 0; i < name.length(); i++) {
						c = name.charAt(i);
						if (!Character.isLetterOrDigit(c)) {
							Toast.makeText(me, "名称不合法", Toast.LENGTH_SHORT).show();
							return;
						}
					}
					if (name.length() > 11) {
						Toast.makeText(me, "名称过长。", Toast.LENGTH_SHORT).show();
						return;
					}
					// Restores mShowing to true so the dismiss below really closes the dialog;
					// while it is false, dismiss treats the dialog as already hidden.
					field.setAccessible(true);
					try {
						field.set(dialog, true);
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					}
					// Stores the name and saves the record, then re-inits whichever ranking screen
					// has a live instance, checking the world list first.
					GPlayData.setUserName(name);
					dialog.dismiss();
					GRecord.writeRecord(0, null);
					if (WorldRankList.me != null)
						WorldRankList.me.init();
					else if (RankUpScreen.me != null) {
						RankUpScreen.me.init();
					}
				}
			});
			builder.setNegativeButton("随机取名",
					new DialogInterface.OnClickListener() {

						@SuppressWarnings("rawtypes")
						public void onClick(DialogInterface dialog, int which) {
							try {
								Field field = dialog
										.getClass()
										.getSuperclass()
										.getDeclaredField("mShowing");
								field.setAccessible(true);
								// 将mShowing置为false，点击按钮后对话框保持显示
								field.set(dialog, false);
							} catch (Exception e) {
								e.printStackTrace();
							}
							// Fills the field with a generated name but keeps the dialog open, so
							// the user can still edit the name and confirm it.
							editText.setText(GetName.getUserName());
						}
					});
			AlertDialog ad = builder.create();
			ad.show();

		}

	};

	Handler showADhandler = new Handler();

	/**
	 * Returns true only when the installed-package list contains this app's own package name; an
	 * empty list gives false.
	 */
	private static boolean checkApplication() {
		Context context = MainActivity.me;
		ApplicationInfo info = context.getApplicationInfo();
		String name = info.packageName;
		PackageManager pm = ((Activity) context).getPackageManager();
		List<PackageInfo> packages = pm.getInstalledPackages(PackageManager.GET_SIGNATURES);
		boolean flag = false;
		for (PackageInfo packageInfo : packages) {
			if (packageInfo.packageName.equals(name))// 如果找到了直接返回
			{
				flag = true;
				break;
			}
		}
		return flag;
	}

	void initTD() {
	}

	Handler handler = new Handler();
	Handler nameHandler = new Handler();
	Handler updataHandler = new Handler();

	static boolean isHaveDx;

	/**
	 * Must run after init, because it reads the SIM id, the more-game flag and the exit flag from
	 * unity; GMessage's exit dialog is enabled only when the SDK does not show its own.
	 */
	private void initChargingConfig() {
		MainMenuScreen.version = GMain.dialog.getVersion();
		ChannelConfig.init( me);
		ChargingConfig.shuangdan_gift = false;// 双单礼包
		ChargingConfig.gonggao2 = false; // 公告
		ChargingConfig.is_Xiaomi = false;// 标记是都是小米渠道(主界面)
		GMessage.isXiaoMi = false;// 标记是否是小米
		ChargingConfig.isActivity = true;// 标注活动开启
		ChargingConfig.simid = unity.getSimID();
		ChargingConfig.sound_ctrl = false;// 关闭游戏内设置音效
		ChargingConfig.more_game = unity.moreGameShow();
		GMessage.DIALOG_EXIT = !unity.exitGameShow();
		ChargingConfig.duoku_exit = false;
		ChargingConfig.dianxin_about = false;
		System.out.println("channel:" + ChannelConfig.getChannel());
	}

	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {

		// A relaunch in the same process after onDestroy fires the launch intent again and kills
		// this process, so the game starts fresh without reusing static state.
		if (finished == true) {
			finished = false;
			Intent intent = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
			startActivity(intent);
			System.exit(0);
		} else {
			super.onCreate(savedInstanceState);

			lqap.dm(this);
			
			me = this;
			initTD();
			System.out.println("__TALKING");
			System.out.println("__CONFIG");
		
			// The notice dialog must exist before the version is read from it in the try block
			// below, and again in initChargingConfig.
			GMain.dialog = new NoticeDialog();

			// The accelerometer and compass are turned off for the libGDX game.
			AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
			cfg.useAccelerometer = false;
			cfg.useCompass = false;
			try {
				MainMenuScreen.version=GMain.dialog.getVersion();
				getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			isHaveDx = false;
			System.out.println("_________________GAME");
			
			try {
				// Stores the manifest's versionName for the game; if the lookup fails,
				// GMain.version is left unchanged.
				PackageInfo packInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
				GMain.version = packInfo.versionName;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}

			initialize(new GMain(), cfg);
			System.out.println("_________________GAMEF");
			ChargingConfig.isSiWang = false;
			// The channel comes from an asset file; init and then initChargingConfig follow in
			// that order because the second reads values that the SDK sets up in the first.
			songgeChannel = getChannel();
			System.out.println("_________________-SG");
			System.out.println("songgeChannel:::::" + songgeChannel);
			init();
			initChargingConfig();
			
			
			System.out.println("________SDK");
			// 设置游戏名称
			ChargingConfig.game_name = getString(R.string.app_name);

		}
	}

	/* 获取应用名称 */
	public String getApplicationName() {
		// Returns the label that the package manager gives for this app's ApplicationInfo.
		PackageManager packageManager = null;
		ApplicationInfo applicationInfo = null;
		try {
			packageManager = getApplicationContext().getPackageManager();
			applicationInfo = packageManager.getApplicationInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			applicationInfo = null;
		}
		return (String) packageManager.getApplicationLabel(applicationInfo);
	}

	/**
	 * Splits the channel on underscores and returns the third piece, so "a_b_c_d" gives "c"; fewer
	 * than three pieces returns an empty string.
	 */
	public static String gettoString() {
		String[] array = getSonggeChannel().split("_");
		int i = 0;
		for (String string : array) {
			i++;
			if (i == 3) {
				return string;
			}
		}
		return "";
	}

	/**
	 * Loads songgeChannel.txt from internal assets as a Java properties file and returns its
	 * songgeChannel key. It returns null when the key is absent or loading fails, and
	 * try-with-resources closes the stream either way.
	 */
	private static String getSonggeChannel() {
		FileHandle file = Gdx.files.internal("songgeChannel.txt");
		InputStream in = file.read();
		Properties prop = new Properties();

		try (in) {
			prop.load(in);
		} catch (IOException e) {
			return null;
		}
		return prop.getProperty("songgeChannel");
	}

	/**
	 * Does the same lookup as getSonggeChannel but opens the file through GRes; a load failure is
	 * only printed, so the key then reads as null.
	 */
	public static String getChannel() {
		System.out.println("MainActivity.getChannel()");
		InputStream in = GRes.openFileHandle("songgeChannel.txt").read();
		Log.i("zx", "ReadConfig.readConfig()" + in);
		Properties prop = new Properties();
		try (in) {
			prop.load(in);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return prop.getProperty("songgeChannel");
	}

	public static void TDPost(int koufei_index) {
		if (simId == 0) {

		}

	}

	@Override
	public void onBackPressed() {
		// The superclass is not called, so Back does not finish the activity here;
		// AppUtil.checkInfo decides what happens instead.
		AppUtil.checkInfo(me);
	}

	@Override
	protected void onStop() {
		super.onStop();
		unity.onStop();
	}

	@Override
	protected void onDestroy() {
		// The flag is set before teardown so that a later onCreate in this process takes the
		// restart path.
		finished = true;
		super.onDestroy();
		unity.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		unity.onNewIntent();
	}

	@Override
	protected void onStart() {
		super.onStart();
		unity.onStart();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		unity.onRestart();
	}

	@Override
	protected void onPause() {
		if (simId == 0) {
		}
		super.onPause();
	}

	@Override
	protected void onResume() {

		if (simId == 0) {

		}

		// Returning to the game while isClickBlack is false is reported as a failed payment before
		// the SDK resumes.
		if (!isClickBlack) {
			GMessage.fail();
		}
		super.onResume();
		unity.onResume();
	}

	// 对话框类型
	public static void getDialog(int info, String name) {
	}

	/**
	 * Cancels any toast still on screen before showing NoticeDialog.toastInfo, so repeated calls
	 * replace the message instead of queuing it; it is reached through dialogHandler code 5.
	 */
	public static void Toast() {
		if (toast != null) {
			toast.cancel();
			toast = null;
		}
		toast = Toast.makeText(me, NoticeDialog.toastInfo, Toast.LENGTH_SHORT);
		toast.show();
	}

	protected static void help() {
	}

	/**
	 * Confirm reports a successful send to GMessage; the back button only closes the dialog and
	 * reports nothing.
	 */
	protected static void send() {
		AlertDialog.Builder builder = new AlertDialog.Builder(me);
		builder.setMessage("确定发送？");
		builder.setTitle("发送框");
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				GMessage.sendSuccess();
				dialog.dismiss();
			}
		});
		builder.setNegativeButton("返回", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		AlertDialog ad = builder.create();
		ad.show();

	}

	/**
	 * Game code calls this from any thread; the code is queued to dialogHandler so that, for
	 * example, getDialog(4) runs exitDialog on the main thread.
	 */
	public static void getDialog(int info) {
		me.dialogHandler.sendMessage(me.dialogHandler.obtainMessage(info));
	}

	/**
	 * Shows fixed developer contact text with a single back button.
	 */
	public static void about() {
		AlertDialog.Builder builder = new AlertDialog.Builder(me);
		builder.setMessage("开发商:示例软件工作室\n客服电话:000-00000000\n客服邮箱：support@mail.example");
		builder.setTitle("关于");
		builder.setNegativeButton("返回", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		AlertDialog ad = builder.create();
		ad.show();

	}

	/**
	 * The SDK runs its own exit prompt. On confirm, unity's name decides how the app ends: three
	 * names use AppUtil.exitGameProcess, two others only finish the activity, and all the rest
	 * kill the process. Cancel does nothing.
	 */
	public void exitDialog() {
		unity.exitGame(new UnityExitCallback() {

			@Override
			public void exit() {
				if (unity.getName().equals("qihu") || unity.getName().equals("meitu") || "anzhi".equals(unity.getName())) {
					AppUtil.exitGameProcess(me);
				} else if ("oppo".equals(unity.getName()) || "vivo".equals(unity.getName())) {
					me.finish();
				} else {
					System.exit(0);
				}
			}

			@Override
			public void cancel() {
			}
		});
	}

	/**
	 * Posts unity.pause to the thread that owns showADhandler.
	 */
	void showAD() {
		showADhandler.post(new Runnable() {
			@Override
			public void run() {
				unity.pause();
			}
		});
	}



	/**
	 * Creates the SDK with me as its context and calls onCreate and then init on it before reading
	 * any config; the init callback only logs.
	 */
	void init() {
		unity = new SGUnity(MainActivity.me, new UnityInitCallback() {
			@Override
			public void success() {
				System.out.println("*******success");
			}

			@Override
			public void fail(String msg) {
				System.out.println("*******fail");
			}
		});
		unity.onCreate();
		unity.init();
		// Missing config keys fall back to defaults: value and baoyue become 0 and gift becomes
		// "1". A present value that is not an integer makes Integer.valueOf throw.
		if (unity.getConfig("value") != null)
			GMessage.value = Integer.valueOf(unity.getConfig("value"));
		else
			GMessage.value = 0;

		if (unity.getConfig("baoyue") != null)
			GMessage.baoyue = Integer.valueOf(unity.getConfig("baoyue"));
		else
			GMessage.baoyue = 0;

		GMessage.giftType = unity.getConfig("gift");
		if (GMessage.giftType == null)
			GMessage.giftType = "1";
		System.out
				.println("*************************GMessage.giftType" + GMessage.giftType);
		// The SIM id is kept locally for initSimIdAtIMSI and also in GMessage for game code.
		simId = unity.getSimID();
		GMessage.simID = unity.getSimID();
		System.out.println("*************************GMessage.simID" + GMessage.simID);
		initSimIdAtIMSI();
		// One specific channel config value hides the opening screen.
		if ("436".equals(unity.getConfig("channel"))) {
			OpenScreen.isShow = false;
		}
		// For these four SDK names, AB judgement is switched off and its case values are reset to
		// 0. This runs after initSimIdAtIMSI, so it overrides the isJudgeAB that step may have
		// set.
		if (unity.getName().equals("cucc") || unity.getName().equals("ctcc") || unity.getName().equals("cmcc") || unity.getName().equals("mm")) {
			ChargingConfig.isJudgeAB = false;
			ChargingConfig.isCaseA = 0;
			ChargingConfig.isABCD = 0;
			GMessage.isMyjd = true;
		}
		// Login runs last, and its completion callback does nothing.
		initlogin();
	}

	void initlogin() {
		unity.login(new UnityLoginCallback() {
			@Override
			public void loginFinish() {
			}
		});
	}

	/**
	 * Maps the SIM id to billing flags. 0 enables dual billing, the non-AB marker, AB judgement
	 * and the single beginner gift; 1 and 2 enable only AB judgement and the beginner gift; any
	 * other value, including the initial -1, changes nothing.
	 */
	private void initSimIdAtIMSI() {
		switch (simId) {
		case 0:
			GMessage.isYDdouble = true; // yd 当前支持双计费模式
			GMessage.isMyjd = true;// 非AB计费
			ChargingConfig.isJudgeAB = true;// 适用AB计费方式
			ChargingConfig.xinshou_gift = true;// 适用单条新手礼包
			break;
		case 1:
			ChargingConfig.xinshou_gift = true;// 适用单条新手礼包
			ChargingConfig.isJudgeAB = true;// 适用AB计费方式
			break;
		case 2:
			ChargingConfig.xinshou_gift = true;// 适用单条新手礼包
			ChargingConfig.isJudgeAB = true;// 适用AB计费方式
			break;
		default:
			break;
		}
	}

	/**
	 * prePay runs on the calling thread, and pay is then posted to the handler's thread with a
	 * fixed first argument of 99. Success and failure both count a gift showing, only success
	 * resets the SDK pay state, and cancel reports failure without counting a showing.
	 */
	public void sendMessage(final int paycode) {
		unity.prePay(paycode);
		handler.post(new Runnable() {

			@Override
			public void run() {
				unity.pay(99, paycode, new UnityPayCallback() {
					@Override
					public void paySuccess(int price) {
						GMessage.success();
						SupplyGroup.addGiftShowTime();
						unity.resetPay();
					}

					@Override
					public void payFail(int price, String msg) {
						GMessage.fail();
						SupplyGroup.addGiftShowTime();
						Toast.makeText(me, "购买失败，服务器处理中，请稍后重试", Toast.LENGTH_SHORT).show();
					}

					@Override
					public void payCancel(int price) {
						GMessage.fail();
						Toast.makeText(me, "购买取消", Toast.LENGTH_SHORT).show();
					}
				});
			}
		});
	}

	/**
	 * Opens the SDK's more-games page only when the SDK says it is shown.
	 */
	public static void moreGame() {
		if (unity.moreGameShow()) {
			unity.moreGame();
		}
	}

	/**
	 * Opens the URL in whatever app handles ACTION_VIEW; if no app handles it, startActivity
	 * throws ActivityNotFoundException.
	 */
	public static void IntentUrl(String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		me.startActivity(intent);
	}

	/**
	 * Passes the trimmed text, even when empty, straight to MainMenuScreen.getActive; the dialog
	 * is not cancelable, so only the two buttons close it.
	 */
	public void getActivitionCode() {
		AlertDialog.Builder builder = new AlertDialog.Builder(me);
		builder.setTitle("请输入激活码：");
		final EditText editText = new EditText(me);
		builder.setCancelable(false);
		builder.setView(editText);
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

			public void onClick(final DialogInterface dialog, int which) {
				String code = editText.getText().toString().trim();
				MainMenuScreen.getActive(code);
				dialog.dismiss();
			}

		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create();
		builder.show();
	}

	/**
	 * Adds one bomb, one shield and 4888 crystals on each call.
	 */
	void getDuihuanLibao() {
		GPlayData.setBomb(GPlayData.getBomb() + 1);
		GPlayData.setShield(GPlayData.getShield() + 1);
		GPlayData.addCrystal(4888);

	}

	/**
	 * 判断是否安装SIM卡
	 * 
	 * @return true:安装/false:未安装
	 */
	private static boolean checkSim() {
		// Returns true only when the SIM state is READY; any exception leaves it false.
		boolean flag = false;

		try {
			TelephonyManager tManager = (TelephonyManager) me.getSystemService(context.TELEPHONY_SERVICE);
			if (TelephonyManager.SIM_STATE_READY == tManager.getSimState()) {
				flag = true;
			} else {
				flag = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return flag;
	}

	/**
	 * With no connected network, only a toast is shown. Otherwise the name is checked before the
	 * phone number, and when both are valid the game and channel config, the phone number and the
	 * URL-encoded name are sent with a 10 * 1000 timeout argument. The result callbacks post to
	 * nameHandler so that the toast and the submitted flag run on that handler's thread.
	 */
	public void showAlertDialog() {
		System.out.println("xianshi");
	
		if (isHaveInternet(me)) {
			InputBuilder builder = new InputBuilder(me);
			builder.setTitle("请输入个人信息");
			builder.setPositiveButton("提交",
					new InputBuilder.PositiveListener() {

						@Override
						public void positive(String name, String phone) {
							boolean flag1 = isName(name);
							if (!flag1) {
								Toast.makeText(me, "姓名格式错误", Toast.LENGTH_LONG)
										.show();
								return;
							} else {
								boolean flag = isMobile(phone);
								if (flag) {
									try {
										HttpClient.sendRequest(
												new HttpClient.Request("gameName="
														+ unity.getConfig("game")
														+ "&channelId="
														+ unity.getConfig("channel")
														+ "&phone=" + phone
														+ "&name="
														+ URLEncoder.encode(
																name, "utf-8")) {

													@Override
													public void success(
															String str)
															throws Exception {
														nameHandler
																.post(new Runnable() {

																	@Override
																	public void run() {
																		GUITools.addToast("提交成功");
																		GPlayData
																				.setActivitySubmit(true);
																	}
																});
													}

													@Override
													public void fail(int msg) {
														nameHandler
																.post(new Runnable() {

																	@Override
																	public void run() {
																		GUITools.addToast("提交失败");
																	}
																});
													}
												},
												"https://switch.example:8080/WebTest/AddUserInfo",
												10 * 1000);
									} catch (Exception e) {
										e.printStackTrace();
									}

								} else {
									Toast.makeText(me, "手机号码格式错误",
											Toast.LENGTH_LONG).show();
									return;
								}
							}
						}

					});

			builder.setNegativeButton("取消",
					new InputBuilder.NegativeListener() {

						@Override
						public void negative() {
							Toast.makeText(me, "取消", Toast.LENGTH_LONG).show();
						}

					});
			builder.create().show();
		} else {

			Toast.makeText(me, "未连接互联网", Toast.LENGTH_LONG).show();

		}
	}

	/**
	 * Safe to call from the game thread: updataHandler was created with the activity, so
	 * showAlertDialog runs on the main thread.
	 */
	public void showAlert() {
		updataHandler.post(new Runnable() {
			@Override
			public void run() {
				showAlertDialog();
			}
		});
	}

	/**
	 * 判断是否连接上互联网
	 * */
	public static boolean isHaveInternet(Context context) {
		// Returns true only when an active network exists and reports itself connected; a null
		// manager or any other exception gives false.
		boolean flag = false;
		try {
			ConnectivityManager manger = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = manger.getActiveNetworkInfo();
			if ((info != null) && (info.isConnected())) {
				flag = true;
			} else {
				flag = false;
			}
		} catch (Exception e) {
		}
		return flag;
	}

	/**
	 * ACTION_DIAL opens the dialer with the number filled in but does not place the call.
	 */
	public void kefu() {
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
		me.startActivity(intent);
	}

	/* 检查手机号码是否合法 */
	public static boolean isMobile(String mobile) {
		// Accepts exactly 11 digits: 13 or 18 followed by any digit, or 15 followed by any digit
		// except 4, then eight more digits. For example, 13000000000 matches and 15400000000 does
		// not.
		String regex = "^((13[0-9])|(15[^4,\\D])|(18[0-9]))\\d{8}$";
		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(mobile);
		return m.matches();
	}

	public static boolean isName(String name) {
		// matches() must cover the whole string: either 2 to 7 characters from U+4E00 to U+9FA5,
		// or 3 to 10 ASCII letters. Mixed scripts, digits and spaces fail; for example, "Li" is
		// too short and "Alice" passes.
		String regex = "(([\u4e00-\u9fa5]{2,7})|([a-zA-Z]{3,10}))";
		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(name);
		return m.matches();
	}
}
