// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: only the banner size the
// settings screen names.
package com.google.android.gms.ads;

public final class AdSize {

	/** The banner size the settings screen asks for. */
	public static final AdSize SMART_BANNER = new AdSize();
}
