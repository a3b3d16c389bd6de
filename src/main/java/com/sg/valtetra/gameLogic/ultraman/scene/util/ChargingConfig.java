package com.sg.valtetra.gameLogic.ultraman.scene.util;

/**
 * Every field is static and non-final, so each is one process-wide setting that any code can
 * reassign at runtime, with no guard against concurrent writes. Because none is a compile-time
 * constant, readers fetch the current value rather than a copy fixed at build time.
 */
public class ChargingConfig
{

	/****
	 * 游戏名称
	 */
	public static String game_name="奥特曼联盟(英雄传说)";

	public static boolean isSiWang = false;

	/**
	 * This is an int, not a boolean, so it can hold values other than 0 and 1.
	 */
	public static int isCaseA = 0;

	//支付方式
	public static int isPayWay = 1;
	public static boolean force_charging = false;
	/*** 是否需要电信logo  true 开启  false 关闭 */
	public static boolean dianxin_logo = false;
	public static boolean sg_logo = true;
	//电信关于界面
	public static boolean dianxin_about = false;
	public static boolean mgc_about = false;
	public static boolean baidu_about=false;
	/*** 更多游戏按钮  true 开启  false 关闭 */
	public static boolean more_game = false;
	//二次计费  true 开启  false 关闭
	public static boolean second_charging = true;
	/*** 多酷基础退出  true 开启  false 关闭 */
	public static boolean duoku_exit = false;
	
	//静音按钮
	public static boolean sound_ctrl = false;
	public static boolean lt_wucaozuo = false;
	/*** true为开启  false 关闭 */
	public static boolean wdj_ads = false;
	//排行榜
	public static boolean wdj_leaderboard = false;
	/*** 新手礼包*/
	public static boolean xinshou_gift = true;
	
	public static boolean mm_jifei = false;
	
	/*** 双旦礼包*/
	public static boolean shuangdan_gift = false;
	
	
	public static boolean sdk_360 = false;
	/*** 小米*/
	public static boolean is_Xiaomi = false;
	/*** 开启TD 默认不开*/
	public static boolean open_td = false;
	/*** 联想*/
	public static boolean isLenovo = false;
	/*** 是否有公告界面*/
	public static boolean gonggao2 = false;
	public static boolean custom_cast = false;
	public static int advance = 1;
	public static boolean sgdm_about = false;
	/*** 是否校验A B包*/
	public static boolean isJudgeAB = false;
	public static boolean isWaLi=false;
	public static boolean isJinLi=false;
    
    public static boolean addParty = false;
    
    /*** 是否添加360平台*/
    public static boolean my_360 = false;
    
    /*** 是否添加百度平台*/
    public static boolean my_Baidu = false;
    
    /*** 是否添加WDJ平台*/
    public static boolean my_WDJ = false;

    /*** 微信平台接入 */
    public static boolean jinli_WEIXIN = false;

    /*** 暂时不用计费点 */
    public static boolean notpayIndex = false;

    /*** 是否有活动礼包 */
    public static boolean isActivity = false;

    /*** 是否只有商店 */
    public static boolean isShopOnly = false;

    /***只有商店 不考虑其他平台 */
    public static boolean isShopOnly_other = false;

    public static boolean isFialGift = false;

}
