/*
 * Runs one round of a grid search game on a 7-by-9 board with four hidden mines, in an 800x480
 * landscape scene. createResources loads the textures and fonts. createScene then builds five
 * layers, the board (createBoard, which calls placeMines) and the score line (createHud). Each
 * touch goes through onCellTouched, which starts the one-second timer on the first touch, counts
 * touches, marks found mines or shows how many mines lie on the eight straight lines from the
 * cell, and calls finishGame once every mine is found. finishGame either submits the score and
 * returns to the menu (online) or shows the result dialog and an ad (offline).
 */
package com.ralbemex.galaxis;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ralbemex.galaxis.network.RestInterface;
import com.ralbemex.galaxis.reqres.AddScoreRequest;
import com.ralbemex.galaxis.reqres.AddScoreResponse;
import com.ralbemex.galaxis.reqres.model.FriendsAndMeScore;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import retrofit.Callback;

import unnamed.GameCamera;
import unnamed.DelayTimer;
import unnamed.EngineConfig;
import unnamed.Orientation;
import unnamed.RatioPolicy;
import unnamed.GameEntity;
import unnamed.EntityNode;
import unnamed.ScaleAnimation;
import unnamed.ParticleEffect;
import unnamed.PointEmitter;
import unnamed.AlphaChange;
import unnamed.RotationChange;
import unnamed.GameScene;
import unnamed.BaseSprite;
import unnamed.TextLabel;
import unnamed.TextStyle;
import unnamed.TouchInput;
import unnamed.GameFont;
import unnamed.FontCreator;
import unnamed.TextureSettings;
import unnamed.TextureAtlas;
import unnamed.RegionFactory;
import unnamed.SpriteTexture;
import unnamed.ShapeTexture;
import unnamed.Alignment;
import unnamed.GameColor;
import unnamed.AddScoreCallback;
import unnamed.GameMenuClickListener;
import unnamed.GameExitDialogListener;
import unnamed.GameDialogActionListener;
import unnamed.GameDialogDismissListener;
import unnamed.GameQuitDialogListener;
import unnamed.GameCountdownRunnable;
import unnamed.GameResetRunnable;
import unnamed.GameTouchSprite;
import unnamed.GameCellClickRunnable;
import unnamed.ScoreEventListener;
import unnamed.GameEventListener;
import unnamed.GameActionListener;
import unnamed.GameDialogCancelListener;
import unnamed.RandomWalkBehavior;
import unnamed.RectangleSprite;
import unnamed.SelectableShape;
import unnamed.FacebookShareHelper;
import unnamed.ShareListener;

/**
 * The base activity for the game.
 *
 * @see GalaxisGameActivity_
 */
public class GalaxisGameActivity extends AuthActivity implements ShareListener  {
	/**
	 * The grid sizes are also read through the static getters; 9 columns of 88 pixels (792) and 7
	 * rows of 68 pixels (476) fit inside the 800x480 camera.
	 */
	private static int screenWidth = 800;
	private static int screenHeight = 480;
	private static int columnCount = 9;
	private static int rowCount = 7;
	private static int timeLimit = 6039;
	private static int bonusLimit = 20;
	/**
	 * Number of mines placed and the number that must be found; onCellTouched ends the game when
	 * openedCount reaches it.
	 */
	private static int mineCount = 4;
	private TextureAtlas spacepointAtlas;
	private ShapeTexture spacepointRegion;
	private TextureAtlas shipAtlas;
	private SpriteTexture shipRegion;
	private TextureAtlas backgroundAtlas;
	private SpriteTexture backgroundRegion;
	private TextureAtlas lineAtlas;
	private SpriteTexture lineRegion;
	private TextureAtlas particleDotAtlas;
	private SpriteTexture particleDotRegion;
	private TextureAtlas particleFlashAtlas;
	private SpriteTexture particleFlashRegion;
	private TextLabel touchesText;
	private TextLabel timeText;
	public GameScene scene;
	public GameFont boldFont;
	public GameFont regularFont;
	/**
	 * Mode chosen at launch: 0 reveals the lines around a cell with no mines on them, 2 gives each
	 * number label a 15-second delayed action, and shareResult maps 0 to 2 to a text label.
	 */
	public int difficulty;
	public boolean onlineMode;
	/**
	 * Rival whose best touches and time are shown after a " / " in the score line when playing
	 * online; null means no rival.
	 */
	public FriendsAndMeScore nextPlayerToBeat;
	/**
	 * Grid indexed [row][column]; a cell's enabled flag marks a mine and its selected flag marks a
	 * cell already touched.
	 */
	public SelectableShape[][] cells;
	/**
	 * Created anew by each startTimer call and shut down by stopTimer; null until the first touch.
	 */
	ScheduledExecutorService timer;

	private InterstitialAd interstitialAd;
    public RestInterface api = App.getService(RestInterface.class);
    /**
     * Indices of the five child entities that createScene attaches in this order; getLayer(index)
     * picks the layer a sprite goes to.
     */
    final int layerBackground = 0;
    final int layerLines = 1;
    final int layerCells = 2;
    final int layerEffects = 3;
    final int layerOverlay = 4;

	private boolean animated = true;
	private GameColor tintColor = new GameColor(0.85F, 0.85F, 0.85F);
	/**
	 * Mines already found; the list stops a second touch on the same mine from raising
	 * openedCount.
	 */
	public ArrayList<SelectableShape> openedCells = new ArrayList<SelectableShape>();
	public int openedCount = 0;
	/**
	 * Touches on cells not yet selected; zero also means the round has not started.
	 */
	public int touchCount = 0;
	public int timeSeconds = 0;
	public int flagCount = 0;

	Callback<AddScoreResponse> scoreCallback = new AddScoreCallback(this);

	/**
	 * Draws random cells until mineCount cells not already enabled have been enabled; a draw that
	 * lands on an existing mine is thrown away and repeated, and there are 48 allowed cells for
	 * four mines.
	 */
	private void placeMines() {
		int i = 0;

		while (i < GalaxisGameActivity.mineCount) {
			// mines are never placed in the last row or the last column
			int row = (int)(Math.random() * (GalaxisGameActivity.rowCount-1));
			int col = (int)(Math.random() * (GalaxisGameActivity.columnCount-1));

			if (cells[row][col].getEnabled()) continue;

			cells[row][col].setEnabled(true);
			i++;
		}
	}

	/**
	 * Places the touch count at x 88 and the time at x 704 (8 times 88), both at y 408 (6 times
	 * 68), on the cells layer. Online with a rival, the starting text becomes, for example, "0 /
	 * 12" and "00:00 / 01:30".
	 */
	private void createHud() {
		int textFontSize = 12;
		int textHeight = 68;
		int textWidth = 88;
		int textYPos = (GalaxisGameActivity.rowCount-1) * textHeight;
		TextStyle align = new TextStyle(Alignment.CENTER);
		String modeLabel = "0";
		String timeLabel = "00:00";

		if (this.onlineMode) {
			if (nextPlayerToBeat != null) {
				String recordTouches = " / " + nextPlayerToBeat.getHsTouches();
				String recordTime = " / " + formatTime(nextPlayerToBeat.getHsTime());

				modeLabel = modeLabel + recordTouches;
				timeLabel = timeLabel + recordTime;
			}
		}

		touchesText = new TextLabel(textWidth, textYPos, regularFont, modeLabel, textFontSize, align, getVertexBufferManager());
		touchesText.setColor(tintColor);
		scene.getLayer(layerCells).attachChild(touchesText);
		
		textYPos = (GalaxisGameActivity.rowCount-1) * textHeight;
		textWidth = (GalaxisGameActivity.columnCount-1) * textWidth;
		textFontSize = 16;

		timeText = new TextLabel(textWidth, textYPos, regularFont, timeLabel, textFontSize, new TextStyle(Alignment.CENTER), getVertexBufferManager());
	    timeText.setColor(tintColor);
		scene.getLayer(layerCells).attachChild(timeText);
	}

	/**
	 * Four copies of the line texture share one point on the lines layer at different rotations;
	 * onCellTouched moves that layer to each touched cell, so a crosshair built at (0,0) follows
	 * the touches.
	 */
	private void addCrosshair(float x, float y) {
		BaseSprite crosshair1 = new BaseSprite(x, y, lineRegion, getVertexBufferManager());
		BaseSprite crosshair2 = new BaseSprite(x, y, lineRegion, getVertexBufferManager());
		BaseSprite crosshair3 = new BaseSprite(x, y, lineRegion, getVertexBufferManager());
		BaseSprite crosshair4 = new BaseSprite(x, y, lineRegion, getVertexBufferManager());

		scene.getLayer(layerLines).attachChild(crosshair1);
		crosshair2.setRotation(90.0F);
		scene.getLayer(layerLines).attachChild(crosshair2);
		crosshair3.setRotation(38.0F);
		scene.getLayer(layerLines).attachChild(crosshair3);
		crosshair4.setRotation(-38.0F);
		scene.getLayer(layerLines).attachChild(crosshair4);
	}

	/**
	 * Static route for code outside the class to the private time updater; the text must be whole
	 * seconds in decimal.
	 */
	public static void setTimeText(GalaxisGameActivity activity, String text) {
		activity.updateTimeText(text);
	}

	/**
	 * Puts a particle burst at (x, y) on the given layer, using the flash texture at rate 50 or
	 * the dot texture at rate 100. It also registers a one-second DelayTimer on the layer that is
	 * handed the effect and the layer. The only call here passes true.
	 */
	private void spawnExplosion(boolean useFlashTexture, final float x, final float y, final EntityNode layer) {
  		SpriteTexture texture;
		int rate;

		if (useFlashTexture) {
			texture = particleFlashRegion;
			rate = 50;
		}
		else {
			texture = particleDotRegion;
			rate = 100;
		}

		final ParticleEffect explosion = new ParticleEffect(new PointEmitter(x, y), 300.0F, 300.0F, rate, texture, getVertexBufferManager());

		explosion.addInitializer(new RandomWalkBehavior(15.0F));
		explosion.addModifier(new RotationChange(0.0f, 1, 0.0f, 360.0f));
		explosion.addModifier(new AlphaChange(0.0f, 1, 1.0f, 0.0f));

		layer.attachChild(explosion);
		layer.registerUpdateHandler(new DelayTimer(1, new GameActionListener(this, explosion, layer)));
	}

	/**
	 * Counts mines on the eight straight lines (row, column and both diagonals) that run from the
	 * cell to the board edge. Each line starts at the cell itself; the only call here is for a
	 * non-mine cell, so the start cell adds nothing. For (3,4) the down-right line visits (3,4),
	 * (4,5), (5,6), (6,7) and the up-left line visits (3,4), (2,3), (1,2), (0,1).
	 */
	private int countNeighborMines(int row, int column) {
		int rightMines = 0;
		int leftMines = 0;
		int upMines = 0;
		int downMines = 0;
		int downRightMines = 0;
		int downLeftMines = 0;
		int upRightMines = 0;
		int upLeftMines = 0;

		// bottom right
		int y = row;
		int x = column;
		// On a diagonal, y keeps advancing after x has left the board, so the loop ends at the row
		// edge and cells past the column edge are simply skipped.
		while (y < GalaxisGameActivity.rowCount) {
			if (x < GalaxisGameActivity.columnCount) {
				if (cells[y][x].getEnabled()) downRightMines++;
				x++;
			}
			y++;
		}

		// bottom left
		y = row;
		x = column;
		while (y < GalaxisGameActivity.rowCount) {
			if (x >= 0) {
				if (cells[y][x].getEnabled()) downLeftMines++;
				x--;
			}
			y++;
		}

		// upper right
		y = row;
		x = column;
		while (y >= 0) {
			if (x < GalaxisGameActivity.columnCount) {
				if (cells[y][x].getEnabled()) upRightMines++;
				x++;
			}
			y--;
		}

		// upper left
		y = row;
		x = column;
		while (y >= 0) {
			if (x >= 0) {
				if (cells[y][x].getEnabled()) upLeftMines++;
				x--;
			}
			y--;
		}

		// bottom
		y = row;
		while (y < GalaxisGameActivity.rowCount) {
			if (cells[y][column].getEnabled()) downMines++;
			y++;
		}

		// top
		y = row;
		while (y >= 0) {
			if (cells[y][column].getEnabled()) upMines++;
			y--;
		}

		// left
		x = column;
		while (x >= 0) {
			if (cells[row][x].getEnabled()) leftMines++;
			x--;
		}

		// right
		x = column;
		while (x < GalaxisGameActivity.columnCount) {
			if (cells[row][x].getEnabled()) rightMines++;
			x++;
		}

		return downRightMines + downLeftMines + upRightMines + upLeftMines + downMines + upMines + leftMines + rightMines;
	}

	public static void setTouchText(GalaxisGameActivity activity, String text) {
		activity.updateTouchText(text);
	}

	/**
	 * Appends " / " and the rival's best touch count only when online with a known rival, so "5"
	 * becomes "5 / 12"; otherwise the count is shown as given.
	 */
	private void updateTouchText(String newtext) {
		if (this.onlineMode) {
			if (nextPlayerToBeat != null) {
				String recordTouches = " / " + nextPlayerToBeat.getHsTouches();
				
				newtext = newtext + recordTouches;
				touchesText.setText(newtext);
			} else {
				touchesText.setText(newtext);
			}		
		} else {			
			touchesText.setText(newtext);
		}
	}

	/**
	 * Parses the text as seconds and formats it: "75" becomes "01:15", or "01:15 / 01:30" online
	 * with a rival whose best is 90 seconds. Text that is not a whole number makes
	 * Integer.parseInt throw NumberFormatException.
	 */
	private void updateTimeText(String newtext) {
		if (this.onlineMode) {
			if (nextPlayerToBeat != null) {
				String recordTime = " / " + formatTime(nextPlayerToBeat.getHsTime());

				newtext = formatTime(Integer.parseInt(newtext)) + recordTime;
				timeText.setText(newtext);
			} else {
				newtext = formatTime(Integer.parseInt(newtext));
				timeText.setText(newtext);
			}
		} else {
			newtext = formatTime(Integer.parseInt(newtext));
			timeText.setText(newtext);
		}
	}

	public static int getTimeLimit() {
		return GalaxisGameActivity.timeLimit;
	}

	public static int getRowCount() {
		return GalaxisGameActivity.rowCount;
	}

	public static int getColumnCount() {
		return GalaxisGameActivity.columnCount;
	}

	/**
	 * Fixes an 800x480 camera in landscape, keeps that aspect ratio on any screen through the
	 * ratio policy, and turns on multi-touch.
	 */
	@Override
	public EngineConfig createEngineOptions() {
	    GameCamera camera = new GameCamera(0, 0, screenWidth, screenHeight);
	    camera.setZoomFactor(1.0f);
	    EngineConfig engine = new EngineConfig(true, Orientation.LANDSCAPE_FIXED, new RatioPolicy(screenWidth, screenHeight), camera);
	    engine.getTouchOptions().setMultiTouchEnabled(true);
	    return engine;
	}

	/**
	 * Stops the timer first, so the time shown and submitted no longer changes while the menu,
	 * score request or dialog follow.
	 */
	public void finishGame(int timeSeconds) {
		stopTimer();

		if (onlineMode) {
			goToMenu();
			submitScore();
		} else {
			showResultDialog(false, false);
			showInterstitialAd();
		}
	}

	/**
	 * Walks the same eight lines as countNeighborMines and sets every cell on them, the start cell
	 * included, to tile 1 of the three-tile space point texture. It is used on difficulty 0 when a
	 * cell has no mines on its lines.
	 */
	public void revealAround(int row, int column) {
		int y = row;
		int x = column;

		while (y < GalaxisGameActivity.rowCount) {
			if (x < GalaxisGameActivity.columnCount) {
				cells[y][x].setTileIndex(1);
				x++;
			}
			y++;
		}

		y = row;
		x = column;

		while (y < GalaxisGameActivity.rowCount) {
			if (x >= 0) {
				cells[y][x].setTileIndex(1);
				x--;
			}
			y++;
		}

		y = row;
		x = column;

		while (y >= 0) {
			if (x < GalaxisGameActivity.columnCount) {
				cells[y][x].setTileIndex(1);
				x++;
			}
			y--;
		}

		y = row;
		x = column;

		while (y >= 0) {
			if (x >= 0) {
				cells[y][x].setTileIndex(1);
				x--;
			}
			y--;
		}

		y = row;

		while (y < GalaxisGameActivity.rowCount) {
			cells[y][column].setTileIndex(1);
			y++;
		}

		y = row;

		while (y >= 0) {
			cells[y][column].setTileIndex(1);
			y--;
		}

		x = column;

		while (x >= 0) {
			cells[row][x].setTileIndex(1);
			x--;
		}

		x = column;

		while (x < GalaxisGameActivity.columnCount) {
			cells[row][x].setTileIndex(1);
			x++;
		}
	}

	/**
	 * Registers on obj a DelayTimer of delaySeconds whose listener receives this activity, obj and
	 * the cell.
	 */
	public void scheduleAction(GameEntity obj, int delaySeconds, SelectableShape cell) {
		obj.registerUpdateHandler(new DelayTimer(delaySeconds, new GameEventListener(this, obj, cell)));
	}

	/**
	 * Handles one touch on a cell. Example: the first touch on a non-mine cell adds the crosshair,
	 * starts the timer, raises touchCount to 1, counts the mines on its lines, moves the crosshair
	 * there and shows the count. Touching that cell again adds no touch but does add another
	 * label.
	 */
	public void onCellTouched(TouchInput event, float x, float y, SelectableShape cell) {
		// Only a finger-down event counts; other actions are ignored.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			int row = cell.getRow();
			int column = cell.getColumn();
			String value = "";

			// A zero count means no cell has been touched yet, so this touch starts the round; the
			// crosshair is created once and only moved afterwards.
			if (touchCount == 0) {
				addCrosshair(0, 0);
				startTimer();
			}

			if (!cell.getSelected()) {
				touchCount++;
				updateTouchText(Integer.toString(touchCount));
			}

			if (cell.getEnabled()) { //obstacle
				if (!openedCells.contains(cell)) {
					openedCount++;
					openedCells.add(cell);
					addCellSprite(cell);
					spawnExplosion(true, cell.getX(), cell.getY(), scene.getLayer(layerBackground));
				}

				// The game ends as soon as all mines are found, and the return skips the label and
				// the selected flag for this last mine.
				if (openedCount == mineCount) {
					finishGame(touchCount);
					return;
				}
			} else {
				value = Integer.toString(countNeighborMines(row, column));

				if (value.equals("0") && difficulty == 0) {
					revealAround(row, column);
				}
			}

			scene.getLayer(layerLines).setPosition(cell.getX(), cell.getY());

			TextStyle align = new TextStyle(Alignment.CENTER);
			// For a mine, value stays empty, so its label shows nothing.
			TextLabel label = new TextLabel(cell.getX(), cell.getY(), boldFont, value, align, getVertexBufferManager());

			scene.getLayer(layerEffects).attachChild(label);

			if (this.difficulty == 2 && !cell.getEnabled())
				scheduleAction(label, 15, cell);

			// The cell is marked after counting, so only the first touch on a cell raises
			// touchCount.
			cell.setSelected(true);
		}
	}

	@Override
	public void startAuth(String method) {
		// 999994 is the request code of the auth screen
		startAuthForResult(999994, method);
	}

	/**
	 * Called when a mine is found: posts a GameCellClickRunnable with the cell's row and column to
	 * the update thread, then lays an 88x68 ship sprite, the cell's size, over the cell on the top
	 * layer. When animated, a grow ScaleAnimation runs, and the ScoreEventListener on it is handed
	 * the shrink animation.
	 */
	public void addCellSprite(SelectableShape cell) {
		float x = cell.getX();
		float y = cell.getY();
		int row = cell.getRow();
		int column = cell.getColumn();

		runOnUpdateThread(new GameCellClickRunnable(this, row, column));

		RectangleSprite ship = new RectangleSprite(x, y, 88.0F, 68.0F, shipRegion, getVertexBufferManager());

		if (animated) {
			ScaleAnimation grow = new ScaleAnimation(0.5F, 1.0F, 1.5F);
			ScaleAnimation shrink = new ScaleAnimation(0.5F, 1.5F, 1.0F);

			grow.addListener(new ScoreEventListener(this, shrink));
			ship.registerModifier(grow);
		}

		scene.getLayer(layerOverlay).attachChild(ship);
	}

	/**
	 * Builds the end-of-round dialog from dialog_finishgame. With gameOver the stats and the share
	 * button are hidden and the game-over text is shown; otherwise the touches and the formatted
	 * time are filled in. The dialog is not cancellable, so back and outside touches do not close
	 * it; its buttons' listeners get the activity.
	 */
	public void showResultDialog(boolean gameOver, boolean showTop) {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_finishgame);
		dialog.setCancelable(false);

		LinearLayout containerInfos = (LinearLayout) dialog.findViewById(R.id.cinfos);
		Button btnReplay = (Button) dialog.findViewById(R.id.btn_game_replay);
		Button btnShare = (Button) dialog.findViewById(R.id.btn_game_share);
		Button btnQuit = (Button) dialog.findViewById(R.id.btn_game_quit);
		LinearLayout containerTop = (LinearLayout) dialog.findViewById(R.id.chs);
		TextView touches = (TextView) dialog.findViewById(R.id.game_touches);
		TextView time = (TextView) dialog.findViewById(R.id.game_time);
		TextView gameover = (TextView) dialog.findViewById(R.id.game_over);

		if (gameOver) {

			gameover.setVisibility(View.VISIBLE);
			containerInfos.setVisibility(View.GONE);
			btnShare.setVisibility(View.GONE);
		} else {

			gameover.setVisibility(View.GONE);
			touches.setText(String.valueOf(touchCount));
			time.setText(formatTime(timeSeconds));
		}

		if (showTop) {

			containerTop.setVisibility(View.VISIBLE);
		}

		btnReplay.setOnClickListener(new GameDialogCancelListener(this, dialog));
		btnShare.setOnClickListener(new GameMenuClickListener(this));
		btnQuit.setOnClickListener(new GameExitDialogListener(this, dialog));

		dialog.show();
	}

	/**
	 * Keeps the minutes and seconds left after whole hours: 3725 seconds gives 3725 % 3600 = 125,
	 * so "02:05", while 75 gives "01:15".
	 */
	public String formatTime(int totalseconds) {
		int seconds = totalseconds % 60;
		int minutes = totalseconds % 3600 / 60;

		return String.format("%02d:%02d", minutes, seconds);
	}

	/**
	 * Load textures and fonts for the game.
	 */
	@Override
	protected void createResources() {
		// Each atlas is sized to hold its image, gets its region and is then loaded; the space
		// point image is cut into three tiles in one row, giving cells tile indices 0 to 2. The
		// bold font is white and the regular font uses tintColor; createScene needs all of these,
		// so it must run after this method.
		backgroundAtlas = new TextureAtlas(getTextureManager(), 1024, 512, TextureSettings.BILINEAR);
		backgroundRegion = RegionFactory.createFromAsset(backgroundAtlas, this, "gfx/background.png", 0, 0);
		backgroundAtlas.load();
		spacepointAtlas = new TextureAtlas(getTextureManager(), 512, 512, TextureSettings.BILINEAR);
		spacepointRegion = RegionFactory.createTiledFromAsset(spacepointAtlas, this, "gfx/spacepoint2.png",	0, 0, 3, 1);
		spacepointAtlas.load();
		shipAtlas = new TextureAtlas(getTextureManager(), 128, 128, TextureSettings.BILINEAR);
		shipRegion = RegionFactory.createFromAsset(shipAtlas, this, "gfx/ship.png", 0, 0);
		shipAtlas.load();
		lineAtlas = new TextureAtlas(getTextureManager(), 2048, 128, TextureSettings.BILINEAR);
		lineRegion = RegionFactory.createFromAsset(lineAtlas, this, "gfx/line.png", 0, 0);
		lineAtlas.load();
		particleDotAtlas = new TextureAtlas(getTextureManager(), 32, 32, TextureSettings.BILINEAR);
		particleDotRegion = RegionFactory.createFromAsset(particleDotAtlas, this, "gfx/blueparticledot.png", 0, 0);
		particleDotAtlas.load();
		particleFlashAtlas = new TextureAtlas(getTextureManager(), 128, 128, TextureSettings.BILINEAR);
		particleFlashRegion = RegionFactory.createFromAsset(particleFlashAtlas, this, "gfx/blueparticleflash.png", 0, 0);
		particleFlashAtlas.load();
		boldFont = FontCreator.create(getFontManager(), getTextureManager(), 256, 256, TextureSettings.BILINEAR,	Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 32, true, GameColor.WHITE_PACKED);
		boldFont.load();
		regularFont = FontCreator.create(getFontManager(), getTextureManager(), 256, 256, TextureSettings.BILINEAR, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL),	32, true, tintColor.toPackedInt());
		regularFont.load();
	}

	/**
	 * Set up the contents of the scene.
	 */
	@Override
	protected GameScene createScene () {
		// The five empty entities become layers 0 to 4 in attach order, so they must be attached
		// before the background, board and HUD look layers up by index. createBoard runs before
		// createHud, and both use the regions and fonts from createResources.
		scene = new GameScene();
        scene.attachChild(new GameEntity());
        scene.attachChild(new GameEntity());
        scene.attachChild(new GameEntity());
        scene.attachChild(new GameEntity());
        scene.attachChild(new GameEntity());

        final BaseSprite background = new BaseSprite(0, 0, backgroundRegion, getVertexBufferManager());
        background.setScaleCenter(0.0F, 0.0F);

        scene.getLayer(layerBackground).attachChild(background);

        createBoard();
        createHud();

      return scene;
	}

	/**
	 * Each call makes a new single-thread executor that runs GameCountdownRunnable at once and
	 * then every second; onCellTouched calls it only on the first touch, and stopTimer ends it.
	 */
	public void startTimer() {
		timer =  Executors.newSingleThreadScheduledExecutor();
		timer.scheduleAtFixedRate(new GameCountdownRunnable(this), 0, 1, TimeUnit.SECONDS);
	}

	/**
	 * shutdown lets a running tick finish but schedules no more; the null check covers rounds that
	 * end or are destroyed before the first touch.
	 */
	public void stopTimer() {
		try {
			if (timer != null)
				timer.shutdown();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stops the clock, then posts GameResetRunnable to the engine's update thread.
	 */
	public void restartGame() {
		stopTimer();
		runOnUpdateThread(new GameResetRunnable(this));
	}

	public void goToMenu() {
		App.openMainMenu(this);
	}

	/**
	 * Skipped for premium users. Signed-in users with a known gender get a request tagged male or
	 * female when the gender is exactly "male" or "female", and any other value gets a plain
	 * request; that gender is also stored through App.setUserGender.
	 */
	public void loadInterstitialAd() {
        if (!App.isPremium) {
        	interstitialAd = new InterstitialAd(this);
        	interstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id_fullscreen));

			if (App.isLoggedIn() && (App.getUser() != null) && (App.getUser().getGender() != null)) {
				if (App.getUser().getGender().equals("male")) {
					interstitialAd.loadAd(new AdRequest.Builder().setGender(AdRequest.GENDER_MALE).build());
				} else if (App.getUser().getGender().equals("female")) {
					interstitialAd.loadAd(new AdRequest.Builder().setGender(AdRequest.GENDER_FEMALE).build());
				} else {
					interstitialAd.loadAd(new AdRequest.Builder().build());
				}

			App.setUserGender(App.getUser().getGender());
			} else {
				interstitialAd.loadAd(new AdRequest.Builder().build());
			}
        }
	}
	
	/**
	 * Premium is tested first, so the ad, which loadInterstitialAd does not create for premium
	 * users, is not touched for them; otherwise the ad shows only once it has loaded.
	 */
	public void showInterstitialAd() {
        if (!App.isPremium && interstitialAd.isLoaded()) {
        	interstitialAd.show();
        }
	}

	/**
	 * Lays out cells row by row, starting at half a cell's size (44, 34) and stepping 88 across
	 * and 68 down, so cell (6,8) sits at (748, 442). Each cell is attached to the effects layer
	 * and registered as a touch area before placeMines picks mines among them.
	 */
	public void createBoard() {
		int mineWidth = 88;
		int mineHeight = 68;
		int posX = mineWidth/2;
		int posY = mineHeight/2;

		cells = new SelectableShape[GalaxisGameActivity.rowCount][GalaxisGameActivity.columnCount];

		for (int y = 0; y < GalaxisGameActivity.rowCount; y++) {
			posX = mineWidth/2;

			for (int x = 0; x < GalaxisGameActivity.columnCount; x++) {
				SelectableShape cell = new GameTouchSprite(this, false, y, x, posX, posY, mineWidth, mineHeight, spacepointRegion, getVertexBufferManager());

				cells[y][x] = cell;
				scene.getLayer(layerEffects).attachChild(cell);
				scene.registerTouchArea(cell);

				posX += mineWidth;
			}
			posY += mineHeight;
		}

		placeMines();
		scene.setTouchAreaBinding(true);
	}

    /**
     * Sends the signed-in user's id, name, touches, time and difficulty through the REST
     * interface; the result arrives later in AddScoreCallback. App.getUser() must not be null
     * here.
     */
    public void submitScore() {
    	AddScoreRequest request = new AddScoreRequest();

        request.setFbid(App.getUser().getFbId());
        request.setFbname(App.getUser().getName());
        request.setHsTouches(touchCount);
        request.setHsTime(timeSeconds);
        request.setHsMode(difficulty);
        request.init();

        api.addScoreUser(request, scoreCallback);
    }

	/**
	 * Builds the share text from the touches, the formatted time and a mode label for difficulty
	 * 0, 1 or 2 (empty for any other value). It then starts a share tagged "btn_share", the same
	 * tag onActivityResult checks.
	 */
	public void shareResult() {
		FacebookShareHelper fbShare = new FacebookShareHelper(this, 	this);
		String mode = "";

		if (this.difficulty == 0) {
			mode = getResources().getString(R.string.txt_play0);
		} else if (this.difficulty == 1) {
			mode = getResources().getString(R.string.txt_play1);
		} else if (this.difficulty == 2) {
			mode = getResources().getString(R.string.txt_play2);
		}

		String message = getResources().getString(R.string.txt_fbshare_game_title) + " " + touchCount + " - " + formatTime(timeSeconds)
				+ "\n" + getResources().getString(R.string.txt_fbshare_game_caption) + " "
				+ getResources().getString(R.string.txt_fbshare_game_caption_mode) + " " + mode;

	    String name = getResources().getString(R.string.txt_fbshare_title);
	    String caption = getResources().getString(R.string.txt_fbshare_caption);
	    String description = getResources().getString(R.string.txt_fbshare_description);
	    String link = getResources().getString(R.string.txt_fbshare_link);
		
		fbShare.share(this, "btn_share", name, caption, description, link,  message);
	}

	@Override
	public void onShareStarted() {
		App.notifyShareStarted();
	}

	@Override
	public void onShareSucceeded() {
		App.notifyShareSucceeded();
	}	

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The switch is on the result code, not the request code; 881 carries a "method" extra,
		// and "btn_share" starts the share.
		switch (resultCode) {
            case 881:
				String method = data.getExtras().getString("method");

				if (method.equals("btn_share")) {
					shareResult();
				}
				break;
            default:
                break;
		}
	}

	/**
	 * Back opens the confirm dialog instead of closing the activity.
	 */
	@Override
	public void onBackPressed() {
		showBackPressDialog();
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadInterstitialAd();
    }
	
	/**
	 * Analytics start and stop are paired with the activity's visible lifetime.
	 */
	@Override
	public void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}

	/**
	 * Stops the clock before the activity goes, so no new ticks are scheduled against it
	 * afterwards.
	 */
	@Override
	protected void onDestroy() {
		stopTimer();
		super.onDestroy();
	}

    /**
     * Non-cancellable dialog offering replay, continue and quit; each button listener gets the
     * activity and the dialog.
     */
    public void showBackPressDialog() {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_backpressgame);
		dialog.setCancelable(false);

		Button btnReplay = (Button) dialog.findViewById(R.id.btn_game_back_replay);
		Button btnContinue = (Button) dialog.findViewById(R.id.btn_game_back_continue);
		Button btnQuit = (Button) dialog.findViewById(R.id.btn_game_back_quit);

		btnReplay.setOnClickListener(new GameDialogActionListener(this, dialog));
		btnContinue.setOnClickListener(new GameDialogDismissListener(this, dialog));
		btnQuit.setOnClickListener(new GameQuitDialogListener(this, dialog));

		dialog.show();
    }
}
