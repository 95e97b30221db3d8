/*
 * Stand-in for the ad service's request, which Maven Central does not serve. It carries nothing:
 * the stand-in AdView loads no ads.
 */
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {
		/**
		 * The real Builder also has setters such as addKeyword; only build() exists here.
		 */
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
