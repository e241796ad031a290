/*
 * A field-less parameter value for the loader screen: a shared INSTANCE, a lazily cached
 * serializer, and equals and hashCode that make all instances interchangeable.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.profile_view.loader;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.core.Lifecycle2;
import app.core.ParamsSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class ViewPublicProfileLoaderComponentScreenParams implements Lifecycle2 {
    public static final ViewPublicProfileLoaderComponentScreenParams INSTANCE = new ViewPublicProfileLoaderComponentScreenParams();
    /**
     * Created on the first serializer() call and reused afterwards; under PUBLICATION the
     * initializer may run on several racing threads, but only the first result is kept.
     */
    public static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, ViewPublicProfileLoaderComponentScreenParams$1.INSTANCE);

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any non-instance, including null, fails here; any instance passes, since there are no
        // fields to compare.
        if (!(other instanceof ViewPublicProfileLoaderComponentScreenParams)) {
            return false;
        }
        ViewPublicProfileLoaderComponentScreenParams params = (ViewPublicProfileLoaderComponentScreenParams) other;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1297178418;
    }

    public final ParamsSerializer serializer() {
        return (ParamsSerializer) $cachedSerializer$delegate.getValue();
    }

    @Override
    public final String toString() {
        return "ViewPublicProfileLoaderComponentScreenParams";
    }
}
