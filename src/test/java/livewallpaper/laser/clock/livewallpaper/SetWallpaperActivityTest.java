/*
 * Builds the launcher activity as the home screen would start it. It then checks that it asked for
 * the live-wallpaper chooser preset to this service and then finished.
 */
package livewallpaper.laser.clock.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SetWallpaperActivityTest {

	@Test
	public void launcherOpensTheChooserForThisWallpaperAndFinishes() {
		// Same action and category the home screen uses to start an app.
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		SetWallpaperActivity launcher = Robolectric
				.buildActivity(SetWallpaperActivity.class, launch).setup().get();

		Intent sent = shadowOf(launcher).getNextStartedActivity();
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, sent.getAction());
		// ComponentName equality compares package and class names.
		assertEquals(new ComponentName(launcher, MyWallpaperService.class),
				sent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
		assertTrue(launcher.isFinishing());
	}
}
