// Stand-in for Google Play services' com.google.android.gms.common.api.CommonStatusCodes: the
// status codes the app compares against.
package com.google.android.gms.common.api;

public class CommonStatusCodes {

    public static final int SUCCESS = 0;
    public static final int RESOLUTION_REQUIRED = 6;

    private CommonStatusCodes() {
    }
}
