/*
 * Serves as one native function for an AIR extension: the first argument names a command, and call
 * dispatches on it to return a device identifier string or to trigger a side effect. Identifier
 * lookups return an empty string instead of null when the platform gives no value, while the
 * dialog, telephony-init and ad-id commands return null. The telephony queries read a manager kept
 * in a field, so initTelephonyManager must run first on the same instance. The advertising id is
 * fetched on a background task and delivered later as a status event, not as the return value.
 */
package com.zalvolio.udid;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.zalvolio.Conversions;

import java.io.IOException;
import java.util.UUID;

public class AirCommand implements FREFunction
{
	// constants
	private enum commands
	{
		isTestVersion,
		initTelephonyManager,
		getTelephonyManagerDeviceId,
		getTelephonyManagerSubscriberId,
		getSerialNumber,
		getAndroidId,
		getAdId,
		getUUID
	};
	
	/**
	 * Taken from the first call's context and reused by later calls for dialogs, system services
	 * and the ad-id lookup.
	 */
	private Activity _activity;
	private TelephonyManager telephonyManager;
	/**
	 * Set once the demo dialog has been shown; the next flag is set when its OK button is pressed.
	 */
	private boolean isDialogCalled=false;
	private boolean isDialogClicked=false;	
	
	private void showTestVersionDialog()
	{
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(_activity);

		dialogBuilder.setTitle("ANE DEMO VERSION");
		dialogBuilder.setMessage("You are using a demo version of this extension! www.ane-vendor.example");
		// Not cancellable, so back or outside taps cannot close it and the user has to press OK.
		dialogBuilder.setCancelable(false);
		dialogBuilder.setPositiveButton
		(
				"OK", 
				new DialogInterface.OnClickListener() 
				{

					public void onClick(DialogInterface dialog, int id) 
					{
						dialog.dismiss();
						isDialogClicked=true;
					}
				}
		);
		
		AlertDialog myAlert = dialogBuilder.create();
		myAlert.show();
				
		isDialogCalled=true;
	}
	
	public FREObject call(FREContext context, FREObject[] args) 
	{
		// Only args[0] is read; it carries the command name.
		String command				= Conversions.AirToJava_String(args[0]);
		
		FREObject freObj			= null;
		
		if(_activity == null)
		{
			_activity = context.getActivity();
		}

		switch (commands.valueOf(command))
		{
			case isTestVersion:
				showTestVersionDialog();
				
			break;
			
			// Returns null at once; the result arrives through the status event sent from
			// onPostExecute.
			case getAdId:
				
				getAdId();
				
			break;
			
			case initTelephonyManager:
				
				telephonyManager = (TelephonyManager) _activity.getSystemService(Context.TELEPHONY_SERVICE);
				
			break;
			
			case getAndroidId: 
				
				// Settings.Secure may return null here, which the branch below turns into an empty
				// string.
				String androidId		= Settings.Secure.getString(_activity.getContentResolver(), Settings.Secure.ANDROID_ID);
				if(androidId !=null)
				{
					freObj = Conversions.JavaToAir_String(androidId);
				}
				else 
				{
					freObj = Conversions.JavaToAir_String("");
				}
				
			break;
			
			case getSerialNumber:
				
				if(Build.SERIAL != null)
				{
					freObj = Conversions.JavaToAir_String(Build.SERIAL);
				}
				else 
				{
					freObj = Conversions.JavaToAir_String("");
				}
				
			break;
			
			case getTelephonyManagerDeviceId: 
				
				// Relies on the manager stored by initTelephonyManager in an earlier call on this
				// instance.
				String deviceId			= telephonyManager.getDeviceId();
				
				if(deviceId !=null)
				{
					freObj = Conversions.JavaToAir_String(deviceId);
				}
				else 
				{
					freObj = Conversions.JavaToAir_String("");
				}
				
			break;
			
			case getTelephonyManagerSubscriberId: 
				
				String subscriberId		= telephonyManager.getSubscriberId();
				if(subscriberId != null)
				{
					freObj = Conversions.JavaToAir_String(subscriberId);
				}
				else 
				{
					freObj = Conversions.JavaToAir_String("");
				}
				
			break;
			
			case getUUID:
				
				// A new random UUID on every call, so it does not identify the device across
				// calls.
				freObj = Conversions.JavaToAir_String(UUID.randomUUID().toString());
				
			break;
		}
		
		return freObj;
	}
	
	
	private void getAdId() 
	{
	    // doInBackground performs the Play Services lookup off the main thread; onPostExecute then
	    // runs on the main thread with its result.
	    AsyncTask<Void, Void, AdvertisingIdClient.Info> task = new AsyncTask<Void, Void, AdvertisingIdClient.Info>()
	    {
	        @Override
	        protected AdvertisingIdClient.Info doInBackground(Void... params) 
	        {
	        	AdvertisingIdClient.Info adInfo = null;
	            try 
	            {
	                adInfo = AdvertisingIdClient.getAdvertisingIdInfo(_activity);
	            } 
	            catch (GooglePlayServicesNotAvailableException e) 
	            {
	            	// Each failure is only traced, leaving adInfo null.
	            	toTrace(e.toString());
	            } 
	            catch (GooglePlayServicesRepairableException e) 
	            {
	            	toTrace(e.toString());
	            } 
	            catch (IOException e) 
	            {
	            	toTrace(e.toString());
	            }

	            return adInfo;
	            
	        }

	        @Override
	        protected void onPostExecute(AdvertisingIdClient.Info adInfo) 
	        {
				// The payload joins the id and the limit-ad-tracking flag with "|||", e.g. an id
				// "abc" with tracking unlimited gives "abc|||false".
				MyExtension.AS3_CONTEXT.dispatchStatusEventAsync("onAdverIdRetrived", adInfo.getId() + "|||" + adInfo.isLimitAdTrackingEnabled());
	        }
	    };
	    task.execute();
	}	
	//----------------------------------------------------------------------------------------------
	// 
	//	TRACE
	// 
	//----------------------------------------------------------------------------------------------
	private void toTrace(String value)
	{
		  // Tags each message with the extension name and this class's simple name, "AirCommand".
		  com.zalvolio.dependency.overrideAir.MyExtension.toTrace(MyExtension.ANE_NAME, this.getClass().getSimpleName(), value);
	}
}
