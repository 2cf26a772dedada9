/*
 * Exercises AirCommand the way AIR would. Before each test, start builds a Robolectric Activity
 * with phone-state permission and a fresh context. Then call sends one command name and returns
 * the result as a string, or null when nothing came back.
 */
package com.zalvolio.udid;

import static com.zalvolio.udid.AirHostExample.call;
import static com.zalvolio.udid.AirHostExample.context;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class AirCommandTest
{
	@Before
	public void start()
	{
		AirHostExample.start();
	}

	@Test
	public void testVersionDialogClosesOnlyByOk()
	{
		// The command itself returns nothing; its visible effect is a dialog that the back key or
		// an outside touch cannot dismiss.
		assertNull(call("isTestVersion"));
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertFalse(shadowOf(dialog).isCancelable());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The click's dismissal runs through the main looper, so the looper is idled before
		// checking.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void telephonyIdsAreEmptyUntilThePhoneHasThem()
	{
		call("initTelephonyManager");
		assertEquals("", call("getTelephonyManagerDeviceId"));
		assertEquals("", call("getTelephonyManagerSubscriberId"));
		// Shadow of the same service the activity returns, so ids set here show up on the next
		// calls.
		ShadowTelephonyManager phone = shadowOf((TelephonyManager) context.getActivity().getSystemService(Context.TELEPHONY_SERVICE));
		phone.setDeviceId("353");
		phone.setSubscriberId("310");
		assertEquals("353", call("getTelephonyManagerDeviceId"));
		assertEquals("310", call("getTelephonyManagerSubscriberId"));
	}

	@Test
	public void serialNumberIsBuildSerial()
	{
		assertEquals(Build.SERIAL, call("getSerialNumber"));
	}

	@Test
	public void androidIdIsEmptyUntilSet()
	{
		assertEquals("", call("getAndroidId"));
		Settings.Secure.putString(context.getActivity().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
		assertEquals("a1b2", call("getAndroidId"));
	}

	@Test
	public void adIdArrivesAsStatusEvent() throws Exception
	{
		assertNull(call("getAdId"));
		// The id comes later from background work; settle waits for that work and delivers the
		// posted event.
		AirHostExample.settle();
		assertEquals(1, context.statusEvents.size());
		// The level joins the id and the limit-ad-tracking flag with "|||".
		assertTrue(context.statusEvents.get(0).matches("onAdverIdRetrived: .+\\|\\|\\|(true|false)"));
	}

	@Test
	public void uuidIsNewOnEachCall()
	{
		String first = call("getUUID");
		// Parsing and printing back gives the same text only for a canonical UUID.
		assertEquals(first, UUID.fromString(first).toString());
		assertNotEquals(first, call("getUUID"));
	}

	@Test(expected = IllegalArgumentException.class)
	public void unknownCommandThrows()
	{
		call("getUDID");
	}
}
