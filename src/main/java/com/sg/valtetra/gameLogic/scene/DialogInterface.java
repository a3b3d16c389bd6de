/*
 * Declares the calls the game makes into the platform layer; it keeps no state and needs no call
 * order. The main menu calls exit, getActiveGift, moreGame and showAlert from its buttons, and a
 * result that arrives on the Android UI thread is passed back to the render thread with
 * Gdx.app.postRunnable, as MainMenuScreen.getActive does.
 */
package com.sg.valtetra.gameLogic.scene;

/**
 * Bridge from the game to the platform (dialogs, pay SDK, statistics). MainActivity hands its
 * implementation to GMain.dialog.
 */
public interface DialogInterface {
	void exit();
	boolean isMusicEnable();
	void about();
	void help();
	void sendMessage(int payIndex);
	void getToast(String info, int hastime);
	void getEventCount(String payCode);
	void moreGame();
	void getActiveGift();
	void getNoticeUrl(String urlStr);
	String getVersion();
	void setUserName();
	void supplyWithDie();
	boolean sound();
	void wdjLogin();
	void wdjLeaderBoard(int type);
	void startLevel();
	void finishLevel();
	void failLevel();
	void TDEvent1(int payIndex);
	void pause();
	void resume();
	void startLoading();
	void endLoading();
	void exitAlwaysDo();
	void cast();
	String getChannelID();
	void showAlert();
	String[] initSGManager();
	int getSimId();
	String getSonggeChannel();
	int getBaoYue();
	int getBlur();
	void load();
}
