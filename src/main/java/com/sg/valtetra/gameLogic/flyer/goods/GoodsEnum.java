/*
 * Lists the kinds of pickup flyer, giving each one a name, a subtype byte, the class to build and
 * a pool cap of 300. There is one constant, goods, mapped to Goods with subtype T_GOODS. Each
 * constant calls GPool.get with itself as it is built.
 */
package com.sg.valtetra.gameLogic.flyer.goods;

import com.sg.valtetra.gameLogic.flyer.base.FlyerEnum;
import com.sg.valtetra.gameLogic.flyer.base.FlyerType;
import com.sg.valtetra.gameLogic.game.GPool;

public enum GoodsEnum implements FlyerType {
	//@formatter:off
	goods("goods", GoodsEnum.T_GOODS, Goods.class); 
	//@formatter:on
	public static final byte T_GOODS = 0;
	public static final byte T_CRYSTAL = 1;

	String name;
	int subType;

	Class classType;

	<T> GoodsEnum(String str, int value, Class<T> cl) {
		name = str;
		subType = value;
		classType = cl;
		GPool.get(this);
	}

	@Override
	public FlyerEnum getMainType() {
		return FlyerEnum.GOODS;
	}

	@Override
	public Class getClassType() {
		return classType;
	}

	@Override
	public int getSubType() {
		return subType;
	}

	@Override
	public int getPoolMaxSize() {
		return 300;
	}
}
