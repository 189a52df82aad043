/*
 * Thin wrappers over android.util.Log for the info, error, debug, verbose and warning levels, each
 * checking the shared static flag isLog before writing. Overloads without a tag use a fixed tag
 * for their level.
 */
package com.gardetro.util;

import android.util.Log;

public class Logs {
	/**
	 * Public and mutable, so setting it to false silences every method here for the whole process.
	 */
	public static boolean isLog = true;

	public static void I(String tag, String string) {
		if (isLog) {
			Log.i(tag, string);
		}
	}

	public static void I(String string) {
		if (isLog) {
			Log.i("info", string);
		}
	}

	public static void E(String string) {
		if (isLog) {
			Log.e("error", string);
		}
	}

	public static void E(String tag, String string) {
		if (isLog) {
			Log.e(tag, string);
		}
	}

	public static void D(String tag, String string) {
		if (isLog) {
			Log.d(tag, string);
		}
	}

	public static void D(String string) {
		if (isLog) {
			Log.d("debug", string);
		}
	}

	public static void V(String string) {
		if (isLog) {
			Log.v("verbose", string);
		}
	}

	public static void V(String tag, String string) {
		if (isLog) {
			Log.v(tag, string);
		}
	}

	public static void W(String tag, String string) {
		if (isLog) {
			Log.w(tag, string);
		}
	}

	public static void W(String string) {
		if (isLog) {
			Log.w("warn", string);
		}
	}
}
