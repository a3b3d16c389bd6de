/*
 * Lists the bullet kinds as pool descriptors. Each constant carries a name, a pool cap, a sub type
 * that matches its T_ constant, and the class to create. As each constant is built, the
 * constructor passes it to GPool.get, so this happens while the enum class initialises.
 */
package com.sg.valtetra.gameLogic.flyer.bullet;

import com.sg.valtetra.gameLogic.flyer.base.FlyerEnum;
import com.sg.valtetra.gameLogic.flyer.base.FlyerType;
import com.sg.valtetra.gameLogic.game.GPool;

public enum BulletEnum implements FlyerType
{
	common("common", 500, 0, CommonBullet.class),
	track("track", 50, 1, TrackBullet.class),
	speed("speed", 500, 2, SpeedBullet.class),
	parent("parent", 1, 3, ParentBullet.class),
	laser("laser", 20, 4, LaserBullet.class),
	Bomb("bomb", 1, 5, Bomb.class)
	;
	
	String name;
	int max;
	int subType;
	Class classType;
	
	/**
	 * Sub type codes that match the subType argument of each constant, from 0 for common to 5 for
	 * Bomb.
	 */
	public static final int T_COMMON = 0;
	public static final int T_TRACK = 1;
	public static final int T_SPEED = 2;
	public static final int T_PARENT = 3;
	public static final int T_LASER = 4;
	public static final int T_BOMB = 5;
	
	<T extends Object>  BulletEnum(String name, int max, int subType, Class<T> classType)
	{
		this.name = name;
		this.max = max;
		this.subType = subType;
		this.classType = classType;
		GPool.get(this);
	}
	
	@Override
	public FlyerEnum getMainType()
	{
		// Every bullet kind reports PLANE as its main type.
		return FlyerEnum.PLANE;
	}

	@Override
	public Class getClassType()
	{
		return classType;
	}

	@Override
	public int getSubType()
	{
		return subType;
	}

	@Override
	public int getPoolMaxSize()
	{
		return max;
	}
}
