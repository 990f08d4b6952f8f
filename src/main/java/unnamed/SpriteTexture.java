package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import java.io.IOException;
import java.io.InputStream;

/**
 * An image from the assets; its atlas decodes it when loaded.
 */
public class SpriteTexture {
	private final Context context;
	private final String path;
	Bitmap bitmap;
	boolean filter;

	SpriteTexture(Context context, String path) {
		this.context = context;
		this.path = path;
	}

	void load(TextureSettings settings) {
		try {
			InputStream in = context.getAssets().open(path);
			bitmap = BitmapFactory.decodeStream(in);
			in.close();
		} catch (IOException e) {
			throw new IllegalStateException("asset " + path, e);
		}
		filter = settings == TextureSettings.BILINEAR;
	}

	int getWidth() {
		return bitmap.getWidth();
	}

	int getHeight() {
		return bitmap.getHeight();
	}

	/**
	 * The part of the image that a tile shows: here all of it.
	 */
	Rect getTile(int index) {
		return new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
	}
}
