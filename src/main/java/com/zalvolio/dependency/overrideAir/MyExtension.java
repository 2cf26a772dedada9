package com.zalvolio.dependency.overrideAir;

import android.util.Log;

/**
 * The extension's trace, to Android's log.
 */
public class MyExtension
{
	public static void toTrace(String aneName, String className, String value)
	{
		Log.i(aneName, className + ": " + value);
	}
}
