/*
 * Sets ConnectivityManager's NetworkInfo for each network type through its Robolectric shadow,
 * then checks NetworkChecker.isNetworkConnected. It must be true when wifi is connected even
 * though mobile is not, and false once both are disconnected.
 */
package livewallpaper.laser.clock.livewallpaper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkCheckerTest {

	private final Context context = RuntimeEnvironment.getApplication();

	private void set(int type, NetworkInfo.State state) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The detailed state is matched to the coarse state so that getState and getDetailedState
		// agree.
		NetworkInfo.DetailedState detailed = state == NetworkInfo.State.CONNECTED
				? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED;
		// The arguments are detailed state, type, subtype 0, available, and coarse state.
		shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(detailed, type, 0, true, state));
	}

	@Test
	public void connectedWithWifiAndNotWithNeitherMobileNorWifi() {
		set(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.DISCONNECTED);
		set(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTED);
		assertTrue(NetworkChecker.isNetworkConnected(context));

		set(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.DISCONNECTED);
		// Mobile is still disconnected from the first call, so neither network is connected.
		assertFalse(NetworkChecker.isNetworkConnected(context));
	}
}
