/*
 * Positions scene2d actors relative to another actor or to the GMain.GAME_WIDTH by GAME_HEIGHT
 * screen. The code treats an actor's y as its top edge and y+height as its bottom edge, so y grows
 * downward. Each setter moves the actor and returns it for chaining. The matching get-prefixed
 * method computes the same coordinates as a new Vector2 without moving the actor, copying the
 * untouched axis from the actor's current position. Edge helpers such as getActorBottom and
 * getActorRight, plus setPositionByCenter and getPositionByCenter, underlie the alignment and
 * centering methods.
 */
package com.sg.valtetra.gameLogic.ultraman.scene.util;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.sg.valtetra.GMain;
import com.sg.valtetra.core.exSprite.particle.GParticleSprite;

public class CoordTools {

	/**
	 * Offsets target from anchor's position without using either size; anchor at (40, 60) with
	 * offsets (5, -10) puts target at (45, 50).
	 */
	public static Actor locateTo(Actor anchor,Actor target,float x_,float y){
		target.setPosition(anchor.getX()+x_, anchor.getY()+y);
		return target;
	}

	/** 设置粒子在某角色中心的位置*/
	public static Actor setParticleToCenter(Actor anchor,GParticleSprite target,float x_,float y){
		// Places target's origin, not its center, at anchor's center plus the offsets; target's
		// own size is not used.
		target.setPosition(anchor.getX()+anchor.getWidth()/2+x_, anchor.getY()+anchor.getHeight()/2+y);
		return target;
	}

	/** 以actor为基准，底部对齐target到actor底部里面 */
	public static Actor MarginInnerBottomTo(Actor anchor,Actor target,float y){
		// Puts target's bottom edge y units above anchor's bottom edge: anchor y=100 and
		// height=200 give a bottom of 300, so a 50-high target with y=10 lands at 240.
		target.setY(getActorBottom(anchor)-target.getHeight()-y);
		return target;
	}

	/** 以actor为基准，顶部对齐target到actor顶部里面 */
	public static Actor MarginInnerTopTo(Actor anchor,Actor target,float y){
		target.setY(anchor.getY()+y);
		return target;
	}

	/** 以actor为基准，左侧对齐target到actor左侧里面 */
	public static Actor MarginInnerLeftTo(Actor anchor,Actor target,float x){
		target.setX(anchor.getX()+x);
		return target;
	}

	/** 以actor为基准，右侧对齐target到actor右侧里面 */
	public static Actor MarginInnerRightTo(Actor anchor,Actor target,float x){
		// Mirrors MarginInnerBottomTo on the x axis: target's right edge ends x units left of
		// anchor's right edge.
		target.setX(getActorRight(anchor)-target.getWidth()-x);
		return target;
	}

	/** 以actor为基准，右侧对齐target到actor右侧里面 */
	public static Vector2 getMarginInnerRightTo(Actor anchor,Actor target,float x){
		// Computes the same x as MarginInnerRightTo, but target keeps its current y and is not
		// moved.
		return new Vector2(getActorRight(anchor)-target.getWidth()-x, target.getY());
	}

	/** 以actor为基准，底部对齐target到actor底部里面 */
	public static Vector2 getMarginInnerBottomTo(Actor anchor,Actor target,float y){
		return new Vector2(target.getX(), getActorBottom(anchor)-target.getHeight()-y);
	}

	/** 以actor为基准，顶部对齐target到actor顶部里面 */
	public static Vector2 getMarginInnerTopTo(Actor anchor,Actor target,float y){
		return new Vector2(target.getX(), anchor.getY()+y);
	}

	/** 以actor为基准，左侧对齐target到actor左侧里面 */
	public static Vector2 getMarginInnerLeftTo(Actor anchor,Actor target,float x){
		return new Vector2(anchor.getX()+x, target.getY());
	}

	/** 底部对齐 */
	public static Actor MarginBottomTo(Actor anchor,Actor target,float y){
		// Places target just below anchor, leaving a gap of y between anchor's bottom edge and
		// target's top.
		target.setY(getActorBottom(anchor)+y);
		return target;
	}

	/** 顶部对齐 */
	public static Actor MarginTopTo(Actor anchor,Actor target,float y){
		// Places target above anchor so that its bottom edge ends y units above anchor's top; with
		// anchor y=100, a 30-high target and y=5, target's y is 65.
		target.setY(anchor.getY()-target.getHeight()-y);
		return target;
	}

	/** 左侧对齐 */
	public static Actor MarginLeftTo(Actor anchor,Actor target,float x){
		// Places target left of anchor, leaving a gap of x between target's right edge and
		// anchor's left edge.
		target.setX(anchor.getX()-target.getWidth()-x);
		return target;
	}

	/** 右侧对齐 */
	public static Actor MarginRightTo(Actor anchor,Actor target,float x){
		target.setX(getActorRight(anchor)+x);
		return target;
	}

	/** 底部对齐 */
	public static Vector2 getMarginBottomTo(Actor anchor,Actor target,float y){
		return new Vector2(target.getX(), getActorBottom(anchor)+y);
	}

	/** 顶部对齐 */
	public static Vector2 getMarginTopTo(Actor anchor,Actor target,float y){
		return new Vector2(target.getX(), anchor.getY()-target.getHeight()-y);
	}

	/** 左侧对齐 */
	public static Vector2 getMarginLeftTo(Actor anchor,Actor target,float x){
		return new Vector2(anchor.getX()-target.getWidth()-x, target.getY());
	}

	/** 右侧对齐 */
	public static Vector2 getMarginRightTo(Actor anchor,Actor target,float x){
		return new Vector2(getActorRight(anchor)+x, target.getY());
	}

	/** 距离屏幕底部 */
	public static Actor MarginScreenBottom(Actor actor,float y){
		// Reuses getInnerScreenBottom, which already subtracts the actor's height, so the actor's
		// bottom edge ends y units above the screen bottom.
		actor.setY(CoordTools.getInnerScreenBottom(actor).y-y);
		return actor;
	}

	/** 距离屏幕顶部 */
	public static Actor MarginScreenTop(Actor actor,float y){
		// The top and left screen margins need no size, since y and x are already the top and left
		// edges.
		actor.setY(y);
		return actor;
	}

	/** 距离屏幕左侧 */
	public static Actor MarginScreenLeft(Actor actor,float x){
		actor.setX(x);
		return actor;
	}

	/** 距离屏幕右侧 */
	public static Actor MarginScreenRight(Actor actor,float x){
		actor.setX(CoordTools.getInnerScreenRight(actor).x-x);
		return actor;
	}

	/** 距离屏幕底部相对坐标 */
	public static Vector2 getMarginScreenBottom(Actor actor,float y){
		return new Vector2(actor.getX(), CoordTools.getInnerScreenBottom(actor).y-y);
	}

	/** 距离屏幕顶部 相对坐标*/
	public static Vector2 getMarginScreenTop(Actor actor,float y){
		return new Vector2(actor.getX(), y);
	}

	/** 距离屏幕左侧 相对坐标*/
	public static Vector2 getMarginScreenLeft(Actor actor,float x){
		return new Vector2(x, actor.getY());
	}

	/** 距离屏幕右侧 相对坐标*/
	public static Vector2 getMarginScreenRight(Actor actor,float x){
		return new Vector2(CoordTools.getInnerScreenRight(actor).x-x, actor.getY());
	}

	/** 置于屏幕外部底部 */
	public static Actor setOutScreenBottom(Actor actor){
		// Puts the actor's top edge on the screen's bottom edge, so the actor sits entirely below
		// the visible area.
		actor.setY(GMain.GAME_HEIGHT);
		return actor;
	}

	/** 置于屏幕外部顶部 */
	public static Actor setOutScreenTop(Actor actor){
		// A y of minus the height moves the bottom edge to 0, so the actor sits just above the
		// screen.
		actor.setY(-actor.getHeight());
		return actor;
	}

	/** 置于屏幕外部左侧 */
	public static Actor setOutScreenLeft(Actor actor){
		actor.setX(-actor.getWidth());
		return actor;
	}

	/** 置于屏幕外部右侧 */
	public static Actor setOutScreenRight(Actor actor){
		actor.setX(GMain.GAME_WIDTH);
		return actor;
	}

	/** 置于屏幕内部低部 */
	public static Actor setInnerScreenBottom(Actor actor){
		actor.setY(GMain.GAME_HEIGHT-actor.getHeight());
		return actor;
	}

	/** 置于屏幕内部顶部 */
	public static Actor setInnerScreenTop(Actor actor){
		actor.setY(0);
		return actor;
	}

	/** 置于屏幕内部左侧 */
	public static Actor setInnerScreenLeft(Actor actor){
		actor.setX(0);
		return actor;
	}

	/** 置于屏幕内部右侧 */
	public static Actor setInnerScreenRight(Actor actor){
		actor.setX(GMain.GAME_WIDTH-actor.getWidth());
		return actor;
	}

	/** 置于屏幕内部低部 */
	public static Vector2 getInnerScreenBottom(Actor actor ){
		// GAME_HEIGHT minus the height is the largest y that keeps the whole actor on screen;
		// MarginScreenBottom subtracts its margin from this value.
		return new Vector2(actor.getX(),GMain.GAME_HEIGHT-actor.getHeight());
	}

	/** 置于屏幕内部顶部 */
	public static Vector2 getInnerScreenTop(Actor actor){
		return new Vector2(actor.getX(),0);
		}

	/** 置于屏幕内部左侧 */
	public static Vector2 getInnerScreenLeft(Actor actor){
		return new Vector2(0,actor.getY());
		}

	/** 置于屏幕内部右侧 */
	public static Vector2 getInnerScreenRight(Actor actor){
		// Used by MarginScreenRight and getMarginScreenRight; only x depends on the actor, through
		// its width.
		return new Vector2(GMain.GAME_WIDTH-actor.getWidth(),actor.getY());
		}

	/** 置于屏幕外部低部 */
	public static Vector2 getOutScreenBottom(Actor actor ){
		return new Vector2(actor.getX(),GMain.GAME_HEIGHT);
	}

	/** 置于屏幕外部顶部 */
	public static Vector2 getOutScreenTop(Actor actor){
		return new Vector2(actor.getX(),-actor.getHeight());
		}

	/** 置于屏幕外部左侧 */
	public static Vector2 getOutScreenLeft(Actor actor){
		return new Vector2(-actor.getWidth(),actor.getY());
		}

	/** 置于屏幕外部右侧 */
	public static Vector2 getOutScreenRight(Actor actor){
		return new Vector2(GMain.GAME_WIDTH,actor.getY());
		}

/** 对象中心移到指定位置*/
public static Actor setPositionByCenter(Actor a,float x,float y){
	// Subtracts half the width and half the height so that (x, y) becomes the center; a 100x40
	// actor centered at (200, 100) gets position (150, 80).
	a.setPosition(x-a.getWidth()/2, y - a.getHeight()/2);
	return a;
}

/** 中心位置移到指定位置的actor坐标*/
public static Vector2 getPositionByCenter(Actor a, float x,float y){
	return new Vector2(x-a.getWidth()/2, y - a.getHeight() / 2);
}

/** 角色底部*/
public static float getActorBottom(Actor a){
	return a.getY()+a.getHeight();
}

/** 角色顶部*/
public static float getActorTop(Actor a){
	return a.getY();
}

/** 角色左部*/
public static float getActorLeft(Actor a){
	return a.getX();
}

/** 角色右部*/
public static float getActorRight(Actor a){
	return a.getX()+a.getWidth();
}

/** 取中心点X*/
public static float getActorCenterX(Actor a){
	return a.getX()+a.getWidth()/2;
}

/** 取中心点Y*/
public static float getActorCenterY(Actor a){
	return a.getY()+a.getHeight()/2;
}

/** 取自身宽的一半*/
public static float getActorCenterSelfX(Actor a){
	return a.getWidth()/2;
}

/** 取自身高的一半*/
public static float getActorCenterSelfY(Actor a){
	return a.getHeight()/2;
}

/** 水平居中*/
public static Actor horizontalCenter(Actor a){
	// Keeps the actor's current center Y and moves only its center X to half the game width.
	return setPositionByCenter(a, GMain.GAME_WIDTH/2, getActorCenterY(a));
}

/** 水平居中，返回移动后的位置坐标*/
public static Vector2 getHorizontalCenter(Actor a){
	return getPositionByCenter(a, GMain.GAME_WIDTH/2, getActorCenterY(a));
}

/** 垂直居中*/
public static Actor verticalCenter(Actor a){
	return setPositionByCenter(a, getActorCenterX(a), GMain.GAME_HEIGHT/2);
}

/** 垂直居中，返回移动后的位置坐标*/
public static Vector2 getVerticalCenter(Actor a){
	return getPositionByCenter(a, getActorCenterX(a), GMain.GAME_HEIGHT/2);
}

/** 全屏居中*/
public static Actor center(Actor a){
	// verticalCenter reads the center X that horizontalCenter just set, so the horizontal result
	// is kept.
	horizontalCenter(a);
	return verticalCenter(a);
}

/** 全屏居中，返回移动后的位置坐标*/
public static Vector2 getCenter(Actor a){
	// Both axes are computed from the unmoved actor; because each axis is independent, the result
	// matches where center would place it.
	return new Vector2(getHorizontalCenter(a).x,getVerticalCenter(a).y);
}

/**横向居中移动对象到目标*/
public static Actor horizontalCenterTo(Actor anchor,Actor target){
	// anchor.getX()+anchor.getWidth()/2 is anchor's center X; target keeps its own center Y.
	return setPositionByCenter(target, anchor.getX()+anchor.getWidth()/2, getActorCenterY(target));
}

/**横向居中移动对象到目标，返回移动后的位置坐标*/
public static Vector2 getHorizontalCenterTo(Actor anchor,Actor target){
	return getPositionByCenter(target, anchor.getX()+anchor.getWidth()/2, getActorCenterY(target));
}

/**纵向居中移动对象到目标*/
public static Actor verticalCenterTo(Actor anchor,Actor target){
	return setPositionByCenter(target, getActorCenterX(target),anchor.getY()+anchor.getHeight()/2);
}

/**居中移动对象到目标*/
public static Actor centerTo(Actor anchor,Actor target){
	// verticalCenterTo reads target's center X after horizontalCenterTo has moved it, so together
	// the two calls align both centers.
	horizontalCenterTo(anchor,target);
	return verticalCenterTo(anchor,target);
}

/**居中偏移对象到目标*/
public static Actor centerOffsetTo(Actor anchor,Actor target,int offex,int offey){
	horizontalCenterTo(anchor,target);
	verticalCenterTo(anchor,target);
	// The offsets go to CommonUtils.moveBy only after centering, so any shift starts from the
	// centered position.
	CommonUtils.moveBy(target,offex, offey);
	return target;
}

/**纵向居中移动对象到目标，返回移动后的位置坐标*/
public static Vector2 getVerticalCenterTo(Actor anchor,Actor target){
	return getPositionByCenter(target, getActorCenterX(target),anchor.getY()+anchor.getHeight()/2);
}

/**居中移动对象到目标，返回移动后的位置坐标*/
public static Vector2 getCenterTo(Actor anchor,Actor target){
	// Like getCenter, both axes are computed from target's current position, and target stays
	// where it is.
	return new Vector2(getHorizontalCenterTo(anchor, target).x,getVerticalCenterTo(anchor,target).y);
}

}
