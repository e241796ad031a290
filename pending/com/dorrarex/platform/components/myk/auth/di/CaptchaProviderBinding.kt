/*
 * Assembles the captcha component from the binding context alone, since as a Function1 it takes no
 * arguments, unlike the argument-taking factory bindings. CaptchaComponentImpl receives a factory
 * keyed from CaptchaArgs to CaptchaStore rather than a built store; that key pair matches the
 * argument and result types of CaptchaStoreBinding. The remaining three dependencies, host,
 * environment and output, come straight from the container.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.BindingContext
import app.core.CaptchaArgs
import app.core.CaptchaComponent
import app.core.CaptchaComponentImpl
import app.core.CaptchaStore
import app.core.ClassTypeKey
import app.core.ComponentEnvironment
import app.core.ComponentHost
import app.core.ComponentOutput
import app.core.ObjectSerializer
import app.core.ResolvedType
import app.core.TypeTokens
import app.core.container
import app.core.provider
import app.core.get

/** Provider binding that builds the captcha component. */
internal object CaptchaProviderBinding :
    Function1<BindingContext, CaptchaComponent> {
    /**
     * Every key's type comes from an anonymous ObjectSerializer subclass turned into a
     * ResolvedType by TypeTokens.fromType, paired with the raw class. The trailing null on
     * provider and get is passed as is, and the as casts throw if the container yields another
     * type.
     */
    override fun invoke(bindProvider: BindingContext): CaptchaComponent = CaptchaComponentImpl(
        // Store factory taking the captcha arguments
        bindProvider.provider(
            ClassTypeKey(
                TypeTokens.fromType(object : ObjectSerializer<CaptchaArgs>() {}.type)
                    as ResolvedType<CaptchaArgs>,
                CaptchaArgs::class.java
            ),
            ClassTypeKey(
                TypeTokens.fromType(object : ObjectSerializer<CaptchaStore>() {}.type)
                    as ResolvedType<CaptchaStore>,
                CaptchaStore::class.java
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
                TypeTokens.fromType(object : ObjectSerializer<ComponentEnvironment>() {}.type)
                    as ResolvedType<ComponentEnvironment>,
                ComponentEnvironment::class.java
            ),
            null
        ) as ComponentEnvironment,
        bindProvider.container.get(
            ClassTypeKey(
                TypeTokens.fromType(object : ObjectSerializer<ComponentOutput>() {}.type)
                    as ResolvedType<ComponentOutput>,
                ComponentOutput::class.java
            ),
            null
        ) as ComponentOutput,
    )
}
