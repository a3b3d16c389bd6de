/*
 * Lists the plane kinds as FlyerTypes so Flyer.createFlyer can obtain pooled planes of each kind's
 * class; every kind reports the main type PLANE.
 */
package com.sg.valtetra.gameLogic.flyer.plane;

import com.sg.valtetra.gameLogic.flyer.base.FlyerEnum;
import com.sg.valtetra.gameLogic.flyer.base.FlyerType;
import com.sg.valtetra.gameLogic.game.GPool;

/**
 * Plane kinds with their pool limit (max), sub type id and implementing class.
 */
public enum PlaneEnum implements FlyerType
{
	/**
	 * The user kind's pool keeps at most one free plane.
	 */
	user("user", 1, 0, UserPlane.class),
	bomb("bomb", 8, 1, BombPlane.class),
	enemy("enemy", 60, 2, EnemyPlane.class),
	boss("boss", 8, 3, Boss.class)
	;
	
	String name;
	int max;
	int subType;
	Class classType;
	
	<T extends Object> PlaneEnum(String name, int max, int subType, Class<T> classType)
	{
		this.name = name;
		this.max = max;
		this.subType = subType;
		this.classType = classType;
		// Asks GPool for this kind's pool as each constant is constructed.
		GPool.get(this);
	}
	
	@Override
	public FlyerEnum getMainType()
	{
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
