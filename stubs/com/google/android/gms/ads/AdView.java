// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: a plain, empty view. It
// serves no ad; every load is answered through its listener as a failed load.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	private AdListener listener;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize size) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		InterstitialAd.answerFailed(listener);
	}
}
