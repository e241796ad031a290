/*
 * Builds the child for each stack config of the sign-in flow and wires every new child to the same
 * DefaultMykSignInComponent through an output handler. Child outputs therefore come back as stack
 * navigation, store intents or parent outputs. Captcha and agreement children come from the
 * component's factories, while sign-up, secret-code and QR-code children are constructed directly
 * from dependencies read off the concrete factory implementations. The sign-in config itself
 * yields the SignInChild object, which renderSignInChild draws as the sign-in screen.
 */
package com.dorrarex.platform.components.myk.auth.main.signin.component

import app.core.Agreement
import app.core.AgreementChild
import app.core.CaptchaArgs
import app.core.CaptchaConfig
import app.core.CaptchaState
import app.core.ChildConfig
import app.core.MainScreenArgs
import app.core.QrCodeComponentFactoryImpl
import app.core.QrCodeConfig
import app.core.QrCodeRoute
import app.core.SecretCode
import app.core.SecretCodeArgs
import app.core.SecretCodeComponentFactoryImpl
import app.core.SecretCodeWrapper
import app.core.SignInChild
import app.core.SignInStackChild
import app.core.SignUpArgs
import app.core.SignUpComponentFactoryImpl
import app.core.SignUpConfig
import app.core.SignUpParams
import com.arkivanov.decompose.ComponentContext
import com.dorrarex.platform.components.myk.auth.main.qrcode.component.DefaultQrCodeComponent
import com.dorrarex.platform.components.myk.auth.main.secretcode.component.DefaultSecretCodeComponent
import com.dorrarex.platform.components.myk.auth.main.signup.component.DefaultSignUpComponent

internal class SignInChildFactory(
  private val component: DefaultMykSignInComponent,
) : (ChildConfig, ComponentContext) -> SignInStackChild {
  /**
   * Called with a config and a fresh context for that child; a config type with no branch here
   * throws NoWhenBranchMatchedException.
   */
  override operator fun invoke(
    config: ChildConfig, childComponentContext: ComponentContext
  ): SignInStackChild = when (config) {
    is CaptchaConfig -> CaptchaState(
      component.captchaComponentFactory.create(
        childComponentContext,
        CaptchaArgs(config.licenseFilter, true, config.shouldSuggestLicensesFromMyk),
        CaptchaOutputHandler(component),
      )
    )

    // The sign-in screen has no child component of its own, so the context goes unused and a
    // shared object is returned.
    SignInConfig -> SignInChild
    is Agreement -> AgreementChild(
      component.agreementComponentFactory.createAgreement(
        childComponentContext,
        config.agreementPurpose,
      ),
    )

    is SignUpParams -> {
      // The cast requires the injected sign-up factory to be SignUpComponentFactoryImpl, otherwise
      // a ClassCastException is thrown; its store factory, repositories and analytics are then
      // passed straight into the new component instead of going through a create call.
      val factory = component.signUpComponentFactory as SignUpComponentFactoryImpl
      SignUpConfig(
        DefaultSignUpComponent(
          childComponentContext,
          SignUpArgs(
            config.preselectedRegion,
            config.agreementPurpose,
            config.licenseFilter,
            config.shouldSuggestLicensesFromMyk,
          ),
          factory.storeFactory,
          SignUpOutputHandler(component),
          factory.authRepository,
          factory.authAnalytics,
          factory.captchaComponentFactory,
          factory.agreementComponentFactory,
          factory.signUpRepository,
          factory.regionRepository,
        ),
      )
    }

    is SecretCode -> {
      // Same requirement as for sign-up: the secret-code factory must be
      // SecretCodeComponentFactoryImpl for the cast to succeed.
      val factory = component.secretCodeComponentFactory as SecretCodeComponentFactoryImpl
      SecretCodeWrapper(
        DefaultSecretCodeComponent(
          childComponentContext,
          SecretCodeArgs(config.licenseFilter, config.shouldSuggestLicensesFromMyk),
          factory.storeFactory,
          SecretCodeOutputHandler(component),
          factory.authAnalytics,
          factory.authRepository,
        )
      )
    }

    is QrCodeConfig -> {
      // QR-code needs QrCodeComponentFactoryImpl too; the config's display flags and license
      // settings are copied into MainScreenArgs.
      val factory = component.qrCodeComponentFactory as QrCodeComponentFactoryImpl
      QrCodeRoute(
        DefaultQrCodeComponent(
          childComponentContext,
          MainScreenArgs(
            config.showVpnDisclaimer,
            config.showBackArrow,
            config.showExitConfirmOnInitialScreens,
            config.shouldSuggestLicensesFromMyk,
            config.licenseFilter,
          ),
          factory.storeFactory,
          QrCodeOutputHandler(component),
          factory.qrCodeRepository,
          factory.qrCodeAnalytics,
        )
      )
    }

    else -> throw NoWhenBranchMatchedException()
  }
}
