/*
 * A Handler bound to the given Looper that branches on message.what. For code 2 it passes Status.h
 * to J on the BasePendingResult carried in obj. For code 1 it unpacks a Pair. Any other code is
 * logged.
 */
package app.core;

import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class ResultHandler extends HandlerBase {
    public ResultHandler(Looper looper, int i) {
        super(looper, i);
    }

    @Override
    public final void handleMessage(Message message) {
        int what = message.what;
        if (what != 1) {
            if (what != 2) {
                // Unknown codes are logged rather than thrown, so the looper goes on to later
                // messages. The new Exception only supplies a stack trace for Log.wtf.
                Log.wtf("BasePendingResult", StringBuilderUtils.concat("Don't know how to handle message: ", what), new Exception());
                return;
            } else {
                ((BasePendingResult) message.obj).J(Status.h);
                return;
            }
        }
        // For code 1, obj must be a Pair whose first element is non-null, checked by
        // requireNonNull, and whose second is a ResultListener. Any other shape fails with a cast
        // or null-check exception.
        Pair pair = (Pair) message.obj;
        StringBuilderUtils.requireNonNull(pair.first);
        ResultListener callback = (ResultListener) pair.second;
        try {
            throw null;
        } catch (RuntimeException e) {
            ResultRegistry registry = BasePendingResult.s;
            throw e;
        }
    }
}
