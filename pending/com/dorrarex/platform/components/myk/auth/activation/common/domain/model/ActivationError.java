/*
 * Serializable root for activation errors. allErrors is computed on first access from the
 * $Companion$1 singleton in PUBLICATION mode, where racing threads may each run the initializer
 * but only one result is kept.
 */
package com.dorrarex.platform.components.myk.auth.activation.common.domain.model;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.core.ActivationSerializerHolder;
import kotlinx.serialization.Serializable;

@Serializable
public abstract class ActivationError {
    public static final ActivationSerializerHolder Companion = new ActivationSerializerHolder();
    public static final Lazy allErrors = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, ActivationError$Companion$1.INSTANCE);
}
