/*
 * Wraps the default shared preferences for a send-email flag and an ad-status string; each setter
 * commits synchronously before returning.
 */
package livewallpaper.laser.clock.livewallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class AppPrefs {

    SharedPreferences prefs;
    private String isFirstKey= "isFirst";
    private String isSecondKey= "isSecond";
    String sendEmailKey = "sendemail";
    private String adStatusKey = "adStatus";
    
    public final void setSendEmail(Boolean sendEmail){
    	prefs.edit().putBoolean(sendEmailKey, sendEmail).commit();
    }
    
    public final String getAdStatus(){
    	// Returns the empty string until setAdStatus has stored a value.
    	return prefs.getString(adStatusKey, "");
    }
    public final void setAdStatus(String adStatus){
    	prefs.edit().putString(adStatusKey, adStatus).commit();
    }
    
    
    /**
     * The default preferences file is separate from the package-named file used by AppSettings and
     * CounterPrefs.
     */
    public AppPrefs(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }
    

}
