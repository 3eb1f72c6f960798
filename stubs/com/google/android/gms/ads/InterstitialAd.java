// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: it serves no ad. A load is
// answered later on the main thread, as a failed load, to the listener set by then.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

	/** The error code that the stand-ins' failed loads report. */
	public static final int NO_AD = 1;

	private AdListener listener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				answerFailed(listener);
			}
		});
	}

	static void answerFailed(AdListener listener) {
		if (listener != null) {
			listener.onAdFailedToLoad(NO_AD);
		}
	}

	/** Whether an ad has loaded: never. */
	public boolean isLoaded() {
		return false;
	}

	/** Shows the loaded ad: there is none. */
	public void show() {
	}
}
