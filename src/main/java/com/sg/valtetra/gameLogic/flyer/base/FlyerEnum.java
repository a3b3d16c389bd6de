package com.sg.valtetra.gameLogic.flyer.base;

/**
 * Main kind of a FlyerType (bullets report PLANE).
 */
public enum FlyerEnum {
	PLANE, GOODS
}
