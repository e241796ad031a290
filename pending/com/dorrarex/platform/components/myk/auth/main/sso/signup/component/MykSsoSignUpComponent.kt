/*
 * Runs the SSO sign-up flow. A child stack moves between the sign-up screen (EnterPinCode) and a
 * region picker. A dialog slot shows error, auth, license, URL-launch and SSO-verification dialogs
 * over that stack. Actions from children and dialogs become SignUpStore intents, or calls to
 * outCallback(Unit), which leave the flow. The store is kept in instanceKeeper, a LifecycleHandler
 * is bound from create to destroy, and render draws the active stack child.
 */
package com.dorrarex.platform.components.myk.auth.main.sso.signup.component

import androidx.compose.runtime.Composable
import app.core.AuthDialogComponentFactory
import app.core.ChildSlot2
import app.core.Children2
import app.core.ContentOwner
import app.core.DialogNavigator
import app.core.Modifier2
import app.core.MykSelectRegion
import app.core.ProviderSelectionArgs
import app.core.RecommendedParentsArgs
import app.core.RegionsComponentFactory
import app.core.SelectRegionOutput
import app.core.SignUpComponent
import app.core.SignUpStore
import app.core.SsoDialogArgs
import app.core.SsoDialogComponentFactory
import app.core.SsoDialogOutput
import com.dorrarex.platform.components.myk.auth.main.sso.signup.component.SsoSignUpConfig
import com.dorrarex.platform.components.myk.auth.main.sso.signup.component.SsoSignUpSelectRegionConfig
import app.core.SubscriptionRelay
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import app.core.childDialog
import app.core.childStack
import app.core.getOrCreate
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.dorrarex.platform.components.myk.auth.main.sso.signup.ui.SignUpScreen
import kotlin.reflect.typeOf

class MykSsoSignUpComponent(
    componentContext: ContentOwner,
    args: ProviderSelectionArgs,
    storeFactory: (ProviderSelectionArgs) -> SignUpStore,
    private val outCallback: (Any) -> Unit,
    private val authDialogComponentFactory: AuthDialogComponentFactory,
    private val ssoDialogComponentFactory: SsoDialogComponentFactory,
    private val regionsComponentFactory: RegionsComponentFactory
) : SignUpComponent, ContentOwner by componentContext {
  /**
   * getOrCreate is given the SignUpStore type as its key and storeFactory(args) as the builder, so
   * args only matter when a new store is built.
   */
  val store: SignUpStore =
      instanceKeeper.getOrCreate(typeOf<SignUpStore>()) { storeFactory(args) }
  private val dialogNavigation = DialogNavigator()
  private val stackNavigation = SubscriptionRelay()

  /**
   * Starts at EnterPinCode, and configs go through the SsoSignUpSelectRegionConfig serializer.
   * EnterPinCode yields the plain MykSsoSignUp marker, while SelectRegion builds a region
   * component on its own childContext.
   */
  private val stack: ChildSlot2<*, SignUpComponent.Child> =
      childStack(navigation = stackNavigation, serializer = SsoSignUpSelectRegionConfig.serializer(), initialConfiguration = { SsoSignUpSelectRegionConfig.EnterPinCode }, childFactory = { config, childContext ->
        when (config) {
          SsoSignUpSelectRegionConfig.EnterPinCode -> {
            SignUpComponent.Child.MykSsoSignUp
          }
          SsoSignUpSelectRegionConfig.SelectRegion -> {
            SignUpComponent.Child.MykSelectRegion(regionComponent = regionsComponentFactory.create(componentContext = childContext, output = { output ->
              when (output) {
                // Back from the picker leaves the whole flow rather than returning to
                // EnterPinCode.
                SelectRegionOutput.Back -> outCallback(Unit)
                is SelectRegionOutput.RegionSelected -> {
                  // The chosen region goes to the store in one intent, and nothing here changes
                  // the stack.
                  store.accept(SignUpStore.Intent.SelectRegionAndStartSignUpFlow(output.region))
                }
              }
            } ))
          }
        }
      })

  init {
    // Properties initialise in declaration order. Store and stack already exist when
    // LifecycleHandler(this) is built here, but dialogSlot below does not yet.
    lifecycle.bind(mode = BinderLifecycleMode.CREATE_DESTROY, binder = LifecycleHandler(this))
  }

  /**
   * Back presses are handled by the slot itself because handleBackButton is true.
   */
  private val dialogSlot: ChildSlot2<SsoSignUpConfig, SignUpComponent.DialogChild> = childDialog(dialogNavigation,
      SsoSignUpConfig.serializer(),
      handleBackButton = true,
      childFactory = { config, childContext ->
        when (config) {
          SsoSignUpConfig.InvalidTokenMessage -> {
            // Shown with an empty message, and cancelling only dismisses the dialog.
            SignUpComponent.DialogChild.InvalidToken(message = "", cancelSignUp = {
              dialogNavigation.dismiss()
            })
          }

          is SsoSignUpConfig.AlreadyRegisteredEmailMessage -> {
            // The auth dialog is seeded with the config's email and deviceId. Finishing it leaves
            // the flow, while its outCallback only dismisses the dialog.
            SignUpComponent.DialogChild.NavigateToAuth(component = authDialogComponentFactory.create(componentContext = childContext, args = RecommendedParentsArgs(email = config.email , deviceId = config.deviceId), onFinished = {
              outCallback(Unit)
            }, outCallback = {
              dialogNavigation.dismiss()
            }))
          }

          is SsoSignUpConfig.ConnectLicenseSuccessfulProvider -> {
            // Activating sends OpenMykFlow, and the dialog is not dismissed here.
            SignUpComponent.DialogChild.ConnectLicenseSuccessful(name = config.name, message = "", activate = {
              store.accept(SignUpStore.Intent.OpenMykFlow)
            })
          }

          SsoSignUpConfig.ConnectLicenseTimeoutProvider -> {
            SignUpComponent.DialogChild.ConnectLicenseError
          }

          is SsoSignUpConfig.IntentSchemeUrlProvider -> {
            SignUpComponent.DialogChild.IntentLauncher(url = config.url, skipCheck = false)
          }

          is SsoSignUpConfig.Verification -> {
            // Built from the config's intentSchemeUrl and expectedUserId. Completed sends
            // LaunchMainApp, and Failed is ignored, so nothing is dismissed.
            SignUpComponent.DialogChild.Sso(component = ssoDialogComponentFactory.create(componentContext = childContext, args = SsoDialogArgs(intentSchemeUrl = config.intentSchemeUrl, expectedUserId = config.expectedUserId), output = {
              when (it) {
                SsoDialogOutput.Completed -> store.accept(SignUpStore.Intent.LaunchMainApp)
                SsoDialogOutput.Failed -> Unit
              }
            }))
          }
        }
      })

  @Composable override fun render(modifier: Modifier2) {
    Children2(stack = stack) {
      // Only the region child gets MykSelectRegion. Every other child, which the stack makes only
      // for EnterPinCode, shows SignUpScreen, and its start and reset callbacks become StartDialog
      // and CloseDialog intents.
      when (val child = it.instance) {
        is SignUpComponent.Child.MykSelectRegion -> MykSelectRegion(component = child.regionComponent, modifier = modifier)
        else -> SignUpScreen(component = this@MykSsoSignUpComponent, onStartDialog = { store.accept(SignUpStore.Intent.StartDialog) }, onResetDialog = { store.accept(SignUpStore.Intent.CloseDialog) }, modifier = modifier)
      }
    }
  }
}
