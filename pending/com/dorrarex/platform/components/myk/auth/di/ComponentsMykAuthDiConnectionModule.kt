package com.dorrarex.platform.components.myk.auth.di

import com.dorrarex.platform.components.common.di.core.DiConnectionModule
import com.dorrarex.platform.components.common.ui.di.CommonUiConnectionModule
import com.dorrarex.platform.components.myk.auth.activation.activationrenewal.store.ActivationRenewalExecutor
import com.dorrarex.platform.components.myk.auth.activation.autoactivation.store.AutoActivationExecutor
import com.dorrarex.platform.components.myk.auth.activation.common.domain.WebViewErrorHandler
import com.dorrarex.platform.components.myk.auth.activation.common.ui.dialog.activation.success.store.ActivationSuccessDialogExecutor
import com.dorrarex.platform.components.myk.auth.activation.myklicenses.store.MykLicensesExecutor
import com.dorrarex.platform.components.myk.auth.activation.trialautoactivation.store.TrialAutoActivationExecutor
import com.dorrarex.platform.components.myk.auth.agreement.ui.store.AgreementStore
import com.dorrarex.platform.components.myk.auth.cards.myk.ui.MykCardBootstrapper
import com.dorrarex.platform.components.myk.auth.cards.myk.ui.MykCardExecutor
import com.dorrarex.platform.components.myk.auth.common.MykTechnicalSupportInteractor
import com.dorrarex.platform.components.myk.auth.main.autologin.ui.AutoLoginExecutor
import com.dorrarex.platform.components.myk.auth.main.captcha.ui.CaptchaExecutor
import com.dorrarex.platform.components.myk.auth.main.regions.ui.MykChooseRegionExecutor
import com.dorrarex.platform.components.myk.auth.main.secretcode.ui.SecretCodeExecutor
import com.dorrarex.platform.components.myk.auth.main.signin.ui.MykSignInExecutor
import com.dorrarex.platform.components.myk.auth.main.signup.ui.SignUpExecutor
import com.dorrarex.platform.components.myk.auth.main.sso.signin.ui.MykSsoSignInExecutor
import com.dorrarex.platform.components.myk.auth.main.sso.signup.ui.MykSsoSignUpExecutor
import com.dorrarex.platform.components.myk.auth.sso.di.SsoDiConnectionModule
import com.dorrarex.platform.components.myk.di.ComponentsMykDiConnectionModule

import org.kodein.di.DI
import org.kodein.di.bindFactory
import org.kodein.di.bindProvider
import org.kodein.di.bindSingleton
import org.kodein.di.new

import app.core.ActivationArgs
import app.core.ActivationInteractor
import app.core.ActivationRenewalStoreFactory
import app.core.ActivationStoreFactory
import app.core.ActivationSuccessDialogComponentFactory
import app.core.ActivationSuccessDialogStoreFactory
import app.core.ActivationSuccessInteractor
import app.core.AgreementArgs
import app.core.AgreementComponentFactory
import app.core.AgreementInteractor
import app.core.AgreementNavigator
import app.core.AgreementStoreFactory
import app.core.ApplicationInitializationInteractor
import app.core.AuthDialogComponentFactory
import app.core.AutoActivationArgs
import app.core.AutoActivationInteractor
import app.core.AutoActivationStoreFactory
import app.core.AutoLoginArgs
import app.core.AutoLoginComponentFactory
import app.core.AutoLoginDialogComponentFactory
import app.core.AutoLoginStoreFactory
import app.core.CaptchaArgs
import app.core.CaptchaComponentFactory
import app.core.CaptchaDialogComponentFactory
import app.core.CaptchaStoreFactory
import app.core.ChooseRegionStoreFactory
import app.core.ConnectionDialogComponentFactory
import app.core.ErrorDialogComponentFactory
import app.core.LicenseDialogComponentFactory
import app.core.MykAgreementInteractor
import app.core.MykApplicationInitializationInteractor
import app.core.MykCardArgs
import app.core.MykCardComponentFactory
import com.dorrarex.platform.components.myk.auth.cards.myk.component.MykCardStoreFactory
import app.core.MykCardsInteractor
import app.core.MykCardsStateHolder
import app.core.MykLicensesArgs
import app.core.MykLicensesComponentFactory
import app.core.MykLicensesInteractor
import app.core.MykLicensesRepository
import com.dorrarex.platform.components.myk.auth.di.MykLicensesStoreFactory
import app.core.MykMainComponentFactory
import app.core.MykMainRouter
import app.core.MykMainStoreFactory
import com.dorrarex.platform.components.myk.auth.dependencies.MykWizardAnalyticsInteractor
import app.core.MykWizardConfiguration
import app.core.MykWizardSession
import app.core.QrCodeComponentFactory
import app.core.QrCodeDialogComponentFactory
import app.core.QrCodeGenerator
import app.core.QrCodeInteractor
import app.core.QrCodeStoreFactory
import app.core.RegionsInteractor
import app.core.SecretCodeArgs
import app.core.SecretCodeComponentFactory
import app.core.SecretCodeDialogComponentFactory
import app.core.SecretCodeStoreFactory
import app.core.SignInArgs
import app.core.SignInComponentFactory
import com.dorrarex.platform.components.myk.auth.main.signin.component.SignInStoreFactory
import app.core.SignUpArgs
import app.core.SignUpComponentFactory
import app.core.SignUpStoreFactory
import app.core.SsoSignInArgs
import com.dorrarex.platform.components.myk.auth.di.SsoSignInComponentFactory
import com.dorrarex.platform.components.myk.auth.main.sso.signin.component.SsoSignInStoreFactory
import app.core.SsoSignUpArgs
import app.core.SsoSignUpComponentFactory
import app.core.SsoSignUpStoreFactory
import app.core.TrialAutoActivationArgs
import app.core.TrialAutoActivationInteractor
import com.dorrarex.platform.components.myk.auth.di.TrialAutoActivationStoreFactory
import app.core.WizardAnalyticsInteractor

class ComponentsMykAuthDiConnectionModule(
    @JvmField val commonUiConnectionModule: CommonUiConnectionModule,
    @JvmField val componentsMykDiConnectionModule: ComponentsMykDiConnectionModule,
    @JvmField val ssoDiConnectionModule: SsoDiConnectionModule,
    applicationInitializationInteractor: MykApplicationInitializationInteractor,
    mykAgreementInteractor: MykAgreementInteractor,
    mykWizardAnalyticsInteractor: MykWizardAnalyticsInteractor,
    @JvmField val mykWizardConfiguration: () -> MykWizardConfiguration
) : DiConnectionModule() {

    /**
     * Typed as the interface while the constructor takes the Myk implementation, so callers must
     * supply the Myk variant but the container exposes only ApplicationInitializationInteractor.
     */
    @JvmField
    val applicationInitializationInteractor: ApplicationInitializationInteractor = applicationInitializationInteractor

    /**
     * Stored as AgreementInteractor so the binding in buildMykActivation registers that interface,
     * not MykAgreementInteractor.
     */
    @JvmField
    val mykAgreementInteractor: AgreementInteractor = mykAgreementInteractor

    /**
     * Stored as WizardAnalyticsInteractor; buildMykMain binds this same instance under that
     * interface on every lookup.
     */
    @JvmField
    val mykWizardAnalyticsInteractor: WizardAnalyticsInteractor = mykWizardAnalyticsInteractor

    /**
     * Kodein resolves bindings lazily at retrieval, so the order of the build calls below does not
     * matter for dependencies between groups; it does matter that no type is bound twice, since
     * Kodein rejects a duplicate binding unless overriding is allowed.
     */
    override fun DI.Builder.buildModule() {
        // bindings of the modules this one depends on
        DiConnectionModule.connect(this, commonUiConnectionModule)
        DiConnectionModule.connect(this, componentsMykDiConnectionModule)
        DiConnectionModule.connect(this, ssoDiConnectionModule)

        // The lambda runs on every lookup, so the configuration is read when a dependent is
        // created, not once when the module is built.
        bindProvider<MykWizardConfiguration> { mykWizardConfiguration() }

        buildMykAgreement()
        buildMykActivation()
        buildMykMain()
        buildSecretCode()
        buildSignIn()
        buildSignUp()
        buildCaptcha()
        buildAutoLogin()
        buildRegion()
        buildQrCode()
        buildSsoSignIn()
        buildSsoSignUp()
        buildDialogs()
        buildCards()
    }

    private fun DI.Builder.buildMykAgreement() {
        // new resolves each constructor parameter from this container when an instance is
        // requested, so a missing binding surfaces at retrieval time, not while the module is
        // being built.
        bindProvider<AgreementStoreFactory> { new(::AgreementStoreFactory) }
        // A factory binding builds a new instance for each call with the given args; nothing is
        // cached per argument value, so two lookups with equal args give two instances.
        bindFactory<AgreementArgs, AgreementStore> { args -> AgreementStore(args) }
        bindProvider<AgreementComponentFactory> { new(::AgreementComponentFactory) }
        bindProvider<AgreementNavigator> { new(::AgreementNavigator) }
    }

    private fun DI.Builder.buildMykActivation() {
        // A provider over an instance held by the module, so every lookup returns the same object
        // despite bindProvider; only the field's interface type is registered, not
        // MykApplicationInitializationInteractor.
        bindProvider<ApplicationInitializationInteractor> { applicationInitializationInteractor }
        bindProvider<AgreementInteractor> { mykAgreementInteractor }
        bindProvider<WebViewErrorHandler> { new(::WebViewErrorHandler) }
        bindProvider<ActivationInteractor> { new(::ActivationInteractor) }
        // Store factories and executors that need per-screen args use bindFactory, so callers must
        // pass the matching args type when retrieving them; a plain instance lookup fails.
        bindFactory<ActivationArgs, ActivationStoreFactory> { args -> ActivationStoreFactory(args) }
        bindProvider<ActivationRenewalExecutor> { new(::ActivationRenewalExecutor) }
        bindProvider<ActivationRenewalStoreFactory> { new(::ActivationRenewalStoreFactory) }
        bindProvider<AutoActivationInteractor> { new(::AutoActivationInteractor) }
        bindFactory<AutoActivationArgs, AutoActivationStoreFactory> { args -> AutoActivationStoreFactory(args) }
        bindFactory<AutoActivationArgs, AutoActivationExecutor> { args -> AutoActivationExecutor(args) }
        bindProvider<MykLicensesInteractor> { new(::MykLicensesInteractor) }
        bindProvider<MykLicensesRepository> { new(::MykLicensesRepository) }
        bindFactory<MykLicensesArgs, MykLicensesStoreFactory> { args -> MykLicensesStoreFactory(args) }
        bindFactory<MykLicensesArgs, MykLicensesExecutor> { args -> MykLicensesExecutor(args) }
        bindProvider<MykLicensesComponentFactory> { new(::MykLicensesComponentFactory) }
        bindProvider<TrialAutoActivationInteractor> { new(::TrialAutoActivationInteractor) }
        bindFactory<TrialAutoActivationArgs, TrialAutoActivationStoreFactory> { args -> TrialAutoActivationStoreFactory(args) }
        bindFactory<TrialAutoActivationArgs, TrialAutoActivationExecutor> { args -> TrialAutoActivationExecutor(args) }
        bindProvider<ActivationSuccessInteractor> { new(::ActivationSuccessInteractor) }
        bindProvider<ActivationSuccessDialogStoreFactory> { new(::ActivationSuccessDialogStoreFactory) }
        bindProvider<ActivationSuccessDialogExecutor> { new(::ActivationSuccessDialogExecutor) }
        bindProvider<ActivationSuccessDialogComponentFactory> { new(::ActivationSuccessDialogComponentFactory) }
    }

    private fun DI.Builder.buildMykMain() {
        bindProvider<MykTechnicalSupportInteractor> { new(::MykTechnicalSupportInteractor) }
        bindProvider<MykMainRouter> { new(::MykMainRouter) }
        // Returns the instance passed to the constructor, so this provider behaves like a
        // singleton for the module's lifetime.
        bindProvider<WizardAnalyticsInteractor> { mykWizardAnalyticsInteractor }
        bindProvider<MykMainStoreFactory> { new(::MykMainStoreFactory) }
        // Bound as a singleton, so the container creates one MykWizardSession and every screen
        // that retrieves it shares the same state; switching to a provider would give each
        // retrieval a fresh, empty session.
        bindSingleton<MykWizardSession> { new(::MykWizardSession) }
        bindProvider<MykMainComponentFactory> { new(::MykMainComponentFactory) }
    }

    private fun DI.Builder.buildSecretCode() {
        bindFactory<SecretCodeArgs, SecretCodeStoreFactory> { args -> SecretCodeStoreFactory(args) }
        bindFactory<SecretCodeArgs, SecretCodeExecutor> { args -> SecretCodeExecutor(args) }
        bindProvider<SecretCodeComponentFactory> { new(::SecretCodeComponentFactory) }
    }

    private fun DI.Builder.buildSignIn() {
        bindFactory<SignInArgs, SignInStoreFactory> { args -> SignInStoreFactory(args) }
        bindFactory<SignInArgs, MykSignInExecutor> { args -> MykSignInExecutor(args) }
        bindProvider<SignInComponentFactory> { new(::SignInComponentFactory) }
    }

    private fun DI.Builder.buildSignUp() {
        bindFactory<SignUpArgs, SignUpStoreFactory> { args -> SignUpStoreFactory(args) }
        bindFactory<SignUpArgs, SignUpExecutor> { args -> SignUpExecutor(args) }
        bindProvider<SignUpComponentFactory> { new(::SignUpComponentFactory) }
    }

    private fun DI.Builder.buildCaptcha() {
        bindFactory<CaptchaArgs, CaptchaStoreFactory> { args -> CaptchaStoreFactory(args) }
        bindFactory<CaptchaArgs, CaptchaExecutor> { args -> CaptchaExecutor(args) }
        bindProvider<CaptchaComponentFactory> { new(::CaptchaComponentFactory) }
    }

    private fun DI.Builder.buildAutoLogin() {
        bindFactory<AutoLoginArgs, AutoLoginStoreFactory> { args -> AutoLoginStoreFactory(args) }
        bindFactory<AutoLoginArgs, AutoLoginExecutor> { args -> AutoLoginExecutor(args) }
        bindProvider<AutoLoginComponentFactory> { new(::AutoLoginComponentFactory) }
    }

    private fun DI.Builder.buildRegion() {
        bindProvider<RegionsInteractor> { new(::RegionsInteractor) }
        bindProvider<ChooseRegionStoreFactory> { new(::ChooseRegionStoreFactory) }
        bindProvider<MykChooseRegionExecutor> { new(::MykChooseRegionExecutor) }
    }

    private fun DI.Builder.buildQrCode() {
        bindProvider<QrCodeInteractor> { new(::QrCodeInteractor) }
        bindProvider<QrCodeStoreFactory> { new(::QrCodeStoreFactory) }
        bindProvider<QrCodeGenerator> { new(::QrCodeGenerator) }
        bindProvider<QrCodeComponentFactory> { new(::QrCodeComponentFactory) }
    }

    private fun DI.Builder.buildSsoSignIn() {
        bindFactory<SsoSignInArgs, SsoSignInStoreFactory> { args -> SsoSignInStoreFactory(args) }
        bindFactory<SsoSignInArgs, MykSsoSignInExecutor> { args -> MykSsoSignInExecutor(args) }
        bindProvider<SsoSignInComponentFactory> { new(::SsoSignInComponentFactory) }
    }

    private fun DI.Builder.buildSsoSignUp() {
        bindFactory<SsoSignUpArgs, SsoSignUpStoreFactory> { args -> SsoSignUpStoreFactory(args) }
        bindFactory<SsoSignUpArgs, MykSsoSignUpExecutor> { args -> MykSsoSignUpExecutor(args) }
        bindProvider<SsoSignUpComponentFactory> { new(::SsoSignUpComponentFactory) }
    }

    /**
     * Each dialog component factory is a provider, so every lookup gets a new factory; any state
     * they need must come from their injected dependencies.
     */
    private fun DI.Builder.buildDialogs() {
        bindProvider<ErrorDialogComponentFactory> { new(::ErrorDialogComponentFactory) }
        bindProvider<AuthDialogComponentFactory> { new(::AuthDialogComponentFactory) }
        bindProvider<CaptchaDialogComponentFactory> { new(::CaptchaDialogComponentFactory) }
        bindProvider<LicenseDialogComponentFactory> { new(::LicenseDialogComponentFactory) }
        bindProvider<AutoLoginDialogComponentFactory> { new(::AutoLoginDialogComponentFactory) }
        bindProvider<QrCodeDialogComponentFactory> { new(::QrCodeDialogComponentFactory) }
        bindProvider<SecretCodeDialogComponentFactory> { new(::SecretCodeDialogComponentFactory) }
        bindProvider<ConnectionDialogComponentFactory> { new(::ConnectionDialogComponentFactory) }
    }

    private fun DI.Builder.buildCards() {
        bindProvider<MykCardsInteractor> { new(::MykCardsInteractor) }
        bindFactory<MykCardArgs, MykCardStoreFactory> { args -> MykCardStoreFactory(args) }
        bindProvider<MykCardBootstrapper> { new(::MykCardBootstrapper) }
        // Unlike the other executors here, this one is a plain provider with no args; each lookup
        // creates a new executor, while card state lives in MykCardsStateHolder.
        bindProvider<MykCardExecutor> { new(::MykCardExecutor) }
        // A singleton like MykWizardSession, so all card stores and executors resolved from this
        // container read and write one shared MykCardsStateHolder.
        bindSingleton<MykCardsStateHolder> { new(::MykCardsStateHolder) }
        bindProvider<MykCardComponentFactory> { new(::MykCardComponentFactory) }
    }
}
