/*
 * Sends messages to the Android log at error level and can append them to a text file. Both flags
 * start false, so nothing is logged until enabled is set, and file output also needs fileEnabled.
 */
package livewallpaper.laser.clock.livewallpaper;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Wrapper around Android's log system
 */
public final class DebugLog {

  private static boolean enabled = false;
  private static boolean fileEnabled  = false;
  private static String  tag     = "Laser Clock Live Wallpaper";
  
  
  public static void log(String message) {
    if (enabled) {
      Log.e(tag, message);
      // writeToFile is reached only through this check, so file output needs both flags on.
      writeToFile(message);
    }
  }

  /**
   * The given tag applies to the Android log only; the file entry is the same as for log.
   */
  public static void logWithTag(String TAG, String message) {
    if (enabled) {
    	Log.e(TAG, message);
    	writeToFile(message);
    }
}

  static private void writeToFile(String message){
    if (fileEnabled){
    	// The file name is the tag with spaces removed, giving debug_LaserClockLiveWallpaper.txt.
    	File logFile = new File("/sdcard/debug_"+tag.replace(" ", "")+".txt");
		
		FileOutputStream output;
		try {
			if(!logFile.exists()){
				logFile.createNewFile();
			}
			// Opens in append mode, and a dashed line follows each message to separate entries.
			output = new FileOutputStream(logFile, true);
			output.write(("" + message + "\n--------------------------------\n").getBytes());
			
			output.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
    }
  }
  
}
