package com.dorrarex.platform.components.myk.auth.main.signup.component

import androidx.compose.runtime.Composable
import app.core.AgreementComponentFactory
import app.core.AuthDialogComponentFactory
import app.core.AuthErrorContract
import app.core.AuthErrorDialogComponentFactory
import app.core.CaptchaComponentFactory
import app.core.CaptchaRequest
import app.core.Content
import app.core.ContentOwner
import app.core.DialogNavigator
import app.core.HCaptchaComponentFactory
import app.core.MykSignUpComponentStore
import app.core.RegionsComponentFactory
import app.core.ScreenSpec
import app.core.SignUpArgs
import app.core.SubscriptionRelay
import app.core.UiModifier
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import app.core.childDialog
import app.core.childStack
import app.core.getStore
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import kotlin.reflect.typeOf

/**
 * Sign-up screen component. It holds the sign-up store, a captcha child stack and an error dialog
 * slot, and both children send their events to the same store.
 */
internal class DefaultMykSignUpComponent(
    componentContext: ContentOwner,
    args: SignUpArgs,
    private val storeFactory: MykSignUpComponentStoreFactory,
    private val outCallback: MykSignUpComponentOutCallback,
    private val authErrorDialogComponentFactory: AuthErrorDialogComponentFactory,
    private val authDialogComponentFactory: AuthDialogComponentFactory,
    private val captchaComponentFactory: CaptchaComponentFactory,
    private val agreementComponentFactory: AgreementComponentFactory,
    private val regionsComponentFactory: RegionsComponentFactory,
    private val hCaptchaComponentFactory: HCaptchaComponentFactory
) : ScreenSpec, ContentOwner by componentContext {

    /**
     * The store lives in instanceKeeper, so it survives configuration changes. storeFactory runs
     * only when no store of this type is kept yet.
     */
    private val store: MykSignUpComponentStore =
        componentContext.instanceKeeper.getStore(typeOf<MykSignUpComponentStore>()) {
            storeFactory(args)
        }

    private val stackSource = SubscriptionRelay<CaptchaRequest>()
    /**
     * The stack starts at SignUpConfig and is saved through the CaptchaRequest serializer. Every
     * configuration pushed to stackSource must be serializable by it.
     */
    private val stack = childStack(
        source = stackSource,
        serializer = CaptchaRequest.Companion.serializer(),
        initialConfiguration = SignUpConfig,
        childFactory = { configuration, childContext ->
            defaultMykSignUpComponentStack(
                configuration = configuration,
                componentContext = childContext,
                captchaComponentFactory = captchaComponentFactory,
                hCaptchaComponentFactory = hCaptchaComponentFactory,
                onEvent = store::accept
            )
        }
    )

    private val dialogSource = DialogNavigator<AuthErrorContract>()
    /**
     * With handleBackButton true, back closes an open dialog before the stack receives it.
     */
    private val dialogSlot = childDialog(
        source = dialogSource,
        serializer = AuthErrorContract.serializer(),
        handleBackButton = true,
        childFactory = { configuration, childContext ->
            defaultMykSignUpComponentDialogSlot(
                configuration = configuration,
                componentContext = childContext,
                agreementComponentFactory = agreementComponentFactory,
                regionsComponentFactory = regionsComponentFactory,
                authErrorDialogComponentFactory = authErrorDialogComponentFactory,
                authDialogComponentFactory = authDialogComponentFactory,
                onEvent = store::accept
            )
        }
    )

    init {
        // CREATE_DESTROY forwards labels from creation until destroy, including while the screen
        // is stopped. A label that maps to null is dropped.
        bind(componentContext.lifecycle, BinderLifecycleMode.CREATE_DESTROY) {
            store.labels bindTo { label ->
                label.toGlobalManagerEvent(args)?.let(outCallback::invoke)
            }
        }
    }

    @Composable
    override fun Render(modifier: UiModifier) {
        // Only the active stack child is drawn, and it gets the caller's modifier.
        stack.Content { child ->
            child.instance.Render(modifier)
        }
    }

    private companion object {
        val TAG = DefaultMykSignUpComponent::class.simpleName
    }

}
