/*
 * Offers one static helper that wraps a block and its scope in a coroutine body and hands it to
 * f.b with a time limit in milliseconds.
 */
package com.dorrarex.platform.components.bletags.core.utils;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.f;

import kotlinx.coroutines.CoroutineScope;

public abstract class CoroutineUtils {
    /**
     * The Continuation parameter and Object return let Kotlin callers invoke this as a suspend
     * function. Whatever f.b yields is returned unchanged.
     */
    public static final Object runWithTimeout(CoroutineScope scope, long timeMillis, Function2 block, Continuation continuation) {
        return f.b(timeMillis, new CoroutinesUtilsKt$withTimeout$2(scope, block, null), continuation);
    }
}
