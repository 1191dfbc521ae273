// Stand-in for Google Play services base: Play services need an update or repair.
package com.google.android.gms.common;

public class GooglePlayServicesRepairableException extends Exception {
    public GooglePlayServicesRepairableException(int errorCode, String message) {
        super(message + " (" + errorCode + ")");
    }
}
