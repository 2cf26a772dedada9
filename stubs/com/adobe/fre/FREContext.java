// Stand-in for the Adobe AIR runtime's FREContext: gives the Activity that the host sets and keeps
// each status event it is sent, as "code: level", for the host to deliver.
package com.adobe.fre;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class FREContext
{
	public Activity activity;
	public final List<String> statusEvents = new ArrayList<String>();

	public abstract Map<String, FREFunction> getFunctions();

	public Activity getActivity()
	{
		return activity;
	}

	public void dispatchStatusEventAsync(String code, String level)
	{
		statusEvents.add(code + ": " + level);
	}
}
