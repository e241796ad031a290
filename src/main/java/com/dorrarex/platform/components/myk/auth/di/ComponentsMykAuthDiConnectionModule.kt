package com.dorrarex.platform.components.myk.auth.di

import android.app.Application
import com.dorrarex.platform.components.common.di.core.DiConnectionModule
import com.dorrarex.platform.components.common.ui.di.CommonUiConnectionModule
import com.dorrarex.platform.components.myk.auth.dialog.auth.component.DefaultAuthErrorDialogComponent
import com.dorrarex.platform.components.myk.auth.main.MykRootComponentFactory
import com.dorrarex.platform.components.myk.auth.main.signin.component.MykSignInComponentFactoryImpl
import com.dorrarex.platform.components.myk.auth.main.signin.ui.MykSignInExecutor
import com.dorrarex.platform.components.myk.auth.main.signin.ui.MykSignInStoreImpl
import com.dorrarex.platform.components.myk.auth.main.signup.component.MykSignUpComponentFactoryImpl
import com.dorrarex.platform.components.myk.auth.main.sso.signin.component.MykSsoSignInComponentFactoryImpl
import com.dorrarex.platform.components.myk.auth.main.sso.signin.ui.MykSsoSignInExecutor
import com.dorrarex.platform.components.myk.auth.main.sso.signin.ui.MykSsoSignInStoreImpl
import com.dorrarex.platform.components.myk.auth.sso.di.SsoDiConnectionModule
import com.dorrarex.platform.components.myk.auth.main.signup.ui.MykSignUpExecutor
import com.dorrarex.platform.components.myk.auth.main.signup.ui.MykSignUpStoreImpl
import com.dorrarex.platform.components.myk.di.ComponentsMykDiConnectionModule
import com.dorrarex.platform.components.myk.core.domain.models.LicenseFilter

import org.kodein.di.DI
import org.kodein.di.DirectDI
import org.kodein.di.bindProvider
import org.kodein.di.bindSingleton
import org.kodein.di.instance

import app.core.AgreementInteractor
import app.core.AgreementRepository
import com.dorrarex.petka.domain.initialization.AppInitializationInteractor
import app.core.AuthErrorDialogComponentFactory
import app.core.LicenseSource
import app.core.MykAgreementInteractor
import app.core.MykAutoLoginComponentFactory
import app.core.MykLicensesComponentFactory
import app.core.MykRootArgs
import app.core.MykSignInComponentFactory
import app.core.MykSsoSignInComponentFactory
import app.core.MykUrlInteractor
import app.core.MykWizardStateHolder
import app.core.MykWizardStateHolderImpl
import app.core.NavigationRouter
import app.core.PortalRequest
import app.core.RegionResolver
import app.core.SignUpComponentFactory
import app.core.UrlLauncher
import com.dorrarex.platform.components.myk.auth.dependencies.MykWizardAnalyticsInteractor
import app.core.WizardAnalyticsInteractor

class ComponentsMykAuthDiConnectionModule(
    @JvmField val commonUiConnectionModule: CommonUiConnectionModule,
    @JvmField val componentsMykDiConnectionModule: ComponentsMykDiConnectionModule,
    @JvmField val ssoDiConnectionModule: SsoDiConnectionModule,
    mykAgreementInteractor: MykAgreementInteractor,
    mykWizardAnalyticsInteractor: MykWizardAnalyticsInteractor,
    // The root's options stand for the wizard's configuration (MykWizardConfiguration): the app builds none yet.
    @JvmField val mykWizardConfiguration: () -> MykRootArgs,
    /** The application's initialization (the auto-login step waits until its components are ready). */
    private val initializationInteractor: () -> AppInitializationInteractor,
) : DiConnectionModule() {

    /** Bound in buildMykAgreement under both agreement interfaces. */
    @JvmField
    val mykAgreementInteractor: MykAgreementInteractor = mykAgreementInteractor

    /**
     * Stored as WizardAnalyticsInteractor; buildMykMain binds this same instance under that
     * interface on every lookup.
     */
    @JvmField
    val mykWizardAnalyticsInteractor: WizardAnalyticsInteractor = mykWizardAnalyticsInteractor

    /** The same instance, as the SSO step's executor takes it. */
    private val ssoAnalytics: MykWizardAnalyticsInteractor = mykWizardAnalyticsInteractor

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
        bindProvider<MykRootArgs> { mykWizardConfiguration() }

        buildMykAgreement()
        buildMykMain()
        buildSignIn()
        buildSignUp()
        buildSsoSignIn()
        buildAutoLogin()
        buildDialogs()
    }

    private fun DI.Builder.buildMykAgreement() {
        bindProvider<MykAgreementInteractor> { mykAgreementInteractor }
        bindProvider<AgreementInteractor> { mykAgreementInteractor }
    }

    private fun DI.Builder.buildMykMain() {
        bindSingleton<NavigationRouter> { UrlLauncher(instance<Application>()) }
        // Returns the instance passed to the constructor, so this provider behaves like a
        // singleton for the module's lifetime.
        bindProvider<WizardAnalyticsInteractor> { mykWizardAnalyticsInteractor }
        // Bound as a singleton, so the container creates one MykWizardSession and every screen
        // that retrieves it shares the same state; switching to a provider would give each
        // retrieval a fresh, empty session.
        bindSingleton<MykWizardStateHolder> { MykWizardStateHolderImpl() }
        // The licence and auto-login steps are looked up when the root opens them.
        bindProvider<MykRootComponentFactory> {
            MykRootComponentFactory(instance(), instance(),
                instance(),
                MykLicensesComponentFactory { c, done, error -> instance<MykLicensesComponentFactory>().create(c, done, error) },
                MykAutoLoginComponentFactory { c, a, done, signIn -> instance<MykAutoLoginComponentFactory>().create(c, a, done, signIn) },
                instance())
        }
    }

    /** The auto-login step (a linked app's account, or a QR code's device token) over the account core. */
    private fun DI.Builder.buildAutoLogin() {
        bindProvider<MykAutoLoginComponentFactory> {
            MykAutoLoginComponentFactory { context, args, done, signIn ->
                com.dorrarex.platform.components.myk.auth.main.autologin.component.DefaultAutoLoginComponent(context, args, { storeArgs ->
                    com.dorrarex.platform.components.myk.auth.main.autologin.ui.AutoLoginStoreImpl(instance(), storeArgs, {
                        com.dorrarex.platform.components.myk.auth.main.autologin.ui.AutoLoginExecutor(mykAgreementInteractor as AgreementRepository,
                            initializationInteractor(), licenseSource(), instance(), instance(), instance(), it)
                    }, mykAgreementInteractor as AgreementRepository, instance())
                }, done, signIn, progressDialogs, instance(), instance())
            }
        }
    }

    private fun DI.Builder.buildSignIn() {
        bindProvider<MykSignInComponentFactory> {
            MykSignInComponentFactoryImpl({ args ->
                MykSignInStoreImpl(instance(), args, { MykSignInExecutor(instance(), instance(), instance(), instance(), instance(),
                    licenseSource(), urlInteractor(), it) }, instance())
            }, instance(), instance(), instance(), instance(), instance()) { context, args, close ->
                // The agreement screen (its statement's links behind the link warning).
                com.dorrarex.platform.components.myk.auth.agreement.component.DefaultAgreementComponent(context, args, { storeArgs ->
                    com.dorrarex.platform.components.myk.auth.agreement.ui.store.AgreementStore(instance(),
                        com.dorrarex.platform.components.myk.auth.agreement.ui.store.AgreementExecutor(instance()), storeArgs)
                }, close)
            }
        }
        // The portal links (password retrieval, account pages) over the account client's portal token.
        bindProvider<MykUrlInteractor> {
            com.dorrarex.platform.components.myk.core.domain.url.DefaultMykUrlInteractor(instance(), instance(), instance<app.core.LicenseActivationInteractor>(),
                instance(), instance(), instance<app.core.MykConnectRepository>() as com.dorrarex.platform.components.myk.core.data.MykConnectRepositoryImpl)
        }
        bindProvider<app.core.MykChooseRegionComponentFactory> {
            app.core.MykChooseRegionComponentFactory { context, out ->
                com.dorrarex.platform.components.myk.auth.main.regions.component.DefaultMykChooseRegionComponent(context, {
                    com.dorrarex.platform.components.myk.auth.main.regions.ui.MykChooseRegionStoreImpl(instance(),
                        com.dorrarex.platform.components.myk.auth.main.regions.ui.MykChooseRegionExecutor(instance(), instance(), RegionResolver(instance<Application>()), instance()))
                }, out, instance())
            }
        }
        bindProvider<app.core.CaptchaComponentFactory> {
            app.core.CaptchaComponentFactory { context, args, out ->
                com.dorrarex.platform.components.myk.auth.main.captcha.component.DefaultCaptchaComponent(context, args, { captchaArgs ->
                    com.dorrarex.platform.components.myk.auth.main.captcha.ui.CaptchaStoreImpl(instance(), instance(), captchaArgs, {
                        com.dorrarex.platform.components.myk.auth.main.captcha.ui.CaptchaExecutor(instance(), instance(), licenseSource(), instance(), it)
                    }, instance())
                }, out, instance(), progressDialogs,
                    app.core.SecretCodeComponentFactory { c, a, o -> instance<app.core.SecretCodeComponentFactory>().create(c, a, o) })
            }
        }
        bindProvider<app.core.SecretCodeComponentFactory> {
            app.core.SecretCodeComponentFactory { context, args, out ->
                com.dorrarex.platform.components.myk.auth.main.secretcode.component.DefaultSecretCodeComponent(context, args, { codeArgs ->
                    com.dorrarex.platform.components.myk.auth.main.secretcode.ui.SecretCodeStoreImpl(instance(), instance(), codeArgs) {
                        com.dorrarex.platform.components.myk.auth.main.secretcode.ui.SecretCodeExecutor(instance(), instance(), instance(), licenseSource(), urlInteractor(), instance(), it)
                    }
                }, out, progressDialogs, instance())
            }
        }
    }

    /** The SSO step over the web and Yandex sign-ins of the SSO module (its Facebook sign-in is bound by no module yet). */
    private fun DI.Builder.buildSsoSignIn() {
        bindProvider<MykSsoSignInComponentFactory> {
            MykSsoSignInComponentFactoryImpl({ args ->
                MykSsoSignInStoreImpl(instance(), instance(), args) {
                    MykSsoSignInExecutor(instance(), licenseSource(), instance(), instance(), instance(), instance(), ssoAnalytics,
                        instance(), urlInteractor(), it)
                }
            }, instance(), instance(), yandexLoginInteractor = instance(), signUpComponentFactory = { context, args, out ->
                com.dorrarex.platform.components.myk.auth.main.sso.signup.component.DefaultMykSsoSignUpComponent(context, args, { signUpArgs ->
                    com.dorrarex.platform.components.myk.auth.main.sso.signup.ui.MykSsoSignUpStoreImpl(instance(), instance(), signUpArgs) {
                        com.dorrarex.platform.components.myk.auth.main.sso.signup.ui.MykSsoSignUpExecutor(instance(), instance(), instance(), instance(),
                            RegionResolver(instance<Application>()), instance(), it)
                    }
                }, out, instance())
            })
        }
    }

    /** The wizard's progress and result dialogs (AuthDialogsKt's). */
    private val progressDialogs = app.core.AuthDialogComponentFactory { context, type ->
        com.dorrarex.platform.components.myk.auth.dialog.auth.component.DefaultAuthDialogComponent(context, type)
    }

    /** The account's licences and portal links, found when the sign-in step first asks for them. */
    private fun DirectDI.licenseSource() = object : LicenseSource {
        override suspend fun requestCommercialLicenses(filter: LicenseFilter) = instance<LicenseSource>().requestCommercialLicenses(filter)
    }

    private fun DirectDI.urlInteractor() = object : MykUrlInteractor {
        override suspend fun requestUrl(request: PortalRequest) = instance<MykUrlInteractor>().requestUrl(request)
    }

    private fun DI.Builder.buildSignUp() {
        bindProvider<SignUpComponentFactory> {
            MykSignUpComponentFactoryImpl({ args ->
                MykSignUpStoreImpl(instance(), instance(), instance(), {
                    MykSignUpExecutor(instance(), instance(), instance(), instance(), RegionResolver(instance<Application>()), instance(), it)
                }, args)
            }, instance())
        }
    }

    /**
     * Each dialog component factory is a provider, so every lookup gets a new factory; any state
     * they need must come from their injected dependencies.
     */
    private fun DI.Builder.buildDialogs() {
        bindProvider<AuthErrorDialogComponentFactory> {
            AuthErrorDialogComponentFactory { context, type, onAction, onDismiss -> DefaultAuthErrorDialogComponent(context, type, onAction, onDismiss) }
        }
    }
}
