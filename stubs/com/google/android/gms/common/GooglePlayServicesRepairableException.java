// Stand-in for Google Play services' error when the services app needs repair.
package com.google.android.gms.common;

public class GooglePlayServicesRepairableException extends Exception
{
}
