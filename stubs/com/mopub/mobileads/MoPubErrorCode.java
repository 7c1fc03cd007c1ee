// Stand-in for the MoPub ad SDK's error codes: the stand-in interstitial never fails, so none is named.
package com.mopub.mobileads;

public enum MoPubErrorCode {
}
