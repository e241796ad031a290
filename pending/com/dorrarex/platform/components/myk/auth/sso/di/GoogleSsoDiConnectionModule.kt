/*
 * Registers the Google sign-in pieces in a Kodein DI container. The settings object passed to the
 * module is bound as a singleton. A single TargetMarker, built from an AuthEventSink,
 * CoroutineScope and FacepileApi taken from the container, is also bound as a singleton.
 * GoogleSsoInteractor and GoogleLoginInteractor are providers that look up that TargetMarker and
 * cast it, so both interfaces reach one shared object. GoogleLoginLauncher is a provider that
 * builds a GoogleLoginLauncherImpl from the login interactor, the settings and the CoroutineScope,
 * and the creator lambdas run only on lookup, not while the module is assembled.
 */
package com.dorrarex.platform.components.myk.auth.sso.di

import com.dorrarex.platform.components.common.di.core.DiConnectionModule
import com.dorrarex.platform.components.myk.auth.sso.google.impl.GoogleLoginLauncherImpl
import org.kodein.di.DI
import org.kodein.di.bindings.Provider
import org.kodein.di.bindings.Singleton
import app.core.AuthEventSink
import kotlinx.coroutines.CoroutineScope
import org.kodein.di.bindings.NoScope as DefaultScope
import app.core.DiBuilder as DiModuleBuilderImpl
import app.core.FacepileApi
import app.core.GenericBase
import app.core.ClassTypeKey as GenericClassToken
import app.core.GoogleLoginInteractor
import app.core.GoogleLoginLauncher
import app.core.GoogleSsoInteractor
import app.core.GoogleSsoSettings
import app.core.JavaTypeToken
import app.core.TargetMarker
import app.core.TypeTokens
import app.core.directDi
import app.core.instance
import app.core.bind

/**
 * Holds the settings given at construction so the container can hand them out as a singleton
 * binding.
 */
internal class GoogleSsoDiConnectionModule(
    private val googleSsoSettings: GoogleSsoSettings,
) : DiConnectionModule() {

    // Type tokens come from anonymous GenericBase subclasses so the generic type survives erasure.
    override fun DI.Builder.buildModule() {
        // The cast exposes the bind overload and contextType used below, and it throws
        // ClassCastException if the receiver is a different DI.Builder implementation.
        val builder = this as DiModuleBuilderImpl

        // The creator returns the constructor's settings object, so every lookup of
        // GoogleSsoSettings yields that one instance.
        builder.bind(
            null,
            null,
            Singleton(
                DefaultScope(),
                builder.contextType,
                false,
                GenericClassToken(
                    TypeTokens.typeTokenOf(object : GenericBase<GoogleSsoSettings>() {}.type) as JavaTypeToken<GoogleSsoSettings>,
                    GoogleSsoSettings::class.java,
                ),
                null,
                true,
            ) {
                googleSsoSettings
            },
        )

        // As a Singleton binding, the creator runs on the first lookup and later lookups reuse the
        // result, so both interactor bindings below share one TargetMarker.
        builder.bind(
            null,
            null,
            Singleton(
                DefaultScope(),
                builder.contextType,
                false,
                GenericClassToken(
                    TypeTokens.typeTokenOf(object : GenericBase<TargetMarker>() {}.type) as JavaTypeToken<TargetMarker>,
                    TargetMarker::class.java,
                ),
                null,
                true,
            ) {
                // AuthEventSink, CoroutineScope and FacepileApi are resolved from the container
                // when TargetMarker is first created, and if any of them is not bound there, that
                // creation fails.
                val authEventSink = directDi().instance(
                    GenericClassToken(
                        TypeTokens.typeTokenOf(object : GenericBase<AuthEventSink>() {}.type) as JavaTypeToken<AuthEventSink>,
                        AuthEventSink::class.java,
                    ),
                    null,
                )
                val scope = directDi().instance(
                    GenericClassToken(
                        TypeTokens.typeTokenOf(object : GenericBase<CoroutineScope>() {}.type) as JavaTypeToken<CoroutineScope>,
                        CoroutineScope::class.java,
                    ),
                    null,
                )
                val facepileApi = directDi().instance(
                    GenericClassToken(
                        TypeTokens.typeTokenOf(object : GenericBase<FacepileApi>() {}.type) as JavaTypeToken<FacepileApi>,
                        FacepileApi::class.java,
                    ),
                    null,
                )
                TargetMarker(authEventSink, scope, facepileApi)
            },
        )

        // This is a Provider binding, but it returns the singleton TargetMarker, so repeated
        // lookups hand back the same object seen as GoogleSsoInteractor.
        builder.bind(
            null,
            null,
            Provider(
                builder.contextType,
                GenericClassToken(
                    TypeTokens.typeTokenOf(object : GenericBase<GoogleSsoInteractor>() {}.type) as JavaTypeToken<GoogleSsoInteractor>,
                    GoogleSsoInteractor::class.java,
                ),
            ) {
                // The cast holds only if TargetMarker implements GoogleSsoInteractor, and
                // otherwise each lookup throws ClassCastException.
                directDi().instance(
                    GenericClassToken(
                        TypeTokens.typeTokenOf(object : GenericBase<TargetMarker>() {}.type) as JavaTypeToken<TargetMarker>,
                        TargetMarker::class.java,
                    ),
                    null,
                ) as GoogleSsoInteractor
            },
        )

        // This binding follows the same pattern as the one above: GoogleLoginInteractor is the
        // shared TargetMarker cast to this interface, with the same ClassCastException rule.
        builder.bind(
            null,
            null,
            Provider(
                builder.contextType,
                GenericClassToken(
                    TypeTokens.typeTokenOf(object : GenericBase<GoogleLoginInteractor>() {}.type) as JavaTypeToken<GoogleLoginInteractor>,
                    GoogleLoginInteractor::class.java,
                ),
            ) {
                directDi().instance(
                    GenericClassToken(
                        TypeTokens.typeTokenOf(object : GenericBase<TargetMarker>() {}.type) as JavaTypeToken<TargetMarker>,
                        TargetMarker::class.java,
                    ),
                    null,
                ) as GoogleLoginInteractor
            },
        )

        // Unlike the interactors, each lookup constructs a new GoogleLoginLauncherImpl, though the
        // interactor and settings it receives are the shared singletons.
        builder.bind(
            null,
            null,
            Provider(
                builder.contextType,
                GenericClassToken(
                    TypeTokens.typeTokenOf(object : GenericBase<GoogleLoginLauncher>() {}.type) as JavaTypeToken<GoogleLoginLauncher>,
                    GoogleLoginLauncher::class.java,
                ),
            ) {
                val loginInteractor = directDi().instance(
                    GenericClassToken(
                        TypeTokens.typeTokenOf(object : GenericBase<GoogleLoginInteractor>() {}.type) as JavaTypeToken<GoogleLoginInteractor>,
                        GoogleLoginInteractor::class.java,
                    ),
                    null,
                )
                // The settings are resolved through the container, and with the singleton binding
                // above this is the same object as the googleSsoSettings field.
                val settings = directDi().instance(
                    GenericClassToken(
                        TypeTokens.typeTokenOf(object : GenericBase<GoogleSsoSettings>() {}.type) as JavaTypeToken<GoogleSsoSettings>,
                        GoogleSsoSettings::class.java,
                    ),
                    null,
                )
                val loginScope = directDi().instance(
                    GenericClassToken(
                        TypeTokens.typeTokenOf(object : GenericBase<CoroutineScope>() {}.type) as JavaTypeToken<CoroutineScope>,
                        CoroutineScope::class.java,
                    ),
                    null,
                )
                // loginScope resolves the same CoroutineScope binding that TargetMarker received.
                GoogleLoginLauncherImpl(loginInteractor, settings, loginScope)
            },
        )
    }
}
