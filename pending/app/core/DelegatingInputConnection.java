/*
 * Input connection wrapper whose overrides forward to the delegate field inherited from
 * WrappedInputConnection. With no delegate set, they return false or null.
 */
package app.core;

import android.os.Handler;
import android.view.inputmethod.InputConnection;

import kotlin.jvm.functions.Function1;

public abstract class DelegatingInputConnection extends WrappedInputConnection {
    @Override
    public final void closeConnection(InputConnection connection) {
        // Acts on the connection passed in, not on the delegate.
        connection.closeConnection();
    }

    @Override
    public final boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        InputConnection target = this.delegate;
        if (target != null) {
            return target.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
        }
        return false;
    }

    @Override
    public final Handler getHandler() {
        InputConnection target = this.delegate;
        return target != null ? target.getHandler() : null;
    }

    public DelegatingInputConnection(InputConnection connection, Function1 function) {
        super(connection, function);
    }
}
