// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: the callbacks the settings
// screen overrides. The stand-in ads only ever call onAdFailedToLoad.
package com.google.android.gms.ads;

public abstract class AdListener {

	/** Called when an ad has loaded. */
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
