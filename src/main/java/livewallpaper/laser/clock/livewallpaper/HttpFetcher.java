package livewallpaper.laser.clock.livewallpaper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpFetcher {

	/**
	 * Returns "" if connecting fails, "-1" on a read error, and otherwise the body. trial counts
	 * retries on an empty body, so trial 2 allows up to 3 requests.
	 */
	static String fetchUrl (String url,int trial) throws IOException{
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
			BufferedReader urlstr_reader = null;
			StringBuffer strbuff = new StringBuffer();
			try {
				urlstr_reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
				char [] responseChar;
				responseChar = new char [1000];
				int bytesRead = 0;
				while (true){
					bytesRead = urlstr_reader.read(responseChar);
					if (bytesRead > 0){
						strbuff.append(new String(responseChar,0,bytesRead));
					}else{
						break;
					}
				}
			} finally {
				if (urlstr_reader != null) {
					urlstr_reader.close();
				}
				connection.disconnect();
			}
			response = strbuff.toString();
			// Retry on an empty response while attempts remain
			if (trial > 0){
				if (response == null || response.trim().equals("")){
					return fetchUrl(url, trial - 1);
				}
			}
		} catch(Exception e) {
			DebugLog.log("HTTP Process Error 2 :"+e.toString());
			return "-1";
		}
		return response;
	}

}
