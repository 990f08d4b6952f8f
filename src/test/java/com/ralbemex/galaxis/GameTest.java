/*
 * Drives offline games end to end through Robolectric. start launches a game from the intent its
 * builder writes and fixes where the ships are, and the helpers turn board cells and scene points
 * into touches and screen pixels. Tests then check the scene's layers, the HUD labels, the drawn
 * colours and the dialogs shown at the end, on back and at the time limit. The clock runs on its
 * own thread, so tests that need it wait in real time, and tearDown stops it after every test.
 */
package com.ralbemex.galaxis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.FacebookStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import unnamed.GameEntity;
import unnamed.ParticleEffect;
import unnamed.SelectableShape;
import unnamed.TextLabel;

/**
 * The game, its result dialog and its back dialog: started from the intent that the difficulty screen
 * builds, played by touches on its view, which fills a screen of 1600x1200 pixels, so the 800x480
 * camera shows at twice its size 120 pixels down.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h600dp-land-xhdpi")
public class GameTest {
	/**
	 * Expected pixel colours: an untouched cell, a cell lit on a ray of a zero on Easy, and a hit
	 * ship.
	 */
	private static final int PLAIN = Color.rgb(200, 200, 215), REVEALED = Color.rgb(60, 220, 120), SHIP = Color.rgb(255, 90, 40);

	/**
	 * Kept so a test can drive the game through pause, stop and destroy.
	 */
	private ActivityController<GalaxisGameActivity_> controller;
	private GalaxisGameActivity_ game;
	/**
	 * The content view's first child; every tap and every drawn bitmap goes through it.
	 */
	private View board;

	@Before
	public void setUp() {
		// Both are static and outlive a test, so each test begins unpaid and with FacebookStandIn
		// emptied.
		App.isPremium = false;
		FacebookStandIn.reset();
	}

	@After
	public void tearDown() {
		// Every test calls start, so game is set here; stopping the clock keeps its thread from
		// ticking into later tests.
		game.stopTimer();
	}

	/** Starts a game and hides ships at (0,0), (0,4), (3,3) and (5,1). */
	private void start(int difficulty) {
		// The game's intent builder starts from a fragment, which must be attached to a host, so
		// one is added and its transaction is run at once.
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		Fragment fragment = new Fragment();
		host.getSupportFragmentManager().beginTransaction().add(fragment, "f").commit();
		host.getSupportFragmentManager().executePendingTransactions();
		GalaxisGameActivity_.from(fragment).setDifficulty(difficulty).setOnlineMode(false).start();
		// The intent the builder started is taken from the host and used to build the game, so the
		// difficulty and mode extras are exactly those the builder writes.
		controller = Robolectric.buildActivity(GalaxisGameActivity_.class, shadowOf(host).getNextStartedActivity()).setup();
		game = controller.get();
		// Runs the work already posted to the main looper so the scene exists before its view is
		// looked up.
		idle(0);
		board = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
		// Replaces whatever layout the game chose, so every test knows where the four ships are.
		hideShips();
	}

	private void hideShips() {
		// Tests treat an enabled cell as one holding a ship: all cells are disabled first, then
		// only the four listed ones, given as row and column, are enabled.
		for (SelectableShape[] row : game.cells) for (SelectableShape cell : row) cell.setEnabled(false);
		for (int[] ship : new int[][] {{0, 0}, {0, 4}, {3, 3}, {5, 1}}) game.cells[ship[0]][ship[1]].setEnabled(true);
	}

	private static void idle(long millis) {
		// Advances the main looper's clock by that many milliseconds and runs what falls due;
		// idle(0) runs only what is already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private void tap(float x, float y) {
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
			// A down then an up makes one tap; scene points are doubled and moved 120 down, so
			// scene (44, 34) lands at screen (88, 188).
			board.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 2 * x, 120 + 2 * y, 0));
		}
	}

	private void touch(int row, int column) {
		// Cells are 88 wide and 68 tall, so this hits a cell's centre: row 3, column 0 gives scene
		// (44, 238). Columns run 0 to 8 and rows 0 to 6, 63 cells filling 792 by 476 of the 800 by
		// 480 scene.
		tap(44 + 88 * column, 34 + 68 * row);
	}

	/**
	 * Layers as the tests use them: 0 holds effects, 2 the HUD, 3 the numbers of touched cells, 4
	 * the revealed ships.
	 */
	private GameEntity layer(int index) {
		return game.scene.getChildByIndex(index);
	}

	private String lastLabel() {
		// The newest child of layer 3 is the number added by the latest counted touch.
		return ((TextLabel) layer(3).getChildByIndex(layer(3).getChildCount() - 1)).getText();
	}

	private String hud(int index) {
		// HUD index 0 is the touch count, index 1 the clock text.
		return ((TextLabel) layer(2).getChildByIndex(index)).getText();
	}

	/** The colour drawn at a scene point. */
	private int pixel(Bitmap screen, float x, float y) {
		// Same mapping as the taps, rounded to a whole pixel.
		return screen.getPixel(Math.round(2 * x), Math.round(120 + 2 * y));
	}

	private Bitmap draw() {
		// 1600 by 1200 is the 800 by 600 dp screen at xhdpi's double density.
		Bitmap screen = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
		board.draw(new Canvas(screen));
		return screen;
	}

	private int cellPixel(Bitmap screen, int row, int column) {
		return pixel(screen, 44 + 88 * column, 34 + 68 * row);
	}

	/** The dialog on screen that holds the view. */
	private static Dialog dialogWith(int id) {
		// The shown list keeps dismissed dialogs too, so only one still showing and holding that
		// view counts; null when none does.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.isShowing() && dialog.findViewById(id) != null) return dialog;
		}
		return null;
	}

	private static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	/** Waits for the clock's first tick, from its own thread. */
	private void awaitClock() throws InterruptedException {
		// Up to 300 sleeps of 10 ms, about three seconds, since idling the looper does not drive
		// the clock's thread.
		for (int i = 0; i < 300 && game.timeSeconds == 0; i++) Thread.sleep(10);
		assertTrue(game.timeSeconds > 0);
	}

	private void hitAllShips() {
		for (int[] ship : new int[][] {{0, 0}, {0, 4}, {3, 3}, {5, 1}}) touch(ship[0], ship[1]);
		// Lets the work posted by the last hit, such as the result dialog, run.
		idle(20);
	}

	@Test
	public void touchesCountOncePerCellAndAFreeCellShowsItsRays() {
		start(1);
		touch(3, 0);
		// The second touch on the same cell must leave the count at 1.
		touch(3, 0);
		// ships up (0,0) and right (3,3)
		assertEquals("2", lastLabel());
		assertEquals("1", hud(0));
		// From row 6, column 8 no ray along the row, the column or a diagonal meets a ship, so its
		// number is 0.
		touch(6, 8);
		tap(797, 478); // below and right of the last cell
		tap(400, -30); // the band above the board
		// The last cell's right edge is 44 + 88 * 8 + 44 = 792 and its bottom 34 + 68 * 6 + 34 =
		// 476, so both taps before this land outside the board and the count stays 2.
		assertEquals("0", lastLabel());
		assertEquals(2, game.touchCount);
		assertEquals("2", hud(0));
		// a 0 on Normal reveals nothing
		assertEquals(PLAIN, cellPixel(draw(), 6, 0));
	}

	@Test
	public void easyRevealsTheRaysOfAZero() {
		start(0);
		touch(6, 8);
		// On Easy the zero lights its rays: (6,0) along the row, (0,8) up the column, (4,6) on the
		// diagonal; (5,5) lies on none of them.
		Bitmap screen = draw();
		assertEquals(REVEALED, cellPixel(screen, 6, 0));
		assertEquals(REVEALED, cellPixel(screen, 0, 8));
		assertEquals(REVEALED, cellPixel(screen, 4, 6));
		assertEquals(PLAIN, cellPixel(screen, 5, 5));
	}

	@Test
	public void hardRemovesANumberAfter15Seconds() {
		start(2);
		touch(3, 0);
		// On Hard the number added by the touch is still there at 14.5 s and gone by 15.5 s,
		// taking layer 3 from 64 back to 63.
		idle(14500);
		assertEquals(64, layer(3).getChildCount());
		idle(1000);
		assertEquals(63, layer(3).getChildCount());
	}

	@Test
	public void aHitShowsAShipThatGrowsAndShrinksAndAnExplosion() {
		start(1);
		touch(0, 0);
		// At 450 ms one ship is on layer 4, and the explosion, layer 0's second child, still has
		// particles.
		idle(450);
		assertEquals(1, layer(4).getChildCount());
		// the ship drawn at about 1.5 times its size reaches 55 to the right of the cell's centre
		assertEquals(SHIP, pixel(draw(), 44 + 55, 34 + 10));
		assertTrue(((ParticleEffect) layer(0).getChildByIndex(1)).getChildCount() > 0);
		// At 1150 ms the ship has shrunk: 55 from the centre is no longer ship colour while 30
		// still is, and the explosion has left layer 0.
		idle(700);
		assertFalse(SHIP == pixel(draw(), 44 + 55, 34 + 10));
		assertEquals(SHIP, pixel(draw(), 44 + 30, 34 + 10));
		assertEquals(1, layer(0).getChildCount());
		assertEquals(1, game.openedCount);
	}

	@Test
	public void theFourthHitShowsTheTouchesAndTimeThenTheAd() throws Exception {
		start(1);
		// This miss plus the four hits makes five touches.
		touch(3, 0);
		awaitClock();
		// Set while the clock runs; it may tick again before the end, so the test only requires at
		// least 61 and compares the dialog with formatTime of the final value.
		game.timeSeconds = 61;
		hitAllShips();
		Dialog result = dialogWith(R.id.game_touches);
		assertEquals("5", text(result, R.id.game_touches));
		assertTrue(game.timeSeconds >= 61);
		assertEquals(game.formatTime(game.timeSeconds), text(result, R.id.game_time));
		// A win hides the game-over text, and the newest dialog is another one shown over the
		// result, the ad in an unpaid game.
		assertEquals(View.GONE, result.findViewById(R.id.game_over).getVisibility());
		assertNotSame(result, ShadowDialog.getLatestDialog());
	}

	@Test
	public void replayResetsTheBoardAndHudAndQuitCloses() throws Exception {
		start(1);
		touch(3, 0);
		hitAllShips();
		// Kept to prove that replay builds a new cells array.
		SelectableShape[][] oldCells = game.cells;
		dialogWith(R.id.btn_game_replay).findViewById(R.id.btn_game_replay).performClick();
		idle(20);
		// After replay the HUD reads 0 touches and 00:00, layer 3 is back to its 63 labels and no
		// ship is shown.
		assertEquals("0", hud(0));
		assertEquals("00:00", hud(1));
		assertEquals(0, game.openedCount);
		assertNotSame(oldCells, game.cells);
		assertEquals(63, layer(3).getChildCount());
		assertEquals(0, layer(4).getChildCount());
		// The new cells have their own layout, so the ships are placed again before a second round
		// that ends with the quit button.
		hideShips();
		touch(3, 0);
		assertEquals("1", hud(0));
		hitAllShips();
		dialogWith(R.id.btn_game_quit).findViewById(R.id.btn_game_quit).performClick();
		assertTrue(game.isFinishing());
	}

	@Test
	public void backOffersReplayContinueAndQuit() {
		start(1);
		touch(3, 0);
		game.onBackPressed();
		// Lets posted work run before the back dialog is looked up.
		idle(0);
		Dialog back = dialogWith(R.id.btn_game_back_continue);
		back.findViewById(R.id.btn_game_back_continue).performClick();
		assertFalse(back.isShowing());
		// Continue closed the dialog and play goes on, so this touch makes the count 2.
		touch(6, 8);
		assertEquals("2", hud(0));
		game.onBackPressed();
		idle(0);
		// Replay from the back dialog resets the count like the result dialog's replay does.
		dialogWith(R.id.btn_game_back_replay).findViewById(R.id.btn_game_back_replay).performClick();
		idle(20);
		assertEquals("0", hud(0));
		game.onBackPressed();
		idle(0);
		// Quit from the back dialog closes the game.
		dialogWith(R.id.btn_game_back_quit).findViewById(R.id.btn_game_back_quit).performClick();
		assertTrue(game.isFinishing());
	}

	@Test
	public void theTimeLimitEndsTheGame() throws Exception {
		start(1);
		touch(3, 0);
		awaitClock();
		// One second short of the limit, so the next tick of the clock reaches it.
		game.timeSeconds = GalaxisGameActivity.getTimeLimit() - 1;
		Dialog over = null;
		// Up to 300 rounds of 10 ms, running the main looper each time, until the game-over dialog
		// shows.
		for (int i = 0; i < 300 && over == null; i++) {
			Thread.sleep(10);
			idle(0);
			over = dialogWith(R.id.game_over);
		}
		assertEquals(View.VISIBLE, over.findViewById(R.id.game_over).getVisibility());
		// A loss shows the game-over text and hides cinfos and the share button.
		assertEquals(View.GONE, over.findViewById(R.id.cinfos).getVisibility());
		assertEquals(View.GONE, over.findViewById(R.id.btn_game_share).getVisibility());
	}

	@Test
	public void closingTheScreenStopsTheClock() throws Exception {
		start(1);
		touch(3, 0);
		awaitClock();
		// Driving the lifecycle through to destroy must shut the clock's timer down.
		controller.pause().stop().destroy();
		assertTrue(game.timer.isShutdown());
	}
}
