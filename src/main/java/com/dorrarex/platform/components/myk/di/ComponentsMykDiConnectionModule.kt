/*
 * Wires the Myk component's dependencies into a Kodein DI builder. It pulls in the wrappers module
 * and an optional licensing module, then registers one provider and a series of singletons, each
 * keyed by an interface type. The configuration is a provider backed by a caller-supplied
 * function, so it is recomputed on every lookup. Every other binding is a synchronized singleton,
 * created on first lookup and reused afterwards. Most singletons are built by a binding class that
 * receives the binding context; the account info repository and the licence interop interactor
 * resolve their dependencies directly from the graph, so those keys must match keys bound here or
 * in the imported modules.
 */
package com.dorrarex.platform.components.myk.di

import app.core.AccountInfoRepository
import app.core.AuthComponentProvider
import app.core.BindingContext
import org.kodein.di.DI
import org.kodein.di.bindings.NoScope as BindingScope
import app.core.ClassTypeKey
import app.core.ComponentsMykCoreConfiguration
import app.core.DiBuilder
import app.core.DisTokenProvider
import app.core.DisTokenRepository
import app.core.LicenseInteropService
import app.core.MarkerInterface4
import app.core.MykCloudInteractor
import app.core.MykConnectRepository
import app.core.MykRegionInteractor
import app.core.MykRepository
import app.core.RegionRepository
import app.core.SessionRepository
import app.core.TypeCapture
import app.core.TypeTokens
import app.core.UcpOwnerIdStore
import com.dorrarex.platform.components.common.di.core.DiConnectionModule
import com.dorrarex.platform.components.myk.core.data.AccountInfoRepositoryImpl
import com.dorrarex.platform.components.wrappers.myk.core.di.WrappersMykCoreDiConnectionModule
import com.dorrarex.platform.wrappers.myk.core.account.info.MykAccountInfoWrapper
import org.kodein.di.bindings.Provider as e
import org.kodein.di.bindings.Singleton as g
import app.core.direct
import app.core.instance
import app.core.bind
import app.core.ContactItem
import app.core.LicenseActivationInteractor
import app.core.LicenseDataSource
import app.core.MykXmppRepository
import app.core.instanceOrNull
import com.dorrarex.platform.components.myk.core.domain.licenseinterop.MykLicenseInteropInteractorImpl

/**
 * The configuration function gets a binding context each time the configuration is looked up, and
 * this module does not cache its result; licensingModule is nullable for graphs without a
 * licensing module.
 */
class ComponentsMykDiConnectionModule(
	val wrappersMykCoreDiConnectionModule: WrappersMykCoreDiConnectionModule,
	val licensingModule: DiConnectionModule?,
	val componentsMykCoreConfigurationProvider: (BindingContext) -> ComponentsMykCoreConfiguration
) : DiConnectionModule() {

	// Imports the dependent modules, binds the configuration provider and the component singletons (no tags)
	override fun DI.Builder.buildModule() {
		// Nothing in this module binds MykAccountInfoWrapper, so the lookup in the
		// AccountInfoRepository factory relies on the imported wrappers module, or another module
		// in the same graph, to provide it.
		DiConnectionModule.import(this, wrappersMykCoreDiConnectionModule)
		// licensingModule goes to import unchanged even when null, so import has to accept a null
		// module.
		DiConnectionModule.import(this, licensingModule)

		// bind and contextType are only reached through DiBuilder. If the receiver is any other
		// DI.Builder, this cast throws ClassCastException before anything is bound.
		val diBuilder = this as DiBuilder
		// Every binding below is registered with this one context type, read from the builder.
		val contextType = diBuilder.contextType

		// Unlike the rest, the configuration uses a Provider, not a Singleton: its lambda runs on
		// every retrieval, so two lookups can get different objects if the supplied function
		// builds a fresh one each time.
		diBuilder.bind(
			null, null,
			e(
				contextType,
				ClassTypeKey(
					TypeTokens.typeToken(object : TypeCapture<ComponentsMykCoreConfiguration>() {}.capturedType),
					ComponentsMykCoreConfiguration::class.java
				)
			) {
				// The lambda's receiver is handed to the caller's function as its BindingContext.
				componentsMykCoreConfigurationProvider.invoke(this)
			}
		)

		// Singleton arguments in order are NoScope, the shared context type, explicitContext
		// false, the bound type key, no reference maker, and sync true, which synchronizes
		// first-time creation so concurrent first lookups still build one instance; the same shape
		// repeats for each singleton below.
		diBuilder.bind(
			null, null,
			g(
				BindingScope(), contextType, false,
				ClassTypeKey(
					TypeTokens.typeToken(object : TypeCapture<UcpOwnerIdStore>() {}.capturedType),
					UcpOwnerIdStore::class.java
				),
				null, true
			) {
				MykDataStoreBinding(this)
			}
		)

		diBuilder.bind(
			null, null,
			g(
				BindingScope(), contextType, false,
				ClassTypeKey(
					TypeTokens.typeToken(object : TypeCapture<MykRepository>() {}.capturedType),
					MykRepository::class.java
				),
				null, true
			) {
				MykRepositoryBinding(this)
			}
		)

		diBuilder.bind(
			null, null,
			g(
				BindingScope(), contextType, false,
				ClassTypeKey(
					TypeTokens.typeToken(object : TypeCapture<MarkerInterface4>() {}.capturedType),
					MarkerInterface4::class.java
				),
				null, true
			) {
				// LicenseRepositoryBinding is registered under MarkerInterface4, and the licence
				// interop interactor at the end resolves it by that type.
				LicenseRepositoryBinding(this)
			}
		)

		diBuilder.bind(
			null, null,
			g(
				BindingScope(), contextType, false,
				ClassTypeKey(
					TypeTokens.typeToken(object : TypeCapture<MykConnectRepository>() {}.capturedType),
					MykConnectRepository::class.java
				),
				null, true
			) {
				// This is the MykConnectRepository instance that the AccountInfoRepository factory
				// resolves, so both share one object.
				MykConnectRepositoryBinding(this)
			}
		)

		diBuilder.bind(
			null, null,
			g(
				BindingScope(), contextType, false,
				ClassTypeKey(
					TypeTokens.typeToken(object : TypeCapture<MykCloudInteractor>() {}.capturedType),
					MykCloudInteractor::class.java
				),
				null, true
			) {
				MykMobileGatewayBinding(this)
			}
		)

		diBuilder.bind(
			null, null,
			g(
				BindingScope(), contextType, false,
				ClassTypeKey(
					TypeTokens.typeToken(object : TypeCapture<DisTokenRepository>() {}.capturedType),
					DisTokenRepository::class.java
				),
				null, true
			) {
				DisTokenRepositoryBinding(this)
			}
		)

		diBuilder.bind(
			null, null,
			g(
				BindingScope(), contextType, false,
				ClassTypeKey(
					TypeTokens.typeToken(object : TypeCapture<RegionRepository>() {}.capturedType),
					RegionRepository::class.java
				),
				null, true
			) {
				RegionRepositoryBinding(this)
			}
		)

		diBuilder.bind(
			null, null,
			g(
				BindingScope(), contextType, false,
				ClassTypeKey(
					TypeTokens.typeToken(object : TypeCapture<SessionRepository>() {}.capturedType),
					SessionRepository::class.java
				),
				null, true
			) {
				SessionRepositoryBinding(this)
			}
		)

		diBuilder.bind(
			null, null,
			g(
				BindingScope(), contextType, false,
				ClassTypeKey(
					TypeTokens.typeToken(object : TypeCapture<MykRegionInteractor>() {}.capturedType),
					MykRegionInteractor::class.java
				),
				null, true
			) {
				MykRegionInteractorFactory(this)
			}
		)

		diBuilder.bind(
			null, null,
			g(
				BindingScope(), contextType, false,
				ClassTypeKey(
					TypeTokens.typeToken(object : TypeCapture<AccountInfoRepository>() {}.capturedType),
					AccountInfoRepository::class.java
				),
				null, true
			) {
				// These three lookups run inside the singleton's factory, so they happen once, on
				// the first request for AccountInfoRepository, not when the module is built.
				val wrapper = direct().instance(
					ClassTypeKey(
						TypeTokens.typeToken(object : TypeCapture<MykAccountInfoWrapper>() {}.capturedType),
						MykAccountInfoWrapper::class.java
					),
					null
				)
				// This resolves the UcpOwnerIdStore binding above, which builds
				// MykDataStoreImpl. Removing or retyping that binding breaks this constructor.
				val ownerIdStore = direct().instance(
					ClassTypeKey(
						TypeTokens.typeToken(object : TypeCapture<UcpOwnerIdStore>() {}.capturedType),
						UcpOwnerIdStore::class.java
					),
					null
				)
				// This result is cast at the lookup, the other two when passed to the constructor;
				// each cast throws ClassCastException if the bound object is not of the requested
				// type.
				val myKConnectRepository = direct().instance(
					ClassTypeKey(
						TypeTokens.typeToken(object : TypeCapture<MykConnectRepository>() {}.capturedType),
						MykConnectRepository::class.java
					),
					null
				) as MykConnectRepository
				// The repository holds the same UcpOwnerIdStore and MykConnectRepository
				// singletons that every other consumer of those types receives.
				AccountInfoRepositoryImpl(
					wrapper as MykAccountInfoWrapper,
					ownerIdStore as UcpOwnerIdStore,
					myKConnectRepository
				)
			}
		)

		diBuilder.bind(
			null, null,
			g(
				BindingScope(), contextType, false,
				ClassTypeKey(
					TypeTokens.typeToken(object : TypeCapture<LicenseInteropService>() {}.capturedType),
					LicenseInteropService::class.java
				),
				null, true
			) {
				LicenseInteropBinding(this)
			}
		)

		diBuilder.bind(
			null, null,
			g(
				BindingScope(), contextType, false,
				ClassTypeKey(
					TypeTokens.typeToken(object : TypeCapture<AuthComponentProvider>() {}.capturedType),
					AuthComponentProvider::class.java
				),
				null, true
			) {
				// AuthComponentProvider is served by MykConnectionInteractorFactory, so the first
				// request for it creates that factory, and later requests reuse it.
				MykConnectionInteractorFactory(this)
			}
		)

		diBuilder.bind(
			null, null,
			g(
				BindingScope(), contextType, false,
				ClassTypeKey(
					TypeTokens.typeToken(object : TypeCapture<DisTokenProvider>() {}.capturedType),
					DisTokenProvider::class.java
				),
				null, true
			) {
				MykDisTokenInteractorFactory(this)
			}
		)

		// The account's XMPP channel repository, over the channel wrapper the wrappers module binds.
		diBuilder.bind(
			null, null,
			g(
				BindingScope(), contextType, false,
				ClassTypeKey(
					TypeTokens.typeToken(object : TypeCapture<MykXmppRepository>() {}.capturedType),
					MykXmppRepository::class.java
				),
				null, true
			) {
				MykXmppRepositoryBinding(this)
			}
		)

		// The signed-binding interactor, bound as ContactItem, and the licence interop interactor that activates the
		// codes the account's servers send, through it and the licensing module's interactor (absent without one).
		diBuilder.bind(
			null, null,
			g(
				BindingScope(), contextType, false,
				ClassTypeKey(
					TypeTokens.typeToken(object : TypeCapture<ContactItem>() {}.capturedType),
					ContactItem::class.java
				),
				null, true
			) {
				ContactItemBinding(this)
			}
		)

		// The key's type token comes from AccountLicenseDataSourceTypeRef rather than a
		// TypeCapture, while its raw class is LicenseDataSource; a lookup must use a matching type
		// token to reach this singleton.
		diBuilder.bind(
			null, null,
			g(
				BindingScope(), contextType, false,
				ClassTypeKey(
					TypeTokens.typeToken(AccountLicenseDataSourceTypeRef().type),
					LicenseDataSource::class.java
				),
				null, true
			) {
				// These lookups build their keys from their own type refs, which have to yield the
				// same types as the MarkerInterface4, ContactItem and configuration keys
				// registered above, or they miss those bindings. Because the configuration is a
				// provider, the interactor keeps whichever configuration was produced when it was
				// first created.
				MykLicenseInteropInteractorImpl(
					direct().instanceOrNull(
						ClassTypeKey(
							TypeTokens.typeToken(object : TypeCapture<LicenseActivationInteractor>() {}.capturedType),
							LicenseActivationInteractor::class.java
						)
					),
					direct().instance(
						ClassTypeKey(TypeTokens.typeToken(LicenseInteropMarkerTypeRef().type), MarkerInterface4::class.java),
						null
					) as MarkerInterface4,
					direct().instance(
						ClassTypeKey(TypeTokens.typeToken(LicenseInteropContactTypeRef().type), ContactItem::class.java),
						null
					) as ContactItem,
					direct().instance(
						ClassTypeKey(
							TypeTokens.typeToken(LicenseInteropConfigurationTypeRef().type),
							ComponentsMykCoreConfiguration::class.java
						),
						null
					) as ComponentsMykCoreConfiguration
				)
			}
		)
	}
}
