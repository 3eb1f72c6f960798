package livewallpaper.laser.clock.livewallpaper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkChecker {

  /**
   * Helper method for quickly retrieving network status
   * (Requires ACCESS_NETWORK_STATE permission in manifest)
   */
  public static boolean isNetworkConnected(Context context) {
    final ConnectivityManager cm = (ConnectivityManager) context
        .getSystemService(Context.CONNECTIVITY_SERVICE);

    // Only the mobile and wifi types are checked, so other network types report false. A
    // connecting state also counts as not connected.
    final NetworkInfo mobileNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
    final NetworkInfo wifiNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

    // A device may lack a network type, in which case its info is null
    return (mobileNetInfo != null && mobileNetInfo.getState() == NetworkInfo.State.CONNECTED)
        || (wifiNetInfo != null && wifiNetInfo.getState() == NetworkInfo.State.CONNECTED);
  }

}
