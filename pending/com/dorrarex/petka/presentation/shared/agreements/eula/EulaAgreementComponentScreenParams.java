/*
 * Stateless parameter type: INSTANCE is the shared value, equals returns true for any instance of
 * the class, hashCode is constant to match, and serializer() hands out one lazily built
 * serializer.
 */
package com.dorrarex.petka.presentation.shared.agreements.eula;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.core.Lifecycle2;
import app.core.ParamsSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class EulaAgreementComponentScreenParams implements Lifecycle2 {
    public static final EulaAgreementComponentScreenParams INSTANCE = new EulaAgreementComponentScreenParams();
    public static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, EulaAgreementComponentScreenParams$1.INSTANCE);

    @Override
    public final boolean equals(Object other) {
        // Same-reference shortcut; the instanceof check below gives the same answer for INSTANCE
        // anyway.
        if (this == other) {
            return true;
        }
        if (!(other instanceof EulaAgreementComponentScreenParams)) {
            return false;
        }
        EulaAgreementComponentScreenParams params = (EulaAgreementComponentScreenParams) other;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1278086634;
    }

    public final ParamsSerializer serializer() {
        // Forces the lazy initializer on first use; the cast assumes the initializer yields a
        // ParamsSerializer.
        return (ParamsSerializer) $cachedSerializer$delegate.getValue();
    }

    @Override
    public final String toString() {
        return "EulaAgreementComponentScreenParams";
    }
}
