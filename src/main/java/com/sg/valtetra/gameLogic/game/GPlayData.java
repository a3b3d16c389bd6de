/*
 * Keeps one player's progress, currencies, purchase flags and combat stats in static fields shared
 * by the whole game, with no instances. Combat values such as attack, wing strength, start level,
 * shield cap, burst count, bomb power and crystal bonus come from upgrade levels in GUpgradeData,
 * and updatePlayData recomputes all of them at once. Score, crystal, kill and bomb-use counters
 * call GAchieveData.complete once they pass fixed thresholds. Shield changes refresh the player
 * plane's effect through GScene, and saving is split into a base block and an extended block.
 */
package com.sg.valtetra.gameLogic.game;

import com.sg.valtetra.gameLogic.flyer.plane.Boss;
import com.sg.valtetra.gameLogic.flyer.plane.UserPlane;
import com.sg.valtetra.gameLogic.scene.mainScene.GScene;
import com.sg.valtetra.gameLogic.ultraman.scene.RoleSelectScreen;
import com.sg.valtetra.gameLogic.ultraman.scene.util.DebugTools;
import com.sg.valtetra.gameLogic.ultraman.scene.util.LandTimeUtils;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.Calendar;

/**
 * Static holder of the player's run and account state. The save layout is the exact field order of
 * writePlayData and writePlayDataEx, and the read methods must consume the same fields, widths and
 * order.
 */
public class GPlayData {
	/**
	 * Written as the first byte of every base block; on load it lands in saveVersion, and the
	 * value read does not change how later fields are read.
	 */
	public static final byte VERSION = 1;
	public static final int RANK_COUNT = 24;
	/**
	 * Upper bound for level, enforced by levelUp and setLevel and tested by isMaxLevel.
	 */
	public static final int MAX_LEVEL = 4;
	
	/**
	 * Base damage shared by getAttack and getWingAttack before their upgrade bonuses are added.
	 */
	public static final int ATTACK = 100;  // 子弹基础伤害
	/**
	 * getBombAttack scales this by (100 + bombPower) percent.
	 */
	public static final int BOMB_ATTACK = 5000; // 炸弹基础伤害
	
	/**
	 * Base of burstTime; updateBurstTime adds the level of upgrade 4.
	 */
	public static final int BURST_TIME = 3;  // 暴击次数
	
	/**
	 * Base of shieldMax; updateShieldMax adds the level of upgrade 3.
	 */
	public static final int SHIELD_MAX = 5; // 护盾值上限
	
	/**
	 * 记录是否转过金币
	 */
	public static boolean isFreeChouJiang=false;
	
	/**
	 * 记录是否付费完成
	 */
	public static boolean isSpendRMB=false;
	
	/**
	 * 记录是否首次付费
	 */
	public static boolean isFirstPay = true;
	
	/**
	 * 复活生命数量
	 */
	public static int rebonLife =0;
	
	public static boolean isPlay = false;
	public static boolean isActivitySubmit=false;
	public static int dayPay = 0;
	
	/**
	 * 使用过复活次数
	 */
	public static int RebonNum = 0;
	
	/**
	 * 累计购买金币值
	 */
	public static int buyTHJNum = 0;
	
	/**
	 *抽奖次数
	 */
	public static int choujiangcishu = 1;
	
	/**
	 * 记录是否获得过礼包
	 */
	public static boolean getLB = false;
	
	/**
	 * 记录是否获得过月享
	 */
	public static byte baoyueBuyWho=0;
	/**
	 * 记录月享购买天数
	 */
	public static byte baoyueBuy1Count=0;
	public static byte baoyueBuy2Count=0;
	public static byte baoyueLingquCount=0;
	public static byte showTime = 0;
	
	
	/**
	 * 记录是否增加过每日一次生命值
	 */
	public static int is12rebonLife = 0;
	
	/**
	 * 记录当前是否已过12点
	 */
	public static int isEveryDayComeSecond = 0;
	
	/**
	 * channel, isPartPay, judgeBuyNumber and isSMSPay are private and reached only through the
	 * accessors below; all except isPartPay are written in the extended block.
	 */
	private static int channel;
	private static boolean isPartPay;
	private static int judgeBuyNumber;
	private static boolean isSMSPay;
	/**
	 * Saved in the base block, right after the bomb-use bytes.
	 */
	private static int times = 0;
	
	
	/* 角色解锁状态, 5个 */
	public static boolean[] roleIsLocked = new boolean[] {
	 false, true, true, true, true};
	
	/**
	 * Saved as one byte, so only values from -128 to 127 survive a save and load unchanged.
	 */
	public static int rank = 1;
	/**
	 * Not written by either save method, so it returns to 1 on each start.
	 */
	private static int bossRank = 1; // Boss 等级
	
	private static int score = 0;
	private static int life = 2;
	
	private static int shield = 0; // 护盾
	private static int bomb = 0;  // 炸弹
	private static int shieldMax = SHIELD_MAX; // 护盾值上限, +5
	private static int power = 0; // 攻击力 + 50
	private static int startLevel = 0; // 开始时level, 默认为0
	private static int wingLevel = 0; // 攻击波的强度 0~3
	private static int wingPower = 0; // 攻击波的攻击力+ 50
	private static int burstTime = BURST_TIME; // 角色每轮暴击次数
	private static int bombPower = 3;  // 炸弹攻击力加成
	
	/**
	 * Percent bonus applied by addCrystalWithRate, set by updateCrystalRate to 0, 20, 40, 60, 80
	 * or 100.
	 */
	private static int crystalRate = 0;  // 水晶获取加成 = 20 * x
	/**
	 * Holds the hundredths of a crystal left over by addCrystalWithRate until they add up to a
	 * whole one.
	 */
	private static int crystal100 = 0; // 水晶百分点
	
	private static int crystal; // 当前水晶
	private static int totalCrystal; // 总计获取的水晶 
	
	private static Boss boss;
	
	private static byte saveVersion = VERSION;
	private static boolean isGot360Gift;

	private static String userName = "";
	
	private static int userId = 30;
	
	/**
	 * Bombs used per role, indexed by curPlane and capped at 127; the first four bytes are saved
	 * in the base block and the fifth in the extended block.
	 */
	private static byte bombUse[] = new byte[5];
	
   private static boolean canOpen = false;   // 玩家通过游戏的结局，看bossRankOpen能否开启
	
	private static boolean isBossRankOpen = false;
	
	private static int level = 0; // 当前火力等级, 最大为MAX_LEVEL
	
	private static boolean isSilence = false;
	
	private static int curPlane = 0;
	
	/**
	 * Only the first 12 bytes are saved and loaded.
	 */
	public static byte bossDiff[] = new byte[50]; // 记录boss难度的数组，个数为增无减
	
	/**
	 * Every entry is saved, so changing the length changes the save layout.
	 */
	private static boolean isTeached[] = new boolean[20]; // 是否已经teach过了
	
	private static int killNum =0;
	
	
	public static byte getBaoyueBuyWho() {
		return baoyueBuyWho;
	}

	public static void setBaoyueBuyWho(byte baoyueBuyWho) {
		GPlayData.baoyueBuyWho = baoyueBuyWho;
	}

	public static byte getBaoyueBuy1Count() {
		return baoyueBuy1Count;
	}

	public static void setBaoyueBuy1Count(byte baoyueBuy1Count) {
		GPlayData.baoyueBuy1Count = baoyueBuy1Count;
	}

	public static byte getBaoyueBuy2Count() {
		return baoyueBuy2Count;
	}

	public static void setBaoyueBuy2Count(byte baoyueBuy2Count) {
		GPlayData.baoyueBuy2Count = baoyueBuy2Count;
	}

	public static byte getBaoyueLingquCount() {
		return baoyueLingquCount;
	}

	public static void setBaoyueLingquCount(byte baoyueLingquCount) {
		GPlayData.baoyueLingquCount = baoyueLingquCount;
	}

	public static byte getShowTime() {
		return showTime;
	}

	public static void setShowTime(byte showTime) {
		GPlayData.showTime = showTime;
	}

	public static int getChoujiangcishu() {
		return choujiangcishu;
	}

	public static void setChoujiangcishu(int choujiangcishu) {
		GPlayData.choujiangcishu = choujiangcishu;
	}

	public static boolean isSpendRMB() {
		return isSpendRMB;
	}

	public static void setSpendRMB(boolean isSpend) {
		isSpendRMB = isSpend;
	}

	public static boolean isFreeChouJiang() {
		return isFreeChouJiang;
	}

	public static void setFreeChouJiang(boolean isFreeChouJiang) {
		GPlayData.isFreeChouJiang = isFreeChouJiang;
	}

	public static boolean isGetLB() {
		return getLB;
	}

	public static void setGetLB(boolean getLB) {
		GPlayData.getLB = getLB;
	}

	public static int getRebonNum() {
		return RebonNum;
	}

	public static void setRebonNum(int rebonNum) {
		RebonNum = rebonNum;
	}

	public static int getDayPay() {
		return dayPay;
	}

	public static void setDayPay(int dayPay) {
		GPlayData.dayPay = dayPay;
	}

	public static boolean isActivitySubmit() {
		return isActivitySubmit;
	}

	public static void setActivitySubmit(boolean isActivitySubmit) {
		GPlayData.isActivitySubmit = isActivitySubmit;
	}

	public static int getRebonLife() {
		return rebonLife;
	}

	public static void setRebonLife(int rebonLife) {
		GPlayData.rebonLife = rebonLife;
	}

	public static int getIs12rebonLife() {
		return is12rebonLife;
	}

	public static void setIs12rebonLife(int is12rebonLife) {
		GPlayData.is12rebonLife = is12rebonLife;
	}

	public static int getIsEveryDayComeSecond() {
		return isEveryDayComeSecond;
	}

	public static void setIsEveryDayComeSecond(int isEveryDayComeSecond) {
		GPlayData.isEveryDayComeSecond = isEveryDayComeSecond;
	}
	
	public static void setFirstPay(boolean isFirst)
	{
		isFirstPay = isFirst;
	}
	
	
	public static int getChannel() {
		return channel;
	}

	public static void setChannel(int channel) {
		GPlayData.channel = channel;
	}

	public static void setPartPay(boolean isPartPay){
		GPlayData.isPartPay = isPartPay;
	}
	
	public static boolean getPartPay(){
		return isPartPay;
	}
	
	public static void addBuyNumber(){
		judgeBuyNumber++;
	}
	
	public static int getBuyNumber(){
		return judgeBuyNumber;
	}

	public static void setSMSPay(boolean isSMS){
		isSMSPay = isSMS;
	}
	
	public static boolean getSMSPay(){
		return isSMSPay;
	}
	
	public static int getTimes() {
		return times;
	}

	public static void setTimes(int times) {
		GPlayData.times = times;
	}

	public static boolean isBossRankOpen() {
		return isBossRankOpen;
	}

	public static void setBossRankOpen(boolean isOpen) {
		GPlayData.isBossRankOpen = isOpen;
	}
	
	public static boolean isCanOpen() {
		return canOpen;
	}

	public static void setCanOpen(boolean canOpen) {
		GPlayData.canOpen = canOpen;
	}

	public static int getUserId() {
		return userId;
	}

	public static void setUserId(int userId) {
		GPlayData.userId = userId;
	}

	public static String getUserName() {
		return userName;
	}

	public static void setUserName(String userName) {
		GPlayData.userName = userName;
	}

	public static boolean getIsSilence() {
		return isSilence;
	}

	public static void setIsSilence(boolean isSilence) {
		GPlayData.isSilence = isSilence;
	}
	
	public static boolean getIsGot360Gifts() {
		return isGot360Gift;
	}

	public static void setIsGot360Gifts(boolean isGot) {
		GPlayData.isGot360Gift = isGot;
	}

	public static int getRank() {
		return rank;
	}

	public static void setRank(int rank) {
		GPlayData.rank = rank;
	}
	
	public static int getBossRank() {
		return GPlayData.bossRank;
	}

	public static void setBossRank(int rank) {
		GPlayData.bossRank = rank;
	}
	
	/**
	 * Adds one with no upper bound.
	 */
	public static void rankUp() {
		rank++;
	}
	
	
	
	/**
	 * teachId must be from 0 to 19, or the array access throws.
	 */
	public static boolean getIsTeached(int teachId) {
		return isTeached[teachId];
	}
	
	public static int getIsTeachedLength() {
		return isTeached.length;
	}

	public static void setIsTeached(int teachId,boolean isTeached) {
		GPlayData.isTeached[teachId] = isTeached;
	}


	/**
	 * 子弹攻击力
	 */
	public static int getAttack() {
		// Multiplying and dividing by 100 leaves ATTACK + power, e.g. power 50 gives 150.
		return (ATTACK + power) * 100 / 100;  // rate = 100, 初始
	}
	
	public static int getWingAttack() {
		return (ATTACK + wingPower) * 100 / 100;  // rate = 100, 初始
	}
	
	public static int getBombAttack() {
		// With the default bombPower 3 this is 103 * 5000 / 100 = 5150; after updateBombPower at
		// upgrade level 0 it is 101 * 50 = 5050.
		return (bombPower + 100) * BOMB_ATTACK / 100; 
	}
	
	
	public static int getScore() {
		return score;
	}

	public static void setScore(int score) {
		GPlayData.score = score;
	}
	
	/**
	 * Each threshold's achievement is completed again on every later call while the score stays at
	 * or above it.
	 */
	public static void addScore(int newScore) {
		score += newScore;
		if (score >= 100000) {
			GAchieveData.complete(16);
		}
		if (score >= 200000) {
			GAchieveData.complete(17);
		}
		if (score >= 500000) {
			GAchieveData.complete(18);
		}
	}

	public static int getCrystal() {
		return crystal;
	}

	public static void setCrystal(int crystal) {
		GPlayData.crystal = crystal;
	}
	
	public static void reduceCrystal(int crystal) {
		GPlayData.crystal = GPlayData.crystal - crystal;
	}
	
	/**
	 * Unlike reduceCrystal, this also raises totalCrystal, and the achievements depend only on
	 * that running total.
	 */
	public static void addCrystal(int crystal) {
		GPlayData.crystal += crystal;
		GPlayData.totalCrystal += crystal;
		if (totalCrystal >= 10000) {
			GAchieveData.complete(13);
		}
		if (totalCrystal >= 50000) {
			GAchieveData.complete(14);
		}
		if (totalCrystal >= 100000) {
			GAchieveData.complete(15);
		}
	}
	
	/**
	 * For 7 crystals at rate 40, num is 280, so 2 + 7 = 9 are added and 80 hundredths are carried;
	 * if crystal100 was 30 it reaches 110, one more crystal is added and 10 remain.
	 */
	public static void addCrystalWithRate(int crystal) {
		int num = crystal * GPlayData.crystalRate;
		addCrystal(num/100 + crystal);
		GPlayData.crystal100 += (num % 100);
		if (GPlayData.crystal100 >= 100) {
			addCrystal(1);
			GPlayData.crystal100 -= 100;
		}
	}

	public static int getLife() {
		return life;
	}

	public static void setLife(int life) {
		GPlayData.life = life;
	}
	
	public static int addLife() {
		return ++GPlayData.life;
	}
	
	public static int reduceLife() {
		return --GPlayData.life;
	}
	
	public static int getShield() {
		return shield;
	}

	/**
	 * Requires GScene to already hold a player plane, because its result is used without the null
	 * check that getCurBurstTime makes.
	 */
	public static void setShield(int shield) {
		GPlayData.shield = shield;
		{
			GScene.getUserPlane().updateShieldEffect();
		}
	}
	
	public static int addShield() {
		++GPlayData.shield;
{
		GScene.getUserPlane().updateShieldEffect();
}
		return GPlayData.shield;
	}
	
	/**
	 * Neither refreshes the shield effect nor stops at zero.
	 */
	public static int reduceShield() {
		return --GPlayData.shield;
	}

	public static int getBomb() {
		return bomb;
	}
	public static int addBomb() {
		return ++bomb;
	}

	public static void setBomb(int bomb) {
		GPlayData.bomb = bomb;
	}

	public static int getCurPlane() {
		return curPlane;
	}

	public static void setCurPlane(int curPlane) {
		GPlayData.curPlane = curPlane;
	}

	public static int getLevel() {
		return GPlayData.level;
	}
	
	public static boolean isMaxLevel() {
		return GPlayData.level == GPlayData.MAX_LEVEL;
	}
	
	/**
	 * Drops the weapon level back to the upgrade-derived start value and lets GUserData refresh
	 * the player.
	 */
	public static void toStartLevel() {
		GPlayData.level = startLevel;
		GUserData.updateUser();
	}
	
	
	/**
	 * Stops at MAX_LEVEL and calls GUserData.updateUser only when the level really rises.
	 */
	public static int levelUp() {
		if (level < MAX_LEVEL) {
			++GPlayData.level;
			GUserData.updateUser();
		}
		return GPlayData.level;
	}
	
	public static void setLevel(int level) {
		// Only the upper bound is enforced, so a negative value is stored as given; updateUser
		// runs only when the value changes.
		level = Math.min(level, MAX_LEVEL);
		if (GPlayData.level != level) {
			GPlayData.level = level;
			GUserData.updateUser();
		}
	}
	
	public static int getTotalCrystal() {
		return GPlayData.totalCrystal;
	}
	
	public static void setTotalCrystal(int crystal) {
		GPlayData.totalCrystal = crystal;
	}
	
	public static void setKillNum(int killNum) {
		GPlayData.killNum = killNum;
	}
	
	public static int getKillNum() {
		return GPlayData.killNum;
	}
	public static void addKillNum() {
		++GPlayData.killNum;
		if(killNum >= 500)
			GAchieveData.complete(10);
		if(killNum >= 1000)
			GAchieveData.complete(11);
		if(killNum >= 2000)
			GAchieveData.complete(12);
	}

	public static int getShieldMax() {
		return shieldMax;
	}
	
	/**
	 * Upgrade 3 at level 2 gives a cap of 7.
	 */
	public static void updateShieldMax() {
		GUpgradeData data = GUpgradeData.getData(3);
		GPlayData.shieldMax = SHIELD_MAX + data.getLevel();
	}

	public static int getStartLevel() {
		return startLevel;
	}
	
	public static int getPower() {
		return power;
	}
	
	/**
	 * Clamps the upgrade level to 0..5 and maps it to 0, 1, 1, 2, 2, 3, so level 3 starts the run
	 * at weapon level 2.
	 */
	public static int getStartLevel(int level) {
		level = Math.max(0, Math.min(5, level));
		level = (level + 1) / 2;
		return level;
	}
	
	/**
	 * Clamps to 0..5 and maps it to bonus damage 0, 0, 50, 50, 100, 100.
	 */
	public static int getPower(int level) {
		level = Math.max(0, Math.min(5, level));
		level = level / 2;
		int power = level * 50;
		return power;
	}
	
	/**
	 * Upgrade 2 drives both the start level and the bullet power bonus through the two mappings
	 * above.
	 */
	public static void updatePower() {
		GUpgradeData data = GUpgradeData.getData(2);
		int level = data.getLevel();
		GPlayData.startLevel = getStartLevel(level);
		GPlayData.power = getPower(level);
	}

	public static int getBurstTime() {
		return GPlayData.burstTime;
	}
	
	public static void updateBurstTime() {
		GUpgradeData data = GUpgradeData.getData(4);
		GPlayData.burstTime = BURST_TIME + data.getLevel();  // 默认3次
	}
	
	/**
	 * Reads the live count from the current plane and falls back to 0 when no plane exists.
	 */
	public static float getCurBurstTime() {
		UserPlane role = GScene.getUserPlane();
		return (role == null) ? 0 : role.getBurstTime();
	}

	public static int getBombPower() {
		return bombPower;
	}
	/**
	 * bombPower is 1 + upgrade level, so its initial 3 holds only until this first runs.
	 */
	public static void updateBombPower() {
		GUpgradeData data = GUpgradeData.getData(5);
		GPlayData.bombPower = 1 + data.getLevel();
	}
	
	public static int getCrystalRate() {
		return GPlayData.crystalRate;
	}

	public static void updateCrystalRate() {
		GUpgradeData data = GUpgradeData.getData(0);
		GPlayData.crystalRate = getCrystalRate(data.getLevel());
	}
	
	/**
	 * Clamps to 0..5 and gives 20 percent per level, so level 5 doubles each crystal pickup.
	 */
	public static int getCrystalRate(int level) {
		level = Math.max(0, Math.min(5, level));
		int rate = level * 20; 
		return rate;
		
	}
	public static void setWingLevel(int level) {
		// Caps only at 3; lower and negative values pass through.
		wingLevel = level >= 3 ? 3 : level;
	}
	
	public static int getWingLevel() {
		return wingLevel;
	}
	public static int getWingLevel(int level) {
		level = Math.max(0, Math.min(5, level));
		level = (level + 1) / 2;
		return level;
	}
	
	public static int getWingPower() {
		return wingPower;
	}
	
	public static int getWingPower(int level) {
		level = Math.max(0, Math.min(5, level));
		level = level / 2;
		int power = level * 50;
		return power;
	}
	
	/**
	 * Upgrade 1 uses the same two mappings as updatePower: levels 0..5 give wing levels 0, 1, 1,
	 * 2, 2, 3 and bonuses 0, 0, 50, 50, 100, 100.
	 */
	public static void updateWing() {
		GUpgradeData data = GUpgradeData.getData(1);
		int level = data.getLevel();
		GPlayData.wingLevel = getWingLevel(level);
		GPlayData.wingPower = getWingPower(level);
	}
	
	public static void setBoss(Boss boss) {
		GPlayData.boss = boss;
	}
	
	public static Boss getBoss() {
		return GPlayData.boss;
	}
	
	
	public static byte getBossDiff(int role) {
		return bossDiff[role];
	}
	
	public static void setBossDiff(int role, int diff) {
		// The cast keeps only the low 8 bits of diff.
		bossDiff[role] = (byte)diff;
		diff = GPlayData.bossDiff[0];
	}
	
	public static void checkBossDiff(int diff) {
	}
	
	public static void addBombUse() {
		// Stops at 127, the largest byte value, so the counter cannot wrap.
		if (bombUse[curPlane] < 127) {
			bombUse[curPlane]++;
		}
		// Breaks at the first role with fewer than 3 bombs, so achievement 9 is completed only
		// when all five roles have used at least 3.
		for (int i = 0; i < bombUse.length; i++) {
			DebugTools.log(3, "" + (int) bombUse[i]);
			if (bombUse[i] < 3) {
				break;
			} else {
				if (i == bombUse.length - 1) {
					GAchieveData.complete(9);
				}
			}
		}
	}
	
	public static void readPlayData(DataInputStream dis) throws IOException {
		// Reads the base block in the exact field order and widths of writePlayData.
		saveVersion = dis.readByte();
			
		isGot360Gift = dis.readBoolean();
		canOpen = dis.readBoolean();
		isBossRankOpen = dis.readBoolean();
		// Restores the last-login date and streak into LandTimeUtils.
		LandTimeUtils.lastLandYear = dis.readInt();
		LandTimeUtils.lastLandDayOfYear = dis.readInt();
		LandTimeUtils.numContinuousLand = dis.readInt();
		
		// readByte sign-extends, so a stored byte above 127 comes back negative.
		rank = dis.readByte();
		life = dis.readByte();
		
		curPlane = dis.readByte();
		killNum = dis.readInt();
		shield = dis.readShort();
		crystal = dis.readInt();

		totalCrystal = dis.readInt();
		score = dis.readInt();
		bomb  = dis.readShort();

		// 12 bytes of boss difficulty, then the first four bombUse entries, matching
		// writePlayData.
		dis.read(bossDiff, 0, 4 * 3);    // 读入每个boss的难度 * 3轮
		dis.read(bombUse, 0, 4);
		
		times = dis.readInt();
		
		for(int i = 0; i < 4; i++) {
			roleIsLocked[i] = dis.readBoolean();
		}
		
		// One boolean per isTeached entry, 20 in all.
		for(int i = 0; i < getIsTeachedLength(); i++) {
			isTeached[i] = dis.readBoolean();
		}
		RoleSelectScreen.numUltraman = dis.readInt();
		
		baoyueBuyWho = dis.readByte();
		baoyueBuy1Count = dis.readByte();
		baoyueBuy2Count = dis.readByte();
		baoyueLingquCount = dis.readByte();
		showTime = dis.readByte();
	}

	
	/**
	 * 读取扩展存档数据
	 * @param dis
	 * @throws IOException
	 */
	public static void readPlayDataEx(DataInputStream dis) throws IOException {
		// An end of stream at either of these two fields is absorbed, leaving role 4 locked and
		// its bomb count at 0.
		try {
			roleIsLocked[4] = dis.readBoolean();
		} catch (EOFException e) {
			roleIsLocked[4] = true;
		}
		try {
			bombUse[4] = dis.readByte();
		} catch (EOFException e) {
			bombUse[4] = 0;
		}
		
		// From here on there is no fallback, so a shorter stream throws EOFException to the
		// caller.
		isFirstPay = dis.readBoolean();
		isEveryDayComeSecond = dis.readInt();
		System.out.println("GPlayData.readPlayDataEx()");
		channel = dis.readInt();
		rebonLife = dis.readInt();
		judgeBuyNumber = dis.readInt();
		isSMSPay = dis.readBoolean();
		isActivitySubmit = dis.readBoolean();
		dayPay = dis.readInt();
		RebonNum = dis.readInt();
		buyTHJNum = dis.readInt();
		choujiangcishu = dis.readInt();
		isSpendRMB = dis.readBoolean();
		isFreeChouJiang = dis.readBoolean();
		getLB = dis.readBoolean();
	}
	
	/**
	 * 写入扩展存档数据
	 *@param dos
	 *@throws IOException
	 */
	public static void writePlayDataEx(DataOutputStream dos) throws IOException {
		
		// Writes the same fields, types and order that readPlayDataEx reads.
		dos.writeBoolean(roleIsLocked[4]);
		dos.writeByte(bombUse[4]);
		dos.writeBoolean(isFirstPay);
		dos.writeInt(isEveryDayComeSecond);
		dos.writeInt(channel);
		dos.writeInt(rebonLife);
		dos.writeInt(judgeBuyNumber);
		dos.writeBoolean(isSMSPay);
		dos.writeBoolean(isActivitySubmit);
		dos.writeInt(dayPay);
		dos.writeInt(RebonNum);
		dos.writeInt(buyTHJNum);
		dos.writeInt(choujiangcishu);
		dos.writeBoolean(isSpendRMB);
		dos.writeBoolean(isFreeChouJiang);
		dos.writeBoolean(getLB);
	}
	
	public static void writePlayData(DataOutputStream dos) throws IOException {
		
		dos.writeByte(VERSION);
		
		dos.writeBoolean(isGot360Gift);
		dos.writeBoolean(canOpen);
		dos.writeBoolean(isBossRankOpen());
		// Saves the current year and day of year, not the values read into LandTimeUtils, so every
		// save records today as the last login.
		Calendar c = Calendar.getInstance();
		dos.writeInt(c.get(Calendar.YEAR));	
		dos.writeInt(c.get(Calendar.DAY_OF_YEAR));
		dos.writeInt(LandTimeUtils.numContinuousLand);
		
		// writeByte keeps only the low 8 bits of rank, life and curPlane.
		dos.writeByte(rank);
		dos.writeByte(life);
		
		dos.writeByte(curPlane);

		dos.writeInt(killNum);
		dos.writeShort(shield);
		dos.writeInt(crystal);
		dos.writeInt(totalCrystal);
		dos.writeInt(score);
		
		dos.writeShort(bomb);

		dos.write(bossDiff, 0, 4 * 3); // 保存每个boss的难度
		dos.write(bombUse, 0, 4);
		dos.writeInt(times);
		for(int i = 0; i < 4; i++) {
			dos.writeBoolean(roleIsLocked[i]);
		}
		
		for(int i = 0; i < getIsTeachedLength(); i++) {
			dos.writeBoolean(isTeached[i]);
		}

		dos.writeInt(RoleSelectScreen.numUltraman);
		
		dos.writeByte(baoyueBuyWho);
		dos.writeByte(baoyueBuy1Count);
		dos.writeByte(baoyueBuy2Count);
		dos.writeByte(baoyueLingquCount);
		dos.writeByte(showTime);
	}
	
	/**
	 * Recomputes every upgrade-derived stat from GUpgradeData entries 0 to 5; run it after upgrade
	 * levels change or are loaded.
	 */
	public static void updatePlayData() {
		GPlayData.updateCrystalRate();
		GPlayData.updateWing();
		GPlayData.updatePower();
		GPlayData.updateBurstTime();
		GPlayData.updateShieldMax();
		GPlayData.updateBombPower();
	}
	

	/**
	 * Prints crystals, leftover hundredths, lives, shields and bombs to standard output.
	 */
	public static void showPlayData() {
		System.out.println("水晶数:" + crystal + "\n" 
		             + "水晶数零头:" + crystal100 + "\n" 
		             + "生命:" + life + "\n" 
		             + "护盾数:" + shield + "\n" 
				     + "保险:" + bomb + "\n");
		
	}
}
