/*
 * Turns script lines into libGDX scene2d Actions. parseAction takes a command name in order[0] and
 * a comma-separated argument string in order[1], then splits the arguments into the static
 * curOrder, and the get helpers read typed values from it by position. Stock tween, delay,
 * touchable and visibility commands map to Actions factories. Game commands build GSimpleAction or
 * run actions whose callbacks cast the target actor to Flyer or Boss, so those actions must go on
 * actors of that type. A command name with no matching branch yields null, and each parse
 * overwrites the previous arguments.
 */
package com.sg.valtetra.core.action;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.valtetra.GMain;
import com.sg.valtetra.core.action.exAction.GArcMoveByAction;
import com.sg.valtetra.core.action.exAction.GArcMoveToAction;
import com.sg.valtetra.core.action.exAction.GOriginAction;
import com.sg.valtetra.core.action.exAction.GRemoveFlyerAction;
import com.sg.valtetra.core.action.exAction.GSimpleAction;
import com.sg.valtetra.core.exSprite.particle.GParticleSprite;
import com.sg.valtetra.core.util.GAssetsManager;
import com.sg.valtetra.core.util.GLayer;
import com.sg.valtetra.core.util.GSound;
import com.sg.valtetra.core.util.GStage;
import com.sg.valtetra.core.util.GTools;
import com.sg.valtetra.gameLogic.flyer.base.Flyer;
import com.sg.valtetra.gameLogic.flyer.base.Shooter;
import com.sg.valtetra.gameLogic.flyer.plane.Boss;
import com.sg.valtetra.gameLogic.flyer.plane.UserPlane;
import com.sg.valtetra.gameLogic.game.GMath;
import com.sg.valtetra.gameLogic.game.GPlayData;
import com.sg.valtetra.gameLogic.game.GStrRes;
import com.sg.valtetra.gameLogic.scene.mainScene.GPlayUI;
import com.sg.valtetra.gameLogic.scene.mainScene.GScene;
import com.sg.valtetra.gameLogic.ultraman.scene.group.TeachGroup;

public class GActionList {

	/**
	 * Holds the split arguments of the command being parsed; every get helper reads from it, so
	 * they only make sense during parseAction.
	 */
	private static String[] curOrder;
	
	/**
	 * Script indices select an easing: 0 and any negative index give null, 1 is linear, and the
	 * rest follow in this order, so an index past the end throws.
	 */
	public static Interpolation[] list = {
		null,
		Interpolation.linear,
		Interpolation.fade,
		Interpolation.pow2,
		Interpolation.pow2In,
		Interpolation.pow2Out,
		Interpolation.pow3,
		Interpolation.pow3In,
		Interpolation.pow3Out,
		Interpolation.pow4,
		Interpolation.pow4In,
		Interpolation.pow4Out,
		Interpolation.pow5,
		Interpolation.pow5In,
		Interpolation.pow5Out,
		Interpolation.sine,
		Interpolation.sineIn,
		Interpolation.sineOut,
		Interpolation.exp10,
		Interpolation.exp10In,
		Interpolation.exp10Out,
		Interpolation.exp5,
		Interpolation.exp5In,
		Interpolation.exp5Out,
		Interpolation.circle,
		Interpolation.circleIn,
		Interpolation.circleOut,
		Interpolation.elastic,
		Interpolation.elasticIn,
		Interpolation.elasticOut,
		Interpolation.swing,
		Interpolation.swingIn,
		Interpolation.swingOut,
		Interpolation.bounce,
		Interpolation.bounceIn,
		Interpolation.bounceOut
	};
	
	private static Interpolation getInterpolation(int pos){
		// The easing argument is parsed as an int, so a value such as "1.0" throws
		// NumberFormatException.
		int index = Integer.parseInt(curOrder[pos]);
		return index < 0?null:list[index];
	}
	
	private static Touchable getTouchable(int pos){
		// Index 0 enables touch, 1 disables it and 2 limits it to children; negative values also
		// disable.
		Touchable[] list = {
			Touchable.enabled,
			Touchable.disabled,
			Touchable.childrenOnly
		};
		int index = Integer.parseInt(curOrder[pos]);
		return index < 0?Touchable.disabled:list[index];
	}
	
	private static Color getColor(int pos){
		int index = Integer.parseInt(curOrder[pos]);
		// Only two colours are reachable: a negative argument gives white, and any other number
		// gives red.
		return index < 0 ?Color.WHITE:Color.RED;
	}
	
	private static int getInt(int pos){
		return Integer.parseInt(curOrder[pos]);
	}
	
	private static String getString(int pos){
		return curOrder[pos];
	}
	
	private static boolean getBool(int pos){
		// "0" means true and "1" means false; any other text goes through Boolean.parseBoolean,
		// which is true only for "true" ignoring case.
		return curOrder[pos].equals("0") ? true :
			     (curOrder[pos].equals("1") ? false : Boolean.parseBoolean(curOrder[pos]));
	}
	
	private static float getFloat(int pos){
		return Float.parseFloat(curOrder[pos]);
	}
	
	/**
	 * 解析添加动作
	 * @param order
	 * @return
	 */
	public static Action parseAction(String[] order){
		Action action = null;
		String command = order[0];
		System.out.println();
		// Example: order {"moveTo", "100,200,0.5,1"} splits into four strings and yields
		// Actions.moveTo(100, 200, 0.5, linear). Non-numeric text in a numeric slot throws
		// NumberFormatException from the parse helpers.
		curOrder = GTools.splitString(order[1], ",");
		if (command.equals("sizeTo")) {
			float x = getFloat(0),
				  y = getFloat(1),
				  duration = getFloat(2);
			Interpolation interpolation = getInterpolation(3);
			action = Actions.sizeTo(x, y, duration, interpolation);
		}else if (command.equals("sizeBy")) {
			float x = getFloat(0),
				  y = getFloat(1),
				  duration = getFloat(2);
			Interpolation interpolation = getInterpolation(3);
			action = Actions.sizeBy(x, y, duration,interpolation);
		}else if (command.equals("moveTo")) {
			float x = getFloat(0),
				  y = getFloat(1),
				  duration = getFloat(2);
			Interpolation interpolation = getInterpolation(3);
			action = Actions.moveTo(x, y, duration,interpolation);
		}else if (command.equals("moveBy")) {
			float x = getFloat(0),
				  y = getFloat(1),
				  duration = getFloat(2);
			Interpolation interpolation = getInterpolation(3);
			action = Actions.moveBy(x, y, duration,interpolation);
		}else if(command.equals("arcMoveTo")){
			// Arc moves take an end point, a point to pass through and a duration, with the easing
			// at position 5.
			float endX = getFloat(0),
					endY = getFloat(1),
					passX = getFloat(2),
					passY = getFloat(3),
					duration = getFloat(4);
			Interpolation interpolation = getInterpolation(5);
			action = GArcMoveToAction.arcMoveTo(endX, endY, passX, passY, duration, interpolation);
		}else if (command.equals("arcMoveBy")) {
			float amountX = getFloat(0),
					amountY = getFloat(1),
					amountPassX = getFloat(2),
					amountPassY = getFloat(3),
					duration = getFloat(4);
			Interpolation interpolation = getInterpolation(5);
			action = GArcMoveByAction.arcMoveBy(amountX, amountY, amountPassX, amountPassY, duration, interpolation);
		}else if (command.equals("scaleTo")) {
			float x = getFloat(0),
				  y = getFloat(1),
				  duration = getFloat(2);
			Interpolation interpolation = getInterpolation(3);
			action = Actions.scaleTo(x, y, duration,interpolation);
		}else if(command.equals("scaleBy")){
			float x = getFloat(0),
				  y = getFloat(1),
				  duration = getFloat(2);
			Interpolation interpolation = getInterpolation(3);
			action = Actions.scaleBy(x, y, duration, interpolation);
		}else if (command.equals("rotateTo")){
			float rotation = getFloat(0),
				  duration = getFloat(1);
			Interpolation interpolation = getInterpolation(2);
			action = Actions.rotateTo(rotation, duration, interpolation);
		}else if(command.equals("rotateBy")){
			float rotation = getFloat(0),
				  duration = getFloat(1);
			Interpolation interpolation = getInterpolation(2);
			action = Actions.rotateBy(rotation, duration, interpolation);
		}else if(command.equals("color")){
			// The colour argument is only a sign flag resolved by getColor, not a colour value.
			Color color = getColor(0);
			float duration = getFloat(1);
			Interpolation interpolation = getInterpolation(2);
			action = Actions.color(color, duration, interpolation);
		}else if(command.equals("alpha")){
			float alpha = getFloat(0),
				  duration = getFloat(1);
			Interpolation interpolation = getInterpolation(2);
			action = Actions.alpha(alpha, duration, interpolation);
		}else if(command.equals("delay")){
			float delay = getFloat(0);
			action = Actions.delay(delay);
		}else if(command.equals("touchable")){
			Touchable touchable = getTouchable(0);
			action = Actions.touchable(touchable);
		}else if(command.equals("visible")){
			boolean isVisible = getBool(0);
			action = Actions.visible(isVisible);
		}else if (command.equals("originTo")) {
			action = GOriginAction.originAtPoint(getFloat(0), getFloat(1));
		}else if (command.equals("originToAnchor")) {
			action = GOriginAction.originAtAnchor(getInt(0));
		}else if (command.equals("shoot")) {
			getInt(0);
			// Shooter ids come from the arguments, passed to GMath.toIntArray with start index 1.
			int[] shooter = GMath.toIntArray(curOrder,1);
			action = shoot(shooter);
		}else if (command.equals("shootAll")) {
			GMath.toIntArray(curOrder);
			action = shootAll();
		}else if (command.equals("stop")) {
			getInt(0);
			int[] shooter = GMath.toIntArray(curOrder,1);
			action = stop(shooter);
		}else if (command.equals("stopAll")) {
			GMath.toIntArray(curOrder);
			action = stopAll();
		}else if (command.equals("checkHp")) {
			int value = getInt(0);
			action = checkHp(value);
		}else if (command.equals("changeAnimation")) {
			getInt(0);	//层数
			String aniName = getString(1);	//动画名
			// The play mode is narrowed to a byte when passed on.
			int playMode = getInt(2);	//播放模式
			action = changeAnimation(aniName, (byte) playMode);
		}else if (command.equals("nextAnimation")) {
			getInt(0);
			String name = getString(1);
			action = nextAnimation(name);
		}else if (command.equals("bossAI")) {
			String ai = getString(0);
			action = bossAI(ai);
		}else if (command.equals("changeHit")) {
			int part = getInt(0);
			int[] hitArea = GMath.toIntArray(curOrder,1);
			action = changeHit(part, hitArea);
		}else if (command.equals("addEffect")) {
			String name = getString(0);
			// Effect offsets are parsed as whole numbers, unlike the float tween arguments.
			int x = getInt(1),y = getInt(2);
			boolean loop = getBool(3);
			action = addEffect(name, x, y, loop);
		}else if (command.equals("addFollowEffect")) {
			String name = getString(0);
			int x = getInt(1),y = getInt(2);
			boolean loop = getBool(3);
			action = addFollowEffect(name, x, y, loop);
		}else if (command.equals("fireEffect")) {
			String name = getString(0);
			int part = getInt(1);
			int[] id = GMath.toIntArray(curOrder,2);
			action = addFireEffect(name, part, id);
		}else if(command.equals("userBullet")){
			action = userBullet(getBool(0));
		}else if(command.equals("moveShooter")){
			getInt(0);
			int id = getInt(1);
			int transX = getInt(2), transY = getInt(3);
			action = moveShooter(id, transX, transY);
		}else if(command.equals("finish")){
			action = finish(getBool(0));
		} else if (command.equals("sound")) {
			action = soundAction(getString(0));
		} else if (command.equals("music")) {
			// Music takes the name, a looping flag and a pause flag, both flags in the form
			// getBool reads.
			action = musicAction(getString(0), getBool(1), getBool(2));
		}else if (command.equals("teach")) {
			action = teach(getInt(0));
		}
		return action;
	}
	
	
	private static Action soundAction(final String soundName) {
		return Actions.run(new Runnable() {
			
			@Override
			public void run() {
				// Playback is deferred to run time, so the sound name is not looked at while
				// parsing.
				GSound.playSound(soundName);
			}
		});
	}
	
	private static Action musicAction(final String musicName,
			final boolean isLooping, final boolean isPause) {
		// The Music is looked up once when the action is built, not when it runs; a null result
		// makes the action do nothing.
		final Music music = GAssetsManager.getMusic(musicName);
		return Actions.run(new Runnable() {
			
			@Override
			public void run() {
				if (music != null) {
					music.setLooping(isLooping);
					// With isPause set, music that is not playing is started rather than left
					// alone.
					if (isPause && music.isPlaying()) {
						music.pause();
					}else{
						music.play();
					}
				}
				
			}
		});
	}
	
	/**
	 * 添加结束动作
	 * @param isRemove	是否移除对象
	 * @return
	 */
	public static Action finish(boolean isRemove){
		// The finishing runnable only logs; removal, when asked for, comes from
		// GRemoveFlyerAction.
		Action finish = Actions.run(new Runnable() {

			@Override
			public void run() {
				System.out.println("************action finish*************");
			}
		});
		if(isRemove){
			Action removeFlyer = GRemoveFlyerAction.removeFlyer();
			// With removal, the flyer is removed first and the log runnable runs after it in the
			// sequence.
			finish = Actions.sequence(removeFlyer,finish);
		}
		return finish;
	}
	
	/**
	 * 开始射击
	 * @param shooter
	 * @return
	 */
	public static Action shoot(final int... shooter){
		// The varargs ids are captured and passed to startShoot on the target when the action
		// acts; the cast fails if the target is not a Flyer.
		return GSimpleAction.simpleAction(new GSimpleAction.ActInterface() {
			
			@Override
			public boolean act(float delta, Actor target) {
				((Flyer)target).startShoot(shooter);
				return true;
			}
		});
	}
	
	/**
	 * 所有发射点开始射击
	 * @return
	 */
	private static Action shootAll() {
		// Uses the no-argument startShoot form instead of a list of ids.
		return GSimpleAction.simpleAction(new GSimpleAction.ActInterface() {
			
			@Override
			public boolean act(float delta, Actor target) {
				((Flyer)target).startShoot();
				return true;
			}
		});
	}
	
	/**
	 * 停止射击
	 * @param shooter
	 * @return
	 */
	private static Action stop(final int... shooter){
		return GSimpleAction.simpleAction(new GSimpleAction.ActInterface() {
			
			@Override
			public boolean act(float delta, Actor target) {
				((Flyer)target).stopShoot(shooter);
				return true;
			}
		});
	}
	
	/**
	 * 停止射击
	 * @return
	 */
	private static Action stopAll(){
		return GSimpleAction.simpleAction(new GSimpleAction.ActInterface() {
			
			@Override
			public boolean act(float delta, Actor target) {
				((Flyer)target).stopShoot();
				return true;
			}
		});
	}
	
	private static Action userBullet(final boolean isStart){
		return Actions.run(new Runnable() {
			public void run() {
				// Acts on the current user plane from GScene, not on the actor the action is
				// attached to, and casts nothing.
				UserPlane role = GScene.getUserPlane();
				if (isStart) {
					role.setCanShoot(true);
					role.startShoot();
				}else{
					role.setCanShoot(false);
				}
			}
		});
	}
	
	private static Action moveShooter(final int id,
			final int transX, final int transY) {
		
		return GSimpleAction.simpleAction(new GSimpleAction.ActInterface() {
			
			@Override
			public boolean act(float delta, Actor target) {
				// Looks up the shooter by id on the target and shifts it by the integer offsets.
				Shooter shooter = ((Flyer)target).getShooter(id);
				shooter.translate(transX, transY);
				return true;
			}
		});
	}

	/**
	 * 添加检查HP动作
	 * @param value
	 * @return
	 */
	private static Action checkHp(final int value){
		return GSimpleAction.simpleAction(new GSimpleAction.ActInterface() {
			
			@Override
			public boolean act(float delta, Actor target) {
				// Unlike the other builders, the result here is the flyer's checkHp answer instead
				// of a fixed true.
				return ((Flyer)target).checkHp(value);
			}
		});
	}

	/**
	 * 改变动画模式
	 * @param name	动画名称
	 * @param playMode	播放模式
	 * @return
	 */
	public static Action changeAnimation(final String name,final byte playMode){
		return GSimpleAction.simpleAction(new GSimpleAction.ActInterface() {
			
			@Override
			public boolean act(float delta, Actor target) {
				((Flyer)target).changeAnimation(name,playMode);
				return true;
			}
		});
	}

	/**
	 * 添加切换下一个动画模式
	 * @param name	动画名称
	 * @return
	 */
	private static Action nextAnimation(final String name){
		return GSimpleAction.simpleAction(new GSimpleAction.ActInterface() {
			
			@Override
			public boolean act(float delta, Actor target) {
				((Flyer)target).setNextAnimation(name);
				return true;
			}
		});
	}

	/**
	 * 改变BOSS的AI
	 * @param ai
	 * @return
	 */
	private static Action bossAI(final String ai){
		return GSimpleAction.simpleAction(new GSimpleAction.ActInterface() {

			@Override
			public boolean act(float delta, Actor target) {
				// The cast to Boss means this action belongs only on boss actors.
				Boss flyer = (Boss)target;
				flyer.changeAI(ai);
				return true;
			}
		});
	}
	
	/**
	 * 改变碰撞点
	 * @param part
	 * @param hitArea
	 * @return
	 */
	private static Action changeHit(final int part, final int[] hitArea){
		return GSimpleAction.simpleAction(new GSimpleAction.ActInterface() {
			
			@Override
			public boolean act(float delta, Actor target) {
				return true;
			}
		});
	}
	
	/**
	 * 添加特效
	 * @param name
	 * @param x
	 * @param y
	 * @param loop
	 * @return
	 */
	private static Action addEffect(final String name,final int x,final int y,final boolean loop){
		return GSimpleAction.simpleAction(new GSimpleAction.ActInterface() {
			
			@Override
			public boolean act(float delta, Actor target) {
				Flyer flyer = (Flyer) target;
				// The particle goes into the foreground effect group at the flyer's position at
				// act time plus the offset.
				Group pfg = GScene.getPEffectFG();
				GScene.addParticle(name, pfg, flyer.getX() + x, flyer.getY() + y, loop);
				return true;
			}
		});
	}
	
	/**
	 * 添加跟随的粒子特效
	 * @param name	名称
	 * @param x	相对于战机X坐标
	 * @param y	相对于战机Y坐标
	 * @param loop	是否循环播放
	 * @return
	 */
	private static Action addFollowEffect(final String name,final int x,final int y,final boolean loop){
		return GSimpleAction.simpleAction(new GSimpleAction.ActInterface() {
			
			@Override
			public boolean act(float delta, Actor target) {
				Flyer flyer = (Flyer) target;
				// The literal name "Null" removes the attached particle instead of creating one.
				if (name.equals("Null")) {
					flyer.removeParticle();
				}else{
					// The offsets are applied after initParticle, relative to the flyer.
					flyer.initParticle(name,loop);
					flyer.setParticlePosition(x,y);
				}
				return true;
			}
		});
	}
	
	/**
	 * 为子弹发射点设置开火特效
	 * @param name	特效名称
	 * @param part	部位
	 * @param id	发射点ID
	 * @return
	 */
	private static Action addFireEffect(final String name,final int part,final int... id){
		return GSimpleAction.simpleAction(new GSimpleAction.ActInterface() {
			
			@Override
			public boolean act(float delta, Actor target) {
				((Flyer)target).setFireEffect(name,id);
				return true;
			}
		});
	}
	
	/**
	 * 添加调用教学Action
	 * @return
	 */
	private static Action teach(final int id) {
		return GSimpleAction.simpleAction(new GSimpleAction.ActInterface() {
			
			@Override
			public boolean act(float delta, Actor target) {
				// Only ids 4 and 5 do anything; other ids return with no effect.
				if (id == 4) {
					// Each lesson runs once: the taught flag is checked first and set before the
					// overlay is shown.
					if (!GPlayData.getIsTeached(4)) {
						GPlayData.addShield();
						GParticleSprite p4 = GScene.getParticleSystem("jiaoxue4").create(0, 0);
						// Scale -1 mirrors the pointer particle horizontally for the shield
						// button, whose touch area sits at x 411 near the right edge.
						p4.setScaleX(-1);//水平翻转
						p4.setLoop(true);	//设置循环
						GPlayData.setIsTeached(4, true);
						// The shield button is raised to the top layer and disabled, so the
						// teaching overlay takes the touch; touch() returns it to the ui layer and
						// re-enables it.
						GStage.addToLayer(GLayer.top, GPlayUI.getUi().getBtnShield());
						GPlayUI.getUi().getBtnShield().setTouchable(Touchable.disabled);
						TeachGroup.toTop(GPlayUI.getUi().getTouchAreaShield());
						// The touch area sits 54 units below GAME_HEIGHT, which is read when the
						// action acts, so it follows any height init adjusted. For example, 800 -
						// 54 = 746.
						new TeachGroup(new String[]{GStrRes.teach9.get()}
						, false).
						setTouchListener(new TeachGroup.TouchListener() {
							
							@Override
							public void touch() {
								// Touching the hint fires the shield first, then restores the
								// button.
								GPlayUI.shield();
								GStage.addToLayer(GLayer.ui, GPlayUI.getUi().getBtnShield());
								GPlayUI.getUi().getBtnShield().setTouchable(Touchable.enabled);
								TeachGroup.reverse(GPlayUI.getUi().getTouchAreaShield());
							}
							
							@Override
							public void remove() {
								
							}
						}).setTouchArea(p4, 411, GMain.GAME_HEIGHT-54).setIcon(2)
						.setGroup(GLayer.ui);
					}
						
				}
				if (id == 5) {
					if (!GPlayData.getIsTeached(5)) {
						GParticleSprite p4 = GScene.getParticleSystem("jiaoxue4").create(0, 0);
						// The bomb lesson grants one bomb and uses the same pointer particle
						// unflipped, with its touch area at x 70 on the left.
						GPlayData.addBomb();//+1个大招
						p4.setLoop(true);	//设置循环
						GPlayData.setIsTeached(5, true);
						GStage.addToLayer(GLayer.top, GPlayUI.getUi().getBtnBomb());
						GPlayUI.getUi().getBtnBomb().setTouchable(Touchable.disabled);
						TeachGroup.toTop(GPlayUI.getUi().getTouchAreaBomb());
						new TeachGroup(new String[]{GStrRes.teach8.get()}
						, false).
						setTouchListener(new TeachGroup.TouchListener() {
							
							@Override
							public void touch() {
								GStage.addToLayer(GLayer.ui, GPlayUI.getUi().getBtnBomb());
								// Here the button goes back to the ui layer before the bomb is
								// used, the reverse of the shield order.
								GPlayUI.bomb();//使用一个大招
								GPlayUI.getUi().getBtnBomb().setTouchable(Touchable.enabled);
								TeachGroup.reverse(GPlayUI.getUi().getTouchAreaBomb());
							}
							
							@Override
							public void remove() {
								
							}
						}).setTouchArea(p4, 70, GMain.GAME_HEIGHT-54).setIcon(1)
						.setGroup(GLayer.ui);
					}
				}
				return true;
			}
		});
	}
}
