package com.dorrarex.petka.presentation.public_profile_for_lost_pet.profile_view.root

import androidx.compose.runtime.d
import androidx.compose.runtime.e
import androidx.compose.runtime.r0
import app.core.AnalyticsInteractor
import app.core.ComposeCoroutineScope
import app.core.ContextProvider
import app.core.NavigatorContextDelegate
import app.core.ParamsFactory
import app.core.RememberHelpers
import app.core.ScreenIntents
import app.core.StateFlows
import app.core.UiModifier
import app.core.ViewPublicProfileComponentScreenFactory
import app.core.ViewPublicProfileInteractor
import app.core.ViewPublicProfileNavigationHost
import app.core.ViewPublicProfilePetScreenParams
import app.core.ViewPublicProfileRootParams
import com.dorrarex.petka.presentation.components.bottom_sheet.rememberPetKaBottomSheetState
import com.dorrarex.petka.presentation.main_screen.ktag_connection.ScreenFactory
import com.dorrarex.petka.presentation.public_profile_for_lost_pet.profile_view.loaded.ViewPublicProfileComponentScreen
import ru.drabeno.core.navigation.screen.a
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Root screen that holds the pet profile in a bottom sheet. It registers a factory for
 * ViewPublicProfilePetScreenParams and keeps one child slot.
 */
class ViewPublicProfileRootComponentScreen(
    params: ViewPublicProfileRootParams,
    context: NavigatorContextDelegate,
    viewPublicProfileComponentScreenFactory: ViewPublicProfileComponentScreenFactory,
    val analyticsInteractor: AnalyticsInteractor
) : a(context) {
    /**
     * Starts false. a() passes its value as the key of a coroutine effect together with the sheet
     * state.
     */
    val isSheetVisible = StateFlows.mutableStateFlow(false)

    /**
     * Kotlin runs initialisers in declaration order, so the factory is registered before childSlot
     * is built. Moving childSlot above this block would reverse that order.
     */
    init {
        c.i().h(
            ViewPublicProfilePetScreenParams::class,
            ScreenFactory(viewPublicProfileComponentScreenFactory, this, 2)
        )
    }

    val childSlot = ru.drabeno.core.navigation.host.a.b(
        this,
        ViewPublicProfileNavigationHost,
        ViewPublicProfileRootComponentScreenChildSlot1(params),
        null,
        false,
        28
    )

    companion object {
        fun createLoadedComponent(
            viewPublicProfileComponentScreenFactory: ViewPublicProfileComponentScreenFactory,
            rootScreen: ViewPublicProfileRootComponentScreen,
            screenContext: NavigatorContextDelegate,
            screenParams: ViewPublicProfilePetScreenParams,
            screenIntents: ScreenIntents
        ): ViewPublicProfileComponentScreen {
            // Every loaded component gets a new dismiss action bound to rootScreen.
            val dismissAction = ViewPublicProfileRootDismissAction(rootScreen)
            val providers = viewPublicProfileComponentScreenFactory.providers
            // These casts throw ClassCastException if a provider yields any other type.
            val interactor = providers.interactor.get() as ViewPublicProfileInteractor
            val paramsFactory = providers.paramsFactory.get() as ParamsFactory
            val contextProvider = providers.contextProvider.get() as ContextProvider
            return ViewPublicProfileComponentScreen(
                screenContext,
                screenParams,
                dismissAction,
                interactor,
                paramsFactory,
                contextProvider
            )
        }
    }

    override fun a(modifier: UiModifier, composer: d?, changed: Int) {
        val composerImpl = composer as e
        composerImpl.a0(1077907819)

        // The scope is only created while K() returns the d.a.a marker. It is then stored with j0
        // and reused on later passes.
        var remembered = composerImpl.K()
        if (remembered === d.a.a) {
            remembered = RememberHelpers.createScopeFromContext(EmptyCoroutineContext, composerImpl)
            composerImpl.j0(remembered)
        }
        val coroutineScope = remembered as ComposeCoroutineScope

        val sheetState = rememberPetKaBottomSheetState(null, composerImpl, 1)

        val sheetVisibleState = r0.b(isSheetVisible, composerImpl)
        val sheetVisible = sheetVisibleState.value as Boolean

        // sheetVisible is the key. The effect also receives the live state holder, not just this
        // snapshot value.
        RememberHelpers.rememberCoroutineEffectSingle(
            sheetVisible,
            ViewPublicProfileRootComponentScreenRender1(
                sheetVisibleState,
                coroutineScope,
                sheetState,
                this,
                null
            ),
            composerImpl
        )

        ViewPublicProfileRootContent(
            modifier = modifier,
            childSlot = childSlot,
            sheetState = sheetState,
            onDismissRequest = ViewPublicProfileRootComponentScreenRender2(this),
            changed = changed shl 9 and 0x1C00 or 0x240,
            composer = composerImpl,
            defaultBits = 0
        )

        // Without a restart scope nothing is registered. Otherwise the scope gets a Render3
        // holding this, modifier and changed.
        val endScope = composerImpl.s()
        if (endScope != null) {
            endScope.d = ViewPublicProfileRootComponentScreenRender3(this, modifier, changed)
        }
    }
}
