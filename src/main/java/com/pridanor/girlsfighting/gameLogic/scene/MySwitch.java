package com.pridanor.girlsfighting.gameLogic.scene;

/**
 * 渠道开关。SDKMessage.changeSwitch()改写的值在这里也是初值,
 * 因为GMain.create()可能先读到。
 */
public class MySwitch {
	/**
	 * Every field is a mutable process-wide static with no locking, so whichever screen or SDK
	 * callback writes a flag changes it for the rest of the run.
	 */
	public static boolean isStatistics = true;// 统计
	public static boolean isCompanyLOGO = true;
	public static boolean isOperatorsLOGO = false;
	public static boolean isExitGame = true;
	public static boolean isEGame = true;
	public static boolean isMoreGame = true;
	public static boolean isOppo = true;
	public static boolean is360 = true;
	public static boolean isCompensation = false;
	public static boolean isAdvertisement = false;
	public static boolean isNetwork = false;
	public static boolean isRanking = false;// 正在关卡中
	/**
	 * MainActivityTest expects cancelling the exit dialog to turn this on, so false holds only
	 * until that path runs.
	 */
	public static boolean isSDKRanking = false;
	public static boolean isShowNotice = true;
	public static boolean isNotice = true;
	public static boolean isNotice2 = false;
	public static boolean isMusicSet = false;
	public static boolean isMusic = true;
	public static boolean isCheckKey = true;// 签名校验
	public static boolean isCloseGameBack = false;
	public static boolean isPauseGame = false;
	public static boolean isDX = false;
	public static boolean isDXSDK = false;
	public static boolean isYDUser = false;
	public static boolean isXiaoMi = false;
	public static boolean isXiaoMiPlat = false;
	public static boolean isJinLi = false;
	public static boolean isBaidu = false;
	public static boolean isWDJ = false;
	public static boolean isMM = false;
	public static boolean isLoading = false;
	public static boolean isAddTenLibao = false;
	public static boolean showCslb = false;
	public static boolean isYYLB = false;
	public static boolean isGGLiBaoShow = false;
	public static boolean isActiveLiBao = false;
	public static boolean isBPBATM = false;
	public static boolean isBuyTiYanLiBao = true;
	public static String aboutString = "如有遇到任何计费或游戏中的错误请联系客服。\n";
	public static String aboutString1 = "客服电话：000-00000000\n客服邮箱：service@support.example\n";
	public static String aboutString2 = "";
	public static String aboutString3 = "";
	public static String tmDevice = "";
	public static String tmSerial = "";
	public static int channel = 0;
}
