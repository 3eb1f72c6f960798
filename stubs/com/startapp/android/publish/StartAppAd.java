// Stand-in for the StartApp SDK, which is not rebuilt here: it serves no ad, shows no slider, and
// answers every load as a failed one.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;

public class StartAppAd extends Ad {

	public StartAppAd(Context context) {
	}

	public static void init(Context context, String developerId, String appId) {
	}

	public static void showSlider(Activity activity) {
	}

	public void loadAd(AdEventListener listener) {
		listener.onFailedToReceiveAd(this);
	}

	public void showAd() {
	}
}
