package com.zalvolio.udid;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Looper;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.FutureTask;

/**
 * Plays AIR's part: runs each command in -Dcommands=a,b,c and prints the results and status events.
 */
@RunWith(RobolectricTestRunner.class)
public class AirHostExample
{
	static FREContext context;
	static FREFunction function;

	static void start()
	{
		Activity activity = Robolectric.setupActivity(Activity.class);
		// The user grants what the app's descriptor asks for.
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		MyExtension extension = new MyExtension();
		extension.initialize();
		context = extension.createContext("");
		context.activity = activity;
		function = context.getFunctions().get("AirCommand");
	}

	static String call(String command)
	{
		FREObject result = function.call(context, new FREObject[] {FREObject.newObject(command)});
		return result == null ? null : result.getAsString();
	}

	// Waits for the background work that the calls started, then delivers what it posted.
	static void settle() throws Exception
	{
		FutureTask<Void> done = new FutureTask<Void>(() -> {}, null);
		AsyncTask.SERIAL_EXECUTOR.execute(done);
		done.get();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void run() throws Exception
	{
		start();
		for (String command : System.getProperty("commands", "getUUID").split(","))
		{
			System.out.println(command + " -> " + call(command));
		}
		settle();
		System.out.println("status events: " + context.statusEvents);
	}
}
