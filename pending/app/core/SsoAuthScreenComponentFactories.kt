/*
 * Holds the store factory, the dialog, agreement and sign-up component factories, and four login
 * interactors in one object implementing SsoAuthScreenDependencies. Every value passes through
 * unchanged, with nothing computed.
 */
package app.core

public class SsoAuthScreenComponentFactories public constructor(

    public val storeFactory: Function1<*, *>,

    public val authErrorDialogComponentFactory: AuthErrorDialogComponentFactory,

    public val authDialogComponentFactory: AuthDialogComponentFactory,

    public val ssoDialogComponentFactory: SsoDialogComponentFactory,

    public val agreementComponentFactory: AgreementComponentFactory,

    public val mykSsoSignUpComponentFactory: MykSsoSignUpComponentFactory,

    public val yandexLoginInteractor: YandexLoginInteractor,

    public val googleLoginInteractor: GoogleLoginInteractor,

    public val facebookLoginInteractor: FacebookLoginInteractor,

    public val webLoginInteractor: WebLoginInteractor,
) : SsoAuthScreenDependencies
