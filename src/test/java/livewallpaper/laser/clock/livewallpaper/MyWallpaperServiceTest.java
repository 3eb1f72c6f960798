/*
 * Renders the engine into a bitmap, copies its first frame, advances the looper one frame delay,
 * then stops it, and compares the two frames. The colour, speed and touch-rotation values are
 * stored through AppSettings before the service and its engine are created.
 */
package livewallpaper.laser.clock.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyWallpaperServiceTest {

	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * Sized to the display so it matches the width the engine's constructor stores.
	 */
	private final Bitmap screen = Bitmap.createBitmap(context.getResources().getDisplayMetrics().widthPixels,
			context.getResources().getDisplayMetrics().heightPixels, Bitmap.Config.ARGB_8888);

	/** Shows the engine on the screen and returns its first two frames. */
	private Bitmap[] twoFrames() {
		WallpaperService.Engine engine = Robolectric.setupService(MyWallpaperService.class)
				.onCreateEngine();
		engine.onSurfaceChanged(BitmapSurface.holderOver(screen), PixelFormat.RGBA_8888,
				screen.getWidth(), screen.getHeight());
		engine.onVisibilityChanged(true);
		// A copy freezes the first frame, because screen keeps being drawn on.
		Bitmap first = screen.copy(Bitmap.Config.ARGB_8888, false);
		// One FRAME_DELAY_MS lets exactly the posted frame callback run once more.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MyWallpaperService.FRAME_DELAY_MS));
		// This cancels further callbacks, so screen holds the second frame.
		engine.onVisibilityChanged(false);
		return new Bitmap[] { first, screen };
	}

	@Test
	public void framesShowTurningRingsOfTheStoredColourUnlessTouchRotationIsChecked() {
		AppSettings.setColor(context, Color.MAGENTA);
		AppSettings.setKeyA(context, 5);
		Bitmap[] frames = twoFrames();

		// The engine's constructor stored the display width, which equals the bitmap width.
		assertEquals(screen.getWidth(), AppSettings.getScreenWidth(context));
		// The corner shows the black background.
		assertEquals(Color.BLACK, frames[0].getPixel(0, 0));
		boolean ringShown = false;
		for (int x = 0; x < screen.getWidth(); x++) {
			// Scans the middle row for a pixel that is exactly the stored colour.
			ringShown |= frames[0].getPixel(x, screen.getHeight() / 2) == Color.MAGENTA;
		}
		assertTrue(ringShown);
		assertFalse(frames[0].sameAs(frames[1]));

		// Storing 0, the value a checked touch-rotation box writes, keeps the rings still, so both
		// frames match.
		AppSettings.setTouchRotation(context, 0);
		frames = twoFrames();
		assertTrue(frames[0].sameAs(frames[1]));
	}
}
