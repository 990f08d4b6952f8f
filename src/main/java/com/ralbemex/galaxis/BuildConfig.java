package com.ralbemex.galaxis;

/**
 * What the Android build generates: whether this is a debug build.
 */
public final class BuildConfig {
	public static final boolean DEBUG = false;
}
