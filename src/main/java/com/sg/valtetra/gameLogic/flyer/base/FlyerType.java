package com.sg.valtetra.gameLogic.flyer.base;

/**
 * A kind of flyer with its pool: Flyer.createFlyer obtains an instance of getClassType() from the
 * GPool of that class, which keeps at most getPoolMaxSize() free ones.
 */
public interface FlyerType {
	FlyerEnum getMainType();

	Class getClassType();

	int getSubType();

	int getPoolMaxSize();
}
