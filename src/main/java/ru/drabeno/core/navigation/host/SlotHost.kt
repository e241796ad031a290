/*
 * A ScreenHost backed by a Decompose child slot. Its state is saved under stateKey with the
 * registry's serializer, and createChild builds each child. show activates params only when they
 * differ from the current child. close dismisses only when the given params are the ones being
 * shown. A result goes to the owner's intents, because a slot has no earlier screen to receive it.
 */
package ru.drabeno.core.navigation.host

import app.core.NavigationHost
import app.core.ScreenParams
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import kotlin.reflect.KClass
import ru.drabeno.core.navigation.ScreenIntent
import ru.drabeno.core.navigation.navigator.Navigator
import ru.drabeno.core.navigation.screen.BaseScreen

/** A child slot: shows at most one screen; opening other params replaces it. */
internal class SlotHost(
    owner: Navigator,
    key: NavigationHost?,
    context: ComponentContext,
    initialConfiguration: () -> ScreenParams?,
    handleBackButton: Boolean,
) : ScreenHost(owner, key) {
    private val navigation = SlotNavigation<ScreenParams>()

    val slot: Value<ChildSlot<ScreenParams, BaseScreen>> = context.childSlot(
        source = navigation,
        serializer = owner.registry.serializer,
        initialConfiguration = initialConfiguration,
        key = stateKey,
        handleBackButton = handleBackButton,
        childFactory = ::createChild,
    )

    override fun show(params: ScreenParams, intent: ScreenIntent?): BaseScreen {
        // The comparison uses equality, so showing the same params again keeps the existing child,
        // but the intent is still sent.
        if (slot.value.child?.configuration != params) navigation.activate(params)
        send(params, intent)
        return slot.value.child!!.instance
    }

    /**
     * Only an exact class match counts; a subclass instance does not match.
     */
    override fun find(kClass: KClass<*>): ScreenParams? =
        slot.value.child?.configuration?.takeIf { it::class == kClass }

    override fun close(params: ScreenParams) {
        // Params that are not shown are ignored.
        if (slot.value.child?.configuration == params) navigation.dismiss()
    }

    override fun deliverResult(params: ScreenParams, result: ScreenIntent) {
        // A slot holds just one screen, so the result goes to the screen that owns this host.
        owner.intents?.send(result)
    }
}
