/*
 * Callable that returns whatever FacebookSdk.a() returns, evaluated on each call.
 */
package app.core;

import com.facebook.FacebookSdk;

import java.util.concurrent.Callable;

public final class SdkCallable implements Callable {

    @Override
    public final Object call() {
        return FacebookSdk.a();
    }
}
