/*
 * Answers the game's DialogInterface calls from the Android side. Most calls pick a dialog by
 * passing one of the DIALOG_ codes to MainActivity.getDialog, and the rest go to the activity
 * instance MainActivity.me or its static helpers. The channel and blur settings are read through
 * MainActivity.unity's config. Many calls are empty here, and the music and sound queries answer
 * false.
 */
package com.sg.ixvotia;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.sg.valtetra.GMessage;
import com.sg.valtetra.gameLogic.scene.DialogInterface;

public class NoticeDialog implements DialogInterface {

	/**
	 * Codes handed to MainActivity.getDialog to choose which dialog it shows.
	 */
	final int DIALOG_ABOUT = 0;
	final int DIALOG_HELP = 1;
	final int DIALOG_SEND = 2;
	final int DIALOG_MUSIC = 3;
	final int DIALOG_EXIT = 4;
	final int DIALOG_TOAST = 5;
	final int DIALOG_DUIHUAN = 6;
	final int DIALOG_SETNAME = 7;
	final int DIALOG_PAUSE = 8;
	/**
	 * When true, sendMessage reports success through GMessage at once and never reaches
	 * MainActivity's payment path.
	 */
	private boolean isDebug=false;
	private static final int DIALOG_STARTLOAD = 9;
	private static final int DIALOG_ENDLOAD =10;
	static String toastInfo;
	static int time;
	static String sendInfo;

	@Override
	public void exit() {
		MainActivity.getDialog(DIALOG_EXIT);
	}

	@Override
	public boolean isMusicEnable() {
		return false;
	}

	@Override
	public void about() {
		MainActivity.getDialog(DIALOG_ABOUT);
	}

	@Override
	public void help() {
		MainActivity.getDialog(DIALOG_HELP);
	}

	@Override
	public void sendMessage(int payIndex) {
		if (isDebug) {
			GMessage.success();
		} else {
			MainActivity.me.sendMessage(payIndex);

		}
	}

	@Override
	public void getToast(String info, int hastime) {
		// The text and its duration go into static fields before the toast dialog is requested, so
		// they hold the latest values when it is built.
		toastInfo = info;
		time = hastime;
		MainActivity.getDialog(DIALOG_TOAST);

	}

	@Override
	public void getEventCount(String payCode) {
	}

	@Override
	public void moreGame() {
		MainActivity.moreGame();
	}

	@Override
	public void getActiveGift() {
		MainActivity.getDialog(DIALOG_DUIHUAN);
	}

	@Override
	public void getNoticeUrl(String urlStr) {
		MainActivity.IntentUrl(urlStr);
	}

	@Override
	public String getVersion() {
		// Fallback used only when the package lookup fails; otherwise a versionName of "1.0" is
		// returned as "v1.0".
		String versionName = "1.1";
		try {
			PackageManager manager = MainActivity.me.getPackageManager();
			PackageInfo info = manager.getPackageInfo(
					MainActivity.me.getPackageName(), 0);
			versionName = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return "v" + versionName;
	}

	@Override
	public void setUserName() {
		MainActivity.getDialog(DIALOG_SETNAME);	
		//打开编辑用户昵称的接口
	}

	@Override
	public void supplyWithDie() {
	}

	@Override
	public boolean sound() {
		return false;
	}

	@Override
	public void wdjLogin() {
	}

	@Override
	public void wdjLeaderBoard(int type) {
		switch (type) {
		case 8:
			MainActivity.me.kefu();
			break;
		case 10:
			MainActivity.me.showAD();
			break;
		default:
			break;
		}
	}

	@Override
	public void startLevel() {
	}

	@Override
	public void finishLevel() {
	}

	@Override
	public void failLevel() {
	}

	@Override
	public void TDEvent1(int payIndex) {
		MainActivity.TDPost(payIndex);
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void startLoading() {
	}
	
	@Override
	public void endLoading() {
	}

	@Override
	public void exitAlwaysDo() {
		
	}

	@Override
	public void cast() {
		
	}

	@Override
	public String getChannelID() {
		return MainActivity.unity.getConfig("channel");
	}

	@Override
	public void showAlert() {
		MainActivity.me.showAlert();
	}

	@Override
	public String[] initSGManager() {
		return XiaXing.initSGManager();
	}

	@Override
	public int getSimId() {
		return MainActivity.simId;
	}

	@Override
	public String getSonggeChannel() {
		return null;
	}

	@Override
	public int getBaoYue() {
		return 0;
	}

	@Override
	public int getBlur() {
		// A missing "blur" key gives 0, "blur=3" gives 3, and a value that is not a whole number
		// makes Integer.valueOf throw NumberFormatException.
		int blur=0;
		if(MainActivity.unity.getConfig("blur")!=null){
			blur=Integer.valueOf(MainActivity.unity.getConfig("blur"));
		}
		return blur;
	}

	@Override
	public void load() {
		MainActivity.unity.login(null);
	}

}
