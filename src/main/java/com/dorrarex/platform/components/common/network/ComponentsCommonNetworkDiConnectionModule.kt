/*
 * Wires the network component into a Kodein container. It first applies the Android and common
 * service modules, then binds the network configuration, the certificate chain, the HTTP client
 * provider and the network gateway. Each binding is a factory lambda over a BindingContext, so a
 * dependency is looked up only when its lambda runs and may be declared later in the method, as
 * CertificatesSource is after ClientProvider. Listeners pass through two stages: configured
 * listeners fill the NetworkListener set, and a dispatcher built from that set joins the
 * BaseListener set. The gateway then picks the dispatcher out of the BaseListener set by its
 * NetworkListenerBase type.
 */
package com.dorrarex.platform.components.common.network

import android.content.Context
import app.core.BaseListener
import app.core.BindingContext
import app.core.CertificatesHolder
import app.core.CertificatesProvider
import app.core.CertificatesSource
import app.core.ClassTypeKey
import app.core.ClientProvider
import app.core.CommonNetworkConfiguration
import app.core.DiBuilder
import app.core.NetworkGateway
import app.core.NetworkListener
import app.core.NetworkListenerBase
import app.core.NetworkListenerDispatcher
import app.core.NetworkServiceGateway
import org.kodein.di.DI
import org.kodein.di.bindings.NoScope
import app.core.BindingContext as SingletonBindingContext
import app.core.TypeReference
import app.core.TypeTokens
import com.dorrarex.platform.components.common.di.android.AndroidDiConnectionModule
import com.dorrarex.platform.components.common.di.core.DiConnectionModule
import com.dorrarex.platform.components.common.service.CommonServiceDiConnectionModule
import app.core.singletonBinding as g
import app.core.addInSet
import app.core.inBindSet
import org.kodein.di.bindSet
import app.core.direct
import app.core.instance
import app.core.addBinding
import org.kodein.type.JVMTypeToken

/**
 * Network component Di connections.
 *
 * Declares [NetworkGateway] implementation and registers network listeners.
 *
 * Additional listeners could be provided through [configuration].
 */
class ComponentsCommonNetworkDiConnectionModule(
    private val androidDiConnectionModule: AndroidDiConnectionModule,
    private val commonServiceDiConnectionModule: CommonServiceDiConnectionModule,
    private val configuration: CommonNetworkConfiguration = CommonNetworkConfiguration()
) : DiConnectionModule() {

    override fun DI.Builder.buildModule() {
        // The two dependency modules are applied to this same builder before any of the bindings
        // below are added.
        applyModule(this, androidDiConnectionModule)
        applyModule(this, commonServiceDiConnectionModule)
        // Assumes the receiver is a DiBuilder; any other DI.Builder fails this cast with a
        // ClassCastException before anything of this module is bound.
        val builder = this as DiBuilder
        // The anonymous TypeReference subclass keeps the full generic type, which becomes the
        // token that keys the binding together with the raw class. Every key in this method is
        // built the same way.
        val configurationToken =
            TypeTokens.typeToken(object : TypeReference<CommonNetworkConfiguration>() {}.type) as JVMTypeToken<CommonNetworkConfiguration>
        val contextType = builder.contextType
        // Returns the configuration passed to the constructor on every lookup, or a default
        // CommonNetworkConfiguration() when the caller gave none.
        builder.addBinding(
            null, null,
            g(NoScope(), contextType, false, ClassTypeKey(configurationToken, CommonNetworkConfiguration::class.java), null, true,
                { _: BindingContext -> configuration })
        )

        val certificatesProviderToken =
            TypeTokens.typeToken(object : TypeReference<CertificatesProvider>() {}.type) as JVMTypeToken<CertificatesProvider>
        builder.addBinding(
            null, null,
            g(NoScope(), contextType, false, ClassTypeKey(certificatesProviderToken, CertificatesProvider::class.java), null, true,
                { bindingContext: BindingContext ->
                    val contextToken = TypeTokens.typeToken(object : TypeReference<Context>() {}.type) as JVMTypeToken<Context>
                    // The provider receives the Context resolved from the container at the moment
                    // this lambda runs.
                    CertificatesProviderImpl(
                        bindingContext.direct().instance(ClassTypeKey(contextToken, Context::class.java), null) as Context
                    )
                })
        )

        val clientProviderToken =
            TypeTokens.typeToken(object : TypeReference<ClientProvider>() {}.type) as JVMTypeToken<ClientProvider>
        builder.addBinding(
            null, null,
            g(NoScope(), contextType, false, ClassTypeKey(clientProviderToken, ClientProvider::class.java), null, true,
                { bindingContext: BindingContext ->
                    val resolvedConfigurationToken =
                        TypeTokens.typeToken(object : TypeReference<CommonNetworkConfiguration>() {}.type) as JVMTypeToken<CommonNetworkConfiguration>
                    // The configuration is resolved through the container rather than read from
                    // the field, so the client gets whatever is bound under the configuration key.
                    val resolvedConfiguration = bindingContext.direct()
                        .instance(ClassTypeKey(resolvedConfigurationToken, CommonNetworkConfiguration::class.java), null)
                    val certificatesSourceToken =
                        TypeTokens.typeToken(object : TypeReference<CertificatesSource>() {}.type) as JVMTypeToken<CertificatesSource>
                    // CertificatesSource is bound near the end of this method. It is looked up
                    // only when this lambda runs, so declaring it later is fine.
                    val certificatesSource = bindingContext.direct()
                        .instance(ClassTypeKey(certificatesSourceToken, CertificatesSource::class.java), null) as CertificatesSource
                    HttpClientProviderImpl(
                        resolvedConfiguration as CommonNetworkConfiguration,
                        certificatesSource
                    )
                })
        )

        // Every additional listener from the configuration becomes a singleton in the NetworkListener set
        val networkListenerToken =
            TypeTokens.typeToken(object : TypeReference<NetworkListener>() {}.type) as JVMTypeToken<NetworkListener>
        // The set is declared before anything is added to it. When additionalListeners is empty,
        // the set stays declared but gets no elements from this module.
        builder.bindSet<NetworkListener>()
        configuration.additionalListeners.forEach { listener ->
            builder.inBindSet(ClassTypeKey(networkListenerToken, NetworkListener::class.java)) { add {
                val listenerToken =
                    TypeTokens.typeToken(object : TypeReference<NetworkListener>() {}.type) as JVMTypeToken<NetworkListener>
                // Each lambda captures its own listener and returns that same object, giving one
                // contribution per configured listener.
                g(NoScope(), builder.contextType, false, ClassTypeKey(listenerToken, NetworkListener::class.java), null, true,
                    { _: SingletonBindingContext -> listener })
            } }
        }

        // Kept as a lambda so it can be handed to the BaseListener set below. Its
        // Set<NetworkListener> token keeps the element type, which separates this lookup from the
        // Set<BaseListener> one in the gateway binding, since both keys share the raw Set class.
        val networkListenerDispatcher = { singletonContext: SingletonBindingContext ->
            val networkListenersToken =
                TypeTokens.typeToken(object : TypeReference<Set<NetworkListener>>() {}.type) as JVMTypeToken<Set<NetworkListener>>
            val networkListeners = singletonContext.direct()
                .instance(ClassTypeKey(networkListenersToken, Set::class.java), null) as Set<NetworkListener>
            val contextToken = TypeTokens.typeToken(object : TypeReference<Context>() {}.type) as JVMTypeToken<Context>
            val context = singletonContext.direct()
                .instance(ClassTypeKey(contextToken, Context::class.java), null) as Context
            NetworkListenerDispatcher(context, networkListeners)
        }

        // The dispatcher is registered as a common service singleton in the BaseListener set
        val baseListenerToken =
            TypeTokens.typeToken(object : TypeReference<BaseListener>() {}.type) as JVMTypeToken<BaseListener>
        builder.addInSet(ClassTypeKey(baseListenerToken, BaseListener::class.java)) { setBuilder: DI.Builder.SetBinder<Any> ->
            setBuilder.add {
                val networkListenerBaseToken =
                    TypeTokens.typeToken(object : TypeReference<NetworkListenerBase>() {}.type) as JVMTypeToken<NetworkListenerBase>
                // The element is keyed as NetworkListenerBase, while the value it produces is the
                // NetworkListenerDispatcher built by the lambda above.
                g(NoScope(), builder.contextType, false, ClassTypeKey(networkListenerBaseToken, NetworkListenerBase::class.java), null, true,
                    networkListenerDispatcher)
            }
        }

        val networkGatewayToken =
            TypeTokens.typeToken(object : TypeReference<NetworkGateway>() {}.type) as JVMTypeToken<NetworkGateway>
        // The BaseListener set may hold listeners from other modules. filterIsInstance keeps only
        // the NetworkListenerBase elements, and single() requires exactly one: it throws
        // NoSuchElementException when there is none and IllegalArgumentException when there are
        // two or more.
        builder.addBinding(
            null, null,
            g(NoScope(), contextType, false, ClassTypeKey(networkGatewayToken, NetworkGateway::class.java), null, true,
                { bindingContext: BindingContext ->
                    val baseListenersToken =
                        TypeTokens.typeToken(object : TypeReference<Set<BaseListener>>() {}.type) as JVMTypeToken<Set<BaseListener>>
                    // The gateway takes the NetworkListenerBase, the key under which the
                    // dispatcher is registered in the BaseListener set above.
                    NetworkServiceGateway(
                        (bindingContext.direct()
                            .instance(ClassTypeKey(baseListenersToken, Set::class.java), null) as Set<*>).filterIsInstance<NetworkListenerBase>().single()
                    )
                })
        )

        val certificatesSourceToken =
            TypeTokens.typeToken(object : TypeReference<CertificatesSource>() {}.type) as JVMTypeToken<CertificatesSource>
        builder.addBinding(
            null, null,
            g(NoScope(), contextType, false, ClassTypeKey(certificatesSourceToken, CertificatesSource::class.java), null, true,
                { bindingContext: BindingContext ->
                    val certificatesProviderToken =
                        TypeTokens.typeToken(object : TypeReference<CertificatesProvider>() {}.type) as JVMTypeToken<CertificatesProvider>
                    // Wraps the CertificatesProvider bound earlier, which closes the chain that
                    // the client provider depends on: ClientProvider needs CertificatesSource,
                    // which needs CertificatesProvider, which needs Context.
                    CertificatesHolder(
                        bindingContext.direct()
                            .instance(ClassTypeKey(certificatesProviderToken, CertificatesProvider::class.java), null) as CertificatesProvider
                    )
                })
        )
    }
}
