/*
 * Builds the sign-up step from three parts: an MVIKotlin store that the instance keeper retains, a
 * Decompose slot that shows at most one dialog, and a binding from store labels to that slot.
 * Labels open the error, progress or hCaptcha dialog. Each dialog's outcome goes back into the
 * same store as an intent, so the store alone decides what happens next. Any other label goes to
 * outCallback, and Render hands this component to MykSignUpScreen.
 */
package com.dorrarex.platform.components.myk.auth.main.signup.component

import androidx.compose.runtime.Composable
import app.core.AuthError
import app.core.AuthErrorDialogComponentFactory
import app.core.CaptchaConfirmIntent
import app.core.DialogConfig
import app.core.DialogEvent2
import app.core.HCaptchaErrorReceived2
import app.core.HCaptchaNav
import app.core.Logger
import app.core.MykSignUpStore
import app.core.OnActionClicked2
import app.core.ShowAuthErrorAction
import app.core.ShowHCaptcha
import app.core.SignUpArgs
import com.arkivanov.decompose.ComponentContext as ContentOwner
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.core.instancekeeper.getStore
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.dorrarex.platform.components.common.ui.ComposeComponent
import com.dorrarex.platform.components.myk.auth.main.hcaptcha.component.DefaultHCaptchaComponent
import com.dorrarex.platform.components.myk.auth.main.signup.ui.MykSignUpScreen
import com.hcaptcha.sdk.HCaptchaResponse
import androidx.compose.ui.Modifier as UiModifier

/**
 * Sign-up screen component. It holds the sign-up store and an error dialog slot; the dialogs send
 * their events to the same store, and the labels that leave the step go to outCallback.
 */
internal class DefaultMykSignUpComponent(
    componentContext: ContentOwner,
    args: SignUpArgs,
    private val storeFactory: (SignUpArgs) -> MykSignUpStore,
    private val outCallback: (Any) -> Unit,
    private val authErrorDialogComponentFactory: AuthErrorDialogComponentFactory,
) : MykSignUpComponent, ContentOwner by componentContext {

    /**
     * getStore keeps the store in the instance keeper, so storeFactory and args are used only the
     * first time. After that, the same store instance survives recreation of the component.
     */
    override val store: MykSignUpStore =
        componentContext.instanceKeeper.getStore { storeFactory(args) }

    /**
     * A slot holds at most one configuration, so activate replaces whichever dialog is open and
     * dismiss clears the slot.
     */
    private val dialogSource = SlotNavigation<DialogConfig>()
    /**
     * The active DialogConfig is saved through its serializer, and a back press dismisses the
     * dialog. An error-dialog action goes to the store before the slot is dismissed, while its
     * other callback only dismisses. hCaptcha success or failure dismisses the slot first and then
     * sends the token or error to the store. hCaptcha events are only logged and leave the
     * challenge open.
     */
    override val dialogSlot: Value<ChildSlot<DialogConfig, ComposeComponent>> = childSlot(
        source = dialogSource,
        serializer = DialogConfig.serializer(),
        handleBackButton = true,
        childFactory = { configuration, childContext ->
            when (configuration) {
                is AuthError -> authErrorDialogComponentFactory.create(
                    childContext,
                    configuration.errorType,
                    { action -> store.accept(OnActionClicked2(action)); dialogSource.dismiss() },
                    { dialogSource.dismiss() },
                )
                is app.core.AuthProgress -> com.dorrarex.platform.components.myk.auth.dialog.auth.component.DefaultAuthDialogComponent(childContext, configuration.type)
                is HCaptchaNav -> DefaultHCaptchaComponent(childContext, configuration.siteKey) { response ->
                    when (response) {
                        is HCaptchaResponse.Success -> { dialogSource.dismiss(); store.accept(CaptchaConfirmIntent(response.token)) }
                        is HCaptchaResponse.Failure -> { dialogSource.dismiss(); store.accept(HCaptchaErrorReceived2(response.error)) }
                        is HCaptchaResponse.Event -> Logger.log(TAG!!, "HCaptchaEvent: ${response.event}")
                    }
                }
            }
        }
    )

    init {
        // CREATE_DESTROY forwards labels from creation until destroy, including while the screen
        // is stopped. Errors and the hCaptcha challenge open here; the rest leaves the step.
        bind(componentContext.lifecycle, BinderLifecycleMode.CREATE_DESTROY) {
            // Each label takes exactly one branch. If the progress dialog is up when ShowHCaptcha
            // arrives, activation swaps the progress dialog for the challenge.
            store.labels bindTo { label ->
                when (label) {
                    is ShowAuthErrorAction -> dialogSource.activate(AuthError(label.dialog))
                    // The progress dialog over the form; null closes it.
                    is app.core.ShowAuthDialogAction -> label.type?.let { dialogSource.activate(app.core.AuthProgress(it)) } ?: dialogSource.dismiss()
                    is ShowHCaptcha -> dialogSource.activate(HCaptchaNav(label.siteKey))
                    else -> outCallback(label)
                }
            }
        }
    }

    /** The region button: the sign-in step opens the region choice. */
    fun onRegionClick() = outCallback(app.core.SelectRegionNav)

    @Composable
    override fun Render(modifier: UiModifier) {
        MykSignUpScreen(this, modifier)
    }

    private companion object {
        /**
         * Log tag used only for hCaptcha event messages.
         */
        val TAG = DefaultMykSignUpComponent::class.simpleName
    }

}
