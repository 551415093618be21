package com.sellavia.gasketball;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
