package com.sg.brironor.pay;

import android.app.Activity;

import java.io.InputStream;
import java.util.Properties;

/** What a pay implementation sees of the SDK layer: the activity and the settings of assets/sgunity.properties. */
public class Unity {
	public Activity activity;
	private final Properties config = new Properties();

	public Unity(Activity activity) {
		this.activity = activity;
		try (InputStream in = activity.getAssets().open("sgunity.properties")) {
			config.load(in);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** The setting, or null when the file has no such key. */
	public String getConfig(String key) {
		return config.getProperty(key);
	}
}
