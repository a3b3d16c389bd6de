/*
 * Runs in-game purchases through a shared state machine. send checks a pay-point id and hands it
 * to GMain.dialog or to a SupplyGroup choice. The platform side later calls success or fail, which
 * store the outcome in sendST. An update service registered when the class loads reads sendST on
 * its next tick, applies rewards through sendSuccess or shows a message through sendFail, then
 * notifies the single OnBuyEndListener. payIndex carries the id from send to the result handlers,
 * and isSending blocks overlapping requests. isBuyed and cost are saved and restored by
 * writeMessageData and readMessageData, while the tables map pay-point ids to per-channel codes,
 * names and prices.
 */
package com.sg.valtetra;

import com.sg.valtetra.GMain;
import com.sg.valtetra.gameLogic.game.GAchieveData;
import com.sg.valtetra.gameLogic.game.GPlayData;
import com.sg.valtetra.gameLogic.game.GUITools;
import com.sg.valtetra.gameLogic.scene.mainScene.GPlayUI;
import com.sg.valtetra.core.util.GRecord;
import com.sg.valtetra.core.util.GStage;
import com.sg.valtetra.gameLogic.ultraman.scene.util.GiftID;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class GMessage{
	
	/**
	 * 判断是否为调试阶段
	 */
	static private boolean isDebug = true;
	
	public static boolean isTest = false;

	/**
	 * Set to true by send and sendWithoutSDK before a request is handled and cleared by success,
	 * fail, sendWithoutSDK's success path and send's SupplyGroup branch; while it is true, both
	 * send methods return at once without doing anything.
	 */
	public static boolean isSending = false;
	
	/** 判断是否为小米包 */
	public static boolean is_XMPS = false ;
	public static boolean islogoXM = false ;
	
	/** 判断是否为金立包 */
	public static boolean isJINLI = false ;
	
	/**
	 * Indexed by pay-point id, so valid ids are 0 to 29 and anything else throws
	 * ArrayIndexOutOfBoundsException. sendSuccess sets entries for ids 0, 1, 16, 17 and 19, and
	 * sets id 1 on a first gold-pack purchase. The length also fixes how many booleans
	 * writeMessageData writes, so changing it changes the saved layout.
	 */
	public static boolean[] isBuyed = new boolean[30];
	
	/**
	 * The id of the request in flight, written by send and read later by success, fail,
	 * sendSuccess and sendFail, so it must stay unchanged until the update service has handled the
	 * result.
	 */
	public static int payIndex;
	
	public static int buyID;
	
	
	
	/**
	 * Increases by 2 on every purchase sendSuccess applies and by 2 more for id 0, so opening the
	 * advanced features adds 4 in total; it is saved as a short.
	 */
	private static int cost;
	
	
	
	public static boolean isXiaoMi = false ;
	public static boolean isLogoGift = false ;

	/** 运营商卡类型(0为移动)、包月类型(1黄金 2钻石)、配置值、二次购买状态(0/1/2)、进入补给界面 */
	public static int simID, baoyue, value, buyFirst, firstIn;
	/** 临时礼包类型 "0"活力 "1"畅玩 "2"至尊 */
	public static String giftType;
	/** 基地计费、移动双计费、移动土豪金必杀护盾 */
	public static boolean isMyjd, isYDdouble, isYDHTJBBZ;
	/** 退出时显示游戏内退出框 */
	public static boolean DIALOG_EXIT;
	/** 超值复活 */
	public static boolean isChaoZhiFuHuo, isChaoZhiFuHuohl;
	
	/**
	 * 购买状态
	 * return 返回是否购买
	 */
	public boolean getIsBuy(int payID)
	{
		// Reads the shared isBuyed table, so the answer is the same for every instance; ids
		// outside 0 to 29 throw.
		return isBuyed[payID];
	}
	
	/**
	 * 购买类型
	 */
	public static final byte 
	PP_OPENRANK = 0,					//开启高级功能
	PP_MAGICPLANE =1,					//开启银河奥特曼
	PP_BOMB = 2,						//必杀X5
	PP_SHIERD = 3,						//护盾X5
	PP_REBORN = 4,						//复活
	PP_MONEY = 5,						//宝石X10000
	PP_BUYMAX = 6,						//升至满级
	PP_PAUSE_SUPERGIFTS = 13,			// 	宝石5万 、必杀10、护盾10、生命1
	PP_SUPPY_SUPERGIFTS = 12,			// 	宝石5万 、必杀10、护盾10、生命1
	PP_SUPPY_SUPERGIFTS_JINLI = 21,	    //JINLI    金立礼包
	PP_GIFTS = 15,						// 土豪金	宝石15万	必杀15	护盾15	生命3
	PP_GIFTS_JINLi = 22,
	PP_XINSHOU = 16,					// 新手礼包	宝石2888	必杀1		护盾1	
	PP_360 = 17,						// 360礼包	2888	2	2
	PP_SHUANGDAN = 19,					//双蛋礼包  	宝石10000  必杀1	护盾2
	PP_MONEY_SUPERGIFTS=14,				//超值礼包
	PP_XXXX=20;							//宝石20000 必杀3 护盾3

	/**
	 * send treats this id as an immediate success without opening the dialog, and sendSuccess
	 * charges 50000 crystals for it instead of granting items.
	 */
	public static final int PP_JZ = 18;   //镜子骑士
			
	/**
	 * 界面编号
	 */
	public static final byte
	MAGIC_SCREEN = 0,
	EVALUATE_SCREEN = 1,
	BOSS_START_SCREEN = 2,
	RANK_START_SCREEN = 3;
	
	/**
	 * 支付结果状态
	 */
	public static final int
	SEED_ST_EMPTY = -1,
	SEED_ST_FAIL = 0,
	SEED_ST_SUCCESS = 1;
					
	/**
	 * 支付动作
	 */
	private static GMessage.AndroidMessage message; 
	/**
	 * Set through setMessage and kept in the private message field.
	 */
	public static interface AndroidMessage{
		/**
		 * 向安卓客户端发送消息请求支付
		 */
		public void send();
	}

	/**
	 * Both callbacks do nothing by default, so a subclass overrides only the outcome it needs;
	 * they run from the update service after sendSuccess or sendFail has already changed game data
	 * and shown its toast.
	 */
	static public abstract class OnBuyEndListener{
		/**
		 * 购买成功
		 */
		public void onBuySuccess (){}
		/**
		 * 购买失败
		 */
		public void onBuyFail (){}
	}
	/**
	 * Only one listener is held: a new call to setOnBuyEndListener replaces the old one, and it
	 * stays registered across purchases until removeOnBuyEndListener sets it to null.
	 */
	static OnBuyEndListener onBuyEndListener;

	public static void setOnBuyEndListener(OnBuyEndListener Listener) {
		GMessage.onBuyEndListener = Listener;
	}

	public static void removeOnBuyEndListener() {
		GMessage.onBuyEndListener = null;
	}

	//用来区分哪个物品的哪个支付点
	public static int getPayIndex() {
		return payIndex;
	}

	/**
	 * Changing this between send and the next update tick changes which rewards sendSuccess grants
	 * and which flags success and fail clear.
	 */
	public static void setPayIndex(int payIndex) {
		GMessage.payIndex = payIndex;
	}
	
	/**
	 * Returns false for every gift id passed in.
	 */
	public static boolean isPayWay(GiftID payID){
		return false;
	}

    static float delay;	
	static{
		// Runs once, when GMessage is first loaded, and registers a service that turns the result
		// left in sendST into game effects on the stage update rather than inside the payment
		// callback.
		GStage.registerUpdateService(
			"messageUpdate",
			new GStage.GUpdateService(){
				@Override
				public boolean update(float delta) {
					// Success applies rewards before the listener's onBuySuccess, so the listener
					// already sees the updated bombs, shields and crystals; failure shows the
					// failure toast before onBuyFail.
					switch(sendST)  { 
					case SEED_ST_EMPTY: 						
						break; 
					case SEED_ST_FAIL: 
						sendFail();
						if(GMessage.onBuyEndListener != null)
							GMessage.onBuyEndListener.onBuyFail();
						break; 
					case SEED_ST_SUCCESS:
						sendSuccess();
						if(GMessage.onBuyEndListener != null)
							GMessage.onBuyEndListener.onBuySuccess();
						break; 
					}
					// Resetting to empty after each dispatch handles each result once; if success
					// and fail are both called before one tick, only the later value is handled.
					sendST = SEED_ST_EMPTY;
					return false;
				}				
			}
		);		
	}

	public static void setMessage(AndroidMessage androidMessage) {
		GMessage.message = androidMessage;
	}
	
	public static int getCost() {
		return cost;
	}
	
	public static void send(int id) {
		System.out.println("isisSending:"+isSending);
		// Blocks a second request while one is in flight, for example a double tap on a buy
		// button.
		if (isSending) {
			return;
		}
		isSending = true;
		payIndex = id;
		// A one-time item that is already owned is not bought again.
		if (isBuyed[payIndex]) {
			System.out.println("已经买过");
			return;
		}
		// When ChargingConfig.force_charging is set, every id except 0 is refused until id 0 is
		// owned; fail records the refusal, and sendFail then shows the "open all levels first"
		// toast on the next tick.
		if (!isBuyed[0] && id!=0 && ChargingConfig.force_charging) {
			fail();
			return;
		}
		
		System.out.println("-----------------"+id);
		
 	// Id 18 never reaches the dialog: success is called directly, and sendSuccess later deducts
 	// 50000 crystals for it.
 	if (id==18) {

			System.out.println("---------------sdkIn"+id);
			success();
			System.out.println("---------------sdkOut"+id);

		} else {	

	        // Marks the id-16 starter pack as pending; success and fail both set the flag back to
	        // false.
	        if (id == 16) {
	        	ChargingConfig.notpayIndex= true;
			}
	        // Moves the shop-only flag to isShopOnly_other for this request; success and fail
	        // clear isShopOnly_other again.
	        if (ChargingConfig.isShopOnly) {
	        	ChargingConfig.isShopOnly_other =true;
	        	ChargingConfig.isShopOnly=false;
	        	
			}
	        System.out.println("id:"+id);
			// The dialog is used when isJinLi is off, or when it is on but isPayWay is not 2 and
			// the id is 20 or less. For example, with isJinLi on and isPayWay 2, id 21 goes to
			// SupplyGroup, while id 21 with isPayWay 1 and id 12 with any isPayWay go to the
			// dialog.
			if (!ChargingConfig.isJinLi 
					||(ChargingConfig.isPayWay!=2 && id<=20)) {
				System.out.println("没有金立");
				// The dialog is expected to report back through success or fail, and isSending
				// stays true until one of them runs.
				GMain.dialog.sendMessage(id);
			} else {
				System.out.println("金立选择");
				new SupplyGroup(GPlayUI.screen).selectPay(id);
				// This branch clears isSending as soon as selectPay returns, so another send is
				// accepted straight away.
				isSending = false;
			}
			
			
		}
		
	}	
	/**
	 * 支付成功 跳过SDK，直接成功方法
	 * @param id 为支付点ID
	 */
	public static void sendWithoutSDK(int id){
		
		// Uses the same in-flight guard as send, so it is refused while a dialog purchase is
		// pending.
		if(isSending){
			return ;
		}else{
			isSending = true;
		}
		
		payIndex = id;
		if(isBuyed[payIndex]){
			return;
		}

	   // Applies the same force_charging gate as send.
	   if(!isBuyed[0] && id!=0 && ChargingConfig.force_charging){
		  //没有开启高级功能不能买东西
		  fail();
	   }else{
		  
		  // Grants rewards synchronously here instead of through sendST, so the update service
		  // does nothing and no OnBuyEndListener callback runs for this path.
		  sendSuccess();
		  isSending = false;
		  System.out.println(payIndex);
	   }
	}
	
	/**
	 * Holds one of the SEED_ST_ constants. success and fail write it, and the update service reads
	 * it and then sets it back to SEED_ST_EMPTY.
	 */
	public static int sendST = SEED_ST_EMPTY;

	public static void success() {
		
		// Undoes the pending flags that send set for this request before the result is recorded.
		if (payIndex==16) {
			ChargingConfig.notpayIndex= false;
		}
		if (ChargingConfig.isShopOnly_other) {
			ChargingConfig.isShopOnly_other =false;
		}
		// Only records the result; the rewards are granted on the next update tick by sendSuccess,
		// which reads payIndex at that time.
		sendST = SEED_ST_SUCCESS;
		isSending = false;
		
		// When open_td is set, the purchase is reported through GMain.dialog.TDEvent1 for every id
		// except 18, which send completes without the dialog.
		if(ChargingConfig.open_td && payIndex != 18)
			GMain.dialog.TDEvent1(payIndex);

	}

	/**
	 * Mirrors success: it clears the same flags and records SEED_ST_FAIL for the update service to
	 * turn into a toast and onBuyFail.
	 */
	public static void fail() {
		if (payIndex==16) {
			ChargingConfig.notpayIndex= false;
		}
		if (ChargingConfig.isShopOnly_other) {
			ChargingConfig.isShopOnly_other =false;
		}
		sendST = SEED_ST_FAIL;
		isSending = false;

	}

	
	

	public static void sendSuccess() {
		System.out.println("payIndex:" + payIndex);
		System.out.println("是否第三方支付："+GPlayData.getPartPay());
		String info = "";
		// Runs for every id, including ids with no case below, which still add to cost and then
		// show an empty toast.
		cost+=2;
		// Each case scales its base amounts by ChargingConfig.advance; for example, with advance
		// 2, PP_BOMB adds 10 bombs and the message reads X10.
		switch (payIndex) {
		case PP_MAGICPLANE:
			info = "成功获得银河奥特曼！";
			isBuyed[payIndex] = true;
			GPlayData.roleIsLocked[3] = false;
			GAchieveData.complete(8);
			GPlayData.setFirstPay(false);
			break;
		case PP_BOMB:
			GPlayData.setBomb(GPlayData.getBomb()+ChargingConfig.advance*5);
			info = "获得必杀X"+(ChargingConfig.advance*5);
			break;
		case PP_SHIERD:
			info = "获得护盾X"+(ChargingConfig.advance*5);
			GPlayData.setShield(GPlayData.getShield()+ChargingConfig.advance*5);
			break;
		// Ids 23 and 4 set lives to advance*2 instead of adding to the current count, unlike the
		// gift packs below, which add to getLife().
		case 23:							//首次复活礼包
		case PP_REBORN:
			GAchieveData.complete(7);
			// 原地复活
			info = "成功获得生命X"+(ChargingConfig.advance*2);
			GPlayData.setLife(ChargingConfig.advance*2);
			break;
		case PP_OPENRANK:
			// 开启高级功能
			cost+=2;
			GPlayData.addCrystal(ChargingConfig.advance*1000);
			GPlayData.setBomb(GPlayData.getBomb()+ChargingConfig.advance*1);
			GPlayData.setShield(GPlayData.getShield()+ChargingConfig.advance*1);
			GUITools.addToast("获得护盾X"+(ChargingConfig.advance*1)+",必杀X"
					+(ChargingConfig.advance*1)+",宝石X"+(ChargingConfig.advance*1000));
			// Marking id 0 owned lifts the force_charging gate in send and sendWithoutSDK for
			// every other id.
			isBuyed[payIndex] = true;
			info = "开启高级功能成功！";
			break;
		case PP_MONEY:
			info = " 获得宝石X"+(ChargingConfig.advance*10000);
			
			GPlayData.addCrystal(ChargingConfig.advance*10000);
			break;
		// Only sets the message; this case grants nothing.
		case PP_BUYMAX:
			info = "强化成功!";
			break;
		// Ids 12, 13, 14, 21 and 26 all grant the same amounts, spread over three cases with
		// identical bodies.
		case PP_SUPPY_SUPERGIFTS:
			info = "获得超值礼包！";
			GPlayData.setLife(GPlayData.getLife()+ChargingConfig.advance*1);
			GPlayData.setBomb(GPlayData.getBomb()+ChargingConfig.advance*10);
			GPlayData.setShield(GPlayData.getShield()+ChargingConfig.advance*10);
			GPlayData.addCrystal(ChargingConfig.advance*50000);
			break;
		case PP_SUPPY_SUPERGIFTS_JINLI:
		case PP_PAUSE_SUPERGIFTS:
			info = "获得超值礼包！";
			GPlayData.setLife(GPlayData.getLife()+ChargingConfig.advance*1);
			GPlayData.setBomb(GPlayData.getBomb()+ChargingConfig.advance*10);
			GPlayData.setShield(GPlayData.getShield()+ChargingConfig.advance*10);
			GPlayData.addCrystal(ChargingConfig.advance*50000);
			break;
		case PP_MONEY_SUPERGIFTS:			
		case 26:							//畅玩礼包
			info = "获得超值礼包！";
			GPlayData.setLife(GPlayData.getLife()+ChargingConfig.advance*1);
			GPlayData.setBomb(GPlayData.getBomb()+ChargingConfig.advance*10);
			GPlayData.setShield(GPlayData.getShield()+ChargingConfig.advance*10);
			GPlayData.addCrystal(ChargingConfig.advance*50000);
			break;
		case PP_GIFTS:
		case PP_GIFTS_JINLi:
		case 27:							//至尊礼包
			info = "获得土豪金礼包！";
			// Ids 15, 22 and 27 also count the buy with addBuyNumber and add three lives per
			// advance.
			GPlayData.addBuyNumber();
			GPlayData.setBomb(GPlayData.getBomb()+ChargingConfig.advance*15);
			GPlayData.setShield(GPlayData.getShield()+ChargingConfig.advance*15);
			GPlayData.addCrystal(150000*ChargingConfig.advance);
			GPlayData.setLife(GPlayData.getLife()+ChargingConfig.advance*3);
			System.out.println("土豪金 护盾：："+GPlayData.getShield());	
			// The first payment that lands here also unlocks role 3 and marks id 1 owned, which
			// gives the same unlock as PP_MAGICPLANE; setFirstPay(false) keeps it from happening
			// again.
			if(GPlayData.isFirstPay){
				System.out.println("isFirstPay"+GPlayData.isFirstPay);
				isBuyed[1] = true;
				GPlayData.roleIsLocked[3] = false;
				GAchieveData.complete(8);
				GPlayData.setFirstPay(false);
			}
			break;
		case PP_XINSHOU:
			info = "获得新手礼包！";
			isBuyed[payIndex] = true;
			GPlayData.addCrystal(ChargingConfig.advance*2888);
			GPlayData.setBomb(GPlayData.getBomb()+ChargingConfig.advance*1);
			GPlayData.setShield(GPlayData.getShield()+ChargingConfig.advance*1);
			break;
		case PP_360:
			info = "360礼包！";
			isBuyed[payIndex] = true;
			GPlayData.addCrystal(ChargingConfig.advance*2888);
			GPlayData.setBomb(GPlayData.getBomb()+ChargingConfig.advance*2);
			GPlayData.setShield(GPlayData.getShield()+ChargingConfig.advance*2);
			
			System.out.println(info);
			break;
		case PP_JZ:
			info = "获得镜子骑士！";
			GPlayData.roleIsLocked[4] = false;
			// A fixed 50000 crystals, not scaled by advance, is taken in exchange for unlocking
			// role 4.
			GPlayData.reduceCrystal(50000);

			System.out.println(info);
			break;
		case PP_SHUANGDAN:
			info = "获得双蛋礼包！";
			isBuyed[payIndex] = true;
			GPlayData.addCrystal(ChargingConfig.advance*10000);
			GPlayData.setBomb(GPlayData.getBomb()+ChargingConfig.advance*1);
			GPlayData.setShield(GPlayData.getShield()+ChargingConfig.advance*2);
			break;

		case PP_XXXX:
		case 25:							//活力礼包
			info = "宝石x20000必杀x3护盾x3";
			GPlayData.addCrystal(ChargingConfig.advance*20000);
			GPlayData.setBomb(GPlayData.getBomb()+ChargingConfig.advance*3);
			GPlayData.setShield(GPlayData.getShield()+ChargingConfig.advance*3);
			
			break;
		// Like the revive cases, id 24 replaces the life count with advance*3, and it also adds
		// bombs and shields.
		case 24:							//豪华复活礼包
			GAchieveData.complete(7);
			info = "成功获得生命X"+(ChargingConfig.advance*3)+",必杀X"+(ChargingConfig.advance*3)+",护盾X"+(ChargingConfig.advance*3);
			GPlayData.setLife(ChargingConfig.advance*3);
			GPlayData.setBomb(GPlayData.getBomb()+ChargingConfig.advance*3);
			GPlayData.setShield(GPlayData.getShield()+ChargingConfig.advance*3);
			break;
		// Ids 28 and 29 are daily claims with no isBuyed mark, so they can be granted repeatedly.
		case 28:							//黄金包月 每日领取
			info = "宝石x5000必杀x1护盾x1";
			GPlayData.addCrystal(ChargingConfig.advance*5000);
			GPlayData.setBomb(GPlayData.getBomb()+ChargingConfig.advance*1);
			GPlayData.setShield(GPlayData.getShield()+ChargingConfig.advance*1);
			break;
		case 29:							//钻石包月 每日领取
			info = "宝石x10000必杀x2护盾x2生命x1";
			GPlayData.addCrystal(ChargingConfig.advance*10000);
			GPlayData.setBomb(GPlayData.getBomb()+ChargingConfig.advance*2);
			GPlayData.setShield(GPlayData.getShield()+ChargingConfig.advance*2);
			GPlayData.setLife(GPlayData.getLife()+ChargingConfig.advance*1);
			break;
		}
		// An isCaseA value of 1 selects the success-style toast, and any other value the plain
		// one.
		if(ChargingConfig.isCaseA==1){
			GUITools.addSuccessToast(info);
		}else{
			GUITools.addToast(info);
		}
		// Runs after every id, so anything changed by the switch is followed by a write of record
		// 0.
		GRecord.writeRecord(0, null);
		
		// The third-party-pay flag logged at the top is cleared after each applied purchase, as it
		// is in sendFail.
		GPlayData.setPartPay(false);
	}

	public static void sendFail(){
		switch (payIndex) {
		
		case PP_REBORN:
			System.out.println("购买护盾失败");
			break;
		}
		
		// Repeats send's force_charging test so that a refusal caused by the locked features gets
		// its own message; every other failure shows the generic one.
		if (!isBuyed[0] && payIndex!=0 && ChargingConfig.force_charging) {
			System.out.println("1515151----"+payIndex);
			GUITools.addToast("没有开启全部关卡前，不能购买!");
		} else {
			GUITools.addToast("购买失败！");
		}
		
		// Cleared on failure too, so the flag does not carry over into the next purchase.
		GPlayData.setPartPay(false);
	}
	
	public static void setbuyScreenID(int id){
		buyID = id;
	}
	
	
	/**
	 * Descriptions indexed by pay-point id 0 to 16; ids 17 and above have no entry, so indexing
	 * them throws.
	 */
	public static final String[] BUY_INFO = {
		"开启高级功能,赠送必杀*1, 量子护盾*1, 宝石*1000", 
		"提前开启银河奥特曼", 
		"获得必杀X5",      
		"获得量子护盾X5", 
		"玩家原地复活，并额外获得两条生命",  
		"宝石x10000", 
		"宝石转化回收功能升到满级5级",     
		"僚机支援功能升到满级5级",      
		"粒子光炮功能升到满级5级",  
		"变身攻击功能升到满级5级",       
		"量子护盾功能升到满级5级", 
		"必杀功能升到满级5级", 
		"宝石5万必杀10护盾10生命1", 
		"宝石5万必杀10护盾10生命1",
		"宝石5万必杀10护盾10生命1", 
		"宝石15万必杀15护盾15生命3",
		"宝石2888必杀1护盾1",
		};
	
	
	/**
	 * Has the same 17 slots as BUY_INFO, and every slot holds the same confirmation template.
	 */
	public static final String[] BUY_INFO_SK = {
		"解锁此道具，需花费N.NN元，是否确认支付", 
		"解锁此道具，需花费N.NN元，是否确认支付", 
		"解锁此道具，需花费N.NN元，是否确认支付",      
		"解锁此道具，需花费N.NN元，是否确认支付", 
		"解锁此道具，需花费N.NN元，是否确认支付",  
		"解锁此道具，需花费N.NN元，是否确认支付", 
		"解锁此道具，需花费N.NN元，是否确认支付",     
		"解锁此道具，需花费N.NN元，是否确认支付",      
		"解锁此道具，需花费N.NN元，是否确认支付",  
		"解锁此道具，需花费N.NN元，是否确认支付",       
		"解锁此道具，需花费N.NN元，是否确认支付", 
		"解锁此道具，需花费N.NN元，是否确认支付", 
		"解锁此道具，需花费N.NN元，是否确认支付", 
		"解锁此道具，需花费N.NN元，是否确认支付",
		"解锁此道具，需花费N.NN元，是否确认支付",
		"解锁此道具，需花费N.NN元，是否确认支付",
		"解锁此道具，需花费N.NN元，是否确认支付",
		};
	
	/**
	 * Has 23 entries, so unlike BUY_NAME it also covers ids 21 and 22, the reward packs that
	 * sendSuccess grants for PP_SUPPY_SUPERGIFTS_JINLI and PP_GIFTS_JINLi; slots 6, 7 and 17 to 20
	 * are empty strings.
	 */
	public static final String[] BUY_NAME_jinli = {
		"开启高级功能", 
		"银河奥特曼", 
		"必杀X5",      
		"护盾X5", 
		"死亡复活生命X2",
		"宝石X10000", 
		"", 
		"",    
		"升至满级（粒子光炮）",  
		"升至满级（变身攻击）",       
		"升至满级（量子护盾）", 
		"升至满级（必杀攻击）", 
		"宝石5万必杀10护盾10生命1",
		"宝石5万必杀10护盾10生命1",
		"宝石5万必杀10护盾10生命1",
		"宝石15万必杀15护盾15生命3",
		"宝石2888必杀1护盾1",
		"",
		"", 
		"", 
		"", 
		"宝石5万必杀10护盾10生命1",
		"宝石15万必杀15护盾15生命3"
		};
	
	/**
	 * Display names for ids 0 to 16, in the same order as the PP_ constants.
	 */
	public static final String[] BUY_NAME = {
		"开启高级功能", 
		"银河奥特曼", 
		"必杀X5",      
		"护盾X5", 
		"死亡复活生命X2",
		"宝石X10000", 
		"升至满级（宝石转化）",      
		"升至满级（僚机支援）",      
		"升至满级（粒子光炮）",  
		"升至满级（变身攻击）",       
		"升至满级（量子护盾）", 
		"升至满级（必杀攻击）", 
		"宝石5万必杀10护盾10生命1",
		"宝石5万必杀10护盾10生命1",
		"宝石5万必杀10护盾10生命1",
		"宝石15万必杀15护盾15生命3",
		"宝石2888必杀1护盾1",
		};

	/**
	 * Each payCode table below is indexed by pay-point id. "0" fills ids 6 to 11, ids 12 to 14
	 * share a single code, and lengths range from 16 to 18 entries, so check a table's length
	 * before indexing ids 15 to 17 into it.
	 */
	public static final String[] payCode_vivo = {
		"30000846349101", 
		"30000846349102", 
		"30000846349103", 
		"30000846349104", 
		"30000846349105", 
		"30000846349106", 
		"0",							// 暂缺
		"0",
		"0",
		"0",
		"0",
		"0",
		"30000846349107", 		//宝石礼包
		"30000846349107",        //宝石礼包
		"30000846349107", //新版礼包
		"30000846349108", //新版金礼包
		"30000846349109"  //新手礼包
		
	};
	public static final String[] payCode_mm_gz = {
			"30000846349101", "30000846349102", "30000846349103", "30000846349104", "30000846349105", "30000846349106",
			"0",							// 暂缺
			"0",
			"0",
			"0",
			"0",
			"0",
			"30000846349107", 		//宝石礼包
			"30000846349107",        //宝石礼包
			"30000846349107", //新版礼包
			"30000846349108", //新版金礼包
			"30000846349109"  //新手礼包
			
		};
	
	public static final String[] payCode_sg = {
			"30000886411101", "30000886411102", "30000886411103", "30000886411104", "30000886411105", "30000886411106",
			"0",							// 暂缺
			"0",
			"0",
			"0",
			"0",
			"0",
			"30000886411107", 		//宝石礼包
			"30000886411107",        //宝石礼包
			"30000886411107", //新版礼包
			"30000886411108",  // 新版金礼包
			"30000886411109"  //新手礼包
			
		};
	
	public static final String[] payCode_sgmm = {
		"30000889800901", 
		"30000889800902",
		"30000889800903",
		"30000889800904",
		"30000889800905",
		"30000889800906",
		"0",							// 暂缺
		"0",
		"0",
		"0",
		"0",
		"0",
		"30000889800907",
		"30000889800907",
		"30000889800907", //新版礼包
		"30000889800908", //  新版金礼包
		"30000889800909"
		
	};

	//兼容182
	public static final String[] payCode_sg182 = {
		"30000891553301", 
		"30000891553302",
		"30000891553303",
		"30000891553304",
		"30000891553305",
		"30000891553306",
		"0",							// 暂缺
		"0",
		"0",
		"0",
		"0",
		"0",
		"30000891553307",
		"30000891553307",
		"30000891553307", //新版礼包
		"30000891553308", //  新版金礼包
		"30000891553309",
		"30000891553310",
		
	};
	
	/**
	 * Has 18 entries, so unlike most tables it also has a code for id 17.
	 */
	public static final String[] payCode_sg183 = {
		"30000891557101", 
		"30000891557102",
		"30000891557103",
		"30000891557104",
		"30000891557105",
		"30000891557106",
		"0",		// 暂缺
		"0",
		"0",
		"0",
		"0",
		"0",
		"30000891557107",
		"30000891557107",
		"30000891557107", //新版礼包
		"30000891557108", //  新版金礼包
		"30000891557109",
		"30000891557110",
		
	};
	
	public static final String[] payCode_sgmm_185 = {
		"30000898945701", 
		"30000898945702",
		"30000898945703",
		"30000898945704",
		"30000898945705",
		"30000898945706",
		"0",							// 暂缺
		"0",
		"0",
		"0",
		"0",
		"0",
		"30000898945707",
		"30000898945707",
		"30000898945707", //新礼包
		"30000898945708",
		"30000898945709", //新手礼包
	};	
	
	public static final String[] payCode_sgmm_mgc_185 = {
		"30000899366301", 
		"30000899366302",
		"30000899366303",
		"30000899366304",
		"30000899366305",
		"30000899366306",
		"0",							// 暂缺
		"0",
		"0",
		"0",
		"0",
		"0",
		"30000899366307",
		"30000899366307",
		"30000899366307", //新礼包
		"30000899366308",
		"30000899366309", //新手礼包
	};	
	
	
	public static final String[] payCode_sgmm_20150505_185 = {
		"30000899972701", 
		"30000899972702",
		"30000899972703",
		"30000899972704",
		"30000899972705",
		"30000899972706",
		"0",							// 暂缺
		"0",
		"0",
		"0",
		"0",
		"0",
		"30000899972707",
		"30000899972707",
		"30000899972707", //新礼包
		"30000899972708",
		"30000899972709", //新手礼包
	};	
	public static final String[] payCode_mmwf_2063 = {
		"30000899206301", 
		"30000899206302",
		"30000899206303",
		"30000899206304",
		"30000899206305",
		"30000899206306",
		"0",							// 暂缺
		"0",
		"0",
		"0",
		"0",
		"0",
		"30000899206307",
		"30000899206307",
		"30000899206307", //新礼包
		"30000899206308",
		"30000899206309", //新手礼包
	};	
	
	public static final String[] payCode_sgmm_2037 = {
		"30000899203701", 
		"30000899203702",
		"30000899203703",
		"30000899203704",
		"30000899203705",
		"30000899203706",
		"0",							// 暂缺
		"0",
		"0",
		"0",
		"0",
		"0",
		"30000899203707",
		"30000899203707",
		"30000899203707", //新礼包
		"30000899203708",
		"30000899203709", //新手礼包
	};	
	
	
	public static final String[] payCode_sgmm_2055 = {
			"30000899205501", 
			"30000899205502",
			"30000899205503",
			"30000899205504",
			"30000899205505",
			"30000899205506",
			"0",							// 暂缺
			"0",
			"0",
			"0",
			"0",
			"0",
			"30000899205507",
			"30000899205507",
			"30000899205507", //新礼包
			"30000899205508",
			"30000899205509", //新手礼包
		};	
	
		
	//186支付点与payCode_mmwf_2063相同
	public static final String[] payCode_sgmm_186 = {
			"30000899206301", 
			"30000899206302",
			"30000899206303",
			"30000899206304",
			"30000899206305",
			"30000899206306",
			"0",							// 暂缺
			"0",
			"0",
			"0",
			"0",
			"0",
			"30000899206307",
			"30000899206307",
			"30000899206307", //新礼包
			"30000899206308",
			"30000899206309", //新手礼包
		};	

	
	/**
	 * Has 16 entries, so id 16 is out of range; id 12 holds a different code from ids 13 and 14.
	 */
	public static final String[] payCode_bdMCP_185 = {
		"022358000","022355000",
		"022352000"    ,"022351000"                ,"022350000",                             
		"022349000"    ,"0","0",                                                
		"0",                                              
		"0"         ,"0"        ,"0"        ,"1264",                        
		"022348000" ,                             
		"022348000" ,                             
		"022347000",                            
	};
	
	public static final String[] payCode_mgc_mm_gz = {
			"30000846479401",
			"30000846479402",
			"30000846479403",
			"30000846479404",
			"30000846479405",
			"30000846479406",
			"0",							// 暂缺
			"0",
			"0",
			"0",
			"0",
			"0",
			"30000846479407", 		//土豪金
			"30000846479407",
			"30000846479407", //新版礼包
			"30000846479408", //新版金礼包
			"30000846479409"  //新手礼包
			
		};
	
	public static final String[] payCode_mm = {
		"30000842726601",  
		"30000842726602",
		"30000842726603",
		"30000842726604", 
		"30000842726605",
		"30000842726606",
		"0",							// 暂缺
		"0",
		"0",
		"0",
		"0",
		"0",
		"30000842726607",
		"30000842726607",
		"30000842726607", //新版礼包
		"30000842726608", // 新版金礼包
		"30000842726609"
		
	};
	
	public static final String[] payCode_wdj = {
		"30000850248501", "30000850248502", "30000850248503", "30000850248504", "30000850248505", "30000850248506",
		"0",							// 暂缺
		"0",
		"0",
		"0",
		"0",
		"0",
		"30000850248507", 		//宝石礼包
		"30000850248507",        //宝石礼包
		"30000850248507", //新版礼包
		"30000850248508", // 新版金礼包
		"30000850248509"  //新手礼包
		
	};
	//兼容晟游支付
	public static final String[] payCode_mm_sy = {
		"30000846349101",				// 开启
		"30000846349102",				// 银河奥特曼
		"30000846349103",				// 必杀*5
		"30000846349104",				// 护盾*5
		"30000846349105",				// 复活
		"30000846349106",				// 宝石10000
		"0",
		"0",
		"0",
		"0",
		"0",
		"0",
		"30000846349107",
		"30000846349107",
		"30000846349107", 		//新版礼包
		"30000842726608", // 新版金礼包
		"30000842726609"  //新手礼包
		
	};
	//兼容合道支付
	public static final String[] payCode_mm_HD = {
		"30000850248501",				// 开启
		"30000850248502",				// 银河奥特曼
		"30000850248503",				// 必杀*5
		"30000850248504",				// 护盾*5
		"30000850248505",				// 复活
		"30000850248506",				// 宝石10000
		"0",
		"0",
		"0",
		"0",
		"0",
		"0",
		"30000850248507", 		//宝石礼包
		"30000850248507",              //宝石礼包
		"30000850248507", 		//新版礼包
		"30000850248508", // 新版金礼包
		"30000850248509"  //新手礼包
		
	};
	/**
	 * Has only 16 entries, so id 16 has no code here.
	 */
	public static final String[] payCode_sg_bd_mm = {
		"30000845051001", "30000845051002", "30000845051003", "30000845051004", "30000845051005", "30000845051006",
		"0",							// 暂无，需要设置
		"0",
		"0",
		"0",
		"0",
		"0",
		"30000845051007", 
		"30000845051007",
		"30000845051007",			//新版礼包
		"30000845051008" // 新版金礼包
	};
	
	/**
	 * Has 16 entries, so id 16 has no code here.
	 */
	public static final String[] payCode_bd_mm = {
		"30000843104401", "30000843104402", "30000843104403", "30000843104404", "30000843104405", "30000843104406",
		"0",							// 暂无，需要设置
		"0",
		"0",
		"0",
		"0",
		"0",
		"30000843104407", 
		"30000843104407",
		"30000843104407",			//新版礼包
		"30000843104408" // 新版金礼包
	};
	/**
	 * Has 16 entries, so id 16 has no code here.
	 */
	public static final String[] payCode_bd_mm_new= {
		"30000845208001",
		"30000845208002",
		"30000845208003",  
		"30000845208004",
		"30000845208005",
		"30000845208006",
		"0",							// 暂缺
		"0",
		"0",
		"0",
		"0",
		"0",
		"30000845208007",
		"30000845208007",
		"30000845208007", //新版礼包
		"30000845208008" // 新版金礼包
		
	};
	
	public static final String[] payCode_sg_mm = {
		"30000846349101", "30000846349102", "30000846349103", "30000846349104", "30000846349105", "30000846349106",
		"0",							// 暂无，需要设置
		"0",
		"0",
		"0",
		"0",
		"0",
		"30000846349107", 
		"30000846349107",
		"30000846349107",			//新版礼包
		"30000846349108", // 新版金礼包
		"30000846349109"
	};
	
	/**
	 * Ids 12 to 14 share one code; id 16 is included.
	 */
	public static final String[] payCode_360_mm= {
		    "30000843318301",
			"30000843318302",
			"30000843318303",
			"30000843318304",
			"30000843318305",
			"30000843318306",
			"0",						
			"0",
			"0",
			"0",
			"0",
			"0",
			"30000843318307", //超值礼包
			"30000843318307", //超值礼包
			"30000843318307",
			"30000843318308",
			"30000843318310"
			
		};
	public static final String[] payCode_360_mm_qihu= {
		    "30000849330501",
			"30000849330502",
			"30000849330503",
			"30000849330504",
			"30000849330505",
			"30000849330506",
			"0",							// 暂无，需要设置
			"0",
			"0",
			"0",
			"0",
			"0",
			"30000849330510", //超值礼包
			"30000849330510", //超值礼包
			"30000849330510",
			"30000849330508",
			"30000849330509"
			
		};
	
	public static final String[] payCode_360_mm_qihu_185= {
			    "30000898957401",
				"30000898957402",
				"30000898957403",
				"30000898957404",
				"30000898957405",
				"30000898957406",
				"0",							// 暂无，需要设置
				"0",
				"0",
				"0",
				"0",
				"0",
				"30000898957407", //超值礼包
				"30000898957407", //超值礼包
				"30000898957407",
				"30000898957408",
				"30000898957409"
				
			};
	
	public static final String[] payCode_360_mm_qihu_haohua= {
			    "30000849334901",
				"30000849334902",
				"30000849334903",
				"30000849334904",
				"30000849334905",
				"30000849334906",
				"0",							// 暂无，需要设置
				"0",
				"0",
				"0",
				"0",
				"0",
				"30000849334907", //超值礼包
				"30000849334907", //超值礼包
				"30000849334907",
				"30000849334908",
				"30000849334909"
				
			};
	
	//7266
	public static final String[] payCode_sgmm_7266_old={
		"30000891557101", 
		"30000891557102",
		"30000891557103",
		"30000891557104",
		"30000891557105",
		"30000891557106",
		"0",							// 暂缺
		"0",
		"0",
		"0",
		"0",
		"0",
		"30000891557111",
		"30000891557111",
		"30000891557111", //新礼包
		"30000891557108",
		"30000891557109", //新手礼包
	};	
	
	/**
	 * Ids 12 to 14 use the same gift code as payCode_sgmm_7266_old, while the other ids use their
	 * own codes.
	 */
	public static final String[] payCode_sgmm_7266={
		"30000891557112", 
		"30000891557113",
		"30000891557114",
		"30000891557115",
		"30000891557116",
		"30000891557117",
		"0",							// 暂缺
		"0",
		"0",
		"0",
		"0",
		"0",
		"30000891557111",
		"30000891557111",
		"30000891557111", //新礼包
		"30000891557118",
		"30000891557119", //新手礼包
	};	
	
	
	
	//电信计费点
	public static final String[] payCode_dx = {
		  
		"5027255",
		"5022289",
		"5022290",
		"5022291",
		"5022292",
		"5022293",
		"0",							// 暂无，需要设置
		"0",
		"0",
		"0",
		"0",
		"0",
		"5022294",
		"5022294",
		"5022294",	//新版礼包
		"5022295" // 新版金礼包
		
	};
	/**
	 * Mixes numeric codes with TOOL-prefixed ones, and id 16 is "0".
	 */
	public static final String[] payCode_wf_dx = {
		"5027255",
		"5022289",
		"5022290",
		"5022291",
		"5022292",
		"5022293",
		"0",							// 暂无，需要设置
		"0",
		"0",
		"0",
		"0",
		"0",
		"TOOL10",
		"TOOL10",
		"TOOL10",	//新版礼包
		"TOOL11",  //新版金礼包
		"0",
	};
	
	/**
	 * Leaves ids 6 to 11 as empty strings instead of "0".
	 */
	public static final String[] payCode_wf_dx_new = {
		"TOOL12",
		"5022289",
		"5022290",
		"5022291",
		"5022292",
		"5022293",
		"",							// 暂无，需要设置
		"",
		"",
		"",
		"",
		"",
		"TOOL10",
		"TOOL10",
		"TOOL10",	//新版礼包
		"TOOL11",  //新版金礼包
		"TOOL13",
	};
	
	//小米电信
	public static final String[] payCode_xiaomi_dx = {
		"TOOL1",
		"TOOL2",
		"TOOL3",
		"TOOL4",
		"TOOL5",
		"TOOL6",
		"0",							// 暂无，需要设置
		"0",
		"0",
		"0",
		"0",
		"0",
		"TOOL7",
		"TOOL7",
		"TOOL7",	//新版礼包
		"TOOL8" // 新版金礼包
		
	};
	/**
	 * Whole prices for ids 0 to 16; ids 6 to 11 and id 16 are 0 here, unlike BUY_PRICE.
	 */
	public static final int[] price = {
		4,			// 花费4元，开启新功能
		4,
		2,
		2,
		2,
		2,
		0,
		0,
		0,
		0,
		0,
		0,
		15,
		15 ,
		15,
		29,
		0
	};
	
	/**
	 * The same prices as strings, except that id 16 is "1" rather than 0.
	 */
	public static final String[] BUY_PRICE_baidu = {
		"4",			// 花费4元，开启新功能
		"4",
		"2",
		"2",
		"2",
		"2",
		"0", 
		"0",
		"0",
		"0", 
		"0",
		"0",
		"15",
		"15",
		"15",
		"29",
		"1"
	};
	
	/**
	 * Three-digit codes; payCode_ydjd_BD and payCode_ydjdbd differ from this table only at id 16.
	 */
	public static final String[] payCode_lt = {
		"001", "002", "003", "004", "005", "006",
		"0",							// 暂缺
		"0",
		"0",
		"0",
		"0",
		"0",
		"007", 		//宝石礼包
		"007",        //宝石礼包
		"007", //新版礼包
		"008",  //新版金礼包
		"009"  //新手礼包
		
	};
	
	public static final String[] payCode_xiaomilt = {
		"001", "002", "003", "004", "005", "006",
		"0",							// 暂缺
		"0",
		"0",
		"0",
		"0",
		"0",
		"007", 		//宝石礼包
		"007",        //宝石礼包
		"007", //新版礼包
		"008",  //新版金礼包
		"009"  //新手礼包
		
	};
	
	public static final String[] payCode_ydjd_BD = {
		"001", "002", "003", "004", "005", "006",
		"0",							// 暂缺
		"0",
		"0",
		"0",
		"0",
		"0",
		"007", 		//宝石礼包
		"007",        //宝石礼包
		"007", //新版礼包
		"008",  //新版金礼包
		"010"  //新手礼包
		
	};
	public static final String[] payCode_ydjd = {
		"001", "002", "003", "004", "005", "006",
		"0",							// 暂缺
		"0",
		"0",
		"0",
		"0",
		"0",
		"007", 		//宝石礼包
		"007",        //宝石礼包
		"007", //新版礼包
		"008",  //新版金礼包
		"009"  //新手礼包
		
	};
	public static final String[] payCode_ydjdbd = {
		"001", "002", "003", "004", "005", "006",
		"0",							// 暂缺
		"0",
		"0",
		"0",
		"0",
		"0",
		"007", 		//宝石礼包
		"007",        //宝石礼包
		"007", //新版礼包
		"008",  //新版金礼包
		"010"  //新手礼包
		
	};
	
	/**
	 * Holds display names rather than numeric codes, with "0" in the unused slots.
	 */
	public static final String[] payCode_wan = {
		"开启高级功能",
		"开启银河奥特曼",
		"必杀X5",
		"护盾X5",
		"死亡复活生命X2",
		"宝石X10000",
		"0",							// 暂缺
		"0",
		"0",
		"0",
		"0",
		"0",
		"宝石5万必杀10护盾10生命1",
		"宝石5万必杀10护盾10生命1",
		"宝石5万必杀10护盾10生命1",
		"宝石15万必杀15护盾15生命3",
		"宝石2888必杀1护盾1"
	};
	
	/**
	 * Id 16 uses a code outside the run used by ids 0 to 5 and 12 to 15.
	 */
	public static final String[] payCode_baidu = {
		"1258", "1259", "1260", "1261", "1262", "1263",
		"0",							// 暂缺
		"0",
		"0",
		"0",
		"0",
		"0",
		"1264",
		"1264",
		"1264", //新版礼包
		"1265",  //新版金礼包
		"8782"  //新手礼包
	};
	
	/**
	 * 爱贝支付价格（元）
	 */
	public static final float[] AIBEI_PRICE_YiYuan = {
		4,			// 花费4元，开启新功能
		4,
		2,
		2,
		2,
		2,
		0, 
		0,
		0,
		0, 
		0,
		0,
		15,
		15,
		15,
		29,
		0.1f
	};
	
	/**
	 * Short names for ids 0 to 16.
	 */
	public static final String[] BUY_NAME_360 = {
		"开启高级功能",
		"开启银河奥特曼",
		"补充必杀",      
		"补充护盾",
		"立即复活",  
		"宝石补充",     
		"升至满级（宝石转化）",     
		"升至满级（僚机支援）",      
		"升至满级（粒子光炮）",  
		"升至满级（变身攻击）",       
		"升至满级（量子护盾）", 
		"升至满级（必杀攻击）", 
		"超值礼包",
		"超值礼包",
		"超值礼包",
		"土豪金礼包",
		"新手礼包",
		};
	/**
	 * Differs from price at id 15, which is 30 here, and at id 16, which is 1.
	 */
	public static final int[] price_360 = {
		4,			// 花费4元，开启新功能
		4,
		2,
		2,
		2,
		2,
		0, 
		0,
		0,
		0, 
		0,
		0,
		15,
		15,
		15,	
		30,
		1, //新手
	};
	
	
	/**
	 * Prices ids 6 to 11 at 2 where price has 0.
	 */
	public static final float[] BUY_PRICE_anzhi = {
		4,
		4,
		2,
		2,
		2,
		2,
		2, 
		2,
		2,
		2, 
		2,
		2,
		15,
		15,
		15,
		29,
		0.1f,
	};
	
	/**
	 * Holds boxed Double values with the same figures as BUY_PRICE_anzhi.
	 */
	public static final Double[] BUY_PRICE_VIVO = {
		4.0,
		4.0,
		2.0,
		2.0,
		2.0,
		2.0,
		2.0, 
		2.0,
		2.0,
		2.0, 
		2.0,
		2.0,
		15.0,
		15.0,
		15.0,
		29.0,
		0.1
		
	};
	
	/** 价格（元），按支付点编号 0-29 */
	public static final float[] BUY_PRICE1 = {
		4, 4, 2, 2, 2, 2, 2, 2, 2, 2,
		2, 2, 15, 15, 15, 29, 0.1f, 0, 0, 0,
		0, 12, 23, 0.1f, 8, 10, 15, 29, 8, 12
	};
	/** 基地价格（元） */
	public static final float[] BUY_PRICE_jd = {
		4, 4, 2, 2, 2, 2, 2, 2, 2, 2,
		2, 2, 15, 15, 15, 29, 0.01f, 0, 0, 0,
		0, 12, 23, 0.1f, 8, 10, 15, 29, 8, 12
	};

	/**
	 * String prices for ids 0 to 16, with the same figures as BUY_PRICE_anzhi.
	 */
	public static final String[] BUY_PRICE ={
		"4",
		"4",
		"2",
		"2",
		"2",
		"2",
		"2", 
		"2",
		"2",
		"2", 
		"2",
		"2",
		"15",
		"15",
		"15",
		"29",
		"0.1"
	};
	
	/**
	 * Has 16 entries, so it lacks a price for id 16.
	 */
	public static final String[] BUY_PRICE_SK ={
		"4",
		"4",
		"2",
		"2",
		"2",
		"2",
		"2", 
		"2",
		"2",
		"2", 
		"2",
		"2",
		"15",
		"15",
		"15",
		"29"
		
	};
	
	
	/**
	 * Not final, so its contents or the array itself can be replaced at run time; it has 16
	 * entries, with no id 16.
	 */
	public static String[] payCode_sk = {
			"1", "2", "3", "4", "5", "6",
			"0",							// 暂缺
			"0",
			"0",
			"0",
			"0",
			"0",
			"7", 		//宝石礼包
			"7",        //宝石礼包
			"7", //新版礼包
			"8", //新版金礼包
			
		};
	/**
	 *  Lenovo短代计费点
	 */
	public static String[] payCode_Lenovo = {
			"1", 
			"2", 
			"3", 
			"4", 	
			"6",
			"7",
			"0",
			"0",
			"0",
			"0",
			"0",
			"0",
			"8",
			"8",
			"8",
			"9",
			"0"
	};
	
	/**
	 *Lenovo单机支付点
	 */
	public static String[] payCode_Lenovo_game = {
			"2", 
			"3", 
			"4", 
			"5", 	
			"7",
			"8",
			"0",
			"0",
			"0",
			"0",
			"0",
			"0",
			"9",
			"9",
			"9",
			"10",
			"0"
	};
	
	public static boolean isShowPayCg = true;
	
	
	/**
	 * 保存基础数据
	 * @param dos
	 */
	public static void writeMessageData(DataOutputStream dos) throws IOException {
		// The save layout is 30 booleans followed by one short; readMessageData must read the same
		// count in the same order, or every later field read from the stream is shifted.
		for(int i=0;i<isBuyed.length;i++){
			dos.writeBoolean(isBuyed[i]);
		}
		// Only the low 16 bits of cost are written, so a cost above 32767 reads back as a negative
		// number.
		dos.writeShort(cost);
	}

	/**
	 * 读取基础数据
	 * @param dis
	 */
	public static void readMessageData(DataInputStream dis) throws IOException {
		for(int i=0;i<isBuyed.length;i++){
			isBuyed[i] = dis.readBoolean();
		}
		// readShort sign-extends, which keeps any value saved in range unchanged.
		cost = dis.readShort();
	}

	public static boolean isShowPay = true;
	/**
	 * The static form of getIsBuy; it reads the same table and throws for ids outside 0 to 29.
	 */
	public static boolean getIsBuyed(int payIndex){
		return isBuyed[payIndex];
	}
}
