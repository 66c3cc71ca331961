// Stand-in for Google Play services' com.google.android.gms.common.api.PendingResult: a result
// delivered to a callback on the main thread.
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

/**
 * The result is known when this is created; setResultCallback still delivers it later, from the
 * main thread's queue, as Play services does.
 */
public class PendingResult<R> {

    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(ResultCallback<R> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result));
    }
}
