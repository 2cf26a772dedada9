/*
 * Hands AIR a context whose function map binds the name "AirCommand" to a new AirCommand, and also
 * keeps that context in a static field for code outside the call.
 */
package com.zalvolio.udid;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

/**
 * The initializer that AIR loads: its context's function "AirCommand" is AirCommand.
 */
public class MyExtension implements FREExtension
{
	public static final String ANE_NAME = "com.zalvolio.udid";
	/**
	 * Set by each createContext call, so it holds only the latest context.
	 */
	public static FREContext AS3_CONTEXT;

	public void initialize()
	{
	}

	public FREContext createContext(String contextType)
	{
		AS3_CONTEXT = new FREContext()
		{
			public Map<String, FREFunction> getFunctions()
			{
				Map<String, FREFunction> functions = new HashMap<String, FREFunction>();
				functions.put("AirCommand", new AirCommand());
				return functions;
			}
		};
		return AS3_CONTEXT;
	}
}
