/*
 * Starts a score server on port 8787, then builds the launcher activity through Robolectric's full
 * setup so its window has a laid-out view tree, prints the visible texts of that tree and draws it
 * into a PNG file; the server stops in the finally even when setup or drawing throws.
 */
package com.ralbemex.galaxis;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import scoreserver.ScoreServer;

/**
 * The README's start command: the launcher activity in its host, with the score-server stand-in
 * serving on this machine. Prints the texts that the screen shows and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		ScoreServer server = ScoreServer.start(8787);
		try {
			MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
			View screen = activity.getWindow().getDecorView();
			printTexts(screen);
			// The bitmap takes the decor view's size after layout; a zero width or height makes
			// createBitmap throw.
			Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
			screen.draw(new Canvas(bitmap));
			// Opening the stream fails when the target directory does not exist.
			try (FileOutputStream out = new FileOutputStream("target/start.png")) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("screen written to target/start.png");
		} finally {
			server.stop();
		}
	}

	/**
	 * Walks the tree depth first, so texts print in child order, each parent before its children.
	 */
	private static void printTexts(View view) {
		// isShown is false when this view or any ancestor is not visible, so hidden texts are
		// skipped.
		if (view instanceof TextView && view.isShown()) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
