/*
 * Abstract base for projectiles: each tick it moves through Flyer.run, is removed once it leaves
 * an enlarged screen box, and otherwise checks for hits against planes on the other side and, for
 * friendly bullets, against enemy bullets. init(model) loads the hit box, power, rotation and
 * drawing from GBulletData, so a bullet is ready only after init. A friendly bullet damages the
 * first enemy plane it overlaps. An enemy bullet hitting the player shakes the screen, vibrates,
 * then either uses up a shield or destroys the plane and takes a life. On the last life it opens a
 * purchase dialog whose gift depends on rank, game mode, death count and the static flags in
 * ChargingConfig, GMessage and GPlayData. rombSecondYD decides, after a failed purchase, between a
 * second purchase attempt and returning to the main menu.
 */
package com.sg.valtetra;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.SnapshotArray;
import com.sg.valtetra.core.action.exAction.GScreenShakeAction;
import com.sg.valtetra.core.exSprite.particle.GParticleSprite;
import com.sg.valtetra.core.util.GDevice;
import com.sg.valtetra.core.util.GLayer;
import com.sg.valtetra.core.util.GSound;
import com.sg.valtetra.core.util.GStage;
import com.sg.valtetra.gameLogic.flyer.base.Flyer;
import com.sg.valtetra.gameLogic.flyer.base.Shooter;
import com.sg.valtetra.gameLogic.flyer.plane.Plane;
import com.sg.valtetra.gameLogic.flyer.plane.UserPlane;
import com.sg.valtetra.gameLogic.game.GAchieveData;
import com.sg.valtetra.gameLogic.game.GBulletData;
import com.sg.valtetra.gameLogic.game.GPlayData;
import com.sg.valtetra.gameLogic.scene.mainScene.GMap;
import com.sg.valtetra.gameLogic.scene.mainScene.GPlayUI;
import com.sg.valtetra.gameLogic.scene.mainScene.GScene;
import com.sg.valtetra.gameLogic.ultraman.scene.MainMenuScreen;
import com.sg.valtetra.gameLogic.ultraman.scene.util.GiftID;

public abstract class Bullet extends Flyer {
	public static final int SEQ_NUM = 1000;
	public static final int TRACK_NUM = 100;
	public static final int SPEED_NUM = 800;
	public static final int REMOVE_NUM = 1000;
	
	/**
	 * Set when this bullet has damaged a plane and cleared by init; while true checkHitPlane does
	 * nothing, so one bullet deals damage at most once.
	 */
	protected boolean isHit;
	protected boolean removeFlag;
	/**
	 * Loaded from GBulletData.isRotate in init; when true, rotate() turns the sprite to match its
	 * travel direction.
	 */
	protected boolean needRotation;
	/**
	 * Recomputed before each death dialog: true only when ChargingConfig.isCaseA is nonzero and
	 * iszhudongSendGift is set; it picks the gift ID shown in the rank-12 branch.
	 */
	protected boolean isZhuDongT = false;//是否主动赠送礼包
/**
 * Held per bullet instance, so the second-purchase state that rombSecondYD toggles lives on the
 * bullet that opened the dialog.
 */
boolean isSecondBuy=false;//是第二次购买
	
	public boolean isNeedRotation() {
		return needRotation;
	}

	public void setNeedRotation(boolean needRotation) {
		this.needRotation = needRotation;
	}
	
	public Bullet() {
		// One hit rectangle stored as {x, y, width, height}, filled by setHitArea.
		hitArea = new int[1][4];
	}

	public void addAction() {
	}
	
	public void rotate() {
		if (needRotation) {
			// The offset is 90 for friendly bullets and 270 for enemy ones, e.g. a friendly bullet
			// at degree 90 gets rotation 0 and an enemy bullet at degree 270 also gets 0.
			setRotation(getDegree() - (isFriend ? 90 : 270));
		}
	}
	
	public void run() {
		// Movement comes first, so the bounds and hit checks use this tick's new position; an
		// off-screen bullet is removed without any hit test.
		super.run();
		if (isInScreen()) {
			checkHitPlane();
			checkHitByBullet();
		} else {
			removeFlyer();
		}
	}

	public void init(int model) {
		super.init(model);
		// Clearing the hit flags lets a bullet run init again and start un-hit.
		isHit = false;
		removeFlag = false;
		GBulletData data = GBulletData.getData(model);
		initDraw(data);
		int hitX = data.getHitX();
		int hitY = data.getHitY();
		int hitW = data.getHitW();
		int hitH = data.getHitH();
		setHitArea(hitX, hitY, hitW, hitH);
		this.setPower(data.getPower());
		setNeedRotation(data.isRotate());
		String pName = null;
		// Models 43, 44 and 45 add a particle effect on top of whatever initDraw set up; every
		// other model gets none here.
		switch (model) {
		case 43:
			pName = "liaojizidan1";
			break;
		case 44:
			pName = "liaojizidan2";
			break;
		case 45:
			pName = "liaojizidan3";
			break;
		}
		if (pName != null) {
			initParticle(pName);
		}
	}

	public void initDraw(GBulletData data) {
		String name = data.getAnimation();
		// Type 0 plays the named animation starting at "g_0", type 1 uses the same name as a
		// particle effect; any other type draws nothing here.
		if (data.getType() == 0) {
			changeAnimation(name, "g_0");

		} else if (data.getType() == 1) {
			initParticle(name);
		}
	}

	public void initShoot(Shooter shooter) {
		// Only the duration is taken from the shooter's data; position and direction are not set
		// here.
		setDuration(shooter.getData().getDuration());

	}

	/**
	 * 设置碰撞区域
	 * 
	 * @param hitX 碰撞区域左上角的x轴坐标
	 * @param hitY 碰撞区域左上角的y轴坐标
	 * @param hitW 碰撞区域的宽度
	 * @param hitH 碰撞区域的高度
	 */
	public void setHitArea(int hitX, int hitY, int hitW, int hitH) {
		hitArea[0][0] = hitX;
		hitArea[0][1] = hitY;
		hitArea[0][2] = hitW;
		hitArea[0][3] = hitH;
	}

	public void checkHitPlane() {
		// Friendly bullets look for enemy planes and enemy bullets look for the player; after a
		// hit neither check runs again.
		if (!isHit) {
			if (isFriend) {
				checkHitEnemy();
			} else {
				checkHitUser();
			}
		}
	}

	public boolean isInScreen() {
		// The box runs from -100 to 780 on x and from -100 up to, but not including, GAME_HEIGHT +
		// 100 on y, so a bullet at x = 790 or y = -101 is removed.
		if (getX() < -100) {
			return false;
		} else if (getX() > 780) {
			return false;
		}
		if (getY() < -100) {
			return false;
		} else if (getY() >= GMain.GAME_HEIGHT + 100) {
			return false;
		}
		return true;
	}

	public void checkHitEnemy() {
		UserPlane user = GScene.getUserPlane();
		// While the player cannot shoot, friendly bullets pass through enemies without damaging
		// them.
		if (user.canShoot()) {// 判断玩家是否可以射击
			Group planes = GScene.getEnemyPlanes();
			SnapshotArray<Actor> planeArray = planes.getChildren();
			// The loop scans from the last child to the first and stops at the first plane it
			// hits, so one bullet damages one plane.
			for (int i = planeArray.size - 1; i >= 0; i--) {
				Plane plane = (Plane) planeArray.get(i);
				if (plane.isCanHited() && this.hit(plane)) {
					isHit = true;
					plane.hited();
					// Damage is attack minus defence, floored at zero: attack 30 against defence
					// 10 deals 20, and against defence 50 deals 0.
					int value = Math.max(this.getAttack()
							- plane.getDefence(), 0);
					plane.reduceHp(value);
					this.cleanBullet();
					break;
				}
			}
		}
	}

	public void checkHitUser() {
		UserPlane role = GScene.getUserPlane();
		// Nothing happens while the player is unbeatable or already has no HP.
		if (!role.isUnbeatable() && role.getHp() > 0 && hit(role)) {

			role.addAction(GScreenShakeAction.screenShake(0.5f, GLayer.sprite));
			Group group = GScene.getPEffectFS();
			GParticleSprite sprite = GScene.addParticle("user_hited", group,
					GMain.GAME_WIDTH/2,
					GMain.GAME_HEIGHT/2, false);
			sprite.setTransform(true);
			// The effect is stretched vertically by screenHeight / 800, e.g. a 1280-pixel screen
			// gives a scale of 1.6.
			sprite.setScaleY((GMain.screenHeight*1.0f)/800);
			long[] pattern = {100,500};
			// Vibration is skipped when the silence setting is on.
			if (GPlayData.getIsSilence() == false) {
				GDevice.playVibrate(pattern, -1);
			}
			
			group = GScene.getPEffectFG();

			// With a shield the bullet is not removed here; the 3-second unbeatable time set below
			// stops it from hitting again during that window.
			if (GPlayData.getShield() > 0) { // 有护盾
				GPlayData.reduceShield();
				role.updateShieldEffect();
				role.useShieldEffect();
				role.setUnbeatableTime(3.0f);
				role.setChangeCrystalTime(1.0f);
				GScene.addParticle("useshield", group, role.getX(), role.getY(),false);
				GSound.playSound("shield.ogg");
			} else {
				// Without a shield the bullet is removed and the plane is destroyed. The drop
				// below always happens, before lives are checked.
				this.cleanBullet();
				// 成就统计
				GAchieveData.complete(6);

				GScene.addParticle("boom_m", group, role.getX(), role.getY(),false);
				role.stopShoot();
				role.setVisible(false);
				GSound.playSound("boom_m.ogg");


				role.dropGoods(3);
				// With lives left, one life is taken, two more drops are made and the plane is
				// reborn with its shield reset, so no dialog opens.
				if (GPlayData.getLife() > 0) { // 如果还有生命
					GPlayData.reduceLife();
					
					role.dropGoods(1);
					role.dropGoods(1);

					GPlayUI.drawPlaneLives();
					role.reborn();
					role.resetShield(); // 重生后护盾
				} else {
					
					// On the last life, crystals and all money are dropped and HP is set to 0
					// before a free-life or purchase dialog is chosen.
					role.dropCrystal(100);// 最后一条命掉水晶
					// 钱全部掉出
					role.dropGoods(2);
					role.setHp(0);
					
					// Rank 12 in game mode 0 uses its own set of dialogs; every other stage goes
					// to the else branch further down.
					if(GPlayData.getRank()==12 && GMap.getGameMode()==0){//按xx-xx-12判断
						
						/**  ---------小米----------*/
						if(GMessage.isXiaoMi&&GPlayData.rebonLife<2){
							// When GMessage.isXiaoMi is set and fewer than two revives were used,
							// a free-life panel is shown instead of a purchase dialog.
							GStage.addToLayer(GLayer.top,SupplyGroup.freeLife());
						}else{
							
							if( ChargingConfig.isCaseA!=0&&ChargingConfig.iszhudongSendGift){
								isZhuDongT = true;
							}else{
								isZhuDongT = false;
							}
							
							
							// The first death on rank 12 marks the purchase as failed before the
							// dialog opens and offers REBORN when isZhuDongT is true, otherwise
							// OVERFLOW_GIFT.
							if(GPlayData.is12rebonLife==0){
								System.out.println("12关第一次死");
		ChargingConfig.isFialGift =true;
							// The builder chain creates the panel, shows it on the top layer and
							// then attaches the listener that handles the purchase result.
							GPlayUI.supplyGroup = new SupplyGroup(GPlayUI.screen).setGiftId(isZhuDongT ? GiftID.REBORN: GiftID.OVERFLOW_GIFT) .create().show(GLayer.top).setOnBuyEndListener(new GMessage.OnBuyEndListener() {

								@Override
								public void onBuySuccess() {
									// A successful purchase resumes play, revives the plane and
									// redraws the life icons. The shield gift here is chosen by
									// isCaseA, not by isZhuDongT.
									GPlayUI.resumeGame();
									GScene.getUserPlane().reborn();
									GPlayUI.drawPlaneLives();
									GScene.getUserPlane().resetShield1(ChargingConfig.isCaseA==0 ? GiftID.REBORN:GiftID.OVERFLOW_GIFT); 
									
									if(ChargingConfig.isCaseA!=0){
										GMessage.isChaoZhiFuHuo=true;
										GMessage.isChaoZhiFuHuohl=true;
									}
									GPlayUI.isFirstReborn=1;
									System.err.println("chenggong");
									super.onBuySuccess();
								}

								@Override
								public void onBuyFail() {
								// A failed purchase marks the failure and lets rombSecondYD choose
								// between a second attempt and the main menu.
								ChargingConfig.isFialGift=true;
									rombSecondYD();
							
									System.err.println("shibai");
									
									super.onBuyFail();
								}
								
							});
					
						}else{
							// On later rank-12 deaths the two gift IDs are swapped: OVERFLOW_GIFT
							// when isZhuDongT is true, otherwise REBORN.
							System.out.println("12关大于第一次死");
							if(ChargingConfig.isCaseA!=0){//超值土豪
								
								GMessage.isChaoZhiFuHuo=true;
								GMessage.isChaoZhiFuHuohl=true;
							}
							
							if( ChargingConfig.isCaseA!=0&&ChargingConfig.iszhudongSendGift){
								isZhuDongT = true;
							}else{
								isZhuDongT = false;
							}
							GPlayUI.supplyGroup = new SupplyGroup(GPlayUI.screen).setGiftId(isZhuDongT ? GiftID.OVERFLOW_GIFT: GiftID.REBORN) .create().show(GLayer.top).setOnBuyEndListener(new GMessage.OnBuyEndListener() {
								@Override
								public void onBuySuccess() {
									 
									GPlayUI.resumeGame();
									
									GScene.getUserPlane().reborn();
									GPlayUI.drawPlaneLives();
									// Here the shield reset uses the same gift ID as the dialog.
									GScene.getUserPlane().resetShield1(isZhuDongT ? GiftID.OVERFLOW_GIFT : GiftID.REBORN); 
									
									GPlayUI.isFirstReborn=1;
									
									System.err.println("chenggong");
									
									super.onBuySuccess();
								}
								
								@Override
								public void onBuyFail() {
									System.out.println("返回主界面3");
									ChargingConfig.isFialGift =true;
									rombSecondYD();
									super.onBuyFail();
								}
								
							});
						}
						
						}
						}else{
						if(GMessage.isXiaoMi&&GPlayData.rebonLife<2){
							GStage.addToLayer(GLayer.top,SupplyGroup.freeLife());
						}else{
						
							// The first death outside rank 12 always offers REBORN_FIRST, whatever
							// isZhuDongT is.
							if(GPlayData.getRebonNum()==0){
								System.out.println("不是12关的车轮战的时候 第一场没有命了");
								System.out.println("第一次死亡");
								if(ChargingConfig.isCaseA!=0){//超值土豪
									
									GMessage.isChaoZhiFuHuo=true;
									GMessage.isChaoZhiFuHuohl=true;
								}
								
								if(ChargingConfig.isCaseA!=0 && ChargingConfig.iszhudongSendGift){
									isZhuDongT= true;
								}else{
									isZhuDongT=false;
								}
								
								GPlayUI.supplyGroup = new SupplyGroup(GPlayUI.screen).setGiftId(GiftID.REBORN_FIRST).create()
										.show(GLayer.top).setOnBuyEndListener(new GMessage.OnBuyEndListener() {
											@Override
											public void onBuySuccess() {
												System.out.println("chenggong22%%$$##");
												GPlayUI.resumeGame();
												GScene.getUserPlane().reborn();
												GPlayUI.drawPlaneLives();
												GScene.getUserPlane().resetShield1(GiftID.REBORN_FIRST);
												GPlayUI.isFirstReborn=1;
												System.err.println("chenggong");
												super.onBuySuccess();
											}
											@Override
											public void onBuyFail() {
												
												System.err.println("超值礼包再到购买生命");
												ChargingConfig.isFialGift=true;
												rombSecondYD();
												super.onBuyFail();
											}
											
										});
							}else{
								// With ChargingConfig.is_Xiaomi set, every later death offers
								// plain REBORN, and a failure goes straight to rombSecondYD
								// without setting isFialGift.
								if(ChargingConfig.is_Xiaomi){
									System.out.println("xiaomi不是12关时候 大于第一次大于第一次没有命了");
									GPlayUI.supplyGroup = new SupplyGroup(GPlayUI.screen).setGiftId(GiftID.REBORN).create()
											.show(GLayer.top).setOnBuyEndListener(new GMessage.OnBuyEndListener() {
												@Override
												public void onBuySuccess() {
													GPlayUI.resumeGame();
													GScene.getUserPlane().reborn();
													GPlayUI.drawPlaneLives();
													GScene.getUserPlane().resetShield1(GiftID.REBORN);
													GPlayUI.isFirstReborn=1;
													System.err.println("chenggong");
													super.onBuySuccess();
												}
												@Override
												public void onBuyFail() {
													System.err.println("失败22222");
													rombSecondYD();
													super.onBuyFail();
												}
												
											});
								}else{
									System.out.println("不是12关时候 大于第一次没有命了");
									System.out.println("GPlayData.getRebonNum()::"+GPlayData.getRebonNum());
									// The second death offers REBORN when isCaseA is 0, otherwise
									// REBORN_THIRD. Its success handler does not reset the shield.
									if(GPlayData.getRebonNum()==1){
										System.out.println("第二次死亡弹2元死亡礼包");
										GPlayUI.isRebornGifts=true;
										if(ChargingConfig.isCaseA!=0){//超值土豪
											
											GMessage.isChaoZhiFuHuo=true;
											GMessage.isChaoZhiFuHuohl=true;
										}
										
										if(ChargingConfig.isCaseA!=0 && ChargingConfig.iszhudongSendGift){
											isZhuDongT= true;
										}else{
											isZhuDongT=false;
										}
										System.out.println("supplyGroup:::::22222");
										GPlayUI.supplyGroup = new SupplyGroup(GPlayUI.screen).setGiftId(ChargingConfig.isCaseA==0?GiftID.REBORN:GiftID.REBORN_THIRD).create()
												.show(GLayer.top).setOnBuyEndListener(new GMessage.OnBuyEndListener() {
													@Override
													public void onBuySuccess() {
														GPlayUI.resumeGame();
														GScene.getUserPlane().reborn();
														GPlayUI.drawPlaneLives();
														GPlayUI.isFirstReborn=1;
														System.err.println("chenggong");
														super.onBuySuccess();
													}
													@Override
													public void onBuyFail() {
														ChargingConfig.isFialGift =true;
														rombSecondYD();
														System.err.println("失败1111");
														super.onBuyFail();
													}
													
												});
									}else{
										// The third and every later death always offer
										// REBORN_THIRD.
										System.out.println("第三次及以上死亡弹豪华死亡礼包");
										GPlayUI.isRebornGifts=true;
										if(ChargingConfig.isCaseA!=0){//超值土豪
											
											GMessage.isChaoZhiFuHuo=true;
											GMessage.isChaoZhiFuHuohl=true;
										}
										
										if(ChargingConfig.isCaseA!=0 && ChargingConfig.iszhudongSendGift){
											isZhuDongT= true;
										}else{
											isZhuDongT=false;
										}

										GPlayUI.supplyGroup = new SupplyGroup(GPlayUI.screen).setGiftId(GiftID.REBORN_THIRD).create()
												.show(GLayer.top).setOnBuyEndListener(new GMessage.OnBuyEndListener() {
													@Override
													public void onBuySuccess() {
														GPlayUI.resumeGame();
														GScene.getUserPlane().reborn();
														GPlayUI.drawPlaneLives();
														GPlayUI.isFirstReborn=1;
														System.err.println("chenggong");
														super.onBuySuccess();
													}
													@Override
													public void onBuyFail() {
														ChargingConfig.isFialGift =true;
														rombSecondYD();
														System.err.println("失败1111");
														super.onBuyFail();
													}
													
												});
									}
								
								}

							}
							// Outside rank 12, whenever no free life was given, the destroyed
							// plane is parked below the screen at x = 340 while the dialog is up.
							role.setPosition(340,GMain.screenHeight+100);
						}
					}
					
					// Wings are reset on every last-life path, rank 12 included.
					role.resetWings();
				}
				

			}

		}
	}

	/**
	 * 购买失败后的处理：满足条件时转为二次购买，否则返回主菜单
	 */
	public void rombSecondYD(){
		// A second attempt needs all six conditions, e.g. the first failure with buyFirst == 1,
		// isABCD == 1 and isPayWay == 1 sets buyFirst to 2 and stays in the game. The next failure
		// finds isSecondBuy true and returns to the main menu. With the ChargingConfig defaults
		// shown (isABCD 0), every failure returns to the main menu.
		if(SupplyGroup.isMyUI==false&&GMessage.isYDdouble&&GMessage.buyFirst==1&&isSecondBuy==false&&ChargingConfig.isABCD==1&&ChargingConfig.isPayWay==1){
			GMessage.buyFirst=2;
			System.out.println("二次购买11111111111");
			SupplyGroup.isMyUI=false;
			isSecondBuy=true;
		}else{
			isSecondBuy=false;
			SupplyGroup.isMyUI = false;
			GMessage.buyFirst=0;
			GPlayUI.screen.setScreen(new MainMenuScreen());
			System.out.println("返回主界面.....");
		}
	
	}
	public void checkHitByBullet() {
		// Only friendly bullets that can be hit test against enemy bullets. canHited is checked
		// again inside the loop, and after the first overlap both bullets are removed.
		if (isFriend && canHited) {
			Group bullets = GScene.getEnemyBullets();
			SnapshotArray<Actor> bulletArray = bullets.getChildren();
			for (int i = bulletArray.size - 1; i >= 0; i--) {
				Bullet bullet = (Bullet) bulletArray.get(i);
				if (canHited && hit(bullet)) {
					bullet.removeFlyer();
					hitByBullet();
					break;
				}
			}
		}
	}

	public void hitByBullet() {
		// By default a bullet hit by another bullet is simply removed; subclasses can override
		// this.
		removeFlyer();
	}

	public void playShootSound() {
	}
	public void cleanBullet() {
		// Used after this bullet damages an enemy plane or destroys the player.
		removeFlyer();
	}
}
