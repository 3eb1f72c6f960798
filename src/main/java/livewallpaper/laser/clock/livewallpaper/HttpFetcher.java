package livewallpaper.laser.clock.livewallpaper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpFetcher {

	/**
	 * Returns "" if connecting fails, "-1" on a read error, and otherwise the body. retries is the
	 * number of retries on an empty body, so 2 allows up to 3 requests.
	 */
	static String fetchUrl (String url,int retries) throws IOException{
		String response = "";
		try { 
			HttpURLConnection connection = null;
			try {
				connection = (HttpURLConnection) new URL(url).openConnection();
				connection.setRequestMethod("GET");
				connection.setDoInput(true);
				connection.setDoOutput(false);
				connection.connect();
			} catch (IOException e) {
				DebugLog.logWithTag("IOException : ", e.toString());
				return "";
			}

			// Reads with the platform default charset.
			BufferedReader reader = null;
			StringBuffer body = new StringBuffer();
			try {
				reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
				char [] buffer = new char [1000];
				int charsRead = 0;
				while (true){
					charsRead = reader.read(buffer);
					if (charsRead > 0){
						body.append(new String(buffer,0,charsRead));
					}else{
						break;
					}
				}
			} finally {
				if (reader != null) {
					reader.close();
				}
				connection.disconnect();
			}
			response = body.toString();
			// Retry on an empty response while attempts remain
			if (retries > 0){
				if (response == null || response.trim().equals("")){
					return fetchUrl(url, retries - 1);
				}
			}
		} catch(Exception e) {
			DebugLog.log("HTTP Process Error 2 :"+e.toString());
			return "-1";
		}
		return response;
	}

}
