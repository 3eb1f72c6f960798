/*
 * Drives MyWallpaperSettings through Robolectric. Each open() builds a fresh activity over the
 * same stored settings, so values written before opening show up on screen. Clicks write back
 * through AppSettings and are read again there. Dialogs are reached as the latest shown dialog,
 * and button icons are compared by the drawable resource id each background was created from.
 */
package livewallpaper.laser.clock.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyWallpaperSettingsTest {

	private final Context context = RuntimeEnvironment.getApplication();

	private MyWallpaperSettings open() {
		return Robolectric.buildActivity(MyWallpaperSettings.class).setup().get();
	}

	private int iconOf(View button) {
		// Returns the resource id the background drawable was inflated from, so the icon can be
		// compared by id.
		return shadowOf(button.getBackground()).getCreatedFromResId();
	}

	@Test
	public void opensShowingTheStoredValues() {
		AppSettings.setFormat(context, 0);
		AppSettings.setTouchRotation(context, 0);
		AppSettings.setClockAnti(context, false);
		MyWallpaperSettings screen = open();

		assertTrue(screen.formatCheck.isChecked());
		assertTrue(screen.touchRotationCheck.isChecked());
		// isClockAnti false shows the clockwisefinal icon.
		assertEquals(R.drawable.clockwisefinal, iconOf(screen.antiClockButton));
	}

	@Test
	public void checkBoxesStoreZeroWhenCheckedAndOneWhenCleared() {
		MyWallpaperSettings screen = open();
		CheckBox format = screen.formatCheck, touch = screen.touchRotationCheck;

		// From a fresh store both boxes start cleared, so these clicks check them and store 0. The
		// next clicks clear them and store 1.
		format.performClick();
		touch.performClick();
		assertEquals(0, AppSettings.getFormat(context));
		assertEquals(0, AppSettings.getTouchRotation(context));
		format.performClick();
		touch.performClick();
		assertEquals(1, AppSettings.getFormat(context));
		assertEquals(1, AppSettings.getTouchRotation(context));
	}

	@Test
	public void styleDialogStoresStyleZeroOrOne() {
		MyWallpaperSettings screen = open();
		int[] buttons = { DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE };
		for (int style = 0; style < 2; style++) {
			screen.styleButton.performClick();
			// Positive stores style 0 and negative stores style 1, matching the loop index.
			ShadowAlertDialog.getLatestAlertDialog().getButton(buttons[style]).performClick();
			// Runs what the click posted on the main looper before the stored style is read.
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(style, AppSettings.getStyle(context));
		}
	}

	@Test
	public void directionButtonFlipsTheDirectionAndItsIcon() {
		MyWallpaperSettings screen = open();
		// On a fresh store the button shows the clockwise icon, which pairs with isClockAnti true,
		// as the second click confirms.
		assertEquals(R.drawable.clockwise, iconOf(screen.antiClockButton));

		screen.antiClockButton.performClick();
		assertFalse(AppSettings.isClockAnti(context));
		assertEquals(R.drawable.clockwisefinal, iconOf(screen.antiClockButton));
		screen.antiClockButton.performClick();
		assertTrue(AppSettings.isClockAnti(context));
		assertEquals(R.drawable.clockwise, iconOf(screen.antiClockButton));
	}

	/** Drags the latest dialog's bar to progress and releases it; returns the dialog's label. */
	private String release(int barId, int labelId, int progress) {
		((SeekBar) ShadowDialog.getLatestDialog().findViewById(barId)).setProgress(progress);
		// setProgress does not call onStopTrackingTouch, so the release is sent separately.
		return releaseUnmoved(barId, labelId);
	}

	/** Releases the latest dialog's bar where it stands; returns the dialog's label. */
	private String releaseUnmoved(int barId, int labelId) {
		View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		SeekBar bar = dialog.findViewById(barId);
		// Calls the bar's listener directly to act as a finger lifting off the bar.
		shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
		return ((TextView) dialog.findViewById(labelId)).getText().toString();
	}

	@Test
	public void speedADialogStoresTenthsOfTheBarAndAtLeastOne() {
		MyWallpaperSettings screen = open();
		screen.aSpeedButton.performClick();

		// Progress 37 becomes 37 / 10 = 3 by integer division, shown as "3/10".
		assertEquals("3/10", release(R.id.brightbar, R.id.txtPercentage, 37));
		assertEquals(3, AppSettings.getKeyA(context));
		screen.aSpeedButton.performClick();
		// The reopened dialog starts its bar at the stored value, so releasing it unmoved keeps 3.
		assertEquals("3/10", releaseUnmoved(R.id.brightbar, R.id.txtPercentage));
		assertEquals(3, AppSettings.getKeyA(context));
		// 5 / 10 gives 0, which is raised to the minimum of 1.
		release(R.id.brightbar, R.id.txtPercentage, 5);
		assertEquals(1, AppSettings.getKeyA(context));
	}

	@Test
	public void speedBDialogStoresTenthsOfTheBar() {
		MyWallpaperSettings screen = open();
		screen.bSpeedButton.performClick();

		// Progress 74 becomes 74 / 10 = 7.
		assertEquals("7/10", release(R.id.brightbar1, R.id.txtPercentage1, 74));
		assertEquals(7, AppSettings.getKeyB(context));
		screen.bSpeedButton.performClick();
		assertEquals("7/10", releaseUnmoved(R.id.brightbar1, R.id.txtPercentage1));
		assertEquals(7, AppSettings.getKeyB(context));
	}

	@Test
	public void colorButtonOpensThePickerWhoseSwatchIsStored() {
		MyWallpaperSettings screen = open();
		screen.colorButton.performClick();
		Intent started = shadowOf(screen).getNextStartedActivity();
		assertEquals(ColorPickerActivity.class.getName(), started.getComponent().getClassName());

		ColorPickerActivity picker = Robolectric.buildActivity(ColorPickerActivity.class, started)
				.setup().get();
		ViewGroup swatches = picker.findViewById(R.id.swatches);
		// The third swatch is blue, and the click must store it and close the picker.
		swatches.getChildAt(2).performClick();
		assertEquals(Color.BLUE, AppSettings.getColor(context));
		assertTrue(picker.isFinishing());
	}

	@Test
	public void backOpensTheLauncherOnTopAndFinishes() {
		MyWallpaperSettings screen = open();
		screen.onBackPressed();

		Intent started = shadowOf(screen).getNextStartedActivity();
		assertEquals(SetWallpaperActivity.class.getName(), started.getComponent().getClassName());
		// The intent's flags must be exactly FLAG_ACTIVITY_CLEAR_TOP, with no other bits set.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void admobStatusPutsABannerInMainLayoutAndNoStatusNone() {
		ViewGroup banner = open().findViewById(R.id.mainLayout1);
		// With no ad status stored, the banner layout stays empty. Storing "ADMOB" makes the next
		// open add exactly one AdView.
		assertEquals(0, banner.getChildCount());

		new AppPrefs(context).setAdStatus("ADMOB");
		banner = open().findViewById(R.id.mainLayout1);
		assertEquals(1, banner.getChildCount());
		assertTrue(banner.getChildAt(0) instanceof AdView);
	}
}
