// Stand-in for the MoPub ad SDK's interstitial, which no registry serves: no network and no ad.
// It has only the members that BaseActivity calls; load() reports a loaded ad at once.
package com.mopub.mobileads;

import android.app.Activity;

public class MoPubInterstitial {
	public interface InterstitialAdListener {
		void onInterstitialLoaded(MoPubInterstitial interstitial);
		void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);
		void onInterstitialShown(MoPubInterstitial interstitial);
		void onInterstitialClicked(MoPubInterstitial interstitial);
		void onInterstitialDismissed(MoPubInterstitial interstitial);
	}

	private InterstitialAdListener mListener;
	private boolean mReady;

	/**
	 * Both arguments are ignored here.
	 */
	public MoPubInterstitial(Activity activity, String adUnitId) {
	}

	public void setInterstitialAdListener(InterstitialAdListener listener) {
		mListener = listener;
	}

	public void load() {
		mReady = true;
		mListener.onInterstitialLoaded(this);
	}

	public boolean isReady() {
		return mReady;
	}

	public void show() {
		// Shows nothing and never reports dismissal, unlike the real SDK's show().
		mListener.onInterstitialShown(this);
	}

	public void destroy() {
		mReady = false;
	}
}
