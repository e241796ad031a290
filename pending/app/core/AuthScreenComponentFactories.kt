/*
 * Bundles the store factory, a one-argument function of unchecked types, and six component
 * factories into one object that serves as the auth screen's AuthScreenDependencies.
 */
package app.core

public class AuthScreenComponentFactories public constructor(

    public val storeFactory: Function1<*, *>,

    public val authErrorDialogComponentFactory: AuthErrorDialogComponentFactory,

    public val authDialogComponentFactory: AuthDialogComponentFactory,

    public val captchaComponentFactory: CaptchaComponentFactory,

    public val agreementComponentFactory: AgreementComponentFactory,

    public val regionsComponentFactory: RegionsComponentFactory,

    public val hCaptchaComponentFactory: HCaptchaComponentFactory,
) : AuthScreenDependencies
