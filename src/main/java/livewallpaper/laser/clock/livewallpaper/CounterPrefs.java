/*
 * Stores a single running total in the package-named preferences file that AppSettings also uses.
 */
package livewallpaper.laser.clock.livewallpaper;

import android.content.Context;
import android.content.SharedPreferences;

public final class CounterPrefs {

    private static String totalKey = "total";

    public static void setTotal(Context context, int value) {
    	SharedPreferences prefs = context.getSharedPreferences(
    			context.getPackageName(), Context.MODE_PRIVATE);
    	prefs.edit().putInt(totalKey, value).commit();
    }

        
    public static int getTotal(Context context) {
    	SharedPreferences prefs = context.getSharedPreferences(
    			context.getPackageName(), Context.MODE_PRIVATE);
    	// Returns 0 until setTotal has stored a value.
    	return prefs.getInt(totalKey, 0);
    }

}
