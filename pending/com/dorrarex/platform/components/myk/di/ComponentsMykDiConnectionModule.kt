package com.dorrarex.platform.components.myk.di

import app.core.AccountInfoRepository
import app.core.AccountInteractor
import app.core.BindingContext
import org.kodein.di.bindings.NoScope as BindingScope
import app.core.ClassTypeKey
import app.core.ComponentsMykCoreConfiguration
import app.core.ContactRepository
import app.core.ConverterType
import app.core.DiBuilder
import app.core.DiModuleBuilder
import app.core.DisTokenProvider
import app.core.KsnMobileWrapper
import app.core.LicenseInteractor
import app.core.LicenseInteropService
import app.core.LocalSyncWorker
import app.core.MykCloudInteractor
import app.core.MykConnectRepository
import app.core.MykUrlInteractor
import app.core.PhotoSource
import app.core.ProfileRepository
import app.core.ReportablesRepository
import app.core.ScanningCompletedListener
import app.core.SessionRepository
import app.core.SettingsType
import app.core.StorageType
import app.core.TreeProvider
import app.core.TypeCapture
import app.core.TypeTokens
import app.core.UcpOwnerIdStore
import com.dorrarex.platform.components.common.di.core.DiConnectionModule
import com.dorrarex.platform.components.licensing.di.ComponentsLicensingDiConnectionModule
import com.dorrarex.platform.components.myk.core.data.AccountInfoRepositoryImpl
import com.dorrarex.platform.components.wrappers.myk.core.di.WrappersMykCoreDiConnectionModule
import com.dorrarex.platform.wrappers.myk.core.account.info.MykAccountInfoWrapper
import org.kodein.di.bindings.Provider as e
import org.kodein.di.bindings.Singleton as g
import app.core.direct
import app.core.instance
import app.core.bind

/**
 * Wires the core component: it pulls in the wrapper and licensing modules and binds each interface
 * to one implementation. The configuration comes from the caller's provider rather than being
 * built here.
 */
class ComponentsMykDiConnectionModule(
	val wrappersMykCoreDiConnectionModule: WrappersMykCoreDiConnectionModule,
	val licensingModule: ComponentsLicensingDiConnectionModule?,
	val componentsMykCoreConfigurationProvider: (BindingContext) -> ComponentsMykCoreConfiguration
) : DiConnectionModule() {

	// Imports the dependent modules, binds the configuration provider and the component singletons (no tags)
	override fun DiModuleBuilder.buildModule() {
		// Imports run before any binding is added. MykAccountInfoWrapper is not bound in this
		// module, so the AccountInfoRepository binding further down has to get it from elsewhere.
		DiConnectionModule.import(this, wrappersMykCoreDiConnectionModule)
		// licensingModule is nullable and is passed through unchanged, so a build without
		// licensing still reaches the bindings below.
		DiConnectionModule.import(this, licensingModule)

		// bind and contextType are only reached through DiBuilder. If the receiver is any other
		// DiModuleBuilder, this cast throws ClassCastException before anything is bound.
		val diBuilder = this as DiBuilder
		val contextType = diBuilder.contextType

		// Each type key pairs an anonymous TypeCapture subclass, which keeps the full generic type
		// past erasure, with the matching Class. Both arguments must name the same type. Each type
		// is bound only once in this module.
		diBuilder.bind(
			null, null,
			e(
				contextType,
				ClassTypeKey(
					TypeTokens.typeToken(object : TypeCapture<ComponentsMykCoreConfiguration>() {}.capturedType),
					ComponentsMykCoreConfiguration::class.java
				)
			) {
				// The block's receiver is handed to the provider as its BindingContext, so the
				// configuration can depend on that context.
				componentsMykCoreConfigurationProvider.invoke(this)
			}
		)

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
				BlockRepositoryImpl()
			}
		)

		diBuilder.bind(
			null, null,
			g(
				BindingScope(), contextType, false,
				ClassTypeKey(
					TypeTokens.typeToken(object : TypeCapture<ReportablesRepository>() {}.capturedType),
					ReportablesRepository::class.java
				),
				null, true
			) {
				ReportablesRepositoryImpl()
			}
		)

		diBuilder.bind(
			null, null,
			g(
				BindingScope(), contextType, false,
				ClassTypeKey(
					TypeTokens.typeToken(object : TypeCapture<KsnMobileWrapper>() {}.capturedType),
					KsnMobileWrapper::class.java
				),
				null, true
			) {
				KsnMobileWrapperImpl()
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
				MykConnectRepositoryImpl()
			}
		)

		diBuilder.bind(
			null, null,
			g(
				BindingScope(), contextType, false,
				ClassTypeKey(
					TypeTokens.typeToken(object : TypeCapture<SettingsType>() {}.capturedType),
					SettingsType::class.java
				),
				null, true
			) {
				SettingsImpl()
			}
		)

		diBuilder.bind(
			null, null,
			g(
				BindingScope(), contextType, false,
				ClassTypeKey(
					TypeTokens.typeToken(object : TypeCapture<ConverterType>() {}.capturedType),
					ConverterType::class.java
				),
				null, true
			) {
				ConverterImpl()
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
				SessionRepositoryImpl()
			}
		)

		diBuilder.bind(
			null, null,
			g(
				BindingScope(), contextType, false,
				ClassTypeKey(
					TypeTokens.typeToken(object : TypeCapture<TreeProvider>() {}.capturedType),
					TreeProvider::class.java
				),
				null, true
			) {
				TreeProviderImpl()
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
				// The dependencies are looked up inside the block, not while configure runs.
				// Lookups come back untyped, so each result is cast to its type.
				val wrapper = direct().instance(
					ClassTypeKey(
						TypeTokens.typeToken(object : TypeCapture<MykAccountInfoWrapper>() {}.capturedType),
						MykAccountInfoWrapper::class.java
					),
					null
				)
				// This resolves the UcpOwnerIdStore binding above, which builds
				// BlockRepositoryImpl. Removing or retyping that binding breaks this constructor.
				val ownerIdStore = direct().instance(
					ClassTypeKey(
						TypeTokens.typeToken(object : TypeCapture<UcpOwnerIdStore>() {}.capturedType),
						UcpOwnerIdStore::class.java
					),
					null
				)
				// This resolves the MykConnectRepository binding above. The cast here and the two
				// casts in the constructor call throw ClassCastException if a binding yields an
				// object of another type.
				val myKConnectRepository = direct().instance(
					ClassTypeKey(
						TypeTokens.typeToken(object : TypeCapture<MykConnectRepository>() {}.capturedType),
						MykConnectRepository::class.java
					),
					null
				) as MykConnectRepository
				// Argument order follows the constructor: the wrapper first, then the owner-id
				// store, then the connect repository.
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
					TypeTokens.typeToken(object : TypeCapture<LocalSyncWorker>() {}.capturedType),
					LocalSyncWorker::class.java
				),
				null, true
			) {
				LocalSyncWorkerImpl()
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
				LicenseInteropServiceImpl()
			}
		)

		diBuilder.bind(
			null, null,
			g(
				BindingScope(), contextType, false,
				ClassTypeKey(
					TypeTokens.typeToken(object : TypeCapture<ProfileRepository>() {}.capturedType),
					ProfileRepository::class.java
				),
				null, true
			) {
				ProfileRepositoryImpl()
			}
		)

		diBuilder.bind(
			null, null,
			g(
				BindingScope(), contextType, false,
				ClassTypeKey(
					TypeTokens.typeToken(object : TypeCapture<LicenseInteractor>() {}.capturedType),
					LicenseInteractor::class.java
				),
				null, true
			) {
				DefaultLicenseInteractor()
			}
		)

		diBuilder.bind(
			null, null,
			g(
				BindingScope(), contextType, false,
				ClassTypeKey(
					TypeTokens.typeToken(object : TypeCapture<AccountInteractor>() {}.capturedType),
					AccountInteractor::class.java
				),
				null, true
			) {
				AccountInteractorImpl()
			}
		)

		diBuilder.bind(
			null, null,
			g(
				BindingScope(), contextType, false,
				ClassTypeKey(
					TypeTokens.typeToken(object : TypeCapture<PhotoSource>() {}.capturedType),
					PhotoSource::class.java
				),
				null, true
			) {
				PhotoRepositoryImpl()
			}
		)

		diBuilder.bind(
			null, null,
			g(
				BindingScope(), contextType, false,
				ClassTypeKey(
					TypeTokens.typeToken(object : TypeCapture<StorageType>() {}.capturedType),
					StorageType::class.java
				),
				null, true
			) {
				StorageImpl()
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
				MykCloudInteractorImpl()
			}
		)

		diBuilder.bind(
			null, null,
			g(
				BindingScope(), contextType, false,
				ClassTypeKey(
					TypeTokens.typeToken(object : TypeCapture<MykUrlInteractor>() {}.capturedType),
					MykUrlInteractor::class.java
				),
				null, true
			) {
				MykUrlInteractorImpl()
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
				DisTokenProviderImpl()
			}
		)

		diBuilder.bind(
			null, null,
			g(
				BindingScope(), contextType, false,
				ClassTypeKey(
					TypeTokens.typeToken(object : TypeCapture<ScanningCompletedListener>() {}.capturedType),
					ScanningCompletedListener::class.java
				),
				null, true
			) {
				ScanForMykCloudUploadListener()
			}
		)

		diBuilder.bind(
			null, null,
			g(
				BindingScope(), contextType, false,
				ClassTypeKey(
					TypeTokens.typeToken(object : TypeCapture<ContactRepository>() {}.capturedType),
					ContactRepository::class.java
				),
				null, true
			) {
				ContactRepositoryImpl()
			}
		)
	}
}
