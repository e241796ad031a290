/*
 * Invoking this object passes ActivationError's qualified name and class to
 * kotlinx.serialization.b, together with empty KClass, KSerializer and Annotation arrays.
 */
package com.dorrarex.platform.components.myk.auth.activation.common.domain.model

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass

import kotlinx.serialization.KSerializer

internal object ActivationErrorSerializerLambda : Lambda<KSerializer<*>>(0), Function0<KSerializer<*>> {
    override fun invoke(): KSerializer<*> {
        // Each call builds a new serializer, because nothing is cached here.
        return kotlinx.serialization.b(
            "com.dorrarex.platform.components.myk.auth.activation.common.domain.model.ActivationError",
            ActivationError::class,
            arrayOf<KClass<*>>(),
            arrayOf<KSerializer<*>>(),
            arrayOf<Annotation>()
        )
    }
}
