/*
 * Stand-in for the ad service's InterstitialAd (com.google.android.gms.ads.InterstitialAd), which
 * is not rebuilt here. It serves no ad: a request is only logged under the tag "Ads", so
 * isLoaded() stays false, and show() logs that it was called.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {
	private String adUnitId;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		Log.i("Ads", "interstitial request for " + adUnitId);
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
		Log.i("Ads", "interstitial shown");
	}
}
