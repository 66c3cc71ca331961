// Stand-in for Google Play services' com.google.android.gms.common.ConnectionResult: the outcome of
// a failed GoogleApiClient connection. Connecting never fails here, so none is ever created.
package com.google.android.gms.common;

public class ConnectionResult {

    private final String errorMessage;

    public ConnectionResult(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
