/*
 * Maps each purchasable gift to a payment code, to in-game rewards and to shop display data.
 * Buying goes through the private getGift: a paid gift sends a numbered code to GMessage, or calls
 * GMessage.fail when cancelled, while a land gift adds crystals, lives, bombs or shields directly
 * through GPlayData. setMessageIndex records a pay index that matches the code getGift sends for
 * the same gift, and derives one from GMessage state for TEMP_GIFT. getGiftUIInfos turns a gift
 * into a row number and reads that row from parallel static tables, choosing the icon table from
 * the ChargingConfig channel flags. The static fields giftInfo and notEoughtCrystalToMarket keep
 * state between calls.
 */
package com.sg.valtetra.gameLogic.ultraman.scene.util;

import com.sg.valtetra.ChargingConfig;
import com.sg.valtetra.GMain;
import com.sg.valtetra.GMessage;
import com.sg.valtetra.SupplyGroup;
import com.sg.valtetra.core.util.GLayer;
import com.sg.valtetra.core.util.GRecord;
import com.sg.valtetra.gameLogic.game.GPlayData;
import com.sg.valtetra.gameLogic.game.GStrRes;
import com.sg.valtetra.gameLogic.game.GUITools;
import com.sg.valtetra.gameLogic.scene.mainScene.GPlayUI;

/* 商品超市礼包 */
public class GiftUtils {
	/**
	 * Parallel tables indexed by the row number that getGiftUIInfos computes, so entry n of every
	 * table belongs to the same gift row; empty strings are returned as they are.
	 */
	private static String[] sureIds = {"04", "04", "04", "04", "04",
			"04", "04", "04", "04", "04",
			"04", "04", "04", "04", "04",
			"", "", "", "", "",
			"", "04", "04",};
	/**
	 * Second button id column, returned as ids[1], with the same row layout as sureIds.
	 */
	private static String[] sureIds_2 = {"05", "05", "05", "05", "05",
			"05", "05", "05", "05", "05",
			"05", "05", "05", "05", "05",
			"", "", "", "", "",
			"", "05", "05",};
	/**
	 * Title ids returned as ids[2], except for rows 0 and 13, which take their titles from
	 * SupplyGroup instead.
	 */
	private static String[] titleIds = {"fhbt1", "21", "20", "17", "16",
			"14", "15", "18", "18", "18",
			"18", "18", "18", "35a", "jz",
			"", "", "", "", "",
			"", "14", "15",};
	/**
	 * Default icon table, also used for the Baidu channel when isCaseA is 0.
	 */
	private static String[] iconIds = {"27", "25", "26", "24", "34",
			"22", "23", "28", "31", "29",
			"30", "32", "33", ChargingConfig.my_Baidu ? "36360" : "36", "jz1",
			"", "", "", "", "",
			"", "", "",};
	/**
	 * Icon table for the mm_jifei channel when isCaseA is 0; iconIdisBbaomm is used for any other
	 * isCaseA value.
	 */
	private static String[] iconIdsmm = {"27", "25", "26", "24", "34",
			"2200", "23", "28", "31", "29",
			"30", "32", "33", "36", "jz1",
			"", "", "", "", "",
			"", "", "",};
	private static String[] iconIdisBbao = {"27b", "25b", "26b", "24b", "34b",
			"22b", "23b", "28", "31", "29",
			"30", "32", "33", "36b", "jz1",
			"", "", "", "", "",
			"", "", "",};
	private static String[] iconIdisBbaoBaiDu = {"27b", "25b", "26b", "24b", "34b",
			"22b", "23b", "28", "31", "29",
			"30", "32", "33", "36b360", "jz1",
			"", "", "", "", "",
			"", "",};
	private static String[] iconIdisBbaomm = {"27b", "25b", "26b", "24b", "34b",
			"2200b", "23b", "28", "31", "29",
			"30", "32", "33", ChargingConfig.my_Baidu ? "36b360" : "36b", "jz1",
			"", "", "", "", "",
			"", "", "",};
	/**
	 * Icon tables for the my_360 channel; the _c table is used when isCaseA is nonzero.
	 */
	private static String[] iconIds_360 = {"27", "25", "26", "24", "34",
			"22", "23360", "28", "31", "29",
			"30", "32", "33", ChargingConfig.my_Baidu ? "36360" : "36", "jz1",
			"", "", "", "", "",
			"", "", "",};
	private static String[] iconIdisBbao_360 = {"27b", "25b", "26b", "24b", "34b",
			"22b", "23b360", "28", "31", "29",
			"30", "32", "33", ChargingConfig.my_Baidu ? "36b360" : "36b", "jz1",
			"", "", "", "", "",
			"", "", "",};
	/**
	 * JinLi channel icons for isCaseA 0, where rows 21 and 22 hold the icons for the JinLi
	 * overflow and tuhaojin gifts.
	 */
	private static String[] iconIds_jinli = {"27", "25", "26", "24", "34",
			"", "", "", "", "",
			"", "", "", "36", "jz1",
			"", "", "", "", "",
			"", "22j", "23j",};
	private static String[] iconIds_jinli_c1 = {"27c", "25c", "26c", "24c", "34c",
			"22c15", "23c29", "28", "31", "29",
			"30", "32", "33", GMessage.isMyjd ? "36c001" : "36c01", "jz1",
			"", "", "", "", "",
			"", "22j", "23j",};
	/**
	 * Particle effect names returned as ids[4]; only rows 0 to 4 have one, and every other row
	 * returns null.
	 */
	private static String[] particles = {"ui_bujiShengming", "ui_bujiHudun", "ui_bujiBaoxian", "ui_bujiBaoshi", "ui_bujiYinhe",
			null, null, null, null, null,
			null, null, null, null, null,
			null, null, null, null, null,
			null, null, null,};
	/**
	 * Price ids returned as ids[5]; the entry in row 13 depends on GMessage.isMyjd.
	 */
	private static String[] price = {
			"p2yuan", "p2yuan", "p2yuan", "p2yuan", "p4yuan",//0-4
			"", "", "", "", "",//5-9
			"", "", "", GMessage.isMyjd ? "p001yuan" : "p01yuan", "p4yuan",//10-14
			"p12yuan", "p23yuan", "", "", "p4yuan",//15-19
			"", "p12yuan", "p23yuan", "", "",};//20-24
	/**
	 * Variant icon table read for the Baidu channel when isCaseA is nonzero.
	 */
	private static String[] iconIds_c = {"27c", "25c", "26c", "24c", "34c",
			"22c15", "23c29", "28", "31", "29",
			"30", "32", "33", GMessage.isMyjd ? "36c001" : "36c01", "jz1",
			"", "", "", "", "",
			"", "", "bgtuhao",};
	private static String[] iconIds_jinli_c = {"27c", "25c", "26c", "24c", "34c",
			"22c15", "23c29", "28", "31", "29",
			"30", "32", "33", GMessage.isMyjd ? "36c001" : "36c01", "jz1",
			"", "", "", "", "",
			"", "22c12", "23c23",};
	private static String[] iconIds_360_c = {"27c", "25c", "26c", "24c", "34c",
			"22c15", "23c30", "28", "31", "29",
			"30", "32", "33", GMessage.isMyjd ? "36c001" : "36c01", "jz1",
			"", "", "", "", "",
			"", "", "",};
	private static String[] iconIdsmm_c = {"27c", "25c", "26c", "24c", "34c",
			"22c14", "23c29", "28", "31", "29",
			"30", "32", "33", GMessage.isMyjd ? "36c001" : "36c01", "jz1",};


	/**
	 * Shared result of getGiftInfo, which keeps its last value between calls.
	 */
	private static String giftInfo;

	/**
	 * Set true when the JINGZI_GIFT path opens the supply group because crystals are short;
	 * nothing in this class sets it back.
	 */
	public static  boolean notEoughtCrystalToMarket;
	/**
	 * Finds the gift whose ordinal equals id and buys it; an id outside the enum's range does
	 * nothing.
	 */
	public static void getGift(int id) {
		for (GiftID giftId : GiftID.values()) {
			if (giftId.ordinal() == id) {
				getGift(giftId, false);
			}
		}
	}

	/**
	 * Starts a purchase of the gift, not a cancel.
	 */
	public static void getGift(GiftID giftId) {
		System.out.println("1--");
		getGift(giftId, false);
	}

	/**
	 * Reports a cancelled purchase: for a paid gift this calls GMessage.fail instead of sending a
	 * code.
	 */
	public static void cancleGift(GiftID giftId) {
		getGift(giftId, true);
	}

	/**
	 * 记录礼包类型
	 */
	public static void setMessageIndex(GiftID id) {

		// For every gift covered both here and in getGift, the pay index equals the code passed to
		// GMessage.send, so the two switches must change together; a gift with no case leaves the
		// pay index as it was.
		switch (id) {
			case REBORN:
				GMessage.setPayIndex(4);
				break;
			case SHIELD_GIFT:
				GMessage.setPayIndex(3);
				break;
			case MONEY_GIFT:
				GMessage.setPayIndex(5);
				break;
			case SKILL_GIFT:
				GMessage.setPayIndex(2);
				break;
			case OPEN_ADVANCED_FUNCTION:
				GMessage.setPayIndex(0);
				break;
			case OPEN_YH:
				GMessage.setPayIndex(1);
				break;
			case OVERFLOW_GIFT:
				GMessage.setPayIndex(12);
				break;
			case TUHAOJIN_GIFT:
				GMessage.setPayIndex(15);
				break;
			case XINSHOU_GIFT:
				GMessage.setPayIndex(16);
				break;
			case TUHAOJIN_GIFT_JINLI:
				GMessage.setPayIndex(22);
				break;
			case OVERFLOW_GIFT_JINLI:
				GMessage.setPayIndex(21);
				break;
			case REBORN_FIRST:
				GMessage.setPayIndex(23);
				break;
			case REBORN_THIRD:
				GMessage.setPayIndex(24);
				break;
			case HUOLI_GIFT:
				GMessage.setPayIndex(25);
				break;
			case CHANGWAN_GIFT:
				GMessage.setPayIndex(26);
				break;
			case ZHIZUN_GIFT:
				GMessage.setPayIndex(27);
				break;
			case HUANGJIN_GIFT:
				GMessage.setPayIndex(28);
				break;
			case ZUANSHI_GIFT:
				GMessage.setPayIndex(29);
				break;
			case TEMP_GIFT:
				// giftType must hold an integer string, or parseInt throws NumberFormatException.
				int gift = Integer.parseInt(GMessage.giftType);
				// Values 0, 1 and 2 map to pay indexes 25, 26 and 27; any other value leaves the
				// index unchanged at this step.
				if (GMain.dialog.getSimId() == 0 ) {
					switch (gift) {
						case 0:
							GMessage.setPayIndex(25);
							break;
						case 1:
							GMessage.setPayIndex(26);
							break;
						case 2:
							GMessage.setPayIndex(27);
							break;
						default:
							break;
					}
				}
				// These two checks run after the sim-id switch and override it with 15 whenever
				// isPayWay is 2 or GMessage.simID is nonzero. Example: giftType "1" with dialog
				// sim id 0, isPayWay 2 and simID 0 first sets 26, then 15.
				if(ChargingConfig.isPayWay == 2 && GMessage.simID == 0){
					GMessage.setPayIndex(15);
				}

				if(GMessage.simID != 0) {
					GMessage.setPayIndex(15);
				}
				break;
			default:
				break;
		}
	}

	private static String info;

	/**
	 * 设置购买礼包
	 *
	 * @param giftId 礼包类型
	 * @param cancle 是否为点击取消
	 */
	private static void getGift(GiftID giftId, boolean cancle) {
		// Paid gifts share one pattern: on cancel GMessage.fail is called and nothing is sent,
		// otherwise GMessage.send receives the gift's code. Land gifts grant their items through
		// GPlayData at once, with no payment step.
		switch (giftId) {
			case REBORN:
				if (cancle) {
					GMessage.fail();
					System.out.println("cancle");
					break;
				}
				GMessage.send(4);
				break;
			case SHIELD_GIFT:
				if (cancle) {
					GMessage.fail();
					System.out.println("cancle");
					break;
				}
				System.out.println("发送护盾");
				GMessage.send(3);
				break;
			case SKILL_GIFT:
				if (cancle) {
					GMessage.fail();
					System.out.println("cancle");
					break;
				}
				GMessage.send(2);
				break;
			case OVERFLOW_GIFT:
				if (cancle) {
					GMessage.fail();
					System.out.println("cancle");
					break;
				}
				GMessage.send(12);
				break;
			case MONEY_GIFT:
				if (cancle) {
					GMessage.fail();
					System.out.println("cancle");
					break;
				}
				GMessage.send(5);
				break;
			case TUHAOJIN_GIFT:
				if (cancle) {
					GMessage.fail();
					System.out.println("cancle");
					break;
				}
				GMessage.send(15); // buy
				break;
			case OPEN_ADVANCED_FUNCTION:
				if (cancle) {
					GMessage.fail();
					break;
				}
				GMessage.send(0);
				break;
			case OPEN_YH:
				if (cancle) {
					GMessage.fail();
					System.out.println("cancle");
					break;
				}
				GMessage.send(1);
				break;

			case XINSHOU_GIFT:
				if (cancle) {
					GMessage.fail();
					System.out.println("cancle");
					break;
				}
				GMessage.send(16);
				break;

			case TUHAOJIN_GIFT_JINLI:
				if (cancle) {
					GMessage.fail();
					System.out.println("cancle");
					break;
				}
				GMessage.send(22); // buy
				break;

			case OVERFLOW_GIFT_JINLI:
				if (cancle) {
					GMessage.fail();
					System.out.println("cancle");
					break;
				}
				GMessage.send(21);

				break;

			case REBORN_FIRST:
				if (cancle) {
					GMessage.fail();
					System.out.println("cancle");
					break;
				}
				GMessage.send(23);
				break;
			case REBORN_THIRD:
				if (cancle) {
					GMessage.fail();
					System.out.println("cancle");
					break;
				}
				GMessage.send(24);
				break;
			case HUOLI_GIFT:
				if (cancle) {
					GMessage.fail();
					System.out.println("cancle");
					break;
				}
				GMessage.send(25);
				break;
			case CHANGWAN_GIFT:
				if (cancle) {
					GMessage.fail();
					System.out.println("cancle");
					break;
				}
				GMessage.send(26);
				break;
			case ZHIZUN_GIFT:
				if (cancle) {
					GMessage.fail();
					System.out.println("cancle");
					break;
				}
				GMessage.send(27);
				break;
			case HUANGJIN_GIFT:
				if (cancle) {
					GMessage.fail();
					System.out.println("cancle");
					break;
				}
				GMessage.send(28);
				break;
			case ZUANSHI_GIFT:
				if (cancle) {
					GMessage.fail();
					System.out.println("cancle");
					break;
				}
				GMessage.send(29);
				break;
			case LAND_GIFT_1:
				GPlayData.addCrystal(500);
				break;
			case LAND_GIFT_2:
				GPlayData.addBomb();
				GPlayData.addShield();
				GPlayData.addCrystal(2888);
				break;
			case LAND_GIFT_3:
				GPlayData.addLife();
				break;
			case LAND_GIFT_4:
				GPlayData.addBomb();
				GPlayData.addShield();
				break;
			case LAND_GIFT_5:
				GPlayData.addCrystal(1500);
				break;
			case LAND_GIFT_6:
				GPlayData.addCrystal(2000);
				break;
			case LAND_GIFT_7:
				GPlayData.addCrystal(5000);
				GPlayData.addLife();
				GPlayData.addBomb();
				GPlayData.addShield();
				break;
			// All six strength tiers send the same code, 6.
			case STRENGTH_MAX1:
			case STRENGTH_MAX2:
			case STRENGTH_MAX3:
			case STRENGTH_MAX4:
			case STRENGTH_MAX5:
			case STRENGTH_MAX6:
				if (cancle) {
					GMessage.fail();
					break;
				}
				GMessage.send(6);
				break;
			case JINGZI_GIFT:
				if (cancle) {
					GMessage.fail();
					System.out.println("cancle");
					break;
				}

				// With fewer than 50000 crystals the purchase is sent to a buy dialog or to the
				// supply group; with 50000 or more, code 18 is sent.
				if (GPlayData.getCrystal() < 50000) {
					System.out.println("获取宝石");
					System.out.println("镜子骑士！！！！");
					// isCaseA 0 or 4 shows the plain buy dialog; any other value opens the
					// TEMP_GIFT supply group over the play screen and listens for the result.
					if(ChargingConfig.isCaseA == 0 || ChargingConfig.isCaseA == 4){
						GUITools.buyDialog();
					}else{
						notEoughtCrystalToMarket = true;


						// The builder calls run in order: set the gift, create, show on the top
						// layer, then attach the listener; the group is stored in
						// GPlayUI.supplyGroup.
						GPlayUI.supplyGroup = new SupplyGroup(GPlayUI.screen)
								.setGiftId(GiftID.TEMP_GIFT)
								.create()
								.show(GLayer.top)
								.setOnBuyEndListener(new GMessage.OnBuyEndListener(){
									@Override
									public void onBuySuccess() {
										super.onBuySuccess();

									}

									@Override
									public void onBuyFail() {
										super.onBuyFail();
										boolean flag = false;

										// When the purchase fails with these channel and pay-way
										// settings and buyFirst is 1, buyFirst moves to 2;
										// otherwise it goes back to 0. isMyUI is set false on both
										// paths.
										if(!SupplyGroup.isMyUI && GMessage.isYDdouble && GMessage.buyFirst == 1 && !flag && (ChargingConfig.isABCD == 1 || ChargingConfig.isABCD == 3) && ChargingConfig.isPayWay == 1){
											GMessage.buyFirst = 2;
											System.out.println("二次购买11111111111");
											SupplyGroup.isMyUI = false;
										}else{
											SupplyGroup.isMyUI = false;
											GMessage.buyFirst = 0;
										}
									}
								});
					}


				} else {
					GMessage.send(18);
				}
				break;
		}

		// Only the first seven GiftID constants, in declaration order, save record 0 and refresh
		// the displayed play data.
		if (giftId.ordinal() < 7) {
			GRecord.writeRecord(0, null);
			GPlayData.showPlayData();
		}
		// Runs for every gift, cancelled or not.
		GUITools.addToast(info);
	}

	/**
	 * Only the seven land gifts set new text; any other gift returns whatever giftInfo last held,
	 * which is null before the first land gift.
	 */
	public static String getGiftInfo(GiftID giftId) {
		switch (giftId) {
			case LAND_GIFT_1:
				giftInfo = GStrRes.gift1.get();
				break;
			case LAND_GIFT_2:
				giftInfo = GStrRes.gift2.get() + '\n'
						+ GStrRes.crystal.get() + "2888";
				break;
			case LAND_GIFT_3:
				giftInfo = GStrRes.gift3.get();
				break;
			case LAND_GIFT_4:
				giftInfo = GStrRes.gift4.get();
				break;
			case LAND_GIFT_5:
				giftInfo = GStrRes.gift5.get();
				break;
			case LAND_GIFT_6:
				giftInfo = GStrRes.gift6.get();
				break;
			case LAND_GIFT_7:
				giftInfo = GStrRes.gift7.get() + '\n' + GStrRes.crystal.get()
						+ "5000," + GStrRes.bomb1.get() + '\n' + GStrRes.shield1.get()
						+ "," + GStrRes.life1.get();
				break;
		}
		return giftInfo;
	}

	public static String[] getGiftUIInfos(GiftID giftId) {
		// Result layout: [0] and [1] button ids, [2] title, [3] icon, [4] particle or null, [5]
		// price id, [6] the row number as text.
		String[] ids = new String[7];
		int index = 0;
		// A gift with no case here keeps row 0 and so gets REBORN's data. Example: SHIELD_GIFT
		// gives row 1, so on the default channel the result is "04", "05", "21", "25",
		// "ui_bujiHudun", "p2yuan", "1".
		switch (giftId) {
			case REBORN:
				index = 0;
				break;
			case SHIELD_GIFT:
				index = 1;
				break;
			case SKILL_GIFT:
				index = 2;
				break;
			case MONEY_GIFT:
				index = 3;
				break;
			case OPEN_YH:
				index = 4;
				break;
			case OVERFLOW_GIFT:
				index = 5;
				break;
			case TUHAOJIN_GIFT:
				index = 6;
				break;
			case STRENGTH_MAX1:
				index = 7;
				break;
			case STRENGTH_MAX2:
				index = 8;
				break;
			case STRENGTH_MAX3:
				index = 9;
				break;
			case STRENGTH_MAX4:
				index = 10;
				break;
			case STRENGTH_MAX5:
				index = 11;
				break;
			case STRENGTH_MAX6:
				index = 12;
				break;
			case XINSHOU_GIFT:
				index = 13;
				break;
			case JINGZI_GIFT:
				index = 14;
				break;
			case OPEN_ADVANCED_FUNCTION:
				index = 19;
				break;
			case TUHAOJIN_GIFT_JINLI:
				index = 22;
				break;
			case OVERFLOW_GIFT_JINLI:
				index = 21;
				break;
			case REBORN_FIRST:
				index = 17;
				break;
			case REBORN_THIRD:
				index = 18;
				break;
		}
		ids[0] = sureIds[index];
		ids[1] = sureIds_2[index];
		ids[2] = index == 13 ? SupplyGroup.xslbTitle()
				: index == 0 ? SupplyGroup.fhTitle() : titleIds[index];

		// Channel flags are checked in a fixed priority: JinLi, then 360, then Baidu, then
		// mm_jifei. isCaseA 0 picks the plain table and any other value picks the variant table;
		// any other channel always uses iconIds.
		if (ChargingConfig.isJinLi) {
			ids[3] = ChargingConfig.isCaseA == 0 ? iconIds_jinli[index] : iconIds_jinli_c[index];
		} else if (ChargingConfig.my_360) {
			ids[3] = ChargingConfig.isCaseA == 0 ? iconIds_360[index] : iconIds_360_c[index];
		} else if(ChargingConfig.my_Baidu){
			ids[3] = ChargingConfig.isCaseA == 0 ? iconIds[index] : iconIds_c[index];
		} else if (ChargingConfig.mm_jifei) {
			ids[3] = ChargingConfig.isCaseA == 0 ? iconIdsmm[index] : iconIdisBbaomm[index];
		} else {
			ids[3] = iconIds[index];
		}

		ids[4] = particles[index];
		ids[5] = price[index];
		ids[6] = index + "";
		return ids;
	}
}
