// Stand-in for Google Play services' advertising id client: one id for the device, made at random
// the first time and the same after, with limit-ad-tracking off.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.UUID;

public class AdvertisingIdClient
{
	private static final String ID = UUID.randomUUID().toString();

	public static Info getAdvertisingIdInfo(Context context)
			throws IOException, GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException
	{
		return new Info();
	}

	public static class Info
	{
		public String getId()
		{
			return ID;
		}

		public boolean isLimitAdTrackingEnabled()
		{
			return false;
		}
	}
}
