/*
 * Static getters and setters over the shared preferences file named after the package, opened in
 * private mode. No state is kept between calls: each method opens the file again, and each setter
 * commits synchronously, so a value can be read right after it is set. Getters return fixed
 * defaults until a setter runs: true for clock_anti, 500 for width, green for color, and 1 for the
 * other ints.
 */
package livewallpaper.laser.clock.livewallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

/**
 * Manage exposed App settings saved as shared preferences
 */
public final class AppSettings {

    /**
     * Keys share one file with CounterPrefs, so they must stay distinct from its "total" key.
     */
    private static String screenWidthKey = "screen_width";
    private static String colorKey = "color";
    private static String clockAntiKey = "clock_anti";
    /**
     * Touch rotation is stored under "sound_pref"; renaming the string would leave values already
     * saved under the old key unread.
     */
    private static String touchRotationKey = "sound_pref";

    private static String keyA = "a";
    private static String keyB = "b";
	
    /**
     * The stored key is "formate" as written; changing it would lose saved format values.
     */
    private static String formatKey = "formate";
    private static String styleKey = "style";

    public static boolean isClockAnti(Context context){
    	SharedPreferences prefs = context.getSharedPreferences(
    			context.getPackageName(), Context.MODE_PRIVATE);
       	// Defaults to true when the key has never been written.
       	return prefs.getBoolean(clockAntiKey, true);
    }

    public static void setClockAnti(Context context, boolean value) {
    	SharedPreferences prefs = context.getSharedPreferences(
    			context.getPackageName(), Context.MODE_PRIVATE);
    	// commit blocks until the write finishes; its boolean result is not checked.
    	prefs.edit().putBoolean(clockAntiKey, value).commit();
    }

    public static void setScreenWidth(Context context, int width) {
    	SharedPreferences prefs = context.getSharedPreferences(
    			context.getPackageName(), Context.MODE_PRIVATE);
    	prefs.edit().putInt(screenWidthKey, width).commit();
    }

        
    public static int getScreenWidth(Context context) {
    	SharedPreferences prefs = context.getSharedPreferences(
    			context.getPackageName(), Context.MODE_PRIVATE);
    	// Returns 500 until setScreenWidth has stored a width.
    	return prefs.getInt(screenWidthKey, 500);
    }

    public static void setColor(Context context, int color) {
    	SharedPreferences prefs = context.getSharedPreferences(
    			context.getPackageName(), Context.MODE_PRIVATE);
    	prefs.edit().putInt(colorKey, color).commit();
    }

        
    public static int getColor(Context context) {
    	SharedPreferences prefs = context.getSharedPreferences(
    			context.getPackageName(), Context.MODE_PRIVATE);
    	// Color.GREEN is opaque green (0xFF00FF00), used until setColor runs.
    	return prefs.getInt(colorKey, Color.GREEN);
    }

    public static void setKeyA(Context context, int value) {
    	SharedPreferences prefs = context.getSharedPreferences(
    			context.getPackageName(), Context.MODE_PRIVATE);
    	prefs.edit().putInt(keyA, value).commit();
    }

        
    public static int getKeyA(Context context) {
    	SharedPreferences prefs = context.getSharedPreferences(
    			context.getPackageName(), Context.MODE_PRIVATE);
    	// Defaults to 1, as do the b, format, style and touch-rotation values.
    	return prefs.getInt(keyA, 1);
    }

    public static void setKeyB(Context context, int value) {
    	SharedPreferences prefs = context.getSharedPreferences(
    			context.getPackageName(), Context.MODE_PRIVATE);
    	prefs.edit().putInt(keyB, value).commit();
    }

        
    public static int getKeyB(Context context) {
    	SharedPreferences prefs = context.getSharedPreferences(
    			context.getPackageName(), Context.MODE_PRIVATE);
    	return prefs.getInt(keyB, 1);
    }

    public static void setFormat(Context context, int value) {
    	SharedPreferences prefs = context.getSharedPreferences(
    			context.getPackageName(), Context.MODE_PRIVATE);
    	prefs.edit().putInt(formatKey, value).commit();
    }

        
    public static int getFormat(Context context) {
    	SharedPreferences prefs = context.getSharedPreferences(
    			context.getPackageName(), Context.MODE_PRIVATE);
    	return prefs.getInt(formatKey, 1);
		
    }

    public static void setStyle(Context context, int value) {
    	SharedPreferences prefs = context.getSharedPreferences(
    			context.getPackageName(), Context.MODE_PRIVATE);
    	prefs.edit().putInt(styleKey, value).commit();
    }

        
    public static int getStyle(Context context) {
    	SharedPreferences prefs = context.getSharedPreferences(
    			context.getPackageName(), Context.MODE_PRIVATE);
    	return prefs.getInt(styleKey, 1);
		
    }

    public static void setTouchRotation(Context context, int value) {
    	SharedPreferences prefs = context.getSharedPreferences(
    			context.getPackageName(), Context.MODE_PRIVATE);
    	// Writes to the "sound_pref" key, the same one getTouchRotation reads.
    	prefs.edit().putInt(touchRotationKey, value).commit();
    }

        
    public static int getTouchRotation(Context context) {
    	SharedPreferences prefs = context.getSharedPreferences(
    			context.getPackageName(), Context.MODE_PRIVATE);
    	return prefs.getInt(touchRotationKey, 1);
		
    }

}
