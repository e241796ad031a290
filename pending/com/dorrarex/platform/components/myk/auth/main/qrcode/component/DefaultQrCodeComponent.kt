/*
 * Runs the QR-code sign-in flow as a navigation stack that starts on the QR screen, plus a slot
 * for a single error dialog. Both are driven by labels from a retained store. A label can close
 * the flow through outCallback, open the dialog, or push an auto-login step that carries the
 * scanned QR token. The auto-login child either pops back to the QR screen or forwards its result
 * to the parent through outCallback. Render draws the active stack entry first and then any open
 * dialog over it.
 */
package com.dorrarex.platform.components.myk.auth.main.qrcode.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core.AutoLoginChild
import app.core.AutoLoginOutput
import app.core.AutoLoginTypeArgs
import app.core.ComponentEx
import app.core.DismissIntent
import app.core.FinishWizardAction
import app.core.IAutoLoginComponentFactory
import app.core.MainScreenArgs
import app.core.OutputBack
import app.core.OutputBackAction
import app.core.QrCodeChild
import app.core.QrCodeComponent
import app.core.QrCodeDialogFactory
import app.core.QrCodeStore
import app.core.QrToken
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.value.Value
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.core.instancekeeper.getStore
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.dorrarex.platform.components.common.ui.ComposeComponent
import com.dorrarex.platform.components.myk.auth.main.qrcode.ui.QrCodeScreen
import com.dorrarex.platform.components.myk.auth.models.AgreementPurpose
import kotlinx.serialization.Serializable

/**
 * The MainScreenArgs are read only when a DismissEvent builds auto-login arguments. outCallback
 * takes untyped values for the parent: OutputBack, OutputBackAction or FinishWizardAction.
 */
class DefaultQrCodeComponent(
    componentContext: ComponentContext,
    args: MainScreenArgs,
    private val storeFactory: () -> QrCodeStore,
    private val outCallback: (Any) -> Unit,
    private val qrCodeDialogComponentFactory: QrCodeDialogFactory,
    private val autoLoginComponentFactory: IAutoLoginComponentFactory
) : QrCodeComponent, ComponentContext by componentContext {
    /**
     * The store lives in the instance keeper, so it survives configuration changes; the factory
     * runs only when no retained store exists.
     */
    private val store = componentContext.instanceKeeper.getStore { storeFactory() }

    /**
     * The stack is saved and restored through this serializer, so every config, including the
     * AutoLogin args, must stay serializable.
     */
    @Serializable
    private sealed interface Config {
        /**
         * This is the root entry, set as initialConfiguration, so the stack is never empty at
         * start.
         */
        @Serializable
        data object QrCode : Config

        /**
         * It holds the full argument set, so a restored stack can rebuild the auto-login child
         * from the saved config alone.
         */
        @Serializable
        data class AutoLogin(val args: AutoLoginTypeArgs) : Config
    }

    /**
     * Navigation on this stack happens in two places: a push on DismissEvent and a pop on
     * AutoLoginOutput.Back. Because Back can only come from an AutoLogin child, the pop never
     * targets the root QrCode entry.
     */
    private val stackSource = StackNavigation<Config>()
    /**
     * The factory runs once per stack entry. Each AutoLogin entry gets a component built on its
     * own child context, so that component is destroyed when the entry is popped.
     */
    private val stack: Value<ChildStack<Config, ComponentEx>> = childStack(
        source = stackSource,
        serializer = Config.serializer(),
        initialConfiguration = Config.QrCode
    ) { config, context ->
        when (config) {
            // QrCode needs no child component; its screen is drawn straight from this component.
            Config.QrCode -> QrCodeChild
            is Config.AutoLogin -> AutoLoginChild(autoLoginComponentFactory.createAutoLoginComponent(context, config.args) { output ->
                when (output) {
                    is AutoLoginOutput.Back -> stackSource.pop()
                    // Home and Close reach the parent as different values, OutputBackAction and
                    // OutputBack. FinishWizard passes its result through inside
                    // FinishWizardAction.
                    AutoLoginOutput.Home -> outCallback(OutputBackAction)
                    is AutoLoginOutput.FinishWizard -> outCallback(FinishWizardAction(output.result))
                    is AutoLoginOutput.Close -> outCallback(OutputBack)
                }
            })
        }
    }

    /**
     * The slot's only dialog type, so the slot holds at most one InvalidData child.
     */
    @Serializable
    private sealed interface DialogConfig {
        @Serializable
        data object InvalidData : DialogConfig
    }

    /**
     * It is activated from the OnLoginDataRetrieved label and dismissed only from the dialog's own
     * callbacks.
     */
    private val dialogNavigator = SlotNavigation<DialogConfig>()
    /**
     * With handleBackButton, a back press closes an open dialog before the stack sees it.
     */
    private val dialogSlot: Value<ChildSlot<DialogConfig, ComposeComponent>> = childSlot(
        source = dialogNavigator,
        serializer = DialogConfig.serializer(),
        handleBackButton = true,
        childFactory = ::dialogChild
    )

    init {
        // CREATE_DESTROY keeps labels collected from creation until destroy, so they are handled
        // even while the component is stopped.
        bind(componentContext.lifecycle, BinderLifecycleMode.CREATE_DESTROY) {
            store.labels bindTo { label ->
                when (label) {
                    is QrCodeStore.Label.OnLoginDataRetrieved -> {
                        dialogNavigator.activate(DialogConfig.InvalidData)
                    }
                    // The Init label leaves the flow by sending OutputBack to the parent, with no
                    // stack or dialog change.
                    QrCodeStore.Label.Init -> outCallback(OutputBack)
                    is QrCodeStore.Label.DismissEvent -> {
                        // The QR token from the label becomes the auto-login type; onboarding is
                        // always flagged and license linking is always off on this path.
                        stackSource.push(
                            Config.AutoLogin(
                                AutoLoginTypeArgs(
                                    showVpnDisclaimer = args.showVpnDisclaimer,
                                    fromOnboarding = true,
                                    showExitConfirmOnInitialScreens = args.showExitConfirmOnInitialScreens,
                                    autoLoginType = QrToken(label.qrConnectData.token),
                                    linkLicEnabled = false,
                                    shouldSuggestLicensesFromMyk = args.shouldSuggestLicensesFromMyk,
                                    activationLicFilter = args.licenseFilter,
                                    appStateStore = AgreementPurpose.Main
                                )
                            )
                        )
                    }
                }
            }
        }
    }
    /**
     * The mapping covers only InvalidData. onDismissRequest just clears the slot and sends nothing
     * to the store, unlike the negative button.
     */
    private fun dialogChild(config: DialogConfig, componentContext: ComponentContext): ComposeComponent = when(config) {
        // The store gets DismissIntent before the slot is cleared, so it can react while the
        // dialog is closing.
        DialogConfig.InvalidData -> qrCodeDialogComponentFactory.create(
            context = componentContext,
            onNegativeButtonClick = {
                store.accept(DismissIntent)
                dialogNavigator.dismiss()
            },
            onDismissRequest = dialogNavigator::dismiss
        )
    }
    /**
     * Render draws both layers in a fixed order: the stack first, then the dialog, so the dialog
     * appears over the screen.
     */
    @Composable
    override fun Render(modifier: Modifier) {
        // Children renders the active stack entry and switches content whenever the stack changes.
        Children(stack = stack) { child ->
            when (val item = child.instance) {
                // QrCodeScreen receives this component itself as its QrCodeComponent, because the
                // QrCode entry has no child component of its own.
                QrCodeChild -> QrCodeScreen(this@DefaultQrCodeComponent, modifier)
                is AutoLoginChild -> item.component.Render(modifier)
            }
        }
        // The dialog is drawn after the stack so it sits on top. It gets a plain Modifier rather
        // than the caller's, so the screen's modifier is not applied to it.
        dialogSlot.subscribeAsState().value.child?.instance?.Render(Modifier)
    }
}
