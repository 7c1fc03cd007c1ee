package com.minenix.neonsolitairelite;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
