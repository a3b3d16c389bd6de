/*
 * Reads a channel number from the ChannelID.properties asset and sets the static flags in
 * ChargingConfig to match that channel. init must run first: it stores the context that
 * getChannelID needs to open the asset, then picks the channel and applies one of three flag sets.
 * getChannel returns null until init has run. The waifang and onlyMM channels share the same flag
 * set.
 */
package com.sg.ixvotia;

import android.content.Context;

import com.sg.valtetra.ChargingConfig;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class ChannelConfig {

	private static Channel channel;
	private static Context context;

	public static void init(Context context) {
		ChannelConfig.context = context;
		channel = getChannelID();

		// getChannel reads the field assigned on the previous line, so these two steps must stay
		// in this order.
		switch (getChannel()) {
		case waifang:
			initParent();
			break;
		case tencent:
			initTencent();
			break;
		case wandoujia:
			initWandoujia();
			break;
		case onlyMM:
			initParent();
			break;
		default:
			break;
		}
	}

	/**
	 * Uses channelID as an index into Channel.values(), so "1" selects tencent. If the asset can't
	 * be read, the exception is only printed and the property is null, so Integer.parseInt throws
	 * NumberFormatException. A number outside 0 to 3 throws ArrayIndexOutOfBoundsException.
	 */
	private static Channel getChannelID() {
		// 初始化
		Properties pps = new Properties();
		try (InputStream inStream = context.getAssets().open(
					"ChannelID.properties")) {
			pps.load(inStream);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		String id = pps.getProperty("channelID");

		System.out.println("id:" + id);
		return Channel.values()[Integer.parseInt(id)];
	}

	private static void initWandoujia() {
		ChargingConfig.force_charging = false;
		ChargingConfig.dianxin_logo = false;
		ChargingConfig.sg_logo = false;
		ChargingConfig.dianxin_about = false;
		ChargingConfig.baidu_about = false;
		ChargingConfig.more_game = false;
		ChargingConfig.second_charging = false;
		ChargingConfig.duoku_exit = false;
		ChargingConfig.sound_ctrl = false;
		ChargingConfig.wdj_ads = false;
		ChargingConfig.wdj_leaderboard = false;
		ChargingConfig.xinshou_gift = true;
		ChargingConfig.open_td = true;
	}

	/**
	 * Matches initWandoujia except that duoku_exit is turned on.
	 */
	private static void initTencent() {
		ChargingConfig.force_charging = false;
		ChargingConfig.dianxin_logo = false;
		ChargingConfig.sg_logo = false;
		ChargingConfig.dianxin_about = false;
		ChargingConfig.baidu_about = false;
		ChargingConfig.more_game = false;
		ChargingConfig.second_charging = false;
		ChargingConfig.duoku_exit = true;
		ChargingConfig.sound_ctrl = false;
		ChargingConfig.wdj_ads = false;
		ChargingConfig.wdj_leaderboard = false;
		ChargingConfig.xinshou_gift = true;
		ChargingConfig.open_td = true;
	}

	/**
	 * Unlike the other two sets, this one enables second_charging and also assigns sdk_360 and
	 * advance. The other sets leave those two fields as they were.
	 */
	private static void initParent() {
		ChargingConfig.force_charging = false;
		ChargingConfig.dianxin_logo = false;
		ChargingConfig.sg_logo = false;
		ChargingConfig.dianxin_about = false;
		ChargingConfig.baidu_about = false;
		ChargingConfig.more_game = false;
		ChargingConfig.second_charging = true;
		ChargingConfig.duoku_exit = false;
		ChargingConfig.sound_ctrl = false;
		ChargingConfig.wdj_ads = false;
		ChargingConfig.wdj_leaderboard = false;
		ChargingConfig.xinshou_gift = true;
		ChargingConfig.sdk_360 = false;
		ChargingConfig.open_td = true;
		ChargingConfig.advance = 1;
	}

	

	public static Channel getChannel() {
		return channel;
	}
}
