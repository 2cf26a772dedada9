package com.zalvolio;

import com.adobe.fre.FREObject;

/**
 * Converts values between AIR's FREObjects and Java.
 */
public class Conversions
{
	public static String AirToJava_String(FREObject value)
	{
		return value.getAsString();
	}

	public static FREObject JavaToAir_String(String value)
	{
		return FREObject.newObject(value);
	}
}
