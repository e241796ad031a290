/*
 * Turns a raw value into a Kotlin Result. A FailureState becomes a failure carrying its exception;
 * anything else, null included, becomes a success wrapping that value.
 */
package app.core;

import kotlin.Result;
import kotlin.ResultKt;

public abstract class ResultHelper {
    public static final Object unwrapResult(Object result) {
        Object reel;
        if (result instanceof FailureState) {
            Result.Companion companion = Result.Companion;
            FailureState failure = (FailureState) result;
            reel = Result.constructor_impl(ResultKt.createFailure(failure.exception));
        } else {
            reel = Result.constructor_impl(result);
        }
        return reel;
    }
}
