/*
 * Registers the Facebook single sign-on wiring in a Kodein container. One shared FacebookLoginFlow
 * is built from an auth event sink, a coroutine scope and a token provider. Lookups of LoginFlow
 * and LoginInteractor resolve to that same object. A FacebookLoginLauncher is produced per
 * ActivityResultHost, so a launcher request goes through the interactor binding to the shared
 * flow. Each binding key pairs a type token, read from the superType of an ObjectSerializer
 * subclass, with the raw class.
 */
package com.dorrarex.platform.components.myk.auth.sso.di

import app.core.ActivityResultHost
import app.core.AuthEventSink
import org.kodein.di.DI
import org.kodein.di.bindings.NoScope as BindingRef
import app.core.ClassTypeKey
import kotlinx.coroutines.CoroutineScope
import app.core.DiBuilder
import app.core.FacebookLoginFlow
import app.core.FacebookLoginLauncher
import app.core.FacebookTokenProvider
import app.core.LoginFlow
import app.core.LoginInteractor
import app.core.ObjectSerializer
import app.core.TypeTokens
import com.dorrarex.platform.components.common.di.core.DiConnectionModule
import com.dorrarex.platform.components.myk.auth.sso.facebook.impl.FacebookLoginLauncherImpl
import org.kodein.di.bindings.Factory
import org.kodein.di.bindings.Provider
import org.kodein.di.bindings.Singleton
import app.core.direct
import app.core.instance
import app.core.bind

class FacebookSsoDiConnectionModule : DiConnectionModule() {
    override fun DI.Builder.buildModule() {
        // The cast assumes the Kodein builder receiver is a DiBuilder; any other builder throws
        // ClassCastException before anything is bound.
        val module = this as DiBuilder
        // A fresh NoScope instance is passed as the scope of the singleton binding below.
        val component = BindingRef()
        // The login flow is a single shared instance built from its three dependencies
        module.bind(null, null,
            Singleton(component, module.contextType, false, ClassTypeKey<FacebookLoginFlow>(TypeTokens.typeToken(object : ObjectSerializer<FacebookLoginFlow>() {}.superType), FacebookLoginFlow::class.java), null, true) {
            // These three lookups run inside the creator, so the sink, scope and token provider
            // must be bound elsewhere in the same container by the time the flow is first
            // requested.
            val authSink = this.direct().instance(ClassTypeKey<AuthEventSink>(TypeTokens.typeToken(FirstTypeToken().superType), AuthEventSink::class.java), null) as AuthEventSink
            val coroutineScope = this.direct().instance(ClassTypeKey<CoroutineScope>(TypeTokens.typeToken(SecondTypeToken().superType), CoroutineScope::class.java), null) as CoroutineScope
            val tokenProvider = this.direct().instance(ClassTypeKey<FacebookTokenProvider>(TypeTokens.typeToken(ThirdTypeToken().superType), FacebookTokenProvider::class.java), null) as FacebookTokenProvider
            FacebookLoginFlow(authSink, coroutineScope, tokenProvider)
        })
        val contextType = module.contextType
        // The same login flow is also provided through the interfaces it implements
        module.bind(null, null,
            Provider(contextType, ClassTypeKey<LoginFlow>(TypeTokens.typeToken(object : ObjectSerializer<LoginFlow>() {}.superType), LoginFlow::class.java)) {
            // The provider builds nothing itself: it resolves the singleton and casts it, so the
            // cast only succeeds while FacebookLoginFlow implements LoginFlow.
            this.direct().instance(ClassTypeKey<FacebookLoginFlow>(TypeTokens.typeToken(ProvidedTypeToken().superType), FacebookLoginFlow::class.java), null) as LoginFlow
        })
        module.bind(null, null,
            Provider(contextType, ClassTypeKey<LoginInteractor>(TypeTokens.typeToken(object : ObjectSerializer<LoginInteractor>() {}.superType), LoginInteractor::class.java)) {
            this.direct().instance(ClassTypeKey<FacebookLoginFlow>(TypeTokens.typeToken(ProvidedTypeToken2().superType), FacebookLoginFlow::class.java), null) as LoginInteractor
        })
        // A new launcher is created for every activity result host it is requested with
        module.bind(null, null,
            Factory(contextType, ClassTypeKey<ActivityResultHost>(TypeTokens.typeToken(object : ObjectSerializer<ActivityResultHost>() {}.superType), ActivityResultHost::class.java), ClassTypeKey<FacebookLoginLauncher>(TypeTokens.typeToken(object : ObjectSerializer<FacebookLoginLauncher>() {}.superType), FacebookLoginLauncher::class.java)) {
            // The interactor comes from the provider above, so every launcher shares the one flow,
            // while `it` is the host passed to this factory call.
            val interactor = this.direct().instance(ClassTypeKey<LoginInteractor>(TypeTokens.typeToken(FactoryTypeToken().superType), LoginInteractor::class.java), null) as LoginInteractor
            FacebookLoginLauncherImpl(interactor, it)
        })
    }

    /**
     * The class is empty; only its generic supertype matters, because that is what keeps the full
     * type when the key's token is built.
     */
    class FirstTypeToken : ObjectSerializer<AuthEventSink>()

    class FactoryTypeToken : ObjectSerializer<LoginInteractor>()

    class ProvidedTypeToken2 : ObjectSerializer<FacebookLoginFlow>()

    /**
     * Both this class and ProvidedTypeToken2 describe FacebookLoginFlow, each backing one of the
     * two interface providers.
     */
    class ProvidedTypeToken : ObjectSerializer<FacebookLoginFlow>()

    class ThirdTypeToken : ObjectSerializer<FacebookTokenProvider>()

    class SecondTypeToken : ObjectSerializer<CoroutineScope>()
}
