package com.sg.valtetra.gameLogic.game;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * One shooter of a shooter set. All sets live in data/shooter.txt, one shooter a line:
 * set type model x y speed degree num angle interval aim duration [key=value ...]
 * type is the BulletEnum sub type, model the GBulletData index, x/y the offset from the owner's
 * centre, speed in px/s, degree 90 = up, num bullets a volley spread by angle degrees, interval
 * seconds between volleys, aim 1 = aim at the user plane, duration the bullet's life in seconds.
 * Optional keys: ds, min, max, dsc (speed bullets), track (max turn), burst, child (parent
 * bullets; the child set's name plus a 3-character suffix such as ".sh"), through (lasers).
 * Lines starting with # are comments.
 */
public class GShooterData {

	private static ObjectMap<String, GShooterData[]> sets;

	private int bulletType, bulletModel, num;
	private float x, y, speed, degree, angle, interval, duration;
	private boolean aim;
	private float deltaSpeed, minSpeed, maxSpeed, maxDeltaDegree, burstTime;
	private boolean deltaSpeedChange, through;
	private String shooterPath;

	public static GShooterData[] getShooters(String setName) {
		if (sets == null) {
			load();
		}
		return sets.get(setName);
	}

	private static void load() {
		ObjectMap<String, Array<GShooterData>> map = new ObjectMap<String, Array<GShooterData>>();
		for (String line : GData.loadList("data/shooter.txt")) {
			if (line.startsWith("#")) {
				continue;
			}
			String[] s = line.split("\\s+");
			GShooterData d = new GShooterData();
			d.bulletType = Integer.parseInt(s[1]);
			d.bulletModel = Integer.parseInt(s[2]);
			d.x = Float.parseFloat(s[3]);
			d.y = Float.parseFloat(s[4]);
			d.speed = Float.parseFloat(s[5]);
			d.degree = Float.parseFloat(s[6]);
			d.num = Integer.parseInt(s[7]);
			d.angle = Float.parseFloat(s[8]);
			d.interval = Float.parseFloat(s[9]);
			d.aim = s[10].equals("1");
			d.duration = Float.parseFloat(s[11]);
			for (int i = 12; i < s.length; i++) {
				String key = s[i].substring(0, s[i].indexOf('='));
				String value = s[i].substring(key.length() + 1);
				if (key.equals("ds")) {
					d.deltaSpeed = Float.parseFloat(value);
				} else if (key.equals("min")) {
					d.minSpeed = Float.parseFloat(value);
				} else if (key.equals("max")) {
					d.maxSpeed = Float.parseFloat(value);
				} else if (key.equals("dsc")) {
					d.deltaSpeedChange = value.equals("1");
				} else if (key.equals("track")) {
					d.maxDeltaDegree = Float.parseFloat(value);
				} else if (key.equals("burst")) {
					d.burstTime = Float.parseFloat(value);
				} else if (key.equals("child")) {
					d.shooterPath = value;
				} else if (key.equals("through")) {
					d.through = value.equals("1");
				}
			}
			if (!map.containsKey(s[0])) {
				map.put(s[0], new Array<GShooterData>());
			}
			map.get(s[0]).add(d);
		}
		sets = new ObjectMap<String, GShooterData[]>();
		for (ObjectMap.Entry<String, Array<GShooterData>> e : map) {
			sets.put(e.key, e.value.toArray(GShooterData.class));
		}
	}

	public int getBulletType() {
		return bulletType;
	}

	public int getBulletModel() {
		return bulletModel;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getSpeed() {
		return speed;
	}

	public float getDegree() {
		return degree;
	}

	public int getNum() {
		return num;
	}

	public float getAngle() {
		return angle;
	}

	public float getInterval() {
		return interval;
	}

	public boolean isAim() {
		return aim;
	}

	public float getDuration() {
		return duration;
	}

	public float getDeltaSpeed() {
		return deltaSpeed;
	}

	public float getMinSpeed() {
		return minSpeed;
	}

	public float getMaxSpeed() {
		return maxSpeed;
	}

	public boolean isDeltaSpeedChange() {
		return deltaSpeedChange;
	}

	public float getMaxDeltaDegree() {
		return maxDeltaDegree;
	}

	public float getBurstTime() {
		return burstTime;
	}

	public String getShooterPath() {
		return shooterPath;
	}

	public boolean canThrough() {
		return through;
	}
}
