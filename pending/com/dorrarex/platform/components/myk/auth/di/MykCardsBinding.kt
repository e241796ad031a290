/*
 * Assembles the cards component from the binding context alone, handing MykCardsComponentImpl a
 * factory keyed from MykCardsArgs to MykCardsStore, plus a ComponentHost and a CardsEnvironment
 * from the container. It has the same shape as CaptchaProviderBinding, but takes no
 * ComponentOutput, so the component gets three constructor arguments.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.BindingContext
import app.core.CardsEnvironment
import app.core.ClassTypeKey
import app.core.ComponentHost
import app.core.MykCardsArgs
import app.core.MykCardsComponent
import app.core.MykCardsComponentImpl
import app.core.MykCardsStore
import app.core.ObjectSerializer
import app.core.ResolvedType
import app.core.TypeTokens
import app.core.container
import app.core.provider
import app.core.get

/** Provider binding that builds the My Kaspersky cards component. */
internal object MykCardsBinding :
    Function1<BindingContext, MykCardsComponent> {
    /**
     * Keys pair a ResolvedType from an anonymous ObjectSerializer subclass with the raw class.
     * Lookups run in argument order each time invoke is called, and each as cast throws if the
     * container yields another type.
     */
    override fun invoke(bindProvider: BindingContext): MykCardsComponent = MykCardsComponentImpl(
        // Store factory taking the cards arguments
        bindProvider.provider(
            ClassTypeKey(
                TypeTokens.fromType(object : ObjectSerializer<MykCardsArgs>() {}.type)
                    as ResolvedType<MykCardsArgs>,
                MykCardsArgs::class.java
            ),
            ClassTypeKey(
                TypeTokens.fromType(object : ObjectSerializer<MykCardsStore>() {}.type)
                    as ResolvedType<MykCardsStore>,
                MykCardsStore::class.java
            ),
            null,
        ),
        bindProvider.container.get(
            ClassTypeKey(
                TypeTokens.fromType(object : ObjectSerializer<ComponentHost>() {}.type)
                    as ResolvedType<ComponentHost>,
                ComponentHost::class.java
            ),
            null
        ) as ComponentHost,
        bindProvider.container.get(
            ClassTypeKey(
                TypeTokens.fromType(object : ObjectSerializer<CardsEnvironment>() {}.type)
                    as ResolvedType<CardsEnvironment>,
                CardsEnvironment::class.java,
            ),
            null
        ) as CardsEnvironment,
    )
}
