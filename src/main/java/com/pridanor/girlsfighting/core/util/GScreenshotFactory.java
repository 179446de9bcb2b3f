package com.pridanor.girlsfighting.core.util;

import java.util.zip.Deflater;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.pridanor.girlsfighting.GMain;

public class GScreenshotFactory {
	/** Writes the screen as a PNG to external storage and hands its path to the platform (the album's media scan). */
	public static void saveScreenshot() {
		// The back-buffer size is used, not the window size, because on high-density displays the
		// two differ.
		Pixmap pixmap = Pixmap.createFromFrameBuffer(0, 0, Gdx.graphics.getBackBufferWidth(),
				Gdx.graphics.getBackBufferHeight());
		// The file is named by the millisecond, so two shots in the same millisecond write the
		// same file.
		FileHandle file = Gdx.files.external("screenshot/" + System.currentTimeMillis() + ".png");
		// The frame buffer's rows run bottom-up.
		PixmapIO.writePNG(file, pixmap, Deflater.DEFAULT_COMPRESSION, true);
		// The pixmap holds native memory, which is freed only here.
		pixmap.dispose();
		if (GMain.payInter != null) {
			GMain.payInter.refreshPNG(file.file().getAbsolutePath());
		}
	}
}
