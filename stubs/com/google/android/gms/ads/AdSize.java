/*
 * Stand-in for the ad service's AdSize (com.google.android.gms.ads.AdSize), which is not rebuilt
 * here: a size in dp, turned into pixels by the screen's density.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);

	final int width;
	final int height;

	public AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int getHeightInPixels(Context context) {
		return Math.round(height * context.getResources().getDisplayMetrics().density);
	}
}
