package com.pridanor.girlsfighting.gameLogic.scene;

/**
 * 排位赛排行榜数据,服务器的每行依次为:玩家id,玩家名字,头像id,最高分
 */
public class UpDataQualifyingData {
	/**
	 * Empty rather than null until the first update.
	 */
	public static QualifyingData[] qualifyingPwsDatas = new QualifyingData[0];

	public static void upDataPw(String[][] topList) {
		QualifyingData[] datas = new QualifyingData[topList.length];
		for (int i = 0; i < topList.length; i++) {
			// Column 0, the player id, is dropped, and every row needs at least four entries.
			datas[i] = new QualifyingData(topList[i][1], topList[i][2], topList[i][3]);
		}
		// The new array is filled first and then assigned in one step, so the old list stays until
		// the new one is complete.
		qualifyingPwsDatas = datas;
	}

	public static class QualifyingData {
		private String playerName;
		private String headId;
		private String qualifyingTopScore;

		public QualifyingData(String playerName, String headId, String qualifyingTopScore) {
			this.playerName = playerName;
			this.headId = headId;
			this.qualifyingTopScore = qualifyingTopScore;
		}

		public String getPlayerName() {
			return playerName;
		}

		public String getHeadId() {
			return headId;
		}

		public String getQualifyingTopScore() {
			return qualifyingTopScore;
		}
	}
}
