package com.pridanor.girlsfighting.gameLogic.scene;

import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.core.exSprite.GShapeSprite;
import com.pridanor.girlsfighting.core.util.GAssetsManager;
import com.pridanor.girlsfighting.core.util.GGroupEx;
import com.pridanor.girlsfighting.core.util.GRecord;
import com.pridanor.girlsfighting.core.util.GSound;
import com.pridanor.girlsfighting.core.util.GTools;
import com.pridanor.girlsfighting.gameLogic.GetName;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyImage;
import com.pridanor.girlsfighting.gameLogic.MyImgButton;
import com.pridanor.girlsfighting.gameLogic.MyInputListener;
import com.pridanor.girlsfighting.gameLogic.MyNumber;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * 排行榜：剧情榜（各关最好成绩之和 playmaker）和挑战榜（挑战最高分 maxChallScore）。
 * 每个榜有 MAX 名生成的对手，第 i 名 TOP/i 分，玩家按自己的分数排进去，名次记入成就 28（剧情）和 26（挑战）。
 * 列出前几名，玩家不在其中时另起一行。点标题换榜，点关闭调用 backToMenu。
 */
public class RankingListGroup extends GGroupEx {
	/**
	 * Index 0 is the story board and 1 the challenge board, matching TITLE, myScore and myRank.
	 */
	private static final int[] TOP = { 3000000, 1000000 };
	private static final String[] TITLE = { "剧情排行", "挑战排行" };
	public static final int MAX = 1000;
	private static final int ROWS = 6;
	// 对手的名字和头像，进程内不变
	private static String[][] names;
	private static int[][] heads;

	private final TextureAtlas rankListAtlas = GAssetsManager.getTextureAtlas("rankList.pack");
	private final GGroupEx list = new GGroupEx();
	/**
	 * Scores are read once when the panel is built, so a score gained while it is open is not
	 * shown.
	 */
	private final int[] myScore = { MyData.gameData.getPlaymaker(), MyData.gameData.getMaxChallScore() };
	private final int[] myRank = new int[2];

	public RankingListGroup() {
		// Only the first panel generates opponents, so every later panel shows the same names and
		// heads.
		if (names == null) {
			names = new String[2][ROWS];
			heads = new int[2][ROWS];
			for (int b = 0; b < 2; b++) {
				for (int i = 0; i < ROWS; i++) {
					names[b][i] = GetName.getName();
					heads[b][i] = GTools.getRandom(1, 8);
				}
			}
		}
		for (int b = 0; b < 2; b++) {
			myRank[b] = 1;
			// Rank is 1 plus the number of opponents i (1 to MAX-1) whose TOP/i beats the score,
			// so it is capped at MAX. A story score of 1000000 is beaten by 3000000 and 1500000
			// and ties 1000000, giving rank 3. A score of 0 gets 1000.
			for (int i = 1; i < MAX && TOP[b] / i > myScore[b]; i++) {
				myRank[b]++;
			}
		}
		// Runs on every opening, so the stored achievement values and the save follow the current
		// scores.
		MyMainMenu.saveMedalData(28, myRank[0]);
		MyMainMenu.saveMedalData(26, myRank[1]);
		GRecord.writeRecord(0, MyData.gameData);

		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		mengban.setColor(MyMainMenu.mengBanColor);
		addActor(mengban);
		addActor(new MyImage(rankListAtlas.findRegion("1"), 439, 280, 4));
		for (int b = 0; b < 2; b++) {
			final int board = b;
			Label title = new Label(TITLE[b], new Label.LabelStyle(MyLoadAssets.tipsFont, Color.WHITE));
			title.setPosition(300 + b * 150, 70);
			title.addListener(new MyInputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					GSound.playSound("u_btn_click.ogg");
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					showList(board);
				}
			});
			addActor(title);
		}
		MyImgButton quit = new MyImgButton(MyMainMenu.publicAtlas.findRegion("039"),
				MyMainMenu.publicAtlas.findRegion("039"), 750, 10, "quit", 0);
		quit.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				backToMenu();
			}
		});
		addActor(quit);
		addActor(list);
		// A modelType of 1 opens on the story board, and anything else opens on the challenge
		// board.
		showList(MyMainMenu.modelType == 1 ? 0 : 1);
	}

	private void showList(int board) {
		list.clear();
		int row = 0;
		// i indexes opponents and row counts shown rows. i never exceeds row, so names and heads
		// stay within ROWS. Opponents below the player show rank row+1 but still score TOP/(i+1).
		for (int i = 0; row < ROWS; i++) {
			if (row == myRank[board] - 1) {
				addRow(row++, myRank[board], MyData.gameData.getPlayerName(), MyData.gameData.getPlayerHeadId() + 1,
						myScore[board]);
			}
			if (row < ROWS) {
				addRow(row, row + 1, names[board][i], heads[board][i], TOP[board] / (i + 1));
				row++;
			}
		}
		// A player ranked below the shown rows gets a seventh row at y 386 with the real rank.
		if (myRank[board] > ROWS) {
			addRow(ROWS, myRank[board], MyData.gameData.getPlayerName(), MyData.gameData.getPlayerHeadId() + 1,
					myScore[board]);
		}
	}

	private void addRow(int row, int rank, String name, int head, int score) {
		float y = row * 46 + 110;
		list.addActor(new MyImage(rankListAtlas.findRegion("10"), 120, y, 0, true));
		// 前三名用奖牌图，其余显示名次
		if (rank <= 3) {
			// Ranks 1 to 3 use regions "03", "04" and "05".
			list.addActor(new MyImage(rankListAtlas.findRegion("0" + (rank + 2)), 190, y + 25, 4));
		} else {
			list.addActor(new MyNumber(rankListAtlas.findRegion("11"), 190, y + 28, 4, -2, rank, 10));
		}
		// The player's head id is shown plus one, while opponents' ids come straight from
		// getRandom(1, 8).
		list.addActor(new MyImage(MyMainMenu.pkheadAtlas.findRegion("b" + head), 245, y + 7, 0));
		Label label = new Label(name, new Label.LabelStyle(MyLoadAssets.tipsFont, Color.YELLOW));
		label.setPosition(315, y + 14);
		list.addActor(label);
		list.addActor(new MyNumber(rankListAtlas.findRegion("12"), 665, y + 22, 4, -8, score, 10));
	}

	/** 关闭面板；子类在此之外回到菜单 */
	public void backToMenu() {
		remove();
		clear();
	}
}
