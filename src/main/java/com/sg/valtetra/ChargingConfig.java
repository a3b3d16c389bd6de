/*
 * Game-wide payment and channel configuration kept as public static fields, read and reassigned at
 * runtime, with no methods and no checks on the values. The fields hold the defaults in force at
 * class load. Bullet's death dialogs read isCaseA, iszhudongSendGift, is_Xiaomi, isABCD and
 * isPayWay, and Bullet writes isFialGift when a gift purchase is started or fails. For isCaseA,
 * any nonzero value, including the default 2, makes Bullet set the GMessage ChaoZhiFuHuo flags and
 * allows iszhudongSendGift to mark gifts as proactive.
 */
package com.sg.valtetra;

/**
 * 支付项配置
 */
public class ChargingConfig {
    
    /**
     * 游戏名称
     */
    public static String game_name="奥特曼联盟（英雄传说）";
    
    /**
     * 是否是司网正式支付...........  
     */
    public static boolean isSiWang=false;//司网正式支付改为true,否则为false
    
    /**
     * 0正常支付        1-5 试验模式 
     */
    public static int isCaseA =2;//ab

/**
 * Bullet.rombSecondYD allows a second purchase attempt only when isPayWay (below) is 1 and isABCD
 * is 1; with the defaults shown (1 and 0) a failed purchase always returns to the main menu.
 */
public static boolean isTouchAnyWhere=false;
/**
 * 0-研究院固定支付  1-超值礼包  2-研究院超值礼包
 */
public static int isPayWay=1;
/**
 * 测试组：0无    1 ab    2cd
 */
public static int isABCD=0;

    /**
     * 是否强制计费点直接弹出分金额的支付界面.......只对爆炸性支付提示的老界面有效
     */
    public static boolean force_charging=false;//不可以修改
    
    /**
     * Logo----移动
     */
    public static boolean dianxin_logo=false;//------------true移动Logo.......不可以改
    /**
     * 开发商LOGO
     */
    public static boolean sg_logo=false;
    
    
    //----------------关-------于
    /**
     * 关于移动
     */
    public static boolean dianxin_about=false;//------------true移动关于按钮.......不可以改
    /**
     * 关于mgc
     */
    public static boolean mgc_about=false;//------------true是mgc关于按钮.......不可以改
    
    /**
     * 关于百度
     */
    public static boolean baidu_about=false;
    
    /**
     * 关于更多游戏
     */
    public static boolean more_game=false;//------------true关更多游戏.......不可以改
    
//----------二--------级------分-------包----

    /**
     * 是否启动二级计费
     */
    public static boolean second_charging=true;
    
//----------多酷退出-------
    /**
     * 是否启动多酷退出
     */
    public static boolean duoku_exit=false;
    
    /**
     * true打开声音开关设置,false关闭声音开关设置
     * 
     */
    public static boolean sound_ctrl = false; //声音开关控制
    
    /**
     * 拉通无操作退出
     */
    public static boolean lt_wucaozuo=false;
    
	/**
     * 是否启动第一个界面-开屏动画
     */
    public static boolean wdj_ads = false;
    
	/**
     * 是否启动排行榜：true使用，false不使用
     */
    public static boolean wdj_leaderboard = false;
    
    /**
     * 新手礼包
     */
    public static boolean xinshou_gift = true;

    /**
     * 创梦计费
     */
    public static boolean mm_jifei = false;
   
    /**
     * 新手礼包双计费
     */
    public static boolean shuangdan_gift = false;

    /**
     * true,360  false 非360
     */
    public static boolean sdk_360 = false;
    
    /**
     * true是小米
     */
    public static boolean is_Xiaomi = false;

    /**
     * 控制td分析
     */
    public static boolean open_td = false;

    public static boolean isLenovo = false;

    /**
     * 其他公告按默认显示
     */
    public static boolean gonggao2 = false;

    /**
     * 其他公告修改
     */
    public static boolean custom_cast = false;

    public static int advance = 1;
    
    /**
     * 关于开发商
     */
    public static boolean sgdm_about=false;//------------true是开发商的关于按钮.......不可以改
    
    /**
     * AB/CD B/AD
     */
    public static boolean isJudgeAB=false;
    
    public static boolean isWaLi = false;

    /**
     * 金立mm开关..
     */
    public static boolean isJinLi = false;

    /**
     * 是否加入派对..
     */
    public static boolean addParty = false;

    /**
     * 是否打开360渠道..
     */
    public static boolean my_360 = false;

    /**
     * 是否打开默认百度渠道..
     */
    public static boolean my_Baidu = false;

    /**
     * 是否打开wdj版本（不需要调其他分包）...
     */
    public static boolean my_WDJ = false;

    /**
     * 是否打开微信分享功能---金立
     */
    public static boolean jinli_WEIXIN = false;

    /**
     * 是否不提示开通
     */
    public static boolean notpayIndex = false;


    /**
     * MainMenu 是否显示 移动游戏大厅、考场考试、成长等级...true---显示
     */
    public static boolean isActivity = false;

    /**
     * Shop 是否显示 星光航道和自选飞机；true ---显示。
     */
    public static boolean isShopOnly = false;

    /**
     * Shop 是否显示 星光航道和自选飞机；true ---显示。
     */
    public static boolean isShopOnly_other = false;

    /**
     * 购买是否失败  true---失败
     */
    public static boolean isFialGift = false;

    /**
     * 非崩星开启开关 true---开启  false---关闭
     */
    public static boolean isChaozhiTuhaoBian = true;

    /**
     * 是否主动赠送礼包 true---主动赠送  false---非主动赠送
     */
    public static boolean iszhudongSendGift = true;


    /**
     * iszhudongSendGift above is combined with a nonzero isCaseA to pick the gift ID, and
     * isFialGift above is only ever set to true by Bullet, never cleared there.
     */
    public static boolean isChaoZhiNoBack = false;
    public static boolean isNOzhudongtan = false;

    /**
     * 金立虚拟键高度 ...
     */
    public static int JinliadHeight = 76;
    public static int simid = 0;

    public static boolean isAnzhiExit = false;

	public static boolean isPPS = false;
	
	
    public static int isShowAD =1;
    
    /**小米微信..*/
    
    public static boolean isXiaomiWeixin=false;

    /*uc*/
    public static boolean isUC = false;
    
    
    /*爱贝*/
    public static boolean isAibei = false;

	public static boolean isHaveAD = false; // 爱贝渠道是否有广告
	
	public static boolean isHD = false;
	
    
    
}
