/*
 * Shows the wallpaper without a device. Robolectric sets up the service, and BitmapSurface's
 * holder makes every locked canvas draw into one screen-sized Bitmap. The paused main looper is
 * then advanced by hand, so the engine's self-reposting frame callback runs. After each advance
 * the Bitmap is saved as a PNG. Turning visibility off stops the frames, and the launcher activity
 * is then built so that the intent it started can be printed.
 */
package livewallpaper.laser.clock.livewallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (mvn -Prun test): Robolectric plays Android's part. It shows the wallpaper on a
 * screen-sized surface over a Bitmap, lets the engine's own frame loop run, saves two frames as
 * PNG files, and opens the launcher.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunWallpaper {

	@Test
	public void run() throws IOException {
		MyWallpaperService service = Robolectric.setupService(MyWallpaperService.class);
		WallpaperService.Engine engine = service.onCreateEngine();
		DisplayMetrics display = service.getResources().getDisplayMetrics();
		Bitmap screen = Bitmap.createBitmap(display.widthPixels, display.heightPixels,
				Bitmap.Config.ARGB_8888);
		engine.onSurfaceChanged(BitmapSurface.holderOver(screen), PixelFormat.RGBA_8888,
				screen.getWidth(), screen.getHeight());
		engine.onVisibilityChanged(true);

		File folder = new File("target/frames");
		// The mkdirs result is ignored, so a folder left by an earlier run is reused and its frame
		// files are overwritten.
		folder.mkdirs();
		for (int i = 1; i <= 2; i++) {
			// With FRAME_DELAY_MS at 40, this advances the clock 800 ms, so the frame callback
			// that drawFrame keeps reposting runs about twenty times before each save.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20 * MyWallpaperService.FRAME_DELAY_MS));
			File frame = new File(folder, "frame" + i + ".png");
			try (FileOutputStream out = new FileOutputStream(frame)) {
				// PNG is lossless, so the quality argument of 100 has no effect here.
				screen.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("frame " + i + ": " + frame.getAbsolutePath());
		}
		// drawFrame removes the pending callback and returns early when not visible, so no further
		// frames are queued.
		engine.onVisibilityChanged(false);

		SetWallpaperActivity launcher = Robolectric.buildActivity(SetWallpaperActivity.class)
				.setup().get();
		// This is the intent the launcher passed to startActivity in its onCreate.
		Intent sent = shadowOf(launcher).getNextStartedActivity();
		System.out.println("launcher sent: " + sent + " " + sent.getExtras());
	}
}
