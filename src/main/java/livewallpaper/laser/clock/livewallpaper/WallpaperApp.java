/*
 * Application subclass holding static ad unit ids and the app name; it overrides no lifecycle
 * methods.
 */
package livewallpaper.laser.clock.livewallpaper;

import android.app.Application;

/**
 * Main entry point of the application.
 */
public final class WallpaperApp extends Application {

    public static String primaryAdUnitId = "YOUR_PRIMARY_AD_UNIT_ID";
    public static String secondaryAdUnitId = "YOUR_SECONDARY_AD_UNIT_ID";
    public static String appName = "Live WallPaper";
	
}
