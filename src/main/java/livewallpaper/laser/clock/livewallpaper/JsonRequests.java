/*
 * Builds JSON request strings in which the payload sits under a "req" key.
 */
package livewallpaper.laser.clock.livewallpaper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonRequests {

	/**
	 * For example, the list ["a","b"] gives {"req":["a","b"]}; an empty list gives {"req":[]}.
	 */
	public static String buildEmailRequest(ArrayList<String> list) {
		JSONObject json = new JSONObject();
		try {
			JSONArray jarray = new JSONArray();
			for (int i = 0; i < list.size(); ++i) {
				jarray.put(list.get(i));
			}
			json.put("req", jarray);
		} catch (Exception e) {
			DebugLog.log("Error in emailRequest() :"+e.toString());
		}
		DebugLog.log("emailRequest() :  " + json.toString());
		// If an exception occurs before "req" is added, the result is "{}".
		return json.toString();
	}


	public static String buildPackageRequest(String packageName){
		JSONObject json = new JSONObject();
				
		try {
			JSONObject	packageObj   = new JSONObject();
			// The key is spelled "PackageNAme", and the output matches that spelling exactly.
			packageObj.put("PackageNAme", packageName);
			json.put("req", packageObj);
		} catch (Exception e) {
		}

		return json.toString();
	}
}
