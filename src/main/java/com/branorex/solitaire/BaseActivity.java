/*
 * Base screen that drops the title bar, runs full screen, keeps at most one visible loading
 * dialog, and drives a single interstitial ad. Subclasses call loadAds to start the ad cycle. From
 * then on the listener callbacks take over: a failed load is retried, and a loaded ad is shown at
 * once. onDestroy releases the ad when the screen goes away.
 */
package com.branorex.solitaire;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.minenix.neonsolitairelite.R;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

public class BaseActivity extends Activity implements
		MoPubInterstitial.InterstitialAdListener {
	protected ProgressDialog dialog = null;
	MoPubInterstitial mInterstitial;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before any setContentView, which subclasses call only
		// after super.onCreate returns.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
	}

	public void showProgressBar() {
		// A new dialog is opened only when none is on screen, so repeated calls never stack
		// dialogs.
		if (dialog == null || !dialog.isShowing()) {
			dialog = ProgressDialog.show(BaseActivity.this, getString(R.string.app_name), "Loading...");
		}
	}

	public void closeProgressBar() {
		// The dismissed dialog stays referenced, so showProgressBar relies on isShowing to decide
		// whether to open another.
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	public void loadAds() {
		Log.d("Load ADS", "Load ads from web");
        mInterstitial = new MoPubInterstitial(this, getString(R.string.ads_id));
        mInterstitial.setInterstitialAdListener(BaseActivity.this);
        mInterstitial.load();
    }

	@Override
	public void onInterstitialClicked(MoPubInterstitial interstitial) {
	}

	@Override
	public void onInterstitialDismissed(MoPubInterstitial interstitial) {
	}

	@Override
	public void onInterstitialFailed(MoPubInterstitial interstitial,
			MoPubErrorCode errorCode) {
		// Every failure triggers another load immediately, with no retry limit or delay.
		mInterstitial.load();
	}

	@Override
	public void onInterstitialLoaded(MoPubInterstitial interstitial) {
		// The ad is shown as soon as it finishes loading, with no further trigger needed.
		if (interstitial != null && interstitial.isReady()) {
			mInterstitial.show();
		}
	}

	@Override
	public void onInterstitialShown(MoPubInterstitial interstitial) {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stays null when loadAds was never called, for example on the help screens.
		if (mInterstitial != null) {
			mInterstitial.destroy();
		}
	}
}
